/*
 * Binds the user coupon list layout, a ConstraintLayout root, to typed fields for a message card
 * and its text, a layout guideline, a navigation component, a segment tab bar, a shadow container
 * and a ViewPager2. Both inflate overloads end in bind, and bind may also be called on an existing
 * hierarchy. bind looks up all seven children by ID in a fixed order and returns a binding only
 * when each one is present. Otherwise it throws a NullPointerException naming the first ID it
 * could not find. getRoot exposes the ConstraintLayout for setContentView or for embedding.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.flyco.tablayout.SegmentTabLayout;
import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;

public final class ActivityUserCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdMsg;

  /**
   * Guideline is a View subclass, so it is looked up and null-checked the same way as the visible
   * children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final SegmentTabLayout segmentTab;

  @NonNull
  public final ShadowLayout shadowView;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind, after its null checks, is the only way in, and every field is guaranteed
   * non-null.
   */
  private ActivityUserCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdMsg, @NonNull Guideline guideline, @NonNull NavLayoutComponent navComponent,
      @NonNull SegmentTabLayout segmentTab, @NonNull ShadowLayout shadowView,
      @NonNull AppCompatTextView tvMsg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cdMsg = cdMsg;
    this.guideline = guideline;
    this.navComponent = navComponent;
    this.segmentTab = segmentTab;
    this.shadowView = shadowView;
    this.tvMsg = tvMsg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the usual way to build content for an activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.activity_user_coupon_list, parent, false);
    if (attachToParent) {
      // Manual attach. Passing attachToParent true with a null parent throws here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCouponListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id and then looks the view up. A null result breaks out to the shared
    // error path, leaving id on the missing view.
    missingId: {
      id = R.id.cd_msg;
      CardView cdMsg = ViewBindings.findChildViewById(rootView, R.id.cd_msg);
      if (cdMsg == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The lookups run in the order of the fields, not their position in the layout. A missing
      // guideline is reported before a missing nav_component even if both are absent.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nav_component;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, R.id.nav_component);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.segment_tab;
      SegmentTabLayout segmentTab = ViewBindings.findChildViewById(rootView, R.id.segment_tab);
      if (segmentTab == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      ShadowLayout shadowView = ViewBindings.findChildViewById(rootView, R.id.shadow_view);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Example: if view_pager were missing, the six earlier lookups succeed, id is
      // R.id.view_pager, and the exception names that ID.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException instead of a missing-view error if the root given is not a
      // ConstraintLayout.
      return new ActivityUserCouponListBinding((ConstraintLayout) rootView, cdMsg, guideline,
          navComponent, segmentTab, shadowView, tvMsg, viewPager);
    }
    // The message is built from the resource name rather than the raw integer, so the failing ID
    // can be read in the crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
