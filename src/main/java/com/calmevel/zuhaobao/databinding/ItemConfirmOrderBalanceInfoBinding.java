/*
 * Binds the item_confirm_order_balance_info layout, a RoundLinearLayout root with one required
 * TextView. The inflate overloads inflate detached and call bind, which throws with the view's
 * resource name if that TextView is absent.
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

public final class ItemConfirmOrderBalanceInfoBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView deduction;

  private ItemConfirmOrderBalanceInfoBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView deduction) {
    this.rootView = rootView;
    this.deduction = deduction;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderBalanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderBalanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here; the root joins parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_confirm_order_balance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderBalanceInfoBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: the miss is handled inline and id is
    // still the one just looked up.
    int id = R.id.deduction;
    TextView deduction = ViewBindings.findChildViewById(rootView, id);
    if (deduction == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RoundLinearLayout; another root type throws ClassCastException even
    // though deduction was found.
    return new ItemConfirmOrderBalanceInfoBinding((RoundLinearLayout) rootView, deduction);
  }
}
