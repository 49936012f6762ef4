/*
 * Binds the plugin unlock dialog layout to typed fields for its cancel and OK buttons, description
 * text, dismiss image and a text input. Inflate builds the view tree from the layout resource and
 * passes its root to bind. Bind resolves all five children by id and constructs the binding only
 * when each is found. Otherwise it throws a NullPointerException carrying the missing view's
 * resource name.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;

import com.calmevel.safety.check.R;

public final class LibSafetyCheckDialogPluginUnlockBannedBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgDismiss;

  /**
   * Editable text field from the layout. Its content is read through this reference, since the
   * binding keeps no copy.
   */
  @NonNull
  public final EditText inputView;

  @NonNull
  public final AppButton okBtn;

  public LibSafetyCheckDialogPluginUnlockBannedBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppButton cancelBtn, @NonNull TextView desc, @NonNull ImageView imgDismiss,
      @NonNull EditText inputView, @NonNull AppButton okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.desc = desc;
    this.imgDismiss = imgDismiss;
    this.inputView = inputView;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckDialogPluginUnlockBannedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied and nothing is attached; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckDialogPluginUnlockBannedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below. A caller
    // passing attachToParent true with a null parent gets an exception from addView.
    View root = inflater.inflate(R.layout.lib_safety_check_dialog_plugin_unlock_banned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckDialogPluginUnlockBannedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancelBtn, desc, imgDismiss, inputView, okBtn. For example, if
    // inputView is missing, id equals R.id.inputView at the break and okBtn is never searched.
    // Setting id before each null check is what makes the error message accurate.
    missingId: {
      id = R.id.cancelBtn;
      AppButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imgDismiss;
      ImageView imgDismiss = rootView.findViewById(id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // Every child is non-null here, matching the @NonNull fields. The cast still requires the
      // layout's root to be a RoundLinearLayout.
      return new LibSafetyCheckDialogPluginUnlockBannedBinding((RoundLinearLayout) rootView,
          cancelBtn, desc, imgDismiss, inputView, okBtn);
    }
    // Translates the failing id to its resource name so the thrown message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
