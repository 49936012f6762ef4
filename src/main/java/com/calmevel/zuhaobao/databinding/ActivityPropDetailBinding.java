/*
 * Wraps the views of the activity_prop_detail layout in typed non-null fields. Both inflate
 * overloads build the tree from R.layout.activity_prop_detail and pass the root to bind. bind
 * resolves each child id in order and throws on the first that is absent. clContent is not looked
 * up: it is the root itself cast to ConstraintLayout, so clContent and getRoot() are the same
 * object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.google.android.material.appbar.AppBarLayout;

import eightbitlab.com.blurview.BlurView;

public final class ActivityPropDetailBinding implements ViewBinding {
  /**
   * Same reference as clContent; the outermost element of the layout must be a ConstraintLayout
   * for bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView imgPropHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Assigned from a lookup whose result is cast to ConstraintLayout, so the element with id
   * ll_prop_count_container must be one or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llPropCountContainer;

  @NonNull
  public final LinearLayout llWorth;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final RecyclerView propRecycleView;

  @NonNull
  public final RecyclerView recycleViewTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvWorth;

  @NonNull
  public final BlurView viewBlur;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, once every lookup returned non-null; rootView and clContent get the same
   * reference.
   */
  private ActivityPropDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatImageView imgPropHeader, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout llPropCountContainer, @NonNull LinearLayout llWorth,
      @NonNull NavLayoutComponent navComponent, @NonNull RecyclerView propRecycleView,
      @NonNull RecyclerView recycleViewTop, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvWorth, @NonNull BlurView viewBlur, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContent = clContent;
    this.imgPropHeader = imgPropHeader;
    this.ivBack = ivBack;
    this.llPropCountContainer = llPropCountContainer;
    this.llWorth = llWorth;
    this.navComponent = navComponent;
    this.propRecycleView = propRecycleView;
    this.recycleViewTop = recycleViewTop;
    this.tvTitle = tvTitle;
    this.tvWorth = tvWorth;
    this.viewBlur = viewBlur;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; the parent, if any,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_prop_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // id holds the id of the lookup in progress; e.g. if appBarLayout is missing, the block exits
    // on the first lookup with id equal to R.id.appBarLayout and no cast or further lookup runs.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is reused by cast rather than lookup; a root of another type throws
      // ClassCastException here, after appBarLayout was found and before the remaining eleven
      // lookups.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.img_prop_header;
      AppCompatImageView imgPropHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgPropHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_prop_count_container;
      ConstraintLayout llPropCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPropCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_worth;
      LinearLayout llWorth = ViewBindings.findChildViewById(rootView, id);
      if (llWorth == null) {
        break missingId;
      }

      id = R.id.nav_component;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.propRecycleView;
      RecyclerView propRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (propRecycleView == null) {
        break missingId;
      }

      id = R.id.recycleViewTop;
      RecyclerView recycleViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_worth;
      TextView tvWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvWorth == null) {
        break missingId;
      }

      id = R.id.view_blur;
      BlurView viewBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewBlur == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast repeats the one that made clContent and cannot fail by now.
      return new ActivityPropDetailBinding((ConstraintLayout) rootView, appBarLayout, clContent,
          imgPropHeader, ivBack, llPropCountContainer, llWorth, navComponent, propRecycleView,
          recycleViewTop, tvTitle, tvWorth, viewBlur, viewPager);
    }
    // Reached only after a break; the message carries the package:type/entry name of the first
    // missing id, and no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
