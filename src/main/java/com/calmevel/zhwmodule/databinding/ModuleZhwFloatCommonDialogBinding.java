/*
 * Binds the module_zhw_float_common_dialog layout, whose root is a FrameLayout, to three text
 * views: desc, mainBtn and title. The static inflate methods create the tree and call bind, which
 * fills the final fields in one constructor call.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;


public final class ModuleZhwFloatCommonDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView mainBtn;

  @NonNull
  public final TextView title;

  public ModuleZhwFloatCommonDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView desc,
      @NonNull TextView mainBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.mainBtn = mainBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and only added to parent when attachToParent is true. In that
    // case a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.module_zhw_float_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatCommonDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.mainBtn;
      TextView mainBtn = rootView.findViewById(id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new ModuleZhwFloatCommonDialogBinding((FrameLayout) rootView, desc, mainBtn, title);
    }
    // getResourceName gives the full resource name for the failing id, so the thrown message
    // points at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
