/*
 * Binds the module_zhw_layout_toast_suucess layout. It finds an AppCompatTextView at id postScript
 * and a TextView at id toast_text under a LinearLayout root and keeps them in final fields. Both
 * inflate overloads delegate to bind, which stops at the first absent id and throws a
 * NullPointerException naming it.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;


public final class ModuleZhwLayoutToastSuucessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, so the layout must place that class or a subclass at id
   * postScript; a plain TextView there makes the cast in bind throw.
   */
  @NonNull
  public final AppCompatTextView postScript;

  @NonNull
  public final TextView toastText;

  public ModuleZhwLayoutToastSuucessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView postScript, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.postScript = postScript;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwLayoutToastSuucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwLayoutToastSuucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; attaching with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.module_zhw_layout_toast_suucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwLayoutToastSuucessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // postScript is looked up first, so when both ids are missing the message names postScript.
      id = R.id.postScript;
      AppCompatTextView postScript = rootView.findViewById(id);
      if (postScript == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleZhwLayoutToastSuucessBinding((LinearLayout) rootView, postScript, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
