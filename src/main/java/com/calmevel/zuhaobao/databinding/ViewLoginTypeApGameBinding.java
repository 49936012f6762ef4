/*
 * Holds typed references to the views of the view_login_type_ap_game layout, whose root is a
 * RoundLinearLayout. Both inflate overloads hand the inflated tree to bind. bind finds seven
 * required descendants by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once in
 * the constructor, so a binding always points at the tree it was bound to.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ViewLoginTypeApGameBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout accountInfo;

  @NonNull
  public final TextView copyAccount;

  @NonNull
  public final TextView copyPassword;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RoundLinearLayout tipsLayout;

  private ViewLoginTypeApGameBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView account, @NonNull LinearLayout accountInfo, @NonNull TextView copyAccount,
      @NonNull TextView copyPassword, @NonNull TextView password, @NonNull TextView tips,
      @NonNull RoundLinearLayout tipsLayout) {
    this.rootView = rootView;
    this.account = account;
    this.accountInfo = accountInfo;
    this.copyAccount = copyAccount;
    this.copyPassword = copyPassword;
    this.password = password;
    this.tips = tips;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginTypeApGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginTypeApGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params from the
    // parent without attaching. Attaching happens below only when asked, so attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_login_type_ap_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginTypeApGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_info;
      LinearLayout accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.copy_account;
      TextView copyAccount = ViewBindings.findChildViewById(rootView, id);
      if (copyAccount == null) {
        break missingId;
      }

      id = R.id.copy_password;
      TextView copyPassword = ViewBindings.findChildViewById(rootView, id);
      if (copyPassword == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      RoundLinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a RoundLinearLayout; a root of another type
      // throws ClassCastException, even after all seven lookups have succeeded.
      return new ViewLoginTypeApGameBinding((RoundLinearLayout) rootView, account, accountInfo,
          copyAccount, copyPassword, password, tips, tipsLayout);
    }
    // Reached only by a break, so id holds the first missing view. For example, when tips is
    // absent, id is R.id.tips and account through password were already found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name, such as "com.calmevel.zuhaobao:id/tips".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
