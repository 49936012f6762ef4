/*
 * Binds the module_zhw_layout_toast_green_notice layout, whose one required child is the TextView
 * at id tvTest under a LinearLayout root. Both inflate overloads end in bind, which returns the
 * holder or throws a NullPointerException naming tvTest when it is absent.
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


public final class ModuleZhwLayoutToastGreenNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTest;

  public ModuleZhwLayoutToastGreenNoticeBinding(@NonNull LinearLayout rootView,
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
  public static ModuleZhwLayoutToastGreenNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwLayoutToastGreenNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself; it is then added to parent only when asked,
    // and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.module_zhw_layout_toast_green_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwLayoutToastGreenNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.tvTest;
      // findViewById checks rootView and all its descendants and returns the first match; a match
      // that is not a TextView throws ClassCastException here.
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type fails this cast.
      return new ModuleZhwLayoutToastGreenNoticeBinding((LinearLayout) rootView, tvTest);
    }
    // The message carries the full resource name, such as <package>:id/tvTest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
