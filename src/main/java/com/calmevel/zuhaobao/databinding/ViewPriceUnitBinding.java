/*
 * Inflates the view_price_unit layout, or binds an existing tree, and exposes its ConstraintLayout
 * root and four TextViews as final fields. Both inflate overloads pass the new tree to bind. bind
 * resolves the four ids one after another and throws NullPointerException naming the first one
 * that is absent; otherwise it builds the binding through the private constructor.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewPriceUnitBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts the given view to that class before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moneyDecimalView;

  @NonNull
  public final TextView moneyTenView;

  @NonNull
  public final TextView symbolView;

  @NonNull
  public final TextView unitTextView;

  private ViewPriceUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moneyDecimalView, @NonNull TextView moneyTenView,
      @NonNull TextView symbolView, @NonNull TextView unitTextView) {
    this.rootView = rootView;
    this.moneyDecimalView = moneyDecimalView;
    this.moneyTenView = moneyTenView;
    this.symbolView = symbolView;
    this.unitTextView = unitTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached so it is attached at most once, through addView when
    // attachToParent is true; parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_price_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceUnitBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, break skips the return and falls through to the exception, and
    // id still holds that lookup's value.
    missingId: {
      id = R.id.money_decimal_view;
      // The lookup order decides which id is reported: with money_ten_view and unit_text_view both
      // missing, the message names money_ten_view.
      TextView moneyDecimalView = ViewBindings.findChildViewById(rootView, id);
      if (moneyDecimalView == null) {
        break missingId;
      }

      id = R.id.money_ten_view;
      TextView moneyTenView = ViewBindings.findChildViewById(rootView, id);
      if (moneyTenView == null) {
        break missingId;
      }

      id = R.id.symbol_view;
      TextView symbolView = ViewBindings.findChildViewById(rootView, id);
      if (symbolView == null) {
        break missingId;
      }

      id = R.id.unit_text_view;
      TextView unitTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitTextView == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded, so no null reaches a @NonNull
      // field.
      return new ViewPriceUnitBinding((ConstraintLayout) rootView, moneyDecimalView, moneyTenView,
          symbolView, unitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
