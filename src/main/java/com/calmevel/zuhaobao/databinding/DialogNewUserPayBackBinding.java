/*
 * Binds the new user pay back dialog, rooted in a FrameLayout, to two image views. inflate passes
 * the inflated tree to bind, which requires img_close and then img_go_activity. If both are found
 * it returns the binding; otherwise a NullPointerException names the first missing id.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class DialogNewUserPayBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGoActivity;

  private DialogNewUserPayBackBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgGoActivity) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgGoActivity = imgGoActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserPayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserPayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root through addView and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_user_pay_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserPayBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_go_activity;
      ImageView imgGoActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgGoActivity == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new DialogNewUserPayBackBinding((FrameLayout) rootView, imgClose, imgGoActivity);
    }
    // Reachable only through a break, with id holding whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
