/*
 * Binds the module_zhw_activity_scheme layout and gives access to its root only, since no child
 * views are looked up. Both inflate overloads end in bind, which casts the root to
 * ConstraintLayout. A layout with any other root type therefore fails with ClassCastException.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zhwmodule.R;

public final class ModuleZhwActivitySchemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModuleZhwActivitySchemeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwActivitySchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwActivitySchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and the view is added afterwards by hand. A true
    // attachToParent with a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_zhw_activity_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwActivitySchemeBinding bind(@NonNull View rootView) {
    // Catches a null that reaches this method despite the annotation and reports it with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleZhwActivitySchemeBinding((ConstraintLayout) rootView);
  }
}
