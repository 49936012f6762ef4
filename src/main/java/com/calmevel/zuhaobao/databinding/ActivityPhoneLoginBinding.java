/*
 * Wraps the views of the activity_phone_login layout in typed non-null fields, created through an
 * inflate-then-bind path. inflate builds the tree from R.layout.activity_phone_login and may add
 * it to a parent. bind resolves each child id in order and throws on the first one that is absent.
 * Unlike the other fields, rlContent is not searched for: it is the root view itself cast to
 * RelativeLayout, so rlContent and getRoot() return one object.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * Same object as rlContent; both come from casts of the single view bind receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetSmsCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final ImageView imgPhoneClear;

  /**
   * Declared types here must match the elements the layout really creates, because the generic
   * result of findChildViewById is cast on assignment in bind and a mismatch fails there with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivLoginCheck;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivWx;

  @NonNull
  public final LinearLayout llThirdContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final LinearLayout voiceCodeBtn;

  /**
   * Only bind calls this, after every lookup succeeded; rootView and rlContent receive the same
   * reference.
   */
  private ActivityPhoneLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGetSmsCode, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull AppCompatImageView imgBanner, @NonNull ImageView imgPhoneClear,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivLoginCheck,
      @NonNull AppCompatImageView ivQq, @NonNull AppCompatImageView ivWx,
      @NonNull LinearLayout llThirdContent, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvLogin, @NonNull TextView tvPoint, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvUserAgreement, @NonNull LinearLayout voiceCodeBtn) {
    this.rootView = rootView;
    this.btnGetSmsCode = btnGetSmsCode;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.imgBanner = imgBanner;
    this.imgPhoneClear = imgPhoneClear;
    this.ivClose = ivClose;
    this.ivLoginCheck = ivLoginCheck;
    this.ivQq = ivQq;
    this.ivWx = ivWx;
    this.llThirdContent = llThirdContent;
    this.rlContent = rlContent;
    this.tvLogin = tvLogin;
    this.tvPoint = tvPoint;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.voiceCodeBtn = voiceCodeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root, not the parent; the parent,
    // if given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView before bind
    // is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // id tracks the lookup in progress; e.g. if btn_get_sms_code is found but et_phone is not, the
    // break leaves id equal to R.id.et_phone and the message names that id.
    missingId: {
      id = R.id.btn_get_sms_code;
      Button btnGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSmsCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_phone_clear;
      ImageView imgPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_login_check;
      ImageView ivLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginCheck == null) {
        break missingId;
      }

      id = R.id.ivQq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.ivWx;
      AppCompatImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_third_content;
      LinearLayout llThirdContent = ViewBindings.findChildViewById(rootView, id);
      if (llThirdContent == null) {
        break missingId;
      }

      // The root is taken by cast instead of lookup, so it has no missing-id check; a root that is
      // not a RelativeLayout throws ClassCastException here, after the first ten lookups passed
      // and before tv_login is tried.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.voice_code_btn;
      LinearLayout voiceCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceCodeBtn == null) {
        break missingId;
      }

      // This cast repeats the one that produced rlContent, so it cannot fail at this point.
      return new ActivityPhoneLoginBinding((RelativeLayout) rootView, btnGetSmsCode, etPhone,
          etSmsCode, imgBanner, imgPhoneClear, ivClose, ivLoginCheck, ivQq, ivWx, llThirdContent,
          rlContent, tvLogin, tvPoint, tvPrivacyAgreement, tvUserAgreement, voiceCodeBtn);
    }
    // Reached only after a break; getResourceName gives the package:type/entry name of the missing
    // id, and no binding is constructed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
