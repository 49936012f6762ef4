/*
 * Binds the module_zhw_layout_toast_red_notice layout, which requires one TextView at id tvTest
 * beneath a LinearLayout root. Every inflate path funnels into bind, so a layout without tvTest
 * always fails with a NullPointerException naming that id.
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


public final class ModuleZhwLayoutToastRedNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTest;

  public ModuleZhwLayoutToastRedNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwLayoutToastRedNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwLayoutToastRedNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that inflate hands back the root rather than
    // parent; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_zhw_layout_toast_red_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwLayoutToastRedNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.tvTest;
      // The generic lookup is cast to TextView, so a view of another class at tvTest throws
      // ClassCastException rather than reaching the null check.
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to hold.
      return new ModuleZhwLayoutToastRedNoticeBinding((LinearLayout) rootView, tvTest);
    }
    // getResourceName yields the package:id/entry form, for example <package>:id/tvTest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
