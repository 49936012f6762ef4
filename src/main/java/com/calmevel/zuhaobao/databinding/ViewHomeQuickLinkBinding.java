/*
 * Holds typed references to the views of the view_home_quick_link layout, whose root is a
 * CardView: a FrameLayout named flRenting, a cover image, and title and subtitle texts. cvContent
 * is the root itself rather than a child. inflate builds the tree and passes it to bind. bind
 * reuses the root for cvContent and looks up the other four by id, throwing on the first one
 * missing. getRoot() and cvContent therefore return the same object.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewHomeQuickLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout flRenting;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewHomeQuickLinkBinding(@NonNull CardView rootView, @NonNull CardView cvContent,
      @NonNull FrameLayout flRenting, @NonNull ImageView imgCover, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.flRenting = flRenting;
    this.imgCover = imgCover;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. The root is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeQuickLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cvContent takes the root cast to CardView, so no lookup happens for it. A root of another
      // type throws ClassCastException here, before any child is searched.
      CardView cvContent = (CardView) rootView;

      // The four child lookups run in this order. If fl_renting and img_cover are both absent,
      // only fl_renting is reported, since id still holds it at the throw.
      id = R.id.fl_renting;
      FrameLayout flRenting = ViewBindings.findChildViewById(rootView, id);
      if (flRenting == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and cvContent are the same CardView, passed in through two parameters.
      return new ViewHomeQuickLinkBinding((CardView) rootView, cvContent, flRenting, imgCover,
          tvSubTitle, tvTitle);
    }
    // The numeric id is mapped to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
