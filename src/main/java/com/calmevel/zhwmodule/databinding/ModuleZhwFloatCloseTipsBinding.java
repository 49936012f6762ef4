/*
 * Gives typed access to the module_zhw_float_close_tips layout: two AppButton views, a tips text
 * and the ConstraintLayout root. Callers either inflate, which builds the tree and then binds it,
 * or call bind directly on an existing tree; both paths end in bind's id lookups.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.vallario.widget.button.AppButton;

public final class ModuleZhwFloatCloseTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final AppButton closeFloatBtn;

  @NonNull
  public final TextView tips;

  public ModuleZhwFloatCloseTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButton cancelBtn, @NonNull AppButton closeFloatBtn, @NonNull TextView tips) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeFloatBtn = closeFloatBtn;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatCloseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatCloseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent.
    // Attaching is done by the addView call below when requested.
    View root = inflater.inflate(R.layout.module_zhw_float_close_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatCloseTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search rootView and its descendants. A null result for any id stops the lookups
      // and jumps to the exception below, which turns the id back into its resource name.
      id = R.id.cancelBtn;
      AppButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeFloatBtn;
      AppButton closeFloatBtn = rootView.findViewById(id);
      if (closeFloatBtn == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new ModuleZhwFloatCloseTipsBinding((ConstraintLayout) rootView, cancelBtn,
          closeFloatBtn, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
