/*
 * Wraps one diamond-wallet detail row as a binding with seven typed child views under a
 * ConstraintLayout root. inflate creates the row detached, optionally adds it to a parent, and
 * hands it to bind. bind resolves each id in turn and throws on the first one missing, so an
 * instance exists only when every view was found.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class ItemDiamondWalletDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the ConstraintLayout type; bind's cast requires the layout root
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diamondNum;

  @NonNull
  public final View line3;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private ItemDiamondWalletDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diamondNum, @NonNull View line3, @NonNull ImageView startIcon,
      @NonNull TextView tvBalance, @NonNull TextView tvDate, @NonNull TextView tvRemark,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.diamondNum = diamondNum;
    this.line3 = line3;
    this.startIcon = startIcon;
    this.tvBalance = tvBalance;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflated root, not the parent, is returned for bind
    // to cast; with attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_diamond_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondWalletDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of the block with id still set to the one that failed; for
    // example, if tvBalance is absent, id is R.id.tvBalance and tvDate onward are skipped.
    missingId: {
      id = R.id.diamondNum;
      TextView diamondNum = ViewBindings.findChildViewById(rootView, id);
      if (diamondNum == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed, so every field passed here is non-null.
      return new ItemDiamondWalletDetailBinding((ConstraintLayout) rootView, diamondNum, line3,
          startIcon, tvBalance, tvDate, tvRemark, tvTitle);
    }
    // Runs only after a break, so id names the failed lookup in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
