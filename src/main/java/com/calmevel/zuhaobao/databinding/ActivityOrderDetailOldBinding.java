/*
 * Connects the order-detail layout's inflated view tree to typed fields, so callers reach each
 * child view without doing their own id lookups. A host either calls one of the inflate methods,
 * which inflate R.layout.activity_order_detail_old and hand the root to bind, or calls bind
 * directly on a tree it already has. bind looks up every required child id under that root in a
 * fixed order and passes all the results to the private constructor. If any lookup fails, no
 * binding is built; a NullPointerException names the first id that was not found.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.LoginTypeTipsView;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.calmevel.zuhaobao.home.widget.AccountBaseInfoView;
import com.calmevel.zuhaobao.order.widget.LaunchGameInfoView;
import com.calmevel.zuhaobao.order.widget.OrderFaceStatusView;
import com.calmevel.zuhaobao.order.widget.OrderStatusCardView;
import com.calmevel.zuhaobao.user.widget.PriceRmbGemView;
import com.lihang.ShadowLayout;
import com.vallario.widget.layout.RoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one final reference per required child view and the root LinearLayout; each one is set
 * once in the constructor and never reassigned, so the same view objects stay in place for the
 * life of the binding.
 */
public final class ActivityOrderDetailOldBinding implements ViewBinding {
  
  /**
   * The top-level view of the layout; bind casts the view it is given to LinearLayout before
   * storing it here, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final AccountBaseInfoView accountBaseInfo;
  
  @NonNull
  public final ImageView imgLaunchInfoArrow;
  
  @NonNull
  public final LaunchGameInfoView launchGameInfo;
  
  @NonNull
  public final LinearLayout llAccountLayout;
  
  @NonNull
  public final LinearLayout llBlockVip;
  
  @NonNull
  public final LinearLayout llCouponFee;
  
  @NonNull
  public final LinearLayout llMoreHourFee;
  
  @NonNull
  public final LinearLayout llPasswordLayout;
  
  @NonNull
  public final LinearLayout llUnlockContent;
  
  @NonNull
  public final LoginTypeTipsView loginTypeTipsView;
  
  @NonNull
  public final NavLayoutComponent navComponent;
  
  @NonNull
  public final OrderFaceStatusView orderFaceStatusView;
  
  @NonNull
  public final OrderStatusCardView orderStatusView;
  
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  
  @NonNull
  public final RoundLinearLayout rlNoIconGuide;
  
  @NonNull
  public final RelativeLayout rlRefundFee;
  
  @NonNull
  public final ShadowLayout slCopyAccount;
  
  @NonNull
  public final ShadowLayout slCopyOrderNo;
  
  @NonNull
  public final ShadowLayout slCopyPassword;
  
  @NonNull
  public final ShadowLayout slCopyShelfNo;
  
  @NonNull
  public final ShadowLayout slCopyUnlockCode;
  
  @NonNull
  public final ShadowLayout slLaunchGame;
  
  /**
   * Declared as a plain View rather than a more specific type, so bind accepts whatever view class
   * the layout places at this id.
   */
  @NonNull
  public final View slOperateSpace;
  
  @NonNull
  public final ShadowLayout slRerent;
  
  @NonNull
  public final TextView tvAccount;
  
  @NonNull
  public final TextView tvAccountRentTime;
  
  @NonNull
  public final PriceRmbGemView tvBlockFee;
  
  @NonNull
  public final PriceRmbGemView tvCouponFee;
  
  @NonNull
  public final TextView tvCreateTime;
  
  @NonNull
  public final PriceRmbGemView tvMoreHourFee;
  
  @NonNull
  public final TextView tvOrderNo;
  
  @NonNull
  public final TextView tvPassword;
  
  @NonNull
  public final PriceRmbGemView tvRefundFee;
  
  @NonNull
  public final TextView tvRerent;
  
  @NonNull
  public final TextView tvShelfId;
  
  @NonNull
  public final TextView tvSoftLine2;
  
  @NonNull
  public final PriceRmbGemView tvTotalFee;
  
  @NonNull
  public final PriceRmbGemView tvTotalMoney;
  
  @NonNull
  public final TextView tvUnlockcode;
  
