/*
 * Connects the dialog_open_vip_pay layout to typed fields, so code that shows this dialog reaches
 * its eleven child views without its own lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id and creates an instance only after
 * every lookup has succeeded. The result holds final references to the root and its children,
 * fixed for the binding's life, and getRoot hands back the root for display. A missing child makes
 * bind throw rather than return a partly filled binding.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.user.widget.PriceRmbGemView;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class DialogOpenVipPayBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout because bind casts the supplied root to that class; a layout
   * whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView deductionDesc;

  @NonNull
  public final LinearLayout deductionLayout;

  @NonNull
  public final TextView deductionPrice;

  @NonNull
  public final LinearLayout gemBalanceLayout;

  @NonNull
  public final TextView gemBalanceText;

  /**
   * The view with id money must be a PriceRmbGemView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PriceRmbGemView money;

  @NonNull
  public final AppButton payBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final TextView title;

  /**
   * Only stores references; bind has already rejected null for every child, so nothing is checked
   * again here.
   */
  private DialogOpenVipPayBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView deductionDesc,
      @NonNull LinearLayout deductionLayout, @NonNull TextView deductionPrice,
      @NonNull LinearLayout gemBalanceLayout, @NonNull TextView gemBalanceText,
      @NonNull PriceRmbGemView money, @NonNull AppButton payBtn,
      @NonNull RecyclerView recyclerView, @NonNull SwitchCompat switchBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.deductionDesc = deductionDesc;
    this.deductionLayout = deductionLayout;
    this.deductionPrice = deductionPrice;
    this.gemBalanceLayout = gemBalanceLayout;
    this.gemBalanceText = gemBalanceText;
    this.money = money;
    this.payBtn = payBtn;
    this.recyclerView = recyclerView;
    this.switchBtn = switchBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller places it.
   */
  @NonNull
  public static DialogOpenVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets the root's layout attributes resolve against it, while
    // false keeps the inflater from attaching; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_open_vip_pay, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, so it also accepts a tree inflated elsewhere, provided
   * each id below is present with a compatible view class.
   */
  @NonNull
  public static DialogOpenVipPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: close_btn is checked
      // first and title last.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.deductionDesc;
      TextView deductionDesc = ViewBindings.findChildViewById(rootView, id);
      if (deductionDesc == null) {
        break missingId;
      }

      id = R.id.deductionLayout;
      LinearLayout deductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deductionLayout == null) {
        break missingId;
      }

      id = R.id.deductionPrice;
      TextView deductionPrice = ViewBindings.findChildViewById(rootView, id);
      if (deductionPrice == null) {
        break missingId;
      }

      id = R.id.gemBalanceLayout;
      LinearLayout gemBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (gemBalanceLayout == null) {
        break missingId;
      }

      id = R.id.gemBalanceText;
      TextView gemBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (gemBalanceText == null) {
        break missingId;
      }

      id = R.id.money;
      PriceRmbGemView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      AppButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogOpenVipPayBinding((RoundConstraintLayout) rootView, closeBtn, deductionDesc,
          deductionLayout, deductionPrice, gemBalanceLayout, gemBalanceText, money, payBtn,
          recyclerView, switchBtn, title);
    }
    // The error names the resource, e.g. "Missing required view with ID:
    // com.calmevel.zuhaobao:id/close_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
