/*
 * Gives typed access to the fourteen views of the activity_recharge layout. inflate creates the
 * tree and hands its root to bind. bind searches for each id in turn and stops at the first one
 * absent by throwing with its resource name. Only when every lookup succeeds does bind cast the
 * root to LinearLayout and call the private constructor, so a returned binding never holds a null
 * field and its references all come from one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.lihang.ShadowLayout;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAlipaySelect;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final ImageView imgGem;

  @NonNull
  public final ImageView imgWxHint;

  @NonNull
  public final ImageView imgWxPaySelect;

  @NonNull
  public final LinearLayout llAlipayContent;

  @NonNull
  public final LinearLayout llPddPay;

  @NonNull
  public final LinearLayout llWxPayContent;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final ShadowLayout slCommitRecharge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGemBalance;

  @NonNull
  public final TextView tvRmbBalance;

  /**
   * Takes the views in the same order in which bind finds them. Five ImageViews, three
   * LinearLayouts and three TextViews sit side by side, so a swapped pair would compile, and
   * argument order must match the field list.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAlipaySelect,
      @NonNull ImageView imgCoupon, @NonNull ImageView imgGem, @NonNull ImageView imgWxHint,
      @NonNull ImageView imgWxPaySelect, @NonNull LinearLayout llAlipayContent,
      @NonNull LinearLayout llPddPay, @NonNull LinearLayout llWxPayContent,
      @NonNull NavLayoutComponent navComponent, @NonNull RecyclerView rvType,
      @NonNull ShadowLayout slCommitRecharge, @NonNull TextView tvDesc,
      @NonNull TextView tvGemBalance, @NonNull TextView tvRmbBalance) {
    this.rootView = rootView;
    this.imgAlipaySelect = imgAlipaySelect;
    this.imgCoupon = imgCoupon;
    this.imgGem = imgGem;
    this.imgWxHint = imgWxHint;
    this.imgWxPaySelect = imgWxPaySelect;
    this.llAlipayContent = llAlipayContent;
    this.llPddPay = llPddPay;
    this.llWxPayContent = llWxPayContent;
    this.navComponent = navComponent;
    this.rvType = rvType;
    this.slCommitRecharge = slCommitRecharge;
    this.tvDesc = tvDesc;
    this.tvGemBalance = tvGemBalance;
    this.tvRmbBalance = tvRmbBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // Attaching happens before bind, so a missing view throws with root already added to parent.
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView, so every id must be in its subtree. rootView itself must be a
   * LinearLayout for the cast in the return statement.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    // If several are absent, the first in this order is the one reported; for example, missing
    // img_coupon and tv_desc reports img_coupon.
    missingId: {
      id = R.id.img_alipay_select;
      // Returns null when no descendant has the id. Its result is cast to the declared type, so a
      // view of another class under this id throws ClassCastException instead.
      ImageView imgAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipaySelect == null) {
        break missingId;
      }

      id = R.id.img_coupon;
      ImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      id = R.id.img_gem;
      ImageView imgGem = ViewBindings.findChildViewById(rootView, id);
      if (imgGem == null) {
        break missingId;
      }

      id = R.id.img_wx_hint;
      ImageView imgWxHint = ViewBindings.findChildViewById(rootView, id);
      if (imgWxHint == null) {
        break missingId;
      }

      id = R.id.img_wx_pay_select;
      ImageView imgWxPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (imgWxPaySelect == null) {
        break missingId;
      }

      id = R.id.ll_alipay_content;
      LinearLayout llAlipayContent = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayContent == null) {
        break missingId;
      }

      id = R.id.ll_pdd_pay;
      LinearLayout llPddPay = ViewBindings.findChildViewById(rootView, id);
      if (llPddPay == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay_content;
      LinearLayout llWxPayContent = ViewBindings.findChildViewById(rootView, id);
      if (llWxPayContent == null) {
        break missingId;
      }

      // This layout uses nav_component, while the two record layouts use navComponent. These are
      // separate ids.
      id = R.id.nav_component;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.sl_commit_recharge;
      ShadowLayout slCommitRecharge = ViewBindings.findChildViewById(rootView, id);
      if (slCommitRecharge == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gem_balance;
      TextView tvGemBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGemBalance == null) {
        break missingId;
      }

      id = R.id.tv_rmb_balance;
      TextView tvRmbBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbBalance == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null.
      return new ActivityRechargeBinding((LinearLayout) rootView, imgAlipaySelect, imgCoupon,
          imgGem, imgWxHint, imgWxPaySelect, llAlipayContent, llPddPay, llWxPayContent, navComponent,
          rvType, slCommitRecharge, tvDesc, tvGemBalance, tvRmbBalance);
    }
    // Converts the failing id back to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