  private ActivityOrderDetailOldBinding(@NonNull LinearLayout rootView,
      @NonNull AccountBaseInfoView accountBaseInfo, @NonNull ImageView imgLaunchInfoArrow,
      @NonNull LaunchGameInfoView launchGameInfo, @NonNull LinearLayout llAccountLayout,
      @NonNull LinearLayout llBlockVip, @NonNull LinearLayout llCouponFee,
      @NonNull LinearLayout llMoreHourFee, @NonNull LinearLayout llPasswordLayout,
      @NonNull LinearLayout llUnlockContent, @NonNull LoginTypeTipsView loginTypeTipsView,
      @NonNull NavLayoutComponent navComponent, @NonNull OrderFaceStatusView orderFaceStatusView,
      @NonNull OrderStatusCardView orderStatusView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RoundLinearLayout rlNoIconGuide, @NonNull RelativeLayout rlRefundFee,
      @NonNull ShadowLayout slCopyAccount, @NonNull ShadowLayout slCopyOrderNo,
      @NonNull ShadowLayout slCopyPassword, @NonNull ShadowLayout slCopyShelfNo,
      @NonNull ShadowLayout slCopyUnlockCode, @NonNull ShadowLayout slLaunchGame,
      @NonNull View slOperateSpace, @NonNull ShadowLayout slRerent, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountRentTime, @NonNull PriceRmbGemView tvBlockFee,
      @NonNull PriceRmbGemView tvCouponFee, @NonNull TextView tvCreateTime,
      @NonNull PriceRmbGemView tvMoreHourFee, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPassword, @NonNull PriceRmbGemView tvRefundFee,
      @NonNull TextView tvRerent, @NonNull TextView tvShelfId, @NonNull TextView tvSoftLine2,
      @NonNull PriceRmbGemView tvTotalFee, @NonNull PriceRmbGemView tvTotalMoney,
      @NonNull TextView tvUnlockcode) {
    // Assignments are independent of each other; what matters is that the parameter order matches
    // the argument order in the call inside bind, since many parameters share a type and a swap
    // would still compile.
    this.rootView = rootView;
    this.accountBaseInfo = accountBaseInfo;
    this.imgLaunchInfoArrow = imgLaunchInfoArrow;
    this.launchGameInfo = launchGameInfo;
    this.llAccountLayout = llAccountLayout;
    this.llBlockVip = llBlockVip;
    this.llCouponFee = llCouponFee;
    this.llMoreHourFee = llMoreHourFee;
    this.llPasswordLayout = llPasswordLayout;
    this.llUnlockContent = llUnlockContent;
    this.loginTypeTipsView = loginTypeTipsView;
    this.navComponent = navComponent;
    this.orderFaceStatusView = orderFaceStatusView;
    this.orderStatusView = orderStatusView;
    this.refreshLayout = refreshLayout;
    this.rlNoIconGuide = rlNoIconGuide;
    this.rlRefundFee = rlRefundFee;
    this.slCopyAccount = slCopyAccount;
    this.slCopyOrderNo = slCopyOrderNo;
    this.slCopyPassword = slCopyPassword;
    this.slCopyShelfNo = slCopyShelfNo;
    this.slCopyUnlockCode = slCopyUnlockCode;
    this.slLaunchGame = slLaunchGame;
    this.slOperateSpace = slOperateSpace;
    this.slRerent = slRerent;
    this.tvAccount = tvAccount;
    this.tvAccountRentTime = tvAccountRentTime;
    this.tvBlockFee = tvBlockFee;
    this.tvCouponFee = tvCouponFee;
    this.tvCreateTime = tvCreateTime;
    this.tvMoreHourFee = tvMoreHourFee;
    this.tvOrderNo = tvOrderNo;
    this.tvPassword = tvPassword;
    this.tvRefundFee = tvRefundFee;
    this.tvRerent = tvRerent;
    this.tvShelfId = tvShelfId;
    this.tvSoftLine2 = tvSoftLine2;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUnlockcode = tvUnlockcode;
  }

  /**
   * Returns the LinearLayout root that bind received, which is the view a host displays or
   * attaches.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not resolved against a container and
   * nothing is attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityOrderDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added with
   * parent.addView; with a null parent and true, that call throws NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent is used only to build layout params. With
    // true, LayoutInflater would return the parent instead of the inflated root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.activity_order_detail_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view returned to the caller comes from bind, so a layout that lacks a required id fails
    // here, after any addView above has already run.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all the ids below, not only one
   * made by inflate. Lookups run in alphabetical order of field name and stop at the first miss.
   */
  @NonNull
  public static ActivityOrderDetailOldBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message.
    int id;
    // A successful pass ends inside the block with a return, so the statements after the block run
    // only when some break fires.
    missingId: {
      id = R.id.account_base_info;
      // findChildViewById is generic and its type comes from the assignment target, so a view that
      // exists but has a different class raises ClassCastException here rather than returning
      // null.
      AccountBaseInfoView accountBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountBaseInfo == null) {
        break missingId;
      }

