/*
 * Binds the views of the full-screen permission dialog layout. inflate builds the layout from
 * resources and passes its root to bind, which looks up six child views by ID and stores them in
 * final fields. Every lookup must succeed before the binding is created, so a layout missing any
 * of these IDs fails at bind time rather than on later use. getRoot returns the LinearLayout root
 * the binding was built from.
 */
package com.calmevel.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.permission.R;
import com.vallario.widget.layout.RoundLinearLayout;

public final class LibPermissionDialogPermissionFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout rlItem1;

  @NonNull
  public final RoundLinearLayout rlItem2;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private LibPermissionDialogPermissionFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout rlItem1, @NonNull RoundLinearLayout rlItem2,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.rlItem1 = rlItem1;
    this.rlItem2 = rlItem2;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPermissionDialogPermissionFullScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container supplies layout
    // parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPermissionDialogPermissionFullScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the layout's own top view is returned;
    // attaching is then done by hand below, which keeps root pointing at that view rather than at
    // parent.
    View root = inflater.inflate(R.layout.lib_permission_dialog_permission_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPermissionDialogPermissionFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a view is absent the break leaves id holding
    // the ID that was missing and the exception below can name it.
    missingId: {
      id = R.id.rl_item1;
      RoundLinearLayout rlItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem1 == null) {
        break missingId;
      }

      id = R.id.rl_item2;
      RoundLinearLayout rlItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem2 == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new LibPermissionDialogPermissionFullScreenBinding((LinearLayout) rootView, rlItem1,
          rlItem2, tvDesc1, tvDesc2, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
