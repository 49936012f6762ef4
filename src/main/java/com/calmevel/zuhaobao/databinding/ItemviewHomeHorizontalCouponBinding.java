/*
 * Holds typed references to the nine named children of the itemview_home_horizontal_coupon layout,
 * whose root is a RelativeLayout: a CountdownView, a plain View, two LinearLayouts and five
 * TextViews. Callers either use one of the two inflate overloads or pass an existing tree to bind.
 * Both routes end in bind, which must find every child before the private constructor runs. The
 * instance only stores the views it is given and keeps no other state.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

import cn.iwgang.countdownview.CountdownView;

public final class ItemviewHomeHorizontalCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountdownView cvLastTime;

  /**
   * Typed as plain View, so a view of any class under the dottedLine ID satisfies the lookup.
   */
  @NonNull
  public final View dottedLine;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGetCoupon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWorth;

  private ItemviewHomeHorizontalCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView cvLastTime, @NonNull View dottedLine,
      @NonNull LinearLayout llCountDown, @NonNull LinearLayout llPrice, @NonNull TextView tvDetail,
      @NonNull TextView tvGetCoupon, @NonNull TextView tvSubtitle, @NonNull TextView tvUnit,
      @NonNull TextView tvWorth) {
    this.rootView = rootView;
    this.cvLastTime = cvLastTime;
    this.dottedLine = dottedLine;
    this.llCountDown = llCountDown;
    this.llPrice = llPrice;
    this.tvDetail = tvDetail;
    this.tvGetCoupon = tvGetCoupon;
    this.tvSubtitle = tvSubtitle;
    this.tvUnit = tvUnit;
    this.tvWorth = tvWorth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHomeHorizontalCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the new root gets no layout params from a parent, so its layout_
    // attributes are not applied until it is added somewhere; use the three-argument overload when
    // a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHomeHorizontalCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly below.
    View root = inflater.inflate(R.layout.itemview_home_horizontal_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHomeHorizontalCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order written below, so when several children are missing only the first
    // is reported; e.g. with both tv_detail and tv_worth absent, the message names tv_detail.
    missingId: {
      id = R.id.cv_last_time;
      CountdownView cvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cvLastTime == null) {
        break missingId;
      }

      id = R.id.dottedLine;
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon;
      TextView tvGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoupon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_worth;
      TextView tvWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvWorth == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemviewHomeHorizontalCouponBinding((RelativeLayout) rootView, cvLastTime,
          dottedLine, llCountDown, llPrice, tvDetail, tvGetCoupon, tvSubtitle, tvUnit, tvWorth);
    }
    // getResourceName turns the int ID into a readable package:type/name string, so the exception
    // text identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
