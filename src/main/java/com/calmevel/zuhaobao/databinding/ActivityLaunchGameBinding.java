/*
 * Holds typed references to the root and fourteen child views of R.layout.activity_launch_game, so
 * callers need no id lookups of their own. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each required child by id and passes them all to the private
 * constructor, which stores them in final fields. bind can also wrap a tree inflated elsewhere,
 * and an instance stays tied to the one tree it was built from.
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
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.calmevel.zuhaobao.home.widget.AccountBaseInfoView;
import com.calmevel.zuhaobao.order.widget.LaunchGameInfoView;
import com.calmevel.zuhaobao.order.widget.OrderStatusCardView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLaunchGameBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts the root to LinearLayout, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountBaseInfoView accountBaseInfo;

  @NonNull
  public final LaunchGameInfoView launchGameInfo;

  @NonNull
  public final LinearLayout llAccountLayout;

  @NonNull
  public final LinearLayout llPasswordLayout;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final OrderStatusCardView orderStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShadowLayout slCopyAccount;

  @NonNull
  public final ShadowLayout slCopyPassword;

  @NonNull
  public final ShadowLayout slLaunchGame;

  @NonNull
  public final ShadowLayout slOrderDetail;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDetailHint;

  @NonNull
  public final TextView tvPassword;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before it
   * gets here.
   */
  private ActivityLaunchGameBinding(@NonNull LinearLayout rootView,
      @NonNull AccountBaseInfoView accountBaseInfo, @NonNull LaunchGameInfoView launchGameInfo,
      @NonNull LinearLayout llAccountLayout, @NonNull LinearLayout llPasswordLayout,
      @NonNull NavLayoutComponent navComponent, @NonNull OrderStatusCardView orderStatusView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShadowLayout slCopyAccount,
      @NonNull ShadowLayout slCopyPassword, @NonNull ShadowLayout slLaunchGame,
      @NonNull ShadowLayout slOrderDetail, @NonNull TextView tvAccount,
      @NonNull TextView tvDetailHint, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.accountBaseInfo = accountBaseInfo;
    this.launchGameInfo = launchGameInfo;
    this.llAccountLayout = llAccountLayout;
    this.llPasswordLayout = llPasswordLayout;
    this.navComponent = navComponent;
    this.orderStatusView = orderStatusView;
    this.refreshLayout = refreshLayout;
    this.slCopyAccount = slCopyAccount;
    this.slCopyPassword = slCopyPassword;
    this.slLaunchGame = slLaunchGame;
    this.slOrderDetail = slOrderDetail;
    this.tvAccount = tvAccount;
    this.tvDetailHint = tvDetailHint;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; the caller places
   * it afterwards, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityLaunchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build LayoutParams of the parent's type,
    // while false defers attaching; attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_launch_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, from accountBaseInfo to tvPassword, and stops at the
   * first null; with both navComponent and tvAccount absent, only navComponent is reported.
   */
  @NonNull
  public static ActivityLaunchGameBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountBaseInfo;
      // findChildViewById searches the descendants of rootView, and the result is cast to the
      // declared type, so a view with this id but another class fails with ClassCastException
      // rather than the missing-view error.
      AccountBaseInfoView accountBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountBaseInfo == null) {
        break missingId;
      }

      id = R.id.launchGameInfo;
      LaunchGameInfoView launchGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (launchGameInfo == null) {
        break missingId;
      }

      id = R.id.ll_accountLayout;
      LinearLayout llAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAccountLayout == null) {
        break missingId;
      }

      id = R.id.ll_passwordLayout;
      LinearLayout llPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordLayout == null) {
        break missingId;
      }

      id = R.id.navComponent;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.order_status_view;
      OrderStatusCardView orderStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sl_copyAccount;
      ShadowLayout slCopyAccount = ViewBindings.findChildViewById(rootView, id);
      if (slCopyAccount == null) {
        break missingId;
      }

      id = R.id.sl_copyPassword;
      ShadowLayout slCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (slCopyPassword == null) {
        break missingId;
      }

      id = R.id.sl_launchGame;
      ShadowLayout slLaunchGame = ViewBindings.findChildViewById(rootView, id);
      if (slLaunchGame == null) {
        break missingId;
      }

      id = R.id.sl_orderDetail;
      ShadowLayout slOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (slOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvDetailHint;
      TextView tvDetailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHint == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the LinearLayout cast on the root is
      // made here, after every lookup.
      return new ActivityLaunchGameBinding((LinearLayout) rootView, accountBaseInfo, launchGameInfo,
          llAccountLayout, llPasswordLayout, navComponent, orderStatusView, refreshLayout,
          slCopyAccount, slCopyPassword, slLaunchGame, slOrderDetail, tvAccount, tvDetailHint,
          tvPassword);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:type/entry form, so a failure at refreshLayout names the refreshLayout entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
