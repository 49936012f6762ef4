/*
 * Holds typed references to a ConstraintLayout root and four child views of
 * R.layout.activity_my_order: a navigation component, a segment tab bar, a shadow container and a
 * ViewPager2. Either inflate overload builds the tree and passes the root to bind, which finds
 * each child by id and builds the binding through the private constructor. bind fails on the first
 * child not found.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.flyco.tablayout.SegmentTabLayout;
import com.lihang.ShadowLayout;

public final class ActivityMyOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final SegmentTabLayout segmentTab;

  @NonNull
  public final ShadowLayout shadowView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavLayoutComponent navComponent, @NonNull SegmentTabLayout segmentTab,
      @NonNull ShadowLayout shadowView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.navComponent = navComponent;
    this.segmentTab = segmentTab;
    this.shadowView = shadowView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; with attachToParent true the root is added before bind
    // runs, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Resource ids here mix forms, nav_component and segment_tab beside shadowView and
      // viewPager, while the fields are all camel case, so the layout id for navComponent is
      // nav_component.
      id = R.id.nav_component;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.segment_tab;
      SegmentTabLayout segmentTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentTab == null) {
        break missingId;
      }

      id = R.id.shadowView;
      ShadowLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A missing viewPager is reported only when the three earlier lookups have all succeeded.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached after all four views are found; the root cast is made only at this point.
      return new ActivityMyOrderBinding((ConstraintLayout) rootView, navComponent, segmentTab,
          shadowView, viewPager);
    }
    // id is the one whose lookup returned null, shown in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
