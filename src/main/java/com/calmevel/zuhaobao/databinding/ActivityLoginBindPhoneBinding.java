/*
 * Holds typed references to a ConstraintLayout root and fourteen child views of
 * R.layout.activity_login_bind_phone, among them two text inputs, several text views and two
 * clickable containers. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up every child by id, stops at the first one missing, and otherwise hands them all to the
 * private constructor. Fields are final, so a binding always refers to the tree it was made from.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ActivityLoginBindPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clVerifyCode;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatEditText etInputPhone;

  @NonNull
  public final AppCompatEditText etInputVerifyCode;

  @NonNull
  public final ImageView ivLoginCheck;

  @NonNull
  public final AppCompatTextView tvBindPhone;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGetVerifyCode;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Typed as a LinearLayout, so code using it gets only ViewGroup behaviour such as click
   * listeners on the whole container.
   */
  @NonNull
  public final LinearLayout voiceCodeBtn;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private ActivityLoginBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clVerifyCode,
      @NonNull ImageView closeBtn, @NonNull AppCompatEditText etInputPhone,
      @NonNull AppCompatEditText etInputVerifyCode, @NonNull ImageView ivLoginCheck,
      @NonNull AppCompatTextView tvBindPhone, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvGetVerifyCode, @NonNull TextView tvHeader,
      @NonNull TextView tvPoint, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvUserAgreement, @NonNull LinearLayout voiceCodeBtn) {
    this.rootView = rootView;
    this.clPhone = clPhone;
    this.clVerifyCode = clVerifyCode;
    this.closeBtn = closeBtn;
    this.etInputPhone = etInputPhone;
    this.etInputVerifyCode = etInputVerifyCode;
    this.ivLoginCheck = ivLoginCheck;
    this.tvBindPhone = tvBindPhone;
    this.tvDesc = tvDesc;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvHeader = tvHeader;
    this.tvPoint = tvPoint;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.voiceCodeBtn = voiceCodeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root carries no container LayoutParams until the caller attaches
   * it, for example with setContentView.
   */
  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make LayoutParams for the parent's type without
    // attaching; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a missing view still leaves the root added to parent.
    return bind(root);
  }

  /**
   * Lookups run from clPhone to voiceCodeBtn; if both tvHeader and tvPoint were absent, the
   * message would name tvHeader only.
   */
  @NonNull
  public static ActivityLoginBindPhoneBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_phone;
      // findChildViewById searches below rootView, and the assignment casts the result, so a view
      // of another class under this id throws ClassCastException instead.
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_verify_code;
      ConstraintLayout clVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyCode == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      AppCompatEditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.et_input_verify_code;
      AppCompatEditText etInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_loginCheck;
      ImageView ivLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginCheck == null) {
        break missingId;
      }

      id = R.id.tv_bindPhone;
      // Must be an AppCompatTextView in the layout, whereas tvDesc accepts any TextView,
      // AppCompatTextView included as a subclass.
      AppCompatTextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      AppCompatTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_privacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_userAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.voice_code_btn;
      LinearLayout voiceCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceCodeBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast is checked last.
      return new ActivityLoginBindPhoneBinding((ConstraintLayout) rootView, clPhone, clVerifyCode,
          closeBtn, etInputPhone, etInputVerifyCode, ivLoginCheck, tvBindPhone, tvDesc,
          tvGetVerifyCode, tvHeader, tvPoint, tvPrivacyAgreement, tvUserAgreement, voiceCodeBtn);
    }
    // id holds the id of the lookup that failed, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
