/*
 * Binds the dialog_orchard_guide layout to typed fields for a content container and four images.
 * Both inflate paths end in bind, which finds each of the five children by id. bind builds the
 * binding only when all of them are present, and otherwise throws with the missing resource name.
 * getRoot exposes the ConstraintLayout root for a dialog to display.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class DialogOrchardGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Declared as AppCompatImageView, so the view with this id must be that class or a subclass; an
   * ordinary ImageView fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Only needs to be an ImageView, so any image view class in the layout satisfies this lookup.
   */
  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final AppCompatImageView imgCouponTips;

  @NonNull
  public final AppCompatImageView imgTopContent;

  private DialogOrchardGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView imgClose,
      @NonNull ImageView imgConfirm, @NonNull AppCompatImageView imgCouponTips,
      @NonNull AppCompatImageView imgTopContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgClose = imgClose;
    this.imgConfirm = imgConfirm;
    this.imgCouponTips = imgCouponTips;
    this.imgTopContent = imgTopContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrchardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrchardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve the root's layout attributes; false stops the inflater
    // from attaching, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_orchard_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrchardGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgConfirm;
      ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.imgCouponTips;
      AppCompatImageView imgCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponTips == null) {
        break missingId;
      }

      id = R.id.imgTopContent;
      AppCompatImageView imgTopContent = ViewBindings.findChildViewById(rootView, id);
      if (imgTopContent == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top-level view is a ConstraintLayout.
      return new DialogOrchardGuideBinding((ConstraintLayout) rootView, clContent, imgClose,
          imgConfirm, imgCouponTips, imgTopContent);
    }
    // If the first lookup fails, this yields "com.calmevel.zuhaobao:id/clContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
