/*
 * Binds a coupon list item with a LinearLayout root and exposes fifteen child references,
 * including a CountdownView from an external library. clContent is not looked up but taken as the
 * root itself, so clContent and getRoot() return the same LinearLayout. bind resolves the other
 * fourteen by ID in field order. The first one that is absent aborts binding with a
 * NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

import cn.iwgang.countdownview.CountdownView;

public final class ItemviewCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; the separate public field gives callers a named handle to
   * the root.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final CountdownView cvLastTime;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final ImageView imgGem;

  @NonNull
  public final ImageView imgRightAction;

  @NonNull
  public final ImageView imgRightGet;

  @NonNull
  public final LinearLayout llCountDown;

  /**
   * llLeft and llRight are declared as ConstraintLayout, and that declared type, not the ll
   * prefix, decides which methods callers can use.
   */
  @NonNull
  public final ConstraintLayout llLeft;

  @NonNull
  public final ConstraintLayout llRight;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGemNumber;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorth;

  /**
   * Takes sixteen arguments, which must arrive in exactly the order the call in bind supplies
   * them.
   */
  private ItemviewCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ConstraintLayout clCoupon,
      @NonNull CountdownView cvLastTime, @NonNull FrameLayout flInfo, @NonNull ImageView imgGem,
      @NonNull ImageView imgRightAction, @NonNull ImageView imgRightGet,
      @NonNull LinearLayout llCountDown, @NonNull ConstraintLayout llLeft,
      @NonNull ConstraintLayout llRight, @NonNull TextView tvDetail, @NonNull TextView tvGemNumber,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvWorth) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clCoupon = clCoupon;
    this.cvLastTime = cvLastTime;
    this.flInfo = flInfo;
    this.imgGem = imgGem;
    this.imgRightAction = imgRightAction;
    this.imgRightGet = imgRightGet;
    this.llCountDown = llCountDown;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvDetail = tvDetail;
    this.tvGemNumber = tvGemNumber;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWorth = tvWorth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Every path through here ends in bind, so a layout lacking any required ID fails at inflation
   * time, not later when a field is used.
   */
  @NonNull
  public static ItemviewCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout clContent = (LinearLayout) rootView;

      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.cv_last_time;
      // CountdownView comes from an external library. If a view with this ID has a different
      // class, the assignment throws ClassCastException.
      CountdownView cvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cvLastTime == null) {
        break missingId;
      }

      id = R.id.fl_info;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.img_gem;
      ImageView imgGem = ViewBindings.findChildViewById(rootView, id);
      if (imgGem == null) {
        break missingId;
      }

      id = R.id.img_right_action;
      ImageView imgRightAction = ViewBindings.findChildViewById(rootView, id);
      if (imgRightAction == null) {
        break missingId;
      }

      id = R.id.img_right_get;
      ImageView imgRightGet = ViewBindings.findChildViewById(rootView, id);
      if (imgRightGet == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_left;
      ConstraintLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      ConstraintLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_gem_number;
      TextView tvGemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGemNumber == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_worth;
      TextView tvWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvWorth == null) {
        break missingId;
      }

      // Several arguments share a type: five TextViews, three ImageViews and three
      // ConstraintLayouts. A swap among them would compile and bind the wrong views silently, so
      // the order must track the constructor exactly.
      return new ItemviewCouponListBinding((LinearLayout) rootView, clContent, clCoupon,
          cvLastTime, flInfo, imgGem, imgRightAction, imgRightGet, llCountDown, llLeft, llRight,
          tvDetail, tvGemNumber, tvSubtitle, tvTitle, tvWorth);
    }
    // id still holds the last ID assigned before the break. If tv_detail and tv_worth are both
    // absent, only tv_detail is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
