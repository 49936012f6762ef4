/*
 * Wraps the views of the activity_pay_reback layout in one object whose public final fields give
 * typed, non-null access to each named child. Both inflate overloads build the tree from
 * R.layout.activity_pay_reback, may add it to a parent, and hand the root to bind. bind looks up
 * every child by id in a fixed order. It then either constructs the binding or throws on the first
 * id it cannot find. The private constructor only stores references, so each instance comes from
 * bind and holds nothing but the views it was given.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.home.widget.SelectDropdownView;
import com.google.android.material.appbar.AppBarLayout;
import com.vallario.widget.layout.RoundFrameLayout;
import com.vallario.widget.widget.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPayRebackBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object, so the
   * layout's outermost element must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final CountdownView cvPayBackLastTime;

  @NonNull
  public final ImageView imgFilterHint;

  @NonNull
  public final ImageView imgToTop;

  @NonNull
  public final ImageView imgTopBackground;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final LinearLayout llAllGame;

  @NonNull
  public final LinearLayout llCountDownBg;

  @NonNull
  public final LinearLayout llFilterOperation;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundTextView rtRule;

  /**
   * One of three RecyclerView fields, each found under its own id (rvAccount, rv_games, rv_hots);
   * no adapter or layout manager is set on any of them here.
   */
  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final RecyclerView rvHots;

  @NonNull
  public final RoundFrameLayout slFilter;

  /**
   * slFilterPlan and slSortType share a type but are found under separate ids, sl_filter_plan and
   * sl_sort_type, so they are distinct views.
   */
  @NonNull
  public final SelectDropdownView slFilterPlan;

  @NonNull
  public final SelectDropdownView slSortType;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvFilterHint;

  @NonNull
  public final TextView tvFilterSize;

  @NonNull
  public final TextView tvLastTimeHint;

  @NonNull
  public final TextView tvTitle;

  private ActivityPayRebackBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clLayout,
      @NonNull CountdownView cvPayBackLastTime, @NonNull ImageView imgFilterHint,
      @NonNull ImageView imgToTop, @NonNull ImageView imgTopBackground, @NonNull ImageView ivBack1,
      @NonNull ImageView ivBack2, @NonNull LinearLayout llAllGame,
      @NonNull LinearLayout llCountDownBg, @NonNull LinearLayout llFilterOperation,
      @NonNull LinearLayout llTitleContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RoundTextView rtRule, @NonNull RecyclerView rvAccount, @NonNull RecyclerView rvGames,
      @NonNull RecyclerView rvHots, @NonNull RoundFrameLayout slFilter,
      @NonNull SelectDropdownView slFilterPlan, @NonNull SelectDropdownView slSortType,
      @NonNull Toolbar toolBar, @NonNull TextView tvFilterHint, @NonNull TextView tvFilterSize,
      @NonNull TextView tvLastTimeHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clLayout = clLayout;
    this.cvPayBackLastTime = cvPayBackLastTime;
    this.imgFilterHint = imgFilterHint;
    this.imgToTop = imgToTop;
    this.imgTopBackground = imgTopBackground;
    this.ivBack1 = ivBack1;
    this.ivBack2 = ivBack2;
    this.llAllGame = llAllGame;
    this.llCountDownBg = llCountDownBg;
    this.llFilterOperation = llFilterOperation;
    this.llTitleContent = llTitleContent;
    this.refreshLayout = refreshLayout;
    this.rtRule = rtRule;
    this.rvAccount = rvAccount;
    this.rvGames = rvGames;
    this.rvHots = rvHots;
    this.slFilter = slFilter;
    this.slFilterPlan = slFilterPlan;
    this.slSortType = slSortType;
    this.toolBar = toolBar;
    this.tvFilterHint = tvFilterHint;
    this.tvFilterSize = tvFilterSize;
    this.tvLastTimeHint = tvLastTimeHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that was inflated or passed to bind; it is non-null because bind cast it
   * before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the returned root has no parent and its layout params
   * are not resolved against one.
   */
  @NonNull
  public static ActivityPayRebackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies LayoutParams for that root, and attachment is done by
    // hand below so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_pay_reback, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; with
    // a null parent this throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_pay_reback tree; each child is searched for through
   * ViewBindings.findChildViewById on it, and a binding is returned only if all ids resolve.
   */
  @NonNull
  public static ActivityPayRebackBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break fires it holds exactly the id whose
    // lookup returned null; e.g. if appBarLayout is found but clLayout is not, the block exits
    // with id equal to R.id.clLayout and the other 23 lookups never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clLayout;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.cv_pay_back_last_time;
      CountdownView cvPayBackLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cvPayBackLastTime == null) {
        break missingId;
      }

      id = R.id.img_filter_hint;
      ImageView imgFilterHint = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterHint == null) {
        break missingId;
      }

      id = R.id.img_to_top;
      ImageView imgToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgToTop == null) {
        break missingId;
      }

      id = R.id.img_top_background;
      ImageView imgTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBackground == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.ll_all_game;
      LinearLayout llAllGame = ViewBindings.findChildViewById(rootView, id);
      if (llAllGame == null) {
        break missingId;
      }

      id = R.id.ll_count_down_bg;
      LinearLayout llCountDownBg = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownBg == null) {
        break missingId;
      }

      id = R.id.ll_filter_operation;
      LinearLayout llFilterOperation = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOperation == null) {
        break missingId;
      }

      id = R.id.ll_title_content;
      LinearLayout llTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rt_rule;
      RoundTextView rtRule = ViewBindings.findChildViewById(rootView, id);
      if (rtRule == null) {
        break missingId;
      }

      id = R.id.rvAccount;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.rv_hots;
      RecyclerView rvHots = ViewBindings.findChildViewById(rootView, id);
      if (rvHots == null) {
        break missingId;
      }

      id = R.id.sl_filter;
      RoundFrameLayout slFilter = ViewBindings.findChildViewById(rootView, id);
      if (slFilter == null) {
        break missingId;
      }

      id = R.id.sl_filter_plan;
      SelectDropdownView slFilterPlan = ViewBindings.findChildViewById(rootView, id);
      if (slFilterPlan == null) {
        break missingId;
      }

      id = R.id.sl_sort_type;
      SelectDropdownView slSortType = ViewBindings.findChildViewById(rootView, id);
      if (slSortType == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvFilterHint;
      TextView tvFilterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterHint == null) {
        break missingId;
      }

      id = R.id.tvFilterSize;
      TextView tvFilterSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSize == null) {
        break missingId;
      }

      id = R.id.tv_last_time_hint;
      TextView tvLastTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all lookups succeeded, so a missing id is
      // reported before a root of the wrong type would be.
      return new ActivityPayRebackBinding((LinearLayout) rootView, appBarLayout, clLayout,
          cvPayBackLastTime, imgFilterHint, imgToTop, imgTopBackground, ivBack1, ivBack2,
          llAllGame, llCountDownBg, llFilterOperation, llTitleContent, refreshLayout, rtRule,
          rvAccount, rvGames, rvHots, slFilter, slFilterPlan, slSortType, toolBar, tvFilterHint,
          tvFilterSize, tvLastTimeHint, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, e.g. one ending in id/clLayout for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever built, so a layout lacking any required view leaves the caller
    // with this exception and nothing else.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
