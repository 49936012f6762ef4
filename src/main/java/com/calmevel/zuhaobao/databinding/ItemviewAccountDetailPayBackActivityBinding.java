/*
 * Binds a pay-back activity item whose root is a FrameLayout containing a CountdownView and an
 * inner FrameLayout, exposing both as typed fields. bind resolves the countdown first and the
 * inner container second, throwing a NullPointerException that names whichever id is missing
 * first, so a returned binding always has both fields set.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.calmevel.zuhaobao.R;

public final class ItemviewAccountDetailPayBackActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountdownView cvPayBackLastTime2;

  /**
   * An inner FrameLayout, separate from the root FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout flPayBackVerticalContent;

  private ItemviewAccountDetailPayBackActivityBinding(@NonNull FrameLayout rootView,
      @NonNull CountdownView cvPayBackLastTime2, @NonNull FrameLayout flPayBackVerticalContent) {
    this.rootView = rootView;
    this.cvPayBackLastTime2 = cvPayBackLastTime2;
    this.flPayBackVerticalContent = flPayBackVerticalContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewAccountDetailPayBackActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewAccountDetailPayBackActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned root is this layout rather than parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.itemview_account_detail_pay_back_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewAccountDetailPayBackActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cv_pay_back_last_time2;
      // A view with this id that is not a CountdownView throws ClassCastException here rather than
      // the missing-id error.
      CountdownView cvPayBackLastTime2 = ViewBindings.findChildViewById(rootView, id);
      if (cvPayBackLastTime2 == null) {
        break missingId;
      }

      id = R.id.flPayBackVerticalContent;
      FrameLayout flPayBackVerticalContent = ViewBindings.findChildViewById(rootView, id);
      if (flPayBackVerticalContent == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must itself be a FrameLayout for this cast to pass.
      return new ItemviewAccountDetailPayBackActivityBinding((FrameLayout) rootView,
          cvPayBackLastTime2, flPayBackVerticalContent);
    }
    // Example: if only flPayBackVerticalContent is absent, the countdown lookup passes and the
    // message ends with a name of the form package:id/flPayBackVerticalContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
