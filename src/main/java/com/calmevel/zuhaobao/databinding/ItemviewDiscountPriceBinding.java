/*
 * Binds the discount price item, whose root is a LinearLayout with three TextViews: tv_calender,
 * tv_price_current and tv_price_origin. Both inflate overloads pass the new root to bind. bind
 * finds the three views in that order and throws a NullPointerException naming the first absent
 * one.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewDiscountPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalender;

  @NonNull
  public final TextView tvPriceCurrent;

  @NonNull
  public final TextView tvPriceOrigin;

  /**
   * All three parameters are TextViews, so the compiler cannot catch swapped arguments; the order
   * must match the call in bind.
   */
  private ItemviewDiscountPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCalender, @NonNull TextView tvPriceCurrent,
      @NonNull TextView tvPriceOrigin) {
    this.rootView = rootView;
    this.tvCalender = tvCalender;
    this.tvPriceCurrent = tvPriceCurrent;
    this.tvPriceOrigin = tvPriceOrigin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewDiscountPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewDiscountPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.itemview_discount_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewDiscountPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break from any of the three checks leaves the failing ID
      // ready for the message below.
      id = R.id.tv_calender;
      TextView tvCalender = ViewBindings.findChildViewById(rootView, id);
      if (tvCalender == null) {
        break missingId;
      }

      id = R.id.tv_price_current;
      TextView tvPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_price_origin;
      TextView tvPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOrigin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException even after all three lookups succeed.
      return new ItemviewDiscountPriceBinding((LinearLayout) rootView, tvCalender, tvPriceCurrent,
          tvPriceOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
