/*
 * Wraps one inflated coupon-cover layout whose root is a LinearLayout, holding direct references
 * to four descendant views so callers avoid repeated lookups. Either inflate method loads the
 * layout and hands the root to bind, which resolves each required child by ID and only then builds
 * the instance. bind can also be called on a root view inflated elsewhere. If any required child
 * is absent, no instance is created and a NullPointerException names the first missing resource
 * ID.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewInviteCouponCoverBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns the LinearLayout type
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ImageView imgObtain;

  @NonNull
  public final TextView tvCouponNumber;

  @NonNull
  public final TextView tvTips;

  private ViewInviteCouponCoverBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCoupon, @NonNull ImageView imgObtain,
      @NonNull TextView tvCouponNumber, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.imgObtain = imgObtain;
    this.tvCouponNumber = tvCouponNumber;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteCouponCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so the root gets no parent-derived layout params
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteCouponCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build layout params for the root
    // from parent, while the attach step below is done by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_invite_coupon_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteCouponCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup so that, on break, it still holds the ID of the lookup
    // that failed. Lookups stop at the first null, so only that one ID is reported.
    missingId: {
      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.img_obtain;
      ImageView imgObtain = ViewBindings.findChildViewById(rootView, id);
      if (imgObtain == null) {
        break missingId;
      }

      id = R.id.tv_coupon_number;
      TextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ViewInviteCouponCoverBinding((LinearLayout) rootView, clCoupon, imgObtain,
          tvCouponNumber, tvTips);
    }
    // Turns the numeric ID into its resource name for the message; for example, it names cl_coupon
    // when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
