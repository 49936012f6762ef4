/*
 * Binds the game account item, whose root is itself an AccountInfoViewV2 with no child lookups.
 * accountInfo and getRoot() return the same instance. The inflate overloads inflate the layout and
 * pass its root to bind, which only checks it for null and casts it.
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

public final class ItemviewGameAccountBinding implements ViewBinding {
  @NonNull
  private final AccountInfoViewV2 rootView;

  @NonNull
  public final AccountInfoViewV2 accountInfo;

  private ItemviewGameAccountBinding(@NonNull AccountInfoViewV2 rootView,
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
  public static ItemviewGameAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewGameAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_game_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewGameAccountBinding bind(@NonNull View rootView) {
    // There are no child IDs that could be absent, so this null check is the only explicit failure
    // path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than AccountInfoViewV2.
    AccountInfoViewV2 accountInfo = (AccountInfoViewV2) rootView;

    return new ItemviewGameAccountBinding((AccountInfoViewV2) rootView, accountInfo);
  }
}
