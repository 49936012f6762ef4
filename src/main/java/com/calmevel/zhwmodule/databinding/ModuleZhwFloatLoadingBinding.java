/*
 * Wraps the inflated loading layout, whose root is a LinearLayout with no child views bound by ID,
 * so a binding holds only that root. Both inflate overloads build the view tree and pass it to
 * bind, which checks for null and casts.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;


public final class ModuleZhwFloatLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ModuleZhwFloatLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned root as the
    // inflated view itself; attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_zhw_float_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child IDs are checked, so any LinearLayout root is accepted; a root of another type
    // throws ClassCastException here.
    return new ModuleZhwFloatLoadingBinding((LinearLayout) rootView);
  }
}
