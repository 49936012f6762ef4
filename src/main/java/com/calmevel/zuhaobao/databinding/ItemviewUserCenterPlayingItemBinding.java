/*
 * Gives typed access to a layout rooted at a LinearLayout holding an ImageFilterView and an
 * AppCompatTextView. inflate builds the tree and calls bind, which must find both children before
 * the private constructor runs, so every instance has both fields set.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewUserCenterPlayingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageFilterView from ConstraintLayout's utils, an AppCompatImageView subclass, so ordinary
   * ImageView calls apply to it.
   */
  @NonNull
  public final ImageFilterView imgAppIcon;

  @NonNull
  public final AppCompatTextView tvAppName;

  private ItemviewUserCenterPlayingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgAppIcon, @NonNull AppCompatTextView tvAppName) {
    this.rootView = rootView;
    this.imgAppIcon = imgAppIcon;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserCenterPlayingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserCenterPlayingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_user_center_playing_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserCenterPlayingItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_app_icon;
      ImageFilterView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      // Reached only after img_app_icon is found; if both are missing, the error names
      // img_app_icon.
      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast follows both lookups, so a non-LinearLayout root throws ClassCastException
      // instead of the missing-view error.
      return new ItemviewUserCenterPlayingItemBinding((LinearLayout) rootView, imgAppIcon,
          tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_app_name missing the message ends in :id/tv_app_name, in getResourceName's
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
