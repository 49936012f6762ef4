/*
 * Gives callers typed references to the 31 required child views of
 * R.layout.activity_confirm_order_old, whose root must be a LinearLayout, so they need no ID
 * lookups of their own. Instances come only from inflate or bind. The two-argument inflate builds
 * the view tree, adds it to a parent only when asked, and passes the root to bind. bind looks up
 * every child in a fixed order and either returns a fully filled binding or throws, naming the
 * first ID it could not find. All fields are final and set once, so a binding never switches to
 * other views.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.calmevel.zuhaobao.common.widget.PriceUnitView;
import com.calmevel.zuhaobao.home.widget.AccountBaseInfoView;
import com.calmevel.zuhaobao.order.view.CouponSelectView;
import com.calmevel.zuhaobao.order.view.VipDiscountView;
import com.calmevel.zuhaobao.order.view.VipOpenView;
import com.calmevel.zuhaobao.user.widget.PriceRmbGemView;
import com.lihang.ShadowLayout;

public final class ActivityConfirmOrderOldBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountBaseInfoView accountBase;

  @NonNull
  public final CouponSelectView couponSelectView;

  @NonNull
  public final CountdownView cvLastTime;

  @NonNull
  public final FrameLayout flHot;

  @NonNull
  public final ImageView imgCheckAgreement;

  @NonNull
  public final ImageView imgPayBackRule;

  @NonNull
  public final LinearLayout llDiscountContent;

  @NonNull
  public final LinearLayout llReduceContent;

  /**
   * Typed PriceUnitView, not LinearLayout: bind assigns the ll_total_content lookup to this type,
   * so the view under that ID must be a PriceUnitView.
   */
  @NonNull
  public final PriceUnitView llTotalContent;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final RecyclerView rvDiscount;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final ShadowLayout slCouponTips;

  @NonNull
  public final ShadowLayout slCouponTips2;

  @NonNull
  public final ShadowLayout slGemRecharge;

  /**
   * slOpPlus and slOpReduce are ImageViews, not ShadowLayouts, so the views under sl_op_plus and
   * sl_op_reduce must be ImageView instances.
   */
  @NonNull
  public final ImageView slOpPlus;

  @NonNull
  public final ImageView slOpReduce;

  @NonNull
  public final ShadowLayout slRecentAccount;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCouponCantUseMsg;

  @NonNull
  public final TextView tvCouponResult;

  @NonNull
  public final PriceRmbGemView tvGemBalance;

  @NonNull
  public final TextView tvNoReduce;

  @NonNull
  public final TextView tvPayHint;

  @NonNull
  public final TextView tvRecentHint;

  @NonNull
  public final PriceRmbGemView tvReducePrice;

  @NonNull
  public final TextView tvRentTime;

  @NonNull
  public final PriceRmbGemView tvTotalPrice;

  @NonNull
  public final ViewFlipper vfTips;

  @NonNull
  public final VipDiscountView vipDiscountView;

  @NonNull
  public final VipOpenView vipOpenView;

  /**
   * Private, so only bind creates instances, and only after all lookups succeed. Arguments are
   * matched by position, and several share a type: two RecyclerViews, the TextViews, the
   * ShadowLayouts and three PriceRmbGemViews. Swapping two of them here or in the call at the end
   * of bind would still compile but would bind the wrong view.
   */
  private ActivityConfirmOrderOldBinding(@NonNull LinearLayout rootView,
      @NonNull AccountBaseInfoView accountBase, @NonNull CouponSelectView couponSelectView,
      @NonNull CountdownView cvLastTime, @NonNull FrameLayout flHot,
      @NonNull ImageView imgCheckAgreement, @NonNull ImageView imgPayBackRule,
      @NonNull LinearLayout llDiscountContent, @NonNull LinearLayout llReduceContent,
      @NonNull PriceUnitView llTotalContent, @NonNull NavLayoutComponent navComponent,
      @NonNull RecyclerView rvDiscount, @NonNull RecyclerView rvTypes,
      @NonNull ShadowLayout slCouponTips, @NonNull ShadowLayout slCouponTips2,
      @NonNull ShadowLayout slGemRecharge, @NonNull ImageView slOpPlus,
      @NonNull ImageView slOpReduce, @NonNull ShadowLayout slRecentAccount,
      @NonNull TextView tvAgreement, @NonNull TextView tvCouponCantUseMsg,
      @NonNull TextView tvCouponResult, @NonNull PriceRmbGemView tvGemBalance,
      @NonNull TextView tvNoReduce, @NonNull TextView tvPayHint, @NonNull TextView tvRecentHint,
      @NonNull PriceRmbGemView tvReducePrice, @NonNull TextView tvRentTime,
      @NonNull PriceRmbGemView tvTotalPrice, @NonNull ViewFlipper vfTips,
      @NonNull VipDiscountView vipDiscountView, @NonNull VipOpenView vipOpenView) {
    this.rootView = rootView;
    this.accountBase = accountBase;
    this.couponSelectView = couponSelectView;
    this.cvLastTime = cvLastTime;
    this.flHot = flHot;
    this.imgCheckAgreement = imgCheckAgreement;
    this.imgPayBackRule = imgPayBackRule;
    this.llDiscountContent = llDiscountContent;
    this.llReduceContent = llReduceContent;
    this.llTotalContent = llTotalContent;
    this.navComponent = navComponent;
    this.rvDiscount = rvDiscount;
    this.rvTypes = rvTypes;
    this.slCouponTips = slCouponTips;
    this.slCouponTips2 = slCouponTips2;
    this.slGemRecharge = slGemRecharge;
    this.slOpPlus = slOpPlus;
    this.slOpReduce = slOpReduce;
    this.slRecentAccount = slRecentAccount;
    this.tvAgreement = tvAgreement;
    this.tvCouponCantUseMsg = tvCouponCantUseMsg;
    this.tvCouponResult = tvCouponResult;
    this.tvGemBalance = tvGemBalance;
    this.tvNoReduce = tvNoReduce;
    this.tvPayHint = tvPayHint;
    this.tvRecentHint = tvRecentHint;
    this.tvReducePrice = tvReducePrice;
    this.tvRentTime = tvRentTime;
    this.tvTotalPrice = tvTotalPrice;
    this.vfTips = vfTips;
    this.vipDiscountView = vipDiscountView;
    this.vipOpenView = vipOpenView;
  }

  /**
   * Returns the same object bind received, cast to LinearLayout; this is the view to set as
   * content or add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout params and is left
   * unattached.
   */
  @NonNull
  public static ActivityConfirmOrderOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with true would
    // return the parent instead of the layout root. The parent is used only to build layout params
    // for the root, and attaching is done by addView below, so bind always gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_confirm_order_old, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required view is absent. Throws ClassCastException when a
   * view under one of these IDs, or rootView itself, is not of its field's class.
   */
  @NonNull
  public static ActivityConfirmOrderOldBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return. Control reaches a lookup
    // only if every earlier one succeeded, so the constructor runs only when all 31 views were
    // found.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed. For
      // example, if accountBase is found but couponSelectView is not, the code after the block
      // reports R.id.couponSelectView.
      id = R.id.accountBase;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its result is cast to the local's declared type on assignment.
      AccountBaseInfoView accountBase = ViewBindings.findChildViewById(rootView, id);
      if (accountBase == null) {
        break missingId;
      }

      id = R.id.couponSelectView;
      CouponSelectView couponSelectView = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectView == null) {
        break missingId;
      }

      id = R.id.cvLastTime;
      CountdownView cvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cvLastTime == null) {
        break missingId;
      }

      id = R.id.fl_hot;
      FrameLayout flHot = ViewBindings.findChildViewById(rootView, id);
      if (flHot == null) {
        break missingId;
      }

      id = R.id.img_check_agreement;
      ImageView imgCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckAgreement == null) {
        break missingId;
      }

      id = R.id.img_pay_back_rule;
      ImageView imgPayBackRule = ViewBindings.findChildViewById(rootView, id);
      if (imgPayBackRule == null) {
        break missingId;
      }

      id = R.id.ll_discount_content;
      LinearLayout llDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountContent == null) {
        break missingId;
      }

      id = R.id.ll_reduce_content;
      LinearLayout llReduceContent = ViewBindings.findChildViewById(rootView, id);
      if (llReduceContent == null) {
        break missingId;
      }

      id = R.id.ll_total_content;
      PriceUnitView llTotalContent = ViewBindings.findChildViewById(rootView, id);
      if (llTotalContent == null) {
        break missingId;
      }

      id = R.id.navComponent;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      // rv_discount and rv_types are only located here; no adapter or layout manager is set on
      // them.
      id = R.id.rv_discount;
      RecyclerView rvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscount == null) {
        break missingId;
      }

      id = R.id.rv_types;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.sl_coupon_tips;
      ShadowLayout slCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (slCouponTips == null) {
        break missingId;
      }

      id = R.id.sl_coupon_tips2;
      ShadowLayout slCouponTips2 = ViewBindings.findChildViewById(rootView, id);
      if (slCouponTips2 == null) {
        break missingId;
      }

      id = R.id.sl_gem_recharge;
      ShadowLayout slGemRecharge = ViewBindings.findChildViewById(rootView, id);
      if (slGemRecharge == null) {
        break missingId;
      }

      id = R.id.sl_op_plus;
      ImageView slOpPlus = ViewBindings.findChildViewById(rootView, id);
      if (slOpPlus == null) {
        break missingId;
      }

      id = R.id.sl_op_reduce;
      ImageView slOpReduce = ViewBindings.findChildViewById(rootView, id);
      if (slOpReduce == null) {
        break missingId;
      }

      id = R.id.sl_recent_account;
      ShadowLayout slRecentAccount = ViewBindings.findChildViewById(rootView, id);
      if (slRecentAccount == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_coupon_cant_use_msg;
      TextView tvCouponCantUseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCantUseMsg == null) {
        break missingId;
      }

      id = R.id.tv_coupon_result;
      TextView tvCouponResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponResult == null) {
        break missingId;
      }

      // tv_gem_balance, tv_reduce_price and tv_total_price must each be a PriceRmbGemView, or the
      // assignment cast fails.
      id = R.id.tv_gem_balance;
      PriceRmbGemView tvGemBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGemBalance == null) {
        break missingId;
      }

      id = R.id.tv_no_reduce;
      TextView tvNoReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReduce == null) {
        break missingId;
      }

      id = R.id.tv_pay_hint;
      TextView tvPayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHint == null) {
        break missingId;
      }

      id = R.id.tv_recent_hint;
      TextView tvRecentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentHint == null) {
        break missingId;
      }

      id = R.id.tv_reduce_price;
      PriceRmbGemView tvReducePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReducePrice == null) {
        break missingId;
      }

      id = R.id.tv_rent_time;
      TextView tvRentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      PriceRmbGemView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The ViewFlipper is only located; no children are added and flipping is not started here.
      id = R.id.vf_tips;
      ViewFlipper vfTips = ViewBindings.findChildViewById(rootView, id);
      if (vfTips == null) {
        break missingId;
      }

      id = R.id.vipDiscountView;
      VipDiscountView vipDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (vipDiscountView == null) {
        break missingId;
      }

      id = R.id.vip_open_view;
      VipOpenView vipOpenView = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenView == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. Because it runs after every lookup, a wrong
      // root type shows up only once all children were found.
      return new ActivityConfirmOrderOldBinding((LinearLayout) rootView, accountBase,
          couponSelectView, cvLastTime, flHot, imgCheckAgreement, imgPayBackRule,
          llDiscountContent, llReduceContent, llTotalContent, navComponent, rvDiscount, rvTypes,
          slCouponTips, slCouponTips2, slGemRecharge, slOpPlus, slOpReduce, slRecentAccount,
          tvAgreement, tvCouponCantUseMsg, tvCouponResult, tvGemBalance, tvNoReduce, tvPayHint,
          tvRecentHint, tvReducePrice, tvRentTime, tvTotalPrice, vfTips, vipDiscountView,
          vipOpenView);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry form, so a missing vf_tips gives a message ending in id/vf_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
