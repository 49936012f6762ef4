/*
 * Binds the view_net_error layout, whose root LinearLayout also serves as emptyLayout, and looks
 * up two required children beneath it. Both inflate overloads pass the inflated root to bind. Bind
 * returns a binding only when each ID is found, and otherwise throws with the name of the missing
 * one.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatImageView ivEmptyIcon;

  @NonNull
  public final AppCompatTextView tvNetErrorHint;

  private ViewNetErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull AppCompatImageView ivEmptyIcon, @NonNull AppCompatTextView tvNetErrorHint) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvNetErrorHint = tvNetErrorHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetErrorBinding bind(@NonNull View rootView) {
    // The root itself is exposed as emptyLayout, so emptyLayout and getRoot() return the same
    // object. This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before a missing child could be reported.
    LinearLayout emptyLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_empty_icon;
      AppCompatImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_net_error_hint;
      AppCompatTextView tvNetErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNetErrorHint == null) {
        break missingId;
      }

      return new ViewNetErrorBinding((LinearLayout) rootView, emptyLayout, ivEmptyIcon,
          tvNetErrorHint);
    }
    // If iv_empty_icon is absent, id still holds R.id.iv_empty_icon, tv_net_error_hint is never
    // checked, and only the first name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
