/*
 * Wraps the item_order_detail_account_pass layout, a RoundLinearLayout root with four TextViews:
 * account, pass, and the copyAccount and copyPass views. Both inflate overloads end in bind. bind
 * finds every child in a fixed order and builds the holder. If any child is missing it throws a
 * NullPointerException naming that child's resource id, so a layout edit that drops or renames one
 * fails on first bind rather than later.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ItemOrderDetailAccountPassBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView copyAccount;

  @NonNull
  public final TextView copyPass;

  @NonNull
  public final TextView pass;

  private ItemOrderDetailAccountPassBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView account, @NonNull TextView copyAccount, @NonNull TextView copyPass,
      @NonNull TextView pass) {
    this.rootView = rootView;
    this.account = account;
    this.copyAccount = copyAccount;
    this.copyPass = copyPass;
    this.pass = pass;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailAccountPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailAccountPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params while attachToRoot stays false; attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_account_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailAccountPassBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // Lookups go account, copyAccount, copyPass, pass. For example, a layout without copyPass
      // passes the first two checks and breaks with id set to R.id.copyPass, before pass is
      // searched.
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.copyAccount;
      TextView copyAccount = ViewBindings.findChildViewById(rootView, id);
      if (copyAccount == null) {
        break missingId;
      }

      id = R.id.copyPass;
      TextView copyPass = ViewBindings.findChildViewById(rootView, id);
      if (copyPass == null) {
        break missingId;
      }

      id = R.id.pass;
      TextView pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout or this cast throws ClassCastException; each child
      // was null-checked above.
      return new ItemOrderDetailAccountPassBinding((RoundLinearLayout) rootView, account,
          copyAccount, copyPass, pass);
    }
    // The id left from the failed lookup is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
