/*
 * Binds the module_zhw_layout_toast_alawys layout. inflate builds the view tree, and bind pulls
 * out the FrameLayout at id btn and the TextView at id toast_text, returning them with the
 * LinearLayout root. A missing id ends bind with a NullPointerException naming it rather than
 * leaving a null field.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;


public final class ModuleZhwLayoutToastAlawysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so any other class declared at id btn fails the typed lookup in bind.
   */
  @NonNull
  public final FrameLayout btn;

  @NonNull
  public final TextView toastText;

  public ModuleZhwLayoutToastAlawysBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btn, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.btn = btn;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwLayoutToastAlawysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwLayoutToastAlawysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the result is the layout root; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.module_zhw_layout_toast_alawys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwLayoutToastAlawysBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // btn is checked before toast_text, so when both are absent the exception names btn.
      id = R.id.btn;
      FrameLayout btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      // The layout root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleZhwLayoutToastAlawysBinding((LinearLayout) rootView, btn, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
