/*
 * Binds the coupon-progress layout, whose root is a ConstraintLayout, to typed references for a
 * Flow helper, a Space and two plain views. inflate loads the layout without attaching it by
 * default, then bind checks each required child in a fixed order and builds the binding. A missing
 * child ends the check and raises a NullPointerException carrying that child's resource name. The
 * clContent field is not looked up: it is the root itself, so clContent and getRoot return the
 * same object.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewInviteCouponProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Flow clFlow;

  @NonNull
  public final Space guideline;

  @NonNull
  public final View progressView;

  @NonNull
  public final View progressViewBg;

  /**
   * Private so that every instance comes through bind, which ensures all fields are non-null.
   */
  private ViewInviteCouponProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Flow clFlow, @NonNull Space guideline,
      @NonNull View progressView, @NonNull View progressViewBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clFlow = clFlow;
    this.guideline = guideline;
    this.progressView = progressView;
    this.progressViewBg = progressViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteCouponProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteCouponProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but added only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_invite_coupon_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteCouponProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken by cast rather than searched, because findChildViewById looks only below
      // the root. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.cl_flow;
      Flow clFlow = ViewBindings.findChildViewById(rootView, id);
      if (clFlow == null) {
        break missingId;
      }

      // This ID comes from the Material library's R class rather than the app's own, so the lookup
      // finds the Space only if the layout tags it with that shared guideline ID.
      id = com.google.android.material.R.id.guideline;
      Space guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progress_view_bg;
      View progressViewBg = ViewBindings.findChildViewById(rootView, id);
      if (progressViewBg == null) {
        break missingId;
      }

      return new ViewInviteCouponProgressBinding((ConstraintLayout) rootView, clContent, clFlow,
          guideline, progressView, progressViewBg);
    }
    // Reached only by a break, so id names the failed lookup; for example, it is progress_view
    // when the first two children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
