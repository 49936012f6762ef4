/*
 * Binds the layout_image_rotate_footer layout, a ConstraintLayout root holding an image view and a
 * text view. The inflate overloads build the tree and pass its root to bind, which finds
 * iv_refresh and then tv_desc below the root and constructs the binding. If either view is
 * missing, bind throws with the name of the first one not found. A root that is not a
 * ConstraintLayout fails at the cast.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class LayoutImageRotateFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so instances exist only after both lookups in bind succeed.
   */
  private LayoutImageRotateFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageRotateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageRotateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_image_rotate_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach comes before binding, so a failed lookup leaves the view already in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutImageRotateFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // iv_refresh is tried before tv_desc. If both are missing, id still holds iv_refresh when the
    // break happens, so only that id is reported.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutImageRotateFooterBinding((ConstraintLayout) rootView, ivRefresh, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
