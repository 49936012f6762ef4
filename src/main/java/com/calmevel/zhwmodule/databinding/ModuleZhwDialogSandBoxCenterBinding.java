/*
 * Resolves the four child views of the module_zhw_dialog_sand_box_center layout into final typed
 * fields, with a LinearLayout root. Each inflate overload inflates the layout and passes the root
 * to bind. bind looks up cancelBtn, content, okBtn and title in that order. It returns a binding
 * only if every lookup succeeds, and otherwise it throws a NullPointerException that names the
 * first id it could not find.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.vallario.widget.button.AppButton;

public final class ModuleZhwDialogSandBoxCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppButton okBtn;

  @NonNull
  public final TextView title;

  public ModuleZhwDialogSandBoxCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton cancelBtn, @NonNull TextView content, @NonNull AppButton okBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.content = content;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwDialogSandBoxCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root inflates unattached so that parent still supplies layout params. Attaching happens
    // only through the explicit addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_zhw_dialog_sand_box_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwDialogSandBoxCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // This labelled block stands in for a chain of nested null checks. If okBtn is missing, for
    // instance, execution leaves the block with id set to R.id.okBtn, and the message names that
    // resource.
    missingId: {
      id = R.id.cancelBtn;
      AppButton cancelBtn = (AppButton) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppButton okBtn = (AppButton) rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ModuleZhwDialogSandBoxCenterBinding((LinearLayout) rootView, cancelBtn, content,
          okBtn, title);
    }
    // Reached only by a break, so id always refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
