/*
 * Holds typed references to the views of the view_home_market_activity layout, whose root is a
 * RoundLinearLayout: a countdown view, two inner linear layouts, two lists, a title text and a
 * view flipper. One field, llNewUserContent, is the root itself rather than a child. inflate
 * builds the tree and passes it to bind. bind finds the seven children by id, reuses the root for
 * llNewUserContent, and throws naming the first missing child. As a result, getRoot() and
 * llNewUserContent return the same object, so changes through either field affect one view.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.vallario.widget.layout.RoundLinearLayout;

public final class ViewHomeMarketActivityBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CountdownView cvPayBackLastTime;

  @NonNull
  public final RoundLinearLayout llNewUserContent;

  @NonNull
  public final LinearLayout llOldUser;

  @NonNull
  public final LinearLayout llUserNoticeContent;

  @NonNull
  public final RecyclerView rvNewUserCoupon;

  @NonNull
  public final RecyclerView rvUserIcon;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final ViewFlipper vfDownloadHint2;

  private ViewHomeMarketActivityBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CountdownView cvPayBackLastTime, @NonNull RoundLinearLayout llNewUserContent,
      @NonNull LinearLayout llOldUser, @NonNull LinearLayout llUserNoticeContent,
      @NonNull RecyclerView rvNewUserCoupon, @NonNull RecyclerView rvUserIcon,
      @NonNull TextView tvTopTitle, @NonNull ViewFlipper vfDownloadHint2) {
    this.rootView = rootView;
    this.cvPayBackLastTime = cvPayBackLastTime;
    this.llNewUserContent = llNewUserContent;
    this.llOldUser = llOldUser;
    this.llUserNoticeContent = llUserNoticeContent;
    this.rvNewUserCoupon = rvNewUserCoupon;
    this.rvUserIcon = rvUserIcon;
    this.tvTopTitle = tvTopTitle;
    this.vfDownloadHint2 = vfDownloadHint2;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMarketActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMarketActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. The root is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_market_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMarketActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven id lookups run in field order, and any miss breaks to the shared throw. If ll_old_user
    // is absent, the message names ll_old_user and nothing after it is searched.
    missingId: {
      id = R.id.cv_pay_back_last_time;
      CountdownView cvPayBackLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cvPayBackLastTime == null) {
        break missingId;
      }

      // No lookup is made here: llNewUserContent is the root cast to RoundLinearLayout, so it has
      // no id to report. A root of another type throws ClassCastException here, before the
      // remaining lookups.
      RoundLinearLayout llNewUserContent = (RoundLinearLayout) rootView;

      id = R.id.ll_old_user;
      LinearLayout llOldUser = ViewBindings.findChildViewById(rootView, id);
      if (llOldUser == null) {
        break missingId;
      }

      id = R.id.ll_user_notice_content;
      LinearLayout llUserNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (llUserNoticeContent == null) {
        break missingId;
      }

      id = R.id.rv_new_user_coupon;
      RecyclerView rvNewUserCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvNewUserCoupon == null) {
        break missingId;
      }

      id = R.id.rv_user_icon;
      RecyclerView rvUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.vf_download_hint2;
      ViewFlipper vfDownloadHint2 = ViewBindings.findChildViewById(rootView, id);
      if (vfDownloadHint2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through llNewUserContent, so both
      // fields point to the same view.
      return new ViewHomeMarketActivityBinding((RoundLinearLayout) rootView, cvPayBackLastTime,
          llNewUserContent, llOldUser, llUserNoticeContent, rvNewUserCoupon, rvUserIcon, tvTopTitle,
          vfDownloadHint2);
    }
    // The numeric id is turned into its package:type/entry name, so the error names the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
