/*
 * Binds the module_zhw_float_verify_status_mini layout and exposes just its RoundLinearLayout root
 * through getRoot. Inflation and binding are separate steps, so an already inflated view can be
 * passed straight to bind. bind checks for null and casts, and the cast fails if the root is some
 * other type.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zhwmodule.R;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ModuleZhwFloatVerifyStatusMiniBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  private ModuleZhwFloatVerifyStatusMiniBinding(@NonNull RoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatVerifyStatusMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view: the parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatVerifyStatusMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_zhw_float_verify_status_mini, parent, false);
    // Attaching here rather than in inflate still gives the root its parent's layout params,
    // because they were resolved against the passed parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatVerifyStatusMiniBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the RoundLinearLayout, so no child lookup is needed.
    return new ModuleZhwFloatVerifyStatusMiniBinding((RoundLinearLayout) rootView);
  }
}
