/*
 * Holds the three required views of the unlock-banned-pay layout (balance, needPay and okBtn) in
 * final fields. inflate creates the layout, optionally attaches it to a parent, and always passes
 * the inflated root to bind. bind checks each view in that order and fails on the first absent
 * one.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.safety.check.R;
import com.vallario.widget.button.AppButton;

public final class LibSafetyCheckActivityUnlockBannedPayBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot and must be a LinearLayout, since bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView needPay;

  @NonNull
  public final AppButton okBtn;

  private LibSafetyCheckActivityUnlockBannedPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balance, @NonNull TextView needPay, @NonNull AppButton okBtn) {
    this.rootView = rootView;
    this.balance = balance;
    this.needPay = needPay;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckActivityUnlockBannedPayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckActivityUnlockBannedPayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_safety_check_activity_unlock_banned_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckActivityUnlockBannedPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here leaves id at the failing view; only when all three lookups succeed does control
    // reach the return.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.needPay;
      TextView needPay = ViewBindings.findChildViewById(rootView, id);
      if (needPay == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new LibSafetyCheckActivityUnlockBannedPayBinding((LinearLayout) rootView, balance,
          needPay, okBtn);
    }
    // Example: if needPay is absent, balance was found, id is R.id.needPay, and the thrown message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
