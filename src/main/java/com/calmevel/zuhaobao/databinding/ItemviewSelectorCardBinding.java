/*
 * Binds the itemview_selector_card layout, whose root is itself a SelectorCardView. bind therefore
 * performs a null check and a cast instead of searching for children, and the root and
 * selectorCard fields refer to one object.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.home.widget.SelectorCardView;

public final class ItemviewSelectorCardBinding implements ViewBinding {
  @NonNull
  private final SelectorCardView rootView;

  @NonNull
  public final SelectorCardView selectorCard;

  private ItemviewSelectorCardBinding(@NonNull SelectorCardView rootView,
      @NonNull SelectorCardView selectorCard) {
    this.rootView = rootView;
    this.selectorCard = selectorCard;
  }

  @Override
  @NonNull
  public SelectorCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewSelectorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewSelectorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.itemview_selector_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewSelectorCardBinding bind(@NonNull View rootView) {
    // Needed because a cast of null would pass and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not a SelectorCardView.
    SelectorCardView selectorCard = (SelectorCardView) rootView;

    return new ItemviewSelectorCardBinding((SelectorCardView) rootView, selectorCard);
  }
}
