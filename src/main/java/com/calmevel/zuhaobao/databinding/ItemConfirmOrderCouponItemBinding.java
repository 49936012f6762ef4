/*
 * Binds the item_confirm_order_coupon_item layout, a FrameLayout root holding a NumberTextView, a
 * TextView and a LinearLayout. Both inflate overloads inflate the layout detached and finish in
 * bind. bind resolves the three children in order and throws for the first one missing, so it
 * never returns a partial binding.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.user.widget.NumberTextView;

public final class ItemConfirmOrderCouponItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the NumberTextView class, so the element under the amount ID must be of that class
   * for the implicit cast in bind to pass.
   */
  @NonNull
  public final NumberTextView amount;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout line;

  private ItemConfirmOrderCouponItemBinding(@NonNull FrameLayout rootView,
      @NonNull NumberTextView amount, @NonNull TextView desc, @NonNull LinearLayout line) {
    this.rootView = rootView;
    this.amount = amount;
    this.desc = desc;
    this.line = line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. The addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_confirm_order_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderCouponItemBinding bind(@NonNull View rootView) {
    // Holds each ID as it is tried, so after a break the error path names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.amount;
      // amount is checked first, so when it and desc are both missing, only amount is reported.
      NumberTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Runs only once all three children are found; the FrameLayout cast fails for any other root
      // type.
      return new ItemConfirmOrderCouponItemBinding((FrameLayout) rootView, amount, desc, line);
    }
    // getResourceName turns the stored integer into a readable package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
