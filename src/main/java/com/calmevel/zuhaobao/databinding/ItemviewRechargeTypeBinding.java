/*
 * Binds the itemview_recharge_type layout to typed fields: the root ShadowLayout, a bottom
 * FrameLayout and three text views for number, price and price prefix. inflate builds the tree and
 * passes it to bind. bind checks each child id in turn and either constructs the binding or throws
 * a NullPointerException carrying the resource name of the first id it could not find.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;

public final class ItemviewRechargeTypeBinding implements ViewBinding {
  /**
   * Always the same object as slContent, since bind passes the one root cast into both.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FrameLayout flBottomContent;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePre;

  private ItemviewRechargeTypeBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout flBottomContent, @NonNull ShadowLayout slContent,
      @NonNull TextView tvNumber, @NonNull TextView tvPrice, @NonNull TextView tvPricePre) {
    this.rootView = rootView;
    this.flBottomContent = flBottomContent;
    this.slContent = slContent;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvPricePre = tvPricePre;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is added below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.itemview_recharge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewRechargeTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each search so that a break leaves the failing id in it; with
    // fl_bottom_content present but tv_price missing, the thrown message names tv_price.
    missingId: {
      id = R.id.fl_bottom_content;
      FrameLayout flBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContent == null) {
        break missingId;
      }

      // The root itself rather than a child lookup; because it sits between searches without
      // assigning id, it does not affect which id a later failure reports.
      ShadowLayout slContent = (ShadowLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_pricePre;
      TextView tvPricePre = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePre == null) {
        break missingId;
      }

      return new ItemviewRechargeTypeBinding((ShadowLayout) rootView, flBottomContent, slContent,
          tvNumber, tvPrice, tvPricePre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
