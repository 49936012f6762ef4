/*
 * Binds the float-permission tips dialog layout to typed view fields. Inflate builds the view tree
 * from the layout resource and hands its root to bind. Bind looks up the cancel button, OK button
 * and tips text by id and wraps them with the root. If any required view is absent, bind throws
 * instead of returning a partial binding.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;

import com.calmevel.safety.check.R;

public final class LibSafetyCheckDialogFloatPermissionTipsBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final AppButton okBtn;

  @NonNull
  public final TextView tips;

  public LibSafetyCheckDialogFloatPermissionTipsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppButton cancelBtn, @NonNull AppButton okBtn, @NonNull TextView tips) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckDialogFloatPermissionTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckDialogFloatPermissionTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, with parent used only for layout params, and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.lib_safety_check_dialog_float_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckDialogFloatPermissionTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before the null check. A break therefore leaves id holding the
    // first missing view, and later views are not searched.
    missingId: {
      id = R.id.cancelBtn;
      AppButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RoundLinearLayout; any other root type
      // throws ClassCastException.
      return new LibSafetyCheckDialogFloatPermissionTipsBinding((RoundLinearLayout) rootView,
          cancelBtn, okBtn, tips);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
