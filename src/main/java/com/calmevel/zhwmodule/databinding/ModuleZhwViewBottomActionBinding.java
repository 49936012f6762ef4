/*
 * Binds the module_zhw_view_bottom_action layout, which holds two RoundTextView children at ids
 * tv_next and tv_previous under a LinearLayout root. inflate builds the tree and bind looks up
 * both views in that order. bind returns the holder, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.vallario.widget.widget.RoundTextView;

public final class ModuleZhwViewBottomActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names are camel-cased forms of the ids tv_next and tv_previous that bind looks up.
   */
  @NonNull
  public final RoundTextView tvNext;

  @NonNull
  public final RoundTextView tvPrevious;

  public ModuleZhwViewBottomActionBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvNext, @NonNull RoundTextView tvPrevious) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwViewBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwViewBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives bind the layout root itself; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.module_zhw_view_bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwViewBottomActionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The result is cast to RoundTextView, so another class at this id throws ClassCastException
      // rather than reaching the null check.
      id = R.id.tv_next;
      RoundTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Checked after tv_next, so if both are absent the exception reports tv_next.
      id = R.id.tv_previous;
      RoundTextView tvPrevious = rootView.findViewById(id);
      if (tvPrevious == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ModuleZhwViewBottomActionBinding((LinearLayout) rootView, tvNext, tvPrevious);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
