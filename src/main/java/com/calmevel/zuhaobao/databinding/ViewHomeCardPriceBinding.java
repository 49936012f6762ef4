/*
 * Holds typed references to the four text views of the view_home_card_price layout: icon,
 * fractional price, integer price and unit. inflate builds the tree and passes it to bind. bind
 * checks every child exists before the binding is created. Callers fill in the texts through the
 * public fields; this class only finds them.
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

public final class ViewHomeCardPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvPriceFloat;

  @NonNull
  public final TextView tvPriceInt;

  @NonNull
  public final TextView tvUnit;

  private ViewHomeCardPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvIcon,
      @NonNull TextView tvPriceFloat, @NonNull TextView tvPriceInt, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvIcon = tvIcon;
    this.tvPriceFloat = tvPriceFloat;
    this.tvPriceInt = tvPriceInt;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCardPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCardPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root matching layout params. Attaching is done by
    // addView below, only on request.
    View root = inflater.inflate(R.layout.view_home_card_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeCardPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order, and the first miss leaves the block. If tv_price_float
    // and tv_price_int are both absent, the message names tv_price_float, since it is tried first
    // and id still holds it.
    missingId: {
      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_price_float;
      TextView tvPriceFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFloat == null) {
        break missingId;
      }

      id = R.id.tv_price_int;
      TextView tvPriceInt = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInt == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is another type,
      // even when all four children were found.
      return new ViewHomeCardPriceBinding((ConstraintLayout) rootView, tvIcon, tvPriceFloat,
          tvPriceInt, tvUnit);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
