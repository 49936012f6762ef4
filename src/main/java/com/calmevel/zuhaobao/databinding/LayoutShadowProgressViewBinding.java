/*
 * Binds the layout_shadow_progress_view layout, a ConstraintLayout root with three child views
 * found by id. The root is also exposed as rootLayout. The inflate overloads build the tree and
 * pass its root to bind, which resolves contentView, progressView and shadowView below the root
 * and constructs the binding. A missing id stops bind with an exception naming it.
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

import com.calmevel.zuhaobao.R;

public final class LayoutShadowProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentView, progressView and shadowView are typed as plain View, so any view class under
   * those ids is accepted.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final View progressView;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View shadowView;

  private LayoutShadowProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentView, @NonNull View progressView,
      @NonNull ConstraintLayout rootLayout, @NonNull View shadowView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.progressView = progressView;
    this.rootLayout = rootLayout;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShadowProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShadowProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_shadow_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened, so a failed lookup leaves the view in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutShadowProgressViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks here with id set to that view's id, so the message names the first
    // view missing in the order contentView, progressView, shadowView.
    missingId: {
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below the
      // root. This cast runs before shadowView is checked, so a root that is not a
      // ConstraintLayout throws ClassCastException even when shadowView is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root and rootLayout arguments are the
      // same view.
      return new LayoutShadowProgressViewBinding((ConstraintLayout) rootView, contentView,
          progressView, rootLayout, shadowView);
    }
    // Example: if progressView is absent, id equals R.id.progressView, and shadowView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
