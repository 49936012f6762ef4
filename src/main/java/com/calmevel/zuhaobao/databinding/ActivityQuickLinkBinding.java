/*
 * Holds typed references to the views of the activity_quick_link layout, so callers do not need to
 * look each one up again. Either inflate overload builds the layout tree and passes its root to
 * bind. bind looks up fourteen descendant views by id and stops at the first one it cannot find,
 * throwing with that view's resource name. Only when every lookup succeeds does it call the
 * private constructor, so every field is final, set once and non-null. getRoot returns the
 * LinearLayout that the layout root was cast to, which is the top of that same tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.calmevel.zuhaobao.home.widget.AccountListRecyclerView;
import com.calmevel.zuhaobao.home.widget.SelectDropdownView;
import com.google.android.material.appbar.AppBarLayout;
import com.vallario.widget.layout.RoundFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityQuickLinkBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It stays private and is reached through getRoot, whose return
   * type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final ImageView imgFilterHint;

  @NonNull
  public final ImageView imgToTop;

  @NonNull
  public final LinearLayout llFilterOperation;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AccountListRecyclerView rvAccount;

  @NonNull
  public final RecyclerView rvQuickLink;

  @NonNull
  public final RoundFrameLayout slFilter;

  @NonNull
  public final SelectDropdownView slFilterPlan;

  @NonNull
  public final SelectDropdownView slSortType;

  @NonNull
  public final TextView tvFilterHint;

  @NonNull
  public final TextView tvFilterSize;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The constructor stores the arguments without checking them.
   */
  private ActivityQuickLinkBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout clLayout, @NonNull ImageView imgFilterHint,
      @NonNull ImageView imgToTop, @NonNull LinearLayout llFilterOperation,
      @NonNull NavLayoutComponent navComponent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AccountListRecyclerView rvAccount, @NonNull RecyclerView rvQuickLink,
      @NonNull RoundFrameLayout slFilter, @NonNull SelectDropdownView slFilterPlan,
      @NonNull SelectDropdownView slSortType, @NonNull TextView tvFilterHint,
      @NonNull TextView tvFilterSize) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clLayout = clLayout;
    this.imgFilterHint = imgFilterHint;
    this.imgToTop = imgToTop;
    this.llFilterOperation = llFilterOperation;
    this.navComponent = navComponent;
    this.refreshLayout = refreshLayout;
    this.rvAccount = rvAccount;
    this.rvQuickLink = rvQuickLink;
    this.slFilter = slFilter;
    this.slFilterPlan = slFilterPlan;
    this.slSortType = slSortType;
    this.tvFilterHint = tvFilterHint;
    this.tvFilterSize = tvFilterSize;
  }

  /**
   * Returns the same object that bind received and cast, not a copy or a lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. parent is still passed so the inflater can build layout params for the root from
    // it.
    View root = inflater.inflate(R.layout.activity_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Searches for the ids anywhere below rootView, so this can bind any tree that contains them.
   * rootView itself must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityQuickLinkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Lookups run in this order, so if both cl_layout and tv_filter_size are absent, only
    // cl_layout is reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns null when no descendant has this id. Its result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException before
      // the null check is reached.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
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

      id = R.id.ll_filter_operation;
      LinearLayout llFilterOperation = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOperation == null) {
        break missingId;
      }

      // This layout uses the id navComponent, while the real-name and recharge layouts use
      // nav_component. These are two separate ids.
      id = R.id.navComponent;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_account;
      AccountListRecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.rv_quick_link;
      RecyclerView rvQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickLink == null) {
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

      id = R.id.tv_filter_hint;
      TextView tvFilterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterHint == null) {
        break missingId;
      }

      id = R.id.tv_filter_size;
      TextView tvFilterSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSize == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ActivityQuickLinkBinding((LinearLayout) rootView, appBarLayout, clLayout,
          imgFilterHint, imgToTop, llFilterOperation, navComponent, refreshLayout, rvAccount,
          rvQuickLink, slFilter, slFilterPlan, slSortType, tvFilterHint, tvFilterSize);
    }
    // getResourceName turns the int back into package:type/name form; for example, a missing
    // cl_layout gives a name ending in id/cl_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
