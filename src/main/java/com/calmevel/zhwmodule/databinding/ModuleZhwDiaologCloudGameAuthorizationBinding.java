/*
 * Binds the cancelBtn and okBtn buttons of the module_zhw_diaolog_cloud_game_authorization layout
 * under a RoundLinearLayout root. The "diaolog" spelling in the class and layout names must be
 * kept as it is, because the class is tied to that resource name. Either inflate overload ends in
 * bind, which builds a binding once both buttons are found. If either is missing, bind throws a
 * NullPointerException naming it.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ModuleZhwDiaologCloudGameAuthorizationBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final AppButton okBtn;

  public ModuleZhwDiaologCloudGameAuthorizationBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppButton cancelBtn, @NonNull AppButton okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwDiaologCloudGameAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwDiaologCloudGameAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the explicit addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_zhw_diaolog_cloud_game_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwDiaologCloudGameAuthorizationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // If cancelBtn is absent, the block exits at once and okBtn is never checked, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.cancelBtn;
      AppButton cancelBtn = (AppButton) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppButton okBtn = (AppButton) rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or this cast throws ClassCastException.
      return new ModuleZhwDiaologCloudGameAuthorizationBinding((RoundLinearLayout) rootView,
          cancelBtn, okBtn);
    }
    // Converts the missing id into its full resource name so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
