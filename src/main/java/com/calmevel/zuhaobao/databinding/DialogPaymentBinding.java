/*
 * Binds the views of the dialog_payment layout to typed final fields so callers skip repeated
 * findViewById calls. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up thirteen descendants by id in a fixed order and calls the private constructor only
 * after every lookup succeeds. A binding therefore exists only with all views present; otherwise
 * bind throws and no object is created.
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
import com.calmevel.zuhaobao.user.widget.PriceRmbGemView;
import com.vallario.widget.widget.RoundTextView;

public final class DialogPaymentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same FrameLayout that bind cast and passed in.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout downTipLayout;

  @NonNull
  public final LinearLayout gemBalanceLayout;

  @NonNull
  public final TextView gemBalanceText;

  @NonNull
  public final ImageView imgAlipaySelect;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final ImageView imgWxPaySelect;

  @NonNull
  public final LinearLayout llAlipayContent;

  @NonNull
  public final LinearLayout llWxPayContent;

  @NonNull
  public final RoundTextView rlConfirmPay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDownTip;

  @NonNull
  public final TextView tvPayTypeTitle;

  @NonNull
  public final PriceRmbGemView tvTotalPrice;

  /**
   * Private, so bind is the only way to build an instance. The constructor only assigns
   * references, so each field points into rootView's tree and none is null.
   */
  private DialogPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout downTipLayout, @NonNull LinearLayout gemBalanceLayout,
      @NonNull TextView gemBalanceText, @NonNull ImageView imgAlipaySelect,
      @NonNull ImageView imgDismiss, @NonNull ImageView imgWxPaySelect,
      @NonNull LinearLayout llAlipayContent, @NonNull LinearLayout llWxPayContent,
      @NonNull RoundTextView rlConfirmPay, @NonNull TextView tvDesc, @NonNull TextView tvDownTip,
      @NonNull TextView tvPayTypeTitle, @NonNull PriceRmbGemView tvTotalPrice) {
    this.rootView = rootView;
    this.downTipLayout = downTipLayout;
    this.gemBalanceLayout = gemBalanceLayout;
    this.gemBalanceText = gemBalanceText;
    this.imgAlipaySelect = imgAlipaySelect;
    this.imgDismiss = imgDismiss;
    this.imgWxPaySelect = imgWxPaySelect;
    this.llAlipayContent = llAlipayContent;
    this.llWxPayContent = llWxPayContent;
    this.rlConfirmPay = rlConfirmPay;
    this.tvDesc = tvDesc;
    this.tvDownTip = tvDownTip;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no container to resolve
    // against; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind needs. A
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    // Attaching is done by hand; with attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the root is already inside parent when
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each successful lookup falls through to the next one. For example, if gem_balance_layout is
    // absent, the block exits after two lookups with id equal to R.id.gem_balance_layout.
    missingId: {
      id = R.id.down_tip_layout;
      ConstraintLayout downTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (downTipLayout == null) {
        break missingId;
      }

      id = R.id.gem_balance_layout;
      LinearLayout gemBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (gemBalanceLayout == null) {
        break missingId;
      }

      id = R.id.gem_balance_text;
      TextView gemBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (gemBalanceText == null) {
        break missingId;
      }

      id = R.id.img_alipay_select;
      ImageView imgAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipaySelect == null) {
        break missingId;
      }

      id = R.id.img_dismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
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

      id = R.id.ll_wx_pay_content;
      LinearLayout llWxPayContent = ViewBindings.findChildViewById(rootView, id);
      if (llWxPayContent == null) {
        break missingId;
      }

      id = R.id.rl_confirm_pay;
      RoundTextView rlConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_down_tip;
      TextView tvDownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_title;
      TextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      PriceRmbGemView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, after all thirteen lookups have passed.
      return new DialogPaymentBinding((FrameLayout) rootView, downTipLayout, gemBalanceLayout,
          gemBalanceText, imgAlipaySelect, imgDismiss, imgWxPaySelect, llAlipayContent,
          llWxPayContent, rlConfirmPay, tvDesc, tvDownTip, tvPayTypeTitle, tvTotalPrice);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:id/entry, so the example above reports id/gem_balance_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
