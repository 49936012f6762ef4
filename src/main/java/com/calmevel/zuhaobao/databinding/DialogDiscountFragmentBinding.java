/*
 * Binds the dialog_discount_fragment layout: a LinearLayout root with two AppCompatImageViews, two
 * LinearLayouts, a ConstraintLayout, two RecyclerViews, two AppCompatTextViews and a plain View.
 * inflate builds the layout and passes its root to bind. bind looks up ten ids in declaration
 * order and returns a binding holding all ten, or throws a NullPointerException naming the first
 * one it could not find. Fields are final and set once, so a binding keeps pointing at the view
 * tree it was built from.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class DialogDiscountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgClose2;

  @NonNull
  public final LinearLayout llCouponContent;

  @NonNull
  public final LinearLayout llDiscountContent;

  /**
   * bind requires the view under ll_discount_detail to be a ConstraintLayout, unlike the two
   * LinearLayout fields before it. Another class there fails with ClassCastException at the
   * lookup.
   */
  @NonNull
  public final ConstraintLayout llDiscountDetail;

  /**
   * The two RecyclerViews are held separately. recycle_view is looked up before
   * recycle_view_coupon, so if both are absent the error names recycle_view.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewCoupon;

  @NonNull
  public final AppCompatTextView tvHourDiscount;

  @NonNull
  public final AppCompatTextView tvNaviTitle;

  /**
   * Typed as plain View, so any view class under view_dismiss is accepted.
   */
  @NonNull
  public final View viewDismiss;

  private DialogDiscountFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgClose2,
      @NonNull LinearLayout llCouponContent, @NonNull LinearLayout llDiscountContent,
      @NonNull ConstraintLayout llDiscountDetail, @NonNull RecyclerView recycleView,
      @NonNull RecyclerView recycleViewCoupon, @NonNull AppCompatTextView tvHourDiscount,
      @NonNull AppCompatTextView tvNaviTitle, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgClose2 = imgClose2;
    this.llCouponContent = llCouponContent;
    this.llDiscountContent = llDiscountContent;
    this.llDiscountDetail = llDiscountDetail;
    this.recycleView = recycleView;
    this.recycleViewCoupon = recycleViewCoupon;
    this.tvHourDiscount = tvHourDiscount;
    this.tvNaviTitle = tvNaviTitle;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent only supplies layout params. Attachment
    // is done by addView below, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_discount_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_close2;
      AppCompatImageView imgClose2 = ViewBindings.findChildViewById(rootView, id);
      if (imgClose2 == null) {
        break missingId;
      }

      id = R.id.ll_coupon_content;
      LinearLayout llCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContent == null) {
        break missingId;
      }

      id = R.id.ll_discount_content;
      LinearLayout llDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountContent == null) {
        break missingId;
      }

      id = R.id.ll_discount_detail;
      ConstraintLayout llDiscountDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountDetail == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_coupon;
      RecyclerView recycleViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewCoupon == null) {
        break missingId;
      }

      id = R.id.tv_hour_discount;
      AppCompatTextView tvHourDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvHourDiscount == null) {
        break missingId;
      }

      id = R.id.tv_navi_title;
      AppCompatTextView tvNaviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviTitle == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // All ten views were found, and the root cast requires a LinearLayout.
      return new DialogDiscountFragmentBinding((LinearLayout) rootView, imgClose, imgClose2,
          llCouponContent, llDiscountContent, llDiscountDetail, recycleView, recycleViewCoupon,
          tvHourDiscount, tvNaviTitle, viewDismiss);
    }
    // For example, if the first six lookups succeed and recycle_view_coupon is absent, id is
    // R.id.recycle_view_coupon and the message ends with its resource name. The lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
