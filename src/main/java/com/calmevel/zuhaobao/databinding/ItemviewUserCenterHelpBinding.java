/*
 * Gives typed access to a layout rooted at a LinearLayout that contains a LinearLayout and a
 * TextView. inflate builds the tree and calls bind, which must find both children before the
 * private constructor runs.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewUserCenterHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final TextView tvUserUnread;

  private ItemviewUserCenterHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHelp, @NonNull TextView tvUserUnread) {
    this.rootView = rootView;
    this.llHelp = llHelp;
    this.tvUserUnread = tvUserUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserCenterHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserCenterHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_user_center_help, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserCenterHelpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      // Reached only if ll_help was found; when both are missing the error names ll_help, since it
      // is checked first.
      id = R.id.tv_user_unread;
      TextView tvUserUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUnread == null) {
        break missingId;
      }

      // The cast follows both lookups, so a non-LinearLayout root throws ClassCastException rather
      // than the missing-view error.
      return new ItemviewUserCenterHelpBinding((LinearLayout) rootView, llHelp, tvUserUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When the second lookup fails the message ends in :id/tv_user_unread, using getResourceName's
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
