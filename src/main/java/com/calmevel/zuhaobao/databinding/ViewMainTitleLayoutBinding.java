/*
 * Holds typed references to thirteen views of the view_main_title_layout layout, plus its
 * LinearLayout root. inflate produces the tree and hands it to bind. bind finds twelve descendants
 * by id in a fixed order and takes llTitleContent from the root itself. It then either builds the
 * binding or throws a NullPointerException naming the first id not found. llTitleContent and
 * getRoot return the same object.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewMainTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flInitialCharge;

  @NonNull
  public final ImageView imgActivity;

  @NonNull
  public final ImageView imgDiamondIcon;

  @NonNull
  public final ImageView imgSearchView;

  /**
   * Typed FrameLayout; the assignment in bind throws ClassCastException if the view with the
   * ll_activity id is not a FrameLayout.
   */
  @NonNull
  public final FrameLayout llActivity;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDiamondLayout;

  @NonNull
  public final LinearLayout llGameSearch;

  /**
   * Points to the same object as rootView, so changes through either reference act on one view.
   */
  @NonNull
  public final LinearLayout llTitleContent;

  /**
   * Typed TextView, so the view with the rt_water_collect id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView rtWaterCollect;

  @NonNull
  public final TextView tvCouponNumber;

  @NonNull
  public final TextView tvDiamondNumber;

  @NonNull
  public final TextView tvInitialCharge;

  private ViewMainTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flInitialCharge, @NonNull ImageView imgActivity,
      @NonNull ImageView imgDiamondIcon, @NonNull ImageView imgSearchView,
      @NonNull FrameLayout llActivity, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llDiamondLayout, @NonNull LinearLayout llGameSearch,
      @NonNull LinearLayout llTitleContent, @NonNull TextView rtWaterCollect,
      @NonNull TextView tvCouponNumber, @NonNull TextView tvDiamondNumber,
      @NonNull TextView tvInitialCharge) {
    this.rootView = rootView;
    this.flInitialCharge = flInitialCharge;
    this.imgActivity = imgActivity;
    this.imgDiamondIcon = imgDiamondIcon;
    this.imgSearchView = imgSearchView;
    this.llActivity = llActivity;
    this.llCoupon = llCoupon;
    this.llDiamondLayout = llDiamondLayout;
    this.llGameSearch = llGameSearch;
    this.llTitleContent = llTitleContent;
    this.rtWaterCollect = rtWaterCollect;
    this.tvCouponNumber = tvCouponNumber;
    this.tvDiamondNumber = tvDiamondNumber;
    this.tvInitialCharge = tvInitialCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attachment happens below and only on request, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_main_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but needs a LinearLayout root containing all twelve looked-up ids. The
   * binding keeps the found views themselves, not copies.
   */
  @NonNull
  public static ViewMainTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; the first null stops the rest, so later views are never
      // searched.
      id = R.id.fl_initial_charge;
      FrameLayout flInitialCharge = ViewBindings.findChildViewById(rootView, id);
      if (flInitialCharge == null) {
        break missingId;
      }

      id = R.id.img_activity;
      ImageView imgActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgActivity == null) {
        break missingId;
      }

      id = R.id.img_diamond_icon;
      ImageView imgDiamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamondIcon == null) {
        break missingId;
      }

      id = R.id.img_search_view;
      ImageView imgSearchView = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchView == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      FrameLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_diamond_layout;
      LinearLayout llDiamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondLayout == null) {
        break missingId;
      }

      id = R.id.ll_game_search;
      LinearLayout llGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (llGameSearch == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, since findChildViewById looks only
      // among the root's descendants. If rootView is not a LinearLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      LinearLayout llTitleContent = (LinearLayout) rootView;

      id = R.id.rt_water_collect;
      TextView rtWaterCollect = ViewBindings.findChildViewById(rootView, id);
      if (rtWaterCollect == null) {
        break missingId;
      }

      id = R.id.tv_coupon_number;
      TextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumber == null) {
        break missingId;
      }

      id = R.id.tv_diamond_number;
      TextView tvDiamondNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNumber == null) {
        break missingId;
      }

      id = R.id.tv_initial_charge;
      TextView tvInitialCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialCharge == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llTitleContent.
      return new ViewMainTitleLayoutBinding((LinearLayout) rootView, flInitialCharge, imgActivity,
          imgDiamondIcon, imgSearchView, llActivity, llCoupon, llDiamondLayout, llGameSearch,
          llTitleContent, rtWaterCollect, tvCouponNumber, tvDiamondNumber, tvInitialCharge);
    }
    // For example, if only tv_diamond_number is missing, id is R.id.tv_diamond_number and the ten
    // lookups before it have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
