/*
 * Wraps the view_home_bottom_navigation layout in a binding that exposes only its LinearLayout
 * root. The layout has no child fields, so bind does no lookups. inflate and bind differ only in
 * whether the caller or this class inflates the view.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;

public final class ViewHomeBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHomeBottomNavigationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params. The root is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBottomNavigationBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only check is this explicit null test, reported
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ViewHomeBottomNavigationBinding((LinearLayout) rootView);
  }
}
