/*
 * Wraps the view tree inflated from the view_mine_vip layout and keeps typed references to six of
 * its descendants, so callers never look them up again. Both inflate overloads end in bind, which
 * checks the required IDs in a fixed order and builds the binding only when every one resolves. If
 * one is missing, bind throws with that ID's resource name. The constructor is private, so
 * instances come only from these static factories.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class ViewMineVipBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout notVipStatus;

  @NonNull
  public final AppButton openBtn;

  @NonNull
  public final TextView totalCoupon;

  @NonNull
  public final TextView validity;

  @NonNull
  public final TextView vipLevel;

  @NonNull
  public final LinearLayout vipStatus;

  /**
   * Private, so bind is the only caller, and it passes views that have already been checked for
   * null.
   */
  private ViewMineVipBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout notVipStatus, @NonNull AppButton openBtn,
      @NonNull TextView totalCoupon, @NonNull TextView validity, @NonNull TextView vipLevel,
      @NonNull LinearLayout vipStatus) {
    this.rootView = rootView;
    this.notVipStatus = notVipStatus;
    this.openBtn = openBtn;
    this.totalCoupon = totalCoupon;
    this.validity = validity;
    this.vipLevel = vipLevel;
    this.vipStatus = vipStatus;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is forced to false, so the inflater builds layout
    // params from the parent without adding the view. Attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_mine_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineVipBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so after a break it still names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.not_vip_status;
      LinearLayout notVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (notVipStatus == null) {
        break missingId;
      }

      id = R.id.open_btn;
      AppButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.total_coupon;
      TextView totalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (totalCoupon == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.vip_level;
      TextView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      id = R.id.vip_status;
      LinearLayout vipStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipStatus == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a missing child is reported
      // before a root of the wrong type, which would throw ClassCastException here.
      return new ViewMineVipBinding((RoundConstraintLayout) rootView, notVipStatus, openBtn,
          totalCoupon, validity, vipLevel, vipStatus);
    }
    // For example, if open_btn is absent, the break leaves id at R.id.open_btn, the four later
    // lookups are skipped, and the message ends in id/open_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
