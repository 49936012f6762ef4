/*
 * Wraps the item_order_detail_account_price layout, a RoundLinearLayout root holding one nested
 * CommonDetailAccountInfoBinding and thirteen plain views. Six of the views are TextViews, each
 * with a LinearLayout sibling whose name adds "View"; the last is the NumberTextView payPrice.
 * bind runs the lookups in a fixed order, binding the nested accountInfo view first, and breaks to
 * the shared error path at the first missing id. The whole graph of views is resolved once here,
 * so callers hold direct references afterwards.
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
import com.calmevel.zuhaobao.user.widget.NumberTextView;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ItemOrderDetailAccountPriceBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * A nested binding rather than a view: it comes from CommonDetailAccountInfoBinding.bind run on
   * the child with id accountInfo.
   */
  @NonNull
  public final CommonDetailAccountInfoBinding accountInfo;

  @NonNull
  public final TextView firstRent;

  /**
   * Each TextView field is paired with a LinearLayout field of the same name plus "View"; bind
   * requires every one of them, so a layout missing any of the thirteen throws.
   */
  @NonNull
  public final LinearLayout firstRentView;

  @NonNull
  public final TextView hourDiscounts;

  @NonNull
  public final LinearLayout hourDiscountsView;

  /**
   * The only field of the custom NumberTextView type; if the view with this id is a different
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberTextView payPrice;

  @NonNull
  public final TextView redDiscounts;

  @NonNull
  public final LinearLayout redDiscountsView;

  @NonNull
  public final TextView relRent;

  @NonNull
  public final LinearLayout relRentView;

  @NonNull
  public final TextView rentHour;

  @NonNull
  public final LinearLayout rentHourView;

  @NonNull
  public final TextView rentPrice;

  @NonNull
  public final LinearLayout rentPriceView;

  private ItemOrderDetailAccountPriceBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CommonDetailAccountInfoBinding accountInfo, @NonNull TextView firstRent,
      @NonNull LinearLayout firstRentView, @NonNull TextView hourDiscounts,
      @NonNull LinearLayout hourDiscountsView, @NonNull NumberTextView payPrice,
      @NonNull TextView redDiscounts, @NonNull LinearLayout redDiscountsView,
      @NonNull TextView relRent, @NonNull LinearLayout relRentView, @NonNull TextView rentHour,
      @NonNull LinearLayout rentHourView, @NonNull TextView rentPrice,
      @NonNull LinearLayout rentPriceView) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.firstRent = firstRent;
    this.firstRentView = firstRentView;
    this.hourDiscounts = hourDiscounts;
    this.hourDiscountsView = hourDiscountsView;
    this.payPrice = payPrice;
    this.redDiscounts = redDiscounts;
    this.redDiscountsView = redDiscountsView;
    this.relRent = relRent;
    this.relRentView = relRentView;
    this.rentHour = rentHour;
    this.rentHourView = rentHourView;
    this.rentPrice = rentPrice;
    this.rentPriceView = rentPriceView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailAccountPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailAccountPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; a true attachToParent adds the root
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_account_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailAccountPriceBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.accountInfo;
      // Found as a plain View because its concrete type is left to the nested binding's own bind.
      View accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }
      // The nested binding is built before any other lookup, so it is created even when a later
      // child turns out to be missing and bind throws.
      CommonDetailAccountInfoBinding binding_accountInfo = CommonDetailAccountInfoBinding.bind(accountInfo);

      // From here the checks follow the field order. For example, if hourDiscountsView is absent,
      // accountInfo, firstRent, firstRentView and hourDiscounts are all found and the break leaves
      // id as R.id.hourDiscountsView.
      id = R.id.firstRent;
      TextView firstRent = ViewBindings.findChildViewById(rootView, id);
      if (firstRent == null) {
        break missingId;
      }

      id = R.id.firstRentView;
      LinearLayout firstRentView = ViewBindings.findChildViewById(rootView, id);
      if (firstRentView == null) {
        break missingId;
      }

      id = R.id.hourDiscounts;
      TextView hourDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (hourDiscounts == null) {
        break missingId;
      }

      id = R.id.hourDiscountsView;
      LinearLayout hourDiscountsView = ViewBindings.findChildViewById(rootView, id);
      if (hourDiscountsView == null) {
        break missingId;
      }

      id = R.id.payPrice;
      NumberTextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.redDiscounts;
      TextView redDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (redDiscounts == null) {
        break missingId;
      }

      id = R.id.redDiscountsView;
      LinearLayout redDiscountsView = ViewBindings.findChildViewById(rootView, id);
      if (redDiscountsView == null) {
        break missingId;
      }

      id = R.id.relRent;
      TextView relRent = ViewBindings.findChildViewById(rootView, id);
      if (relRent == null) {
        break missingId;
      }

      id = R.id.relRentView;
      LinearLayout relRentView = ViewBindings.findChildViewById(rootView, id);
      if (relRentView == null) {
        break missingId;
      }

      id = R.id.rentHour;
      TextView rentHour = ViewBindings.findChildViewById(rootView, id);
      if (rentHour == null) {
        break missingId;
      }

      id = R.id.rentHourView;
      LinearLayout rentHourView = ViewBindings.findChildViewById(rootView, id);
      if (rentHourView == null) {
        break missingId;
      }

      id = R.id.rentPrice;
      TextView rentPrice = ViewBindings.findChildViewById(rootView, id);
      if (rentPrice == null) {
        break missingId;
      }

      id = R.id.rentPriceView;
      LinearLayout rentPriceView = ViewBindings.findChildViewById(rootView, id);
      if (rentPriceView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root must be a RoundLinearLayout or
      // the cast throws ClassCastException.
      return new ItemOrderDetailAccountPriceBinding((RoundLinearLayout) rootView,
          binding_accountInfo, firstRent, firstRentView, hourDiscounts, hourDiscountsView, payPrice,
          redDiscounts, redDiscountsView, relRent, relRentView, rentHour, rentHourView, rentPrice,
          rentPriceView);
    }
    // The failed id becomes a readable resource name, so the exception names the exact child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
