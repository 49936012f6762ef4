/*
 * Holds the root of the item_placeholder_20 layout and nothing else, since no child views are
 * bound.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;

public final class ItemPlaceholder20Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemPlaceholder20Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceholder20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceholder20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout root. A true attachToParent then adds it to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.item_placeholder_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceholder20Binding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with message rootView. Any other view is
    // accepted as is, since nothing inside it is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPlaceholder20Binding(rootView);
  }
}
