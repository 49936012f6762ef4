/*
 * Binds the itemview_user_collect_selected_header layout, a FrameLayout whose one required child
 * is the img_selected_header image. inflate builds the tree and passes it to bind. bind returns
 * the binding when the image is found and otherwise throws an exception naming the id.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewUserCollectSelectedHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSelectedHeader;

  private ItemviewUserCollectSelectedHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSelectedHeader) {
    this.rootView = rootView;
    this.imgSelectedHeader = imgSelectedHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserCollectSelectedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserCollectSelectedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The manual addView below performs the
    // attachment, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.itemview_user_collect_selected_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserCollectSelectedHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports img_selected_header.
      id = R.id.img_selected_header;
      ImageView imgSelectedHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException before the binding
      // exists.
      return new ItemviewUserCollectSelectedHeaderBinding((FrameLayout) rootView,
          imgSelectedHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