      id = R.id.img_launch_info_arrow;
      ImageView imgLaunchInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLaunchInfoArrow == null) {
        break missingId;
      }

      id = R.id.launch_game_info;
      LaunchGameInfoView launchGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (launchGameInfo == null) {
        break missingId;
      }

      id = R.id.ll_account_layout;
      LinearLayout llAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAccountLayout == null) {
        break missingId;
      }

      id = R.id.ll_block_vip;
      LinearLayout llBlockVip = ViewBindings.findChildViewById(rootView, id);
      if (llBlockVip == null) {
        break missingId;
      }

      id = R.id.ll_coupon_fee;
      LinearLayout llCouponFee = ViewBindings.findChildViewById(rootView, id);
      if (llCouponFee == null) {
        break missingId;
      }

      id = R.id.ll_more_hour_fee;
      LinearLayout llMoreHourFee = ViewBindings.findChildViewById(rootView, id);
      if (llMoreHourFee == null) {
        break missingId;
      }

      id = R.id.ll_password_layout;
      LinearLayout llPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordLayout == null) {
        break missingId;
      }

      id = R.id.ll_unlock_content;
      LinearLayout llUnlockContent = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockContent == null) {
        break missingId;
      }

      id = R.id.login_type_tips_view;
      LoginTypeTipsView loginTypeTipsView = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTipsView == null) {
        break missingId;
      }

      id = R.id.nav_component;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.order_face_status_view;
      OrderFaceStatusView orderFaceStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderFaceStatusView == null) {
        break missingId;
      }

      id = R.id.order_status_view;
      OrderStatusCardView orderStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusView == null) {
        break missingId;
      }

      // Because lookups run in this fixed order, when several ids are missing only the earliest
      // one is reported: if both tv_account and tv_unlockcode are absent, the message names
      // tv_account.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_icon_guide;
      RoundLinearLayout rlNoIconGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlNoIconGuide == null) {
        break missingId;
      }

      id = R.id.rl_refund_fee;
      RelativeLayout rlRefundFee = ViewBindings.findChildViewById(rootView, id);
      if (rlRefundFee == null) {
        break missingId;
      }

      id = R.id.sl_copy_account;
      ShadowLayout slCopyAccount = ViewBindings.findChildViewById(rootView, id);
      if (slCopyAccount == null) {
        break missingId;
      }

      id = R.id.sl_copy_order_no;
      ShadowLayout slCopyOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (slCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.sl_copy_password;
      ShadowLayout slCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (slCopyPassword == null) {
        break missingId;
      }

      id = R.id.sl_copy_shelf_no;
      ShadowLayout slCopyShelfNo = ViewBindings.findChildViewById(rootView, id);
      if (slCopyShelfNo == null) {
        break missingId;
      }

      id = R.id.sl_copy_unlock_code;
      ShadowLayout slCopyUnlockCode = ViewBindings.findChildViewById(rootView, id);
      if (slCopyUnlockCode == null) {
        break missingId;
      }

      id = R.id.sl_launch_game;
      ShadowLayout slLaunchGame = ViewBindings.findChildViewById(rootView, id);
      if (slLaunchGame == null) {
        break missingId;
      }

      id = R.id.sl_operate_space;
      // Assigned to a plain View, so no cast can fail for this id; only its absence stops the
      // binding.
      View slOperateSpace = ViewBindings.findChildViewById(rootView, id);
      if (slOperateSpace == null) {
        break missingId;
      }

      id = R.id.sl_rerent;
      ShadowLayout slRerent = ViewBindings.findChildViewById(rootView, id);
      if (slRerent == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_rent_time;
      TextView tvAccountRentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountRentTime == null) {
        break missingId;
      }

      id = R.id.tv_block_fee;
      PriceRmbGemView tvBlockFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockFee == null) {
        break missingId;
      }

      id = R.id.tv_coupon_fee;
      PriceRmbGemView tvCouponFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponFee == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_more_hour_fee;
      PriceRmbGemView tvMoreHourFee = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHourFee == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_refund_fee;
      PriceRmbGemView tvRefundFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFee == null) {
        break missingId;
      }

      id = R.id.tv_rerent;
      TextView tvRerent = ViewBindings.findChildViewById(rootView, id);
      if (tvRerent == null) {
        break missingId;
      }

      id = R.id.tv_shelf_id;
      TextView tvShelfId = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfId == null) {
        break missingId;
      }

      id = R.id.tv_soft_line2;
      TextView tvSoftLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftLine2 == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      PriceRmbGemView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      PriceRmbGemView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_unlockcode;
      TextView tvUnlockcode = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockcode == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only after every child lookup succeeds, so a tree with
      // a different root class throws ClassCastException here and not the NullPointerException
      // below.
      return new ActivityOrderDetailOldBinding((LinearLayout) rootView, accountBaseInfo,
          imgLaunchInfoArrow, launchGameInfo, llAccountLayout, llBlockVip, llCouponFee,
          llMoreHourFee, llPasswordLayout, llUnlockContent, loginTypeTipsView, navComponent,
          orderFaceStatusView, orderStatusView, refreshLayout, rlNoIconGuide, rlRefundFee,
          slCopyAccount, slCopyOrderNo, slCopyPassword, slCopyShelfNo, slCopyUnlockCode,
          slLaunchGame, slOperateSpace, slRerent, tvAccount, tvAccountRentTime, tvBlockFee,
          tvCouponFee, tvCreateTime, tvMoreHourFee, tvOrderNo, tvPassword, tvRefundFee, tvRerent,
          tvShelfId, tvSoftLine2, tvTotalFee, tvTotalMoney, tvUnlockcode);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // a missing tv_unlockcode is reported as com.calmevel.zuhaobao:id/tv_unlockcode.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding and need
    // no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
