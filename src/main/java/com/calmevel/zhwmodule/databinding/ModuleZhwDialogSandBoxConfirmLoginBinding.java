/*
 * Wraps the module_zhw_dialog_sand_box_confirm_login layout, whose only required child is
 * checkBtn, on a RoundLinearLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind returns a binding when checkBtn is found and otherwise throws a NullPointerException
 * naming it.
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

public final class ModuleZhwDialogSandBoxConfirmLoginBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final AppButton checkBtn;

  public ModuleZhwDialogSandBoxConfirmLoginBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppButton checkBtn) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwDialogSandBoxConfirmLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxConfirmLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_zhw_dialog_sand_box_confirm_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxConfirmLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // There is a single lookup, so a failure here always reports checkBtn.
    missingId: {
      id = R.id.checkBtn;
      AppButton checkBtn = (AppButton) rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or the cast throws ClassCastException.
      return new ModuleZhwDialogSandBoxConfirmLoginBinding((RoundLinearLayout) rootView, checkBtn);
    }
    // Resolves the id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
