/*
 * Holds typed references to the views of the itemview_user_punish layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It looks up eleven child
 * views by id and hands them, with the root, to the private constructor. A tree whose root is not
 * a LinearLayout, or that lacks any of the ids, fails in bind instead of producing a partly filled
 * binding.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.user.widget.PriceRmbGemView;

public final class ItemviewUserPunishBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPay;

  @NonNull
  public final FrameLayout flViolationTips;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final LinearLayout llViolationPrice;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvShowDetail;

  @NonNull
  public final AppCompatTextView tvViolationDesc;

  @NonNull
  public final AppCompatTextView tvViolationNumber;

  @NonNull
  public final PriceRmbGemView tvViolationPrice;

  @NonNull
  public final AppCompatTextView tvViolationTips;

  /**
   * Private, so an instance only comes from bind after every lookup has succeeded; the arguments
   * are stored without further checks.
   */
  private ItemviewUserPunishBinding(@NonNull LinearLayout rootView, @NonNull CardView cardPay,
      @NonNull FrameLayout flViolationTips, @NonNull AppCompatImageView imgCopy,
      @NonNull LinearLayout llViolationPrice, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvPay, @NonNull AppCompatTextView tvShowDetail,
      @NonNull AppCompatTextView tvViolationDesc, @NonNull AppCompatTextView tvViolationNumber,
      @NonNull PriceRmbGemView tvViolationPrice, @NonNull AppCompatTextView tvViolationTips) {
    this.rootView = rootView;
    this.cardPay = cardPay;
    this.flViolationTips = flViolationTips;
    this.imgCopy = imgCopy;
    this.llViolationPrice = llViolationPrice;
    this.tvDate = tvDate;
    this.tvPay = tvPay;
    this.tvShowDetail = tvShowDetail;
    this.tvViolationDesc = tvViolationDesc;
    this.tvViolationNumber = tvViolationNumber;
    this.tvViolationPrice = tvViolationPrice;
    this.tvViolationTips = tvViolationTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserPunishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserPunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attaching turned off, so it can still supply layout params while
    // the flag below decides whether to attach. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.itemview_user_punish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails here the view is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemviewUserPunishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below. Because id
    // always holds the id tried last, the message names the first missing view in the order
    // card_pay, fl_violation_tips, img_copy and onward.
    missingId: {
      id = R.id.card_pay;
      // findChildViewById searches below rootView, so each id must belong to a descendant, not to
      // the root itself.
      CardView cardPay = ViewBindings.findChildViewById(rootView, id);
      if (cardPay == null) {
        break missingId;
      }

      id = R.id.fl_violation_tips;
      FrameLayout flViolationTips = ViewBindings.findChildViewById(rootView, id);
      if (flViolationTips == null) {
        break missingId;
      }

      id = R.id.img_copy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.ll_violation_price;
      LinearLayout llViolationPrice = ViewBindings.findChildViewById(rootView, id);
      if (llViolationPrice == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_show_detail;
      AppCompatTextView tvShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetail == null) {
        break missingId;
      }

      id = R.id.tv_violation_desc;
      AppCompatTextView tvViolationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationDesc == null) {
        break missingId;
      }

      id = R.id.tv_violation_number;
      AppCompatTextView tvViolationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationNumber == null) {
        break missingId;
      }

      id = R.id.tv_violation_price;
      PriceRmbGemView tvViolationPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationPrice == null) {
        break missingId;
      }

      id = R.id.tv_violation_tips;
      AppCompatTextView tvViolationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemviewUserPunishBinding((LinearLayout) rootView, cardPay, flViolationTips,
          imgCopy, llViolationPrice, tvDate, tvPay, tvShowDetail, tvViolationDesc,
          tvViolationNumber, tvViolationPrice, tvViolationTips);
    }
    // Example: if tv_pay is absent, id still equals R.id.tv_pay here, and the message ends with
    // that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
