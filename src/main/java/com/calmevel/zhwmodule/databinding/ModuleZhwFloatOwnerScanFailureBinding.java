/*
 * Binds the owner scan-failure layout, a ConstraintLayout root holding a single AppButton for
 * going back. inflate builds the tree from the layout resource, and bind looks up that button by
 * ID and keeps it in a final field beside the root.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.vallario.widget.button.AppButton;

public final class ModuleZhwFloatOwnerScanFailureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppButton backAppBtn;

  public ModuleZhwFloatOwnerScanFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButton backAppBtn) {
    this.rootView = rootView;
    this.backAppBtn = backAppBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatOwnerScanFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatOwnerScanFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.module_zhw_float_owner_scan_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatOwnerScanFailureBinding bind(@NonNull View rootView) {
    // A missing view breaks out and its ID is reported below.
    int id;
    // With one required view the block has a single exit, so any failure reports R.id.backAppBtn.
    missingId: {
      id = R.id.backAppBtn;
      AppButton backAppBtn = rootView.findViewById(id);
      if (backAppBtn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though the
      // button was found.
      return new ModuleZhwFloatOwnerScanFailureBinding((ConstraintLayout) rootView, backAppBtn);
    }
    // The message carries the full resource name, of the form package:id/backAppBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
