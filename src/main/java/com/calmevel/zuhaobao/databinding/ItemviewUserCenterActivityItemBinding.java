/*
 * Binds the itemview_user_center_activity_item layout, a FrameLayout root wrapping one
 * ImageFilterView. inflate creates the tree and bind searches for img_activity. bind returns a
 * binding holding the root and that view, or throws a NullPointerException naming img_activity
 * when the search finds nothing.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewUserCenterActivityItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView imgActivity;

  private ItemviewUserCenterActivityItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView imgActivity) {
    this.rootView = rootView;
    this.imgActivity = imgActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserCenterActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserCenterActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachment happens below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.itemview_user_center_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserCenterActivityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_activity;
      ImageFilterView imgActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgActivity == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the lookup succeeds, so a wrong root type
      // surfaces here as ClassCastException.
      return new ItemviewUserCenterActivityItemBinding((FrameLayout) rootView, imgActivity);
    }
    // Reached only when img_activity is absent, through the sole break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
