/*
 * Builds the view binding for the activity_change_phone_bind layout, following the same
 * inflate-then-bind path as the other bindings. bind checks eleven required children in
 * declaration order and leaves the labelled block at the first absent one. It then reports that
 * child through its resource name in a NullPointerException. Every field is final and non-null
 * once construction finishes. Unlike the bind-phone layout, this one exposes only a
 * verification-code input plus extra text views for the number and tips.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;

public final class ActivityChangePhoneBindBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it was given, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clVerifyCode;

  @NonNull
  public final AppCompatEditText etInputVerifyCode;

  @NonNull
  public final NavLayoutComponent navTitle;

  @NonNull
  public final AppCompatTextView tvBindPhone;

  @NonNull
  public final AppCompatTextView tvGetVerifyCode;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final LinearLayout voiceCodeBtn;

  /**
   * Private, so bind is the only path to an instance, and it calls this only when every lookup
   * succeeded.
   */
  private ActivityChangePhoneBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clVerifyCode,
      @NonNull AppCompatEditText etInputVerifyCode, @NonNull NavLayoutComponent navTitle,
      @NonNull AppCompatTextView tvBindPhone, @NonNull AppCompatTextView tvGetVerifyCode,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvVerify,
      @NonNull LinearLayout voiceCodeBtn) {
    this.rootView = rootView;
    this.clPhone = clPhone;
    this.clVerifyCode = clVerifyCode;
    this.etInputVerifyCode = etInputVerifyCode;
    this.navTitle = navTitle;
    this.tvBindPhone = tvBindPhone;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhone = tvPhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTips = tvTips;
    this.tvVerify = tvVerify;
    this.voiceCodeBtn = voiceCodeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach. The root has no container layout params
   * until the caller adds it.
   */
  @NonNull
  public static ActivityChangePhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attach false to the inflater so root is the layout's own top view. It then adds that
   * view to parent by hand when requested, which needs a non-null parent.
   */
  @NonNull
  public static ActivityChangePhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBindBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Eleven lookups in a fixed order. If tvTips and voiceCodeBtn are both missing, only tvTips is
    // reported, since the block exits on the first failure.
    missingId: {
      id = R.id.clPhone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.clVerifyCode;
      ConstraintLayout clVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyCode == null) {
        break missingId;
      }

      id = R.id.etInputVerifyCode;
      AppCompatEditText etInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVerifyCode == null) {
        break missingId;
      }

      id = R.id.navTitle;
      NavLayoutComponent navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      AppCompatTextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      AppCompatTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      AppCompatTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.voiceCodeBtn;
      LinearLayout voiceCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceCodeBtn == null) {
        break missingId;
      }

      // Constructor argument order must match the parameter list exactly. Several neighbours share
      // the AppCompatTextView type, so a swap would still compile.
      return new ActivityChangePhoneBindBinding((ConstraintLayout) rootView, clPhone, clVerifyCode,
          etInputVerifyCode, navTitle, tvBindPhone, tvGetVerifyCode, tvPhone, tvPhoneNumber, tvTips,
          tvVerify, voiceCodeBtn);
    }
    // Converts the failing id into a name such as package:id/tvTips, so the exception identifies
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
