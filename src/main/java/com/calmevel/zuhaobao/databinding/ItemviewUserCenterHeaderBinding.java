/*
 * Gives typed access to seventeen child views of a layout rooted at a RoundConstraintLayout,
 * mixing image views, text views, linear layouts, a RoundTextView and two ConstraintLayout
 * helpers. inflate builds the tree and passes the root to bind, which resolves each child by ID in
 * a fixed order and only then calls the private constructor. Any instance a caller holds therefore
 * has every field set, and since all fields are final they keep pointing at the same views for the
 * binding's lifetime.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundConstraintLayout;
import com.vallario.widget.widget.RoundTextView;

public final class ItemviewUserCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * gemLayer is a ConstraintLayout Layer, a helper view that groups other views by reference; bind
   * treats its absence as fatal, like any visible child.
   */
  @NonNull
  public final Layer gemLayer;

  /**
   * guideVLine is a Guideline, which only anchors constraints and draws nothing, yet it is still a
   * required lookup.
   */
  @NonNull
  public final Guideline guideVLine;

  @NonNull
  public final ImageFilterView imgAvatar;

  @NonNull
  public final AppCompatImageView imgCustomer;

  @NonNull
  public final AppCompatImageView imgGem;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final LinearLayout llRmbPrice;

  @NonNull
  public final RoundTextView rechargeBtn;

  @NonNull
  public final LinearLayout slCouponContent;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvGemBalance;

  @NonNull
  public final AppCompatTextView tvGemRmb;

  @NonNull
  public final AppCompatTextView tvHeartBalance;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Typed as a plain TextView, unlike the other text fields, so AppCompatTextView-specific calls
   * are not available on it without a cast.
   */
  @NonNull
  public final TextView tvUserUnread2;

  /**
   * Private, so bind is the only route to an instance; many parameters share a type, so a
   * reordering here or in the call from bind would still compile but wire views to the wrong
   * fields.
   */
  private ItemviewUserCenterHeaderBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull Layer gemLayer, @NonNull Guideline guideVLine, @NonNull ImageFilterView imgAvatar,
      @NonNull AppCompatImageView imgCustomer, @NonNull AppCompatImageView imgGem,
      @NonNull AppCompatImageView imgSetting, @NonNull LinearLayout llRmbPrice,
      @NonNull RoundTextView rechargeBtn, @NonNull LinearLayout slCouponContent,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvGemBalance,
      @NonNull AppCompatTextView tvGemRmb, @NonNull AppCompatTextView tvHeartBalance,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvSubTitle, @NonNull TextView tvUserUnread2) {
    this.rootView = rootView;
    this.gemLayer = gemLayer;
    this.guideVLine = guideVLine;
    this.imgAvatar = imgAvatar;
    this.imgCustomer = imgCustomer;
    this.imgGem = imgGem;
    this.imgSetting = imgSetting;
    this.llRmbPrice = llRmbPrice;
    this.rechargeBtn = rechargeBtn;
    this.slCouponContent = slCouponContent;
    this.tvCopy = tvCopy;
    this.tvGemBalance = tvGemBalance;
    this.tvGemRmb = tvGemRmb;
    this.tvHeartBalance = tvHeartBalance;
    this.tvLogin = tvLogin;
    this.tvNickname = tvNickname;
    this.tvSubTitle = tvSubTitle;
    this.tvUserUnread2 = tvUserUnread2;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams; prefer the
    // three-argument form when the view goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it build LayoutParams from the
    // root's layout_ attributes without attaching, so attaching stays under the flag below.
    View root = inflater.inflate(R.layout.itemview_user_center_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserCenterHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides the reported ID: if both gem_layer and tv_login are missing, the
      // message names gem_layer because the first failed check breaks out.
      id = R.id.gem_layer;
      Layer gemLayer = ViewBindings.findChildViewById(rootView, id);
      if (gemLayer == null) {
        break missingId;
      }

      id = R.id.guide_v_line;
      Guideline guideVLine = ViewBindings.findChildViewById(rootView, id);
      if (guideVLine == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageFilterView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_customer;
      AppCompatImageView imgCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomer == null) {
        break missingId;
      }

      id = R.id.img_gem;
      AppCompatImageView imgGem = ViewBindings.findChildViewById(rootView, id);
      if (imgGem == null) {
        break missingId;
      }

      id = R.id.img_setting;
      AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.ll_rmb_price;
      LinearLayout llRmbPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRmbPrice == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      RoundTextView rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.sl_coupon_content;
      LinearLayout slCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (slCouponContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_gem_balance;
      AppCompatTextView tvGemBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGemBalance == null) {
        break missingId;
      }

      id = R.id.tv_gem_rmb;
      AppCompatTextView tvGemRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvGemRmb == null) {
        break missingId;
      }

      id = R.id.tv_heart_balance;
      AppCompatTextView tvHeartBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartBalance == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Last check; reaching the constructor call below means all seventeen locals are non-null.
      id = R.id.tv_user_unread_2;
      TextView tvUserUnread2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUnread2 == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a
      // RoundConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new ItemviewUserCenterHeaderBinding((RoundConstraintLayout) rootView, gemLayer,
          guideVLine, imgAvatar, imgCustomer, imgGem, imgSetting, llRmbPrice, rechargeBtn,
          slCouponContent, tvCopy, tvGemBalance, tvGemRmb, tvHeartBalance, tvLogin, tvNickname,
          tvSubTitle, tvUserUnread2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last ID tried, so a missing tv_user_unread_2 yields a message ending in
    // :id/tv_user_unread_2, the package:type/entry form from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
