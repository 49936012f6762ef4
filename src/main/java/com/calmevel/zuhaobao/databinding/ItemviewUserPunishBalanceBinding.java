/*
 * Binds the itemview_user_punish_balance layout, a LinearLayout with the tv_gem_balance text as
 * its one required child. inflate builds the tree and passes it to bind. bind returns the binding
 * when that text is found, and otherwise throws an exception naming its id.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewUserPunishBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvGemBalance;

  private ItemviewUserPunishBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvGemBalance) {
    this.rootView = rootView;
    this.tvGemBalance = tvGemBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserPunishBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserPunishBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent is applied by the manual addView below,
    // so it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.itemview_user_punish_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserPunishBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so tv_gem_balance is the one id the failure can report.
      id = R.id.tv_gem_balance;
      AppCompatTextView tvGemBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGemBalance == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemviewUserPunishBalanceBinding((LinearLayout) rootView, tvGemBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name produced by getResourceName from the id that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
