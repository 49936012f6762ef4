/*
 * Binds the itemview_user_footpoint_day layout, whose root CardView is exposed both as the root
 * and as cardView, plus one title text. inflate builds the tree and passes it to bind. bind casts
 * the root and looks up tv_title, throwing when that text is missing.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewUserFootpointDayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemviewUserFootpointDayBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserFootpointDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserFootpointDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand when requested, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.itemview_user_footpoint_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserFootpointDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself rather than a searched child. A root that is not a CardView
      // throws ClassCastException here, before any id is assigned.
      CardView cardView = (CardView) rootView;

      // tv_title is the only searched id, so it is the one the failure message can name.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemviewUserFootpointDayBinding((CardView) rootView, cardView, tvTitle);
    }
    // This point is reached only when tv_title was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
