/*
 * Binds the back-button layout, whose root RoundConstraintLayout has no child views to look up.
 * inflate loads the layout and hands the root to bind, which only checks it for null and casts it.
 * getRoot returns that root to callers.
 */
package com.calmevel.cloud.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.cloud.game.R;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class ViewBackButtonBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  private ViewBackButtonBinding(@NonNull RoundConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the returned view is the layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.view_back_button, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackButtonBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, null is checked at runtime and rejected with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RoundConstraintLayout throws ClassCastException here.
    return new ViewBackButtonBinding((RoundConstraintLayout) rootView);
  }
}
