/*
 * Binds the coupon selection layout, a LinearLayout root holding a single RecyclerView, to a typed
 * field. Both inflate overloads end in bind, which looks the RecyclerView up by ID and either
 * returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ActivitySelectCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCoupon;

  private ActivitySelectCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCoupon) {
    this.rootView = rootView;
    this.rvCoupon = rvCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout params are built. The view is attached
    // below, and only when asked.
    View root = inflater.inflate(R.layout.activity_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is recorded before the lookup so the failure path can report which view was absent.
    missingId: {
      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, R.id.rvCoupon);
      if (rvCoupon == null) {
        break missingId;
      }

      return new ActivitySelectCouponBinding((LinearLayout) rootView, rvCoupon);
    }
    // With a single lookup, reaching this line always means rvCoupon was absent, and the message
    // ends with the full name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
