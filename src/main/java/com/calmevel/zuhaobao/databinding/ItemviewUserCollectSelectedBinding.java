/*
 * Binds a layout whose root view is itself an AccountInfoViewV2. accountInfo and getRoot therefore
 * return the same object. No child lookup takes place.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.home.widget.AccountInfoViewV2;

public final class ItemviewUserCollectSelectedBinding implements ViewBinding {
  @NonNull
  private final AccountInfoViewV2 rootView;

  @NonNull
  public final AccountInfoViewV2 accountInfo;

  private ItemviewUserCollectSelectedBinding(@NonNull AccountInfoViewV2 rootView,
      @NonNull AccountInfoViewV2 accountInfo) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
  }

  @Override
  @NonNull
  public AccountInfoViewV2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserCollectSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserCollectSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_user_collect_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserCollectSelectedBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null root fail with the message "rootView" rather than
    // later, at an unlabelled cast or field access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is done: the root is cast directly. A root of any other type throws
    // ClassCastException.
    AccountInfoViewV2 accountInfo = (AccountInfoViewV2) rootView;

    // Both constructor arguments are the same instance, so changes made through either field
    // affect one view.
    return new ItemviewUserCollectSelectedBinding((AccountInfoViewV2) rootView, accountInfo);
  }
}
