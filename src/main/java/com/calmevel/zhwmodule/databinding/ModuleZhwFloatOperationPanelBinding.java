/*
 * Binds the floating operation panel layout, whose ConstraintLayout root holds a RoundLinearLayout
 * button area, a close ImageView, three LinearLayout buttons and two plain View lines. inflate
 * builds the view tree from the layout resource and bind looks each of the seven children up by
 * ID, storing them in final fields. A binding made through bind has every field non-null; one made
 * through the public constructor holds whatever views it was given.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.vallario.widget.layout.RoundLinearLayout;

public final class ModuleZhwFloatOperationPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout btnLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout instructionsBtn;

  /**
   * Declared only as View, so whatever widget type the layout uses under this ID is accepted
   * without a cast failure; the same holds for line3.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout screenshotBtn;

  @NonNull
  public final LinearLayout unLockFaceBtn;

  public ModuleZhwFloatOperationPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout btnLayout, @NonNull ImageView closeBtn,
      @NonNull LinearLayout instructionsBtn, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout screenshotBtn, @NonNull LinearLayout unLockFaceBtn) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.closeBtn = closeBtn;
    this.instructionsBtn = instructionsBtn;
    this.line2 = line2;
    this.line3 = line3;
    this.screenshotBtn = screenshotBtn;
    this.unLockFaceBtn = unLockFaceBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatOperationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatOperationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked, so bind always receives
    // the panel root rather than the parent.
    View root = inflater.inflate(R.layout.module_zhw_float_operation_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatOperationPanelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported below.
    int id;
    // Seven lookups run in declaration order; when one returns null the rest are skipped, and the
    // exception names that view alone.
    missingId: {
      id = R.id.btnLayout;
      RoundLinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.instructionsBtn;
      LinearLayout instructionsBtn = rootView.findViewById(id);
      if (instructionsBtn == null) {
        break missingId;
      }

      // Unlike the typed buttons, the two lines can only fail by being absent, never by having a
      // different view type.
      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.screenshotBtn;
      LinearLayout screenshotBtn = rootView.findViewById(id);
      if (screenshotBtn == null) {
        break missingId;
      }

      // unLockFaceBtn is the last check, so if only it is missing, six lookups succeed before the
      // block is left with id set to R.id.unLockFaceBtn.
      id = R.id.unLockFaceBtn;
      LinearLayout unLockFaceBtn = rootView.findViewById(id);
      if (unLockFaceBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another root type throws
      // ClassCastException after all child lookups have passed.
      return new ModuleZhwFloatOperationPanelBinding((ConstraintLayout) rootView, btnLayout,
          closeBtn, instructionsBtn, line2, line3, screenshotBtn, unLockFaceBtn);
    }
    // The resource name is looked up only on failure; for example, a missing screenshot button
    // yields a message ending in package:id/screenshotBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
