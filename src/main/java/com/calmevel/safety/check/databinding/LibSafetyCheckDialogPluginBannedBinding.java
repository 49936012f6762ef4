/*
 * Binds the plugin-banned dialog layout to typed fields for its description text, dismiss image
 * and OK button. Inflate creates the view tree from the layout resource and delegates to bind.
 * Bind checks each required child by id before building the object. Any absent child stops binding
 * with a NullPointerException that names its resource.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;

import com.calmevel.safety.check.R;

public final class LibSafetyCheckDialogPluginBannedBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final AppButton okBtn;

  public LibSafetyCheckDialogPluginBannedBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView desc, @NonNull ImageView imgDismiss, @NonNull AppButton okBtn) {
    this.rootView = rootView;
    this.desc = desc;
    this.imgDismiss = imgDismiss;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckDialogPluginBannedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckDialogPluginBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens through addView when requested. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_safety_check_dialog_plugin_banned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckDialogPluginBannedBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order desc, imgDismiss, okBtn. Because id is assigned before
    // each check, a break leaves the first missing view's id for the error below.
    missingId: {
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

      id = R.id.okBtn;
      AppButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // The root is cast to RoundLinearLayout, so a layout whose top element has another type
      // fails here with ClassCastException even when all children exist.
      return new LibSafetyCheckDialogPluginBannedBinding((RoundLinearLayout) rootView, desc,
          imgDismiss, okBtn);
    }
    // The resource name, not the raw integer, goes into the exception text so the missing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
