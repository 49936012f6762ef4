/*
 * Binds the common_detail_account_info layout, a LinearLayout with a network round image and three
 * text views for title, price and service information. bind looks each one up by id in that order
 * and builds the binding only if all four exist; otherwise it throws, naming the first absent id.
 * The inflate overloads differ only in whether a parent supplies layout params and receives the
 * root.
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
import com.vallario.widget.image.NetworkRoundImageView;

public final class CommonDetailAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkRoundImageView accountHeader;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView serviceInfo;

  private CommonDetailAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkRoundImageView accountHeader, @NonNull TextView accountTitle,
      @NonNull TextView priceInfo, @NonNull TextView serviceInfo) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.accountTitle = accountTitle;
    this.priceInfo = priceInfo;
    this.serviceInfo = serviceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDetailAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDetailAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a given parent without attaching still lets the root take layout params
    // from that parent.
    View root = inflater.inflate(R.layout.common_detail_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDetailAccountInfoBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with account_header and price_info both missing,
      // only account_header appears in the message.
      id = R.id.account_header;
      NetworkRoundImageView accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.price_info;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.service_info;
      TextView serviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the field type of rootView.
      return new CommonDetailAccountInfoBinding((LinearLayout) rootView, accountHeader,
          accountTitle, priceInfo, serviceInfo);
    }
    // getResourceName turns the int id into package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
