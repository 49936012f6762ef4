/*
 * Binds the fragment_share_invite layout to typed fields: a QR image, a ShadowLayout and two text
 * views under a CardView root. Both inflate overloads end in bind, which can also be called on a
 * view that is already inflated. bind looks up each child by ID and throws before construction if
 * any is absent, so a returned instance never holds a null field.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;

public final class FragmentShareInviteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgQrcode;

  @NonNull
  public final ShadowLayout slShadow;

  @NonNull
  public final AppCompatTextView tvQrDesc;

  @NonNull
  public final AppCompatTextView tvQrTitle;

  private FragmentShareInviteBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgQrcode, @NonNull ShadowLayout slShadow,
      @NonNull AppCompatTextView tvQrDesc, @NonNull AppCompatTextView tvQrTitle) {
    this.rootView = rootView;
    this.imgQrcode = imgQrcode;
    this.slShadow = slShadow;
    this.tvQrDesc = tvQrDesc;
    this.tvQrTitle = tvQrTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while the literal false
    // keeps the root detached until bind has run. parent is only used again when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_share_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareInviteBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // first lookup that came back null, and the error below names that view.
    int id;
    missingId: {
      id = R.id.img_qrcode;
      AppCompatImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.slShadow;
      ShadowLayout slShadow = ViewBindings.findChildViewById(rootView, id);
      if (slShadow == null) {
        break missingId;
      }

      id = R.id.tv_qr_desc;
      AppCompatTextView tvQrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQrDesc == null) {
        break missingId;
      }

      id = R.id.tv_qr_title;
      AppCompatTextView tvQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here instead of the missing-ID error.
      return new FragmentShareInviteBinding((CardView) rootView, imgQrcode, slShadow, tvQrDesc,
          tvQrTitle);
    }
    // getResourceName returns the package:type/entry form, so if only slShadow is absent the
    // message ends with the package name followed by :id/slShadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
