/*
 * Wraps the view_face_count_down_timer layout, which exposes no child views, only its FrameLayout
 * root. The inflate overloads end in bind, which needs nothing but a non-null root of that type.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;

public final class ViewFaceCountDownTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewFaceCountDownTimerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFaceCountDownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFaceCountDownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_face_count_down_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFaceCountDownTimerBinding bind(@NonNull View rootView) {
    // There are no child IDs to check, so the only failure bind reports itself is a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than FrameLayout fails here with ClassCastException.
    return new ViewFaceCountDownTimerBinding((FrameLayout) rootView);
  }
}
