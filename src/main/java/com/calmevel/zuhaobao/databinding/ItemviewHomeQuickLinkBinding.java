/*
 * Binds the itemview_home_quick_link layout, whose only exposed view is its root, a
 * HomeQuickLinkView. bind does no child lookup: it checks for null, casts the root, and stores
 * that one object in both rootView and homeQuickLinkView.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.home.widget.HomeQuickLinkView;

public final class ItemviewHomeQuickLinkBinding implements ViewBinding {
  @NonNull
  private final HomeQuickLinkView rootView;

  /**
   * Same instance as the root returned by getRoot, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final HomeQuickLinkView homeQuickLinkView;

  private ItemviewHomeQuickLinkBinding(@NonNull HomeQuickLinkView rootView,
      @NonNull HomeQuickLinkView homeQuickLinkView) {
    this.rootView = rootView;
    this.homeQuickLinkView = homeQuickLinkView;
  }

  @Override
  @NonNull
  public HomeQuickLinkView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHomeQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHomeQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.itemview_home_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHomeQuickLinkBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would produce a binding
    // whose fields are both null instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a HomeQuickLinkView.
    HomeQuickLinkView homeQuickLinkView = (HomeQuickLinkView) rootView;

    return new ItemviewHomeQuickLinkBinding((HomeQuickLinkView) rootView, homeQuickLinkView);
  }
}
