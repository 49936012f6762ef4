/*
 * Maps the views of the activity_game_search layout, 23 required children plus the root, onto
 * typed final fields so a screen can drive its search bar, filter and sort controls, lists and
 * refresh layout directly. Data flows one way: inflate builds a detached tree, optionally attaches
 * it to a parent, and passes the root to bind. bind resolves each child id in a fixed order and
 * builds the binding only when every lookup succeeds. A missing view stops the process with an
 * exception naming that view's resource, so a layout edit that removes or renames any of these ids
 * fails as soon as the binding is created, not later on use. getRoot hands back the
 * ConstraintLayout at the top of the tree.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.ClearEditText;
import com.calmevel.zuhaobao.home.widget.AccountListRecyclerView;
import com.calmevel.zuhaobao.home.widget.SelectDropdownView;
import com.vallario.widget.layout.RoundFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGameSearchBinding implements ViewBinding {
  /**
   * The top-level layout view, private and only exposed through getRoot; the other fields are its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSearch;

  @NonNull
  public final ConstraintLayout clSearchView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final FrameLayout flController;

  @NonNull
  public final LinearLayout flThirdContent;

  @NonNull
  public final ImageView imgFilterHint;

  @NonNull
  public final AppCompatImageView imgIconSearch;

  @NonNull
  public final ImageView imgToTop;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llFilterOperation;

  @NonNull
  public final LinearLayout llGameContent;

  /**
   * mainRecycleView and recyclerView below are separate ids of the same AccountListRecyclerView
   * type; both must exist in the layout, and callers must not mix them up, since nothing but the
   * id tells them apart.
   */
  @NonNull
  public final AccountListRecyclerView mainRecycleView;

  @NonNull
  public final AccountListRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProbably;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final RoundFrameLayout slFilter;

  /**
   * Unlike the other fields, this one is located by the id sl_filter_plan rather than a camel-case
   * id, so renaming that id in the layout also requires changing the lookup in bind.
   */
  @NonNull
  public final SelectDropdownView slFilterPlan;

  @NonNull
  public final SelectDropdownView slSortType;

  /**
   * Typed as plain View, so any view class placed at this id binds without a cast failure; callers
   * get only the View API through it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvFilterHint;

  @NonNull
  public final TextView tvFilterSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, passing the root first and then the 23 children in field
   * order, all already checked for null.
   */
  private ActivityGameSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button bSearch,
      @NonNull ConstraintLayout clSearchView, @NonNull ClearEditText etSearch,
      @NonNull FrameLayout flController, @NonNull LinearLayout flThirdContent,
      @NonNull ImageView imgFilterHint, @NonNull AppCompatImageView imgIconSearch,
      @NonNull ImageView imgToTop, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llFilterOperation, @NonNull LinearLayout llGameContent,
      @NonNull AccountListRecyclerView mainRecycleView, @NonNull AccountListRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvProbably,
      @NonNull ConstraintLayout searchBarLayout, @NonNull RoundFrameLayout slFilter,
      @NonNull SelectDropdownView slFilterPlan, @NonNull SelectDropdownView slSortType,
      @NonNull View topView, @NonNull TextView tvFilterHint, @NonNull TextView tvFilterSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bSearch = bSearch;
    this.clSearchView = clSearchView;
    this.etSearch = etSearch;
    this.flController = flController;
    this.flThirdContent = flThirdContent;
    this.imgFilterHint = imgFilterHint;
    this.imgIconSearch = imgIconSearch;
    this.imgToTop = imgToTop;
    this.ivCancel = ivCancel;
    this.llFilterOperation = llFilterOperation;
    this.llGameContent = llGameContent;
    this.mainRecycleView = mainRecycleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvProbably = rvProbably;
    this.searchBarLayout = searchBarLayout;
    this.slFilter = slFilter;
    this.slFilterPlan = slFilterPlan;
    this.slSortType = slSortType;
    this.topView = topView;
    this.tvFilterHint = tvFilterHint;
    this.tvFilterSize = tvFilterSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent LayoutParams; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives LayoutParams; attaching happens in the next
    // step, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_game_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups and the failure on a missing view happen inside bind, so inflate never
    // returns a partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityGameSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in id.
    int id;
    // Every step stores the id before its lookup, so after a break the variable holds the id of
    // the first view that was not found; for example, if refreshLayout and tvTitle were both
    // absent, the error names refreshLayout, because it is checked first.
    missingId: {
      id = R.id.bSearch;
      Button bSearch = ViewBindings.findChildViewById(rootView, id);
      if (bSearch == null) {
        break missingId;
      }

      id = R.id.clSearchView;
      ConstraintLayout clSearchView = ViewBindings.findChildViewById(rootView, id);
      if (clSearchView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        // Lookups search below rootView and return null when the id is absent; a view of an
        // incompatible class fails instead with ClassCastException at the typed assignment.
        break missingId;
      }

      id = R.id.flController;
      FrameLayout flController = ViewBindings.findChildViewById(rootView, id);
      if (flController == null) {
        break missingId;
      }

      id = R.id.flThirdContent;
      LinearLayout flThirdContent = ViewBindings.findChildViewById(rootView, id);
      if (flThirdContent == null) {
        break missingId;
      }

      id = R.id.imgFilterHint;
      ImageView imgFilterHint = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterHint == null) {
        break missingId;
      }

      id = R.id.imgIconSearch;
      AppCompatImageView imgIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgIconSearch == null) {
        break missingId;
      }

      id = R.id.imgToTop;
      ImageView imgToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgToTop == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llFilterOperation;
      LinearLayout llFilterOperation = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOperation == null) {
        break missingId;
      }

      id = R.id.llGameContent;
      LinearLayout llGameContent = ViewBindings.findChildViewById(rootView, id);
      if (llGameContent == null) {
        break missingId;
      }

      id = R.id.mainRecycleView;
      AccountListRecyclerView mainRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      AccountListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // This view class comes from the SmartRefresh library, and like the app's own widgets its
      // absence aborts the whole bind.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvProbably;
      RecyclerView rvProbably = ViewBindings.findChildViewById(rootView, id);
      if (rvProbably == null) {
        break missingId;
      }

      id = R.id.searchBarLayout;
      ConstraintLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.slFilter;
      RoundFrameLayout slFilter = ViewBindings.findChildViewById(rootView, id);
      if (slFilter == null) {
        break missingId;
      }

      id = R.id.sl_filter_plan;
      SelectDropdownView slFilterPlan = ViewBindings.findChildViewById(rootView, id);
      if (slFilterPlan == null) {
        break missingId;
      }

      id = R.id.slSortType;
      SelectDropdownView slSortType = ViewBindings.findChildViewById(rootView, id);
      if (slSortType == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the layout's root element must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGameSearchBinding((ConstraintLayout) rootView, bSearch, clSearchView,
          etSearch, flController, flThirdContent, imgFilterHint, imgIconSearch, imgToTop, ivCancel,
          llFilterOperation, llGameContent, mainRecycleView, recyclerView, refreshLayout,
          rvProbably, searchBarLayout, slFilter, slFilterPlan, slSortType, topView, tvFilterHint,
          tvFilterSize, tvTitle);
    }
    // Resolves the saved id to its resource name so the exception message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, rather than by
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
