/*
 * Binds the new user coupon dialog, rooted in a FrameLayout, to a button container, a dismiss
 * image and three text views. Either inflate overload turns dialog_new_user_coupon into a view
 * tree and hands it to bind. bind resolves five ids in a fixed order and returns a binding only
 * when each is found, so no field is ever null. The first absent id ends the process with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class DialogNewUserCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child found by id, separate from the FrameLayout root returned by getRoot.
   */
  @NonNull
  public final FrameLayout flBtnContent;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final TextView tvBtnDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvValue;

  private DialogNewUserCouponBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBtnContent, @NonNull ImageView imgDismiss,
      @NonNull TextView tvBtnDesc, @NonNull TextView tvDesc, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.flBtnContent = flBtnContent;
    this.imgDismiss = imgDismiss;
    this.tvBtnDesc = tvBtnDesc;
    this.tvDesc = tvDesc;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView, since inflation itself never
    // attaches.
    View root = inflater.inflate(R.layout.dialog_new_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that failed, so the error names the earliest missing view
    // in this order.
    missingId: {
      id = R.id.fl_btn_content;
      FrameLayout flBtnContent = ViewBindings.findChildViewById(rootView, id);
      if (flBtnContent == null) {
        break missingId;
      }

      id = R.id.img_dismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.tv_btn_desc;
      TextView tvBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogNewUserCouponBinding((FrameLayout) rootView, flBtnContent, imgDismiss,
          tvBtnDesc, tvDesc, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
