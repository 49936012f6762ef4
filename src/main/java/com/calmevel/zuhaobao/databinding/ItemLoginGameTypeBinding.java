/*
 * Binds the item_login_game_type layout, whose root view is itself the LoginTypeTipsView, so no
 * child lookup takes place. Inflation hands the root straight to bind, which only checks it for
 * null and casts it.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.LoginTypeTipsView;

public final class ItemLoginGameTypeBinding implements ViewBinding {
  @NonNull
  private final LoginTypeTipsView rootView;

  @NonNull
  public final LoginTypeTipsView loginType;

  private ItemLoginGameTypeBinding(@NonNull LoginTypeTipsView rootView,
      @NonNull LoginTypeTipsView loginType) {
    this.rootView = rootView;
    this.loginType = loginType;
  }

  @Override
  @NonNull
  public LoginTypeTipsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_login_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginGameTypeBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the one failure bind
    // reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view, so loginType and rootView end up as the same object; a root
    // of another type throws ClassCastException.
    LoginTypeTipsView loginType = (LoginTypeTipsView) rootView;

    return new ItemLoginGameTypeBinding((LoginTypeTipsView) rootView, loginType);
  }
}
