/*
 * Binds the dialog_customer_service layout: a ConstraintLayout root holding a Barrier, an
 * ImageFilterView, a ShadowLayout, three AppCompatTextViews and a plain View. inflate builds the
 * layout and hands its root to bind. bind looks up seven ids in order and returns a binding only
 * when every one is found; otherwise it throws a NullPointerException naming the first id that was
 * absent.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;

public final class DialogCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageFilterView imgQrcode;

  @NonNull
  public final ShadowLayout slQrcode;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Typed as plain View, so any view class under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private DialogCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageFilterView imgQrcode,
      @NonNull ShadowLayout slQrcode, @NonNull AppCompatTextView tvCall,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDesc,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgQrcode = imgQrcode;
    this.slQrcode = slQrcode;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: parent, if given, only shapes layout params. addView below attaches the
    // root and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This id is read from the material library's R class, while the other six come from the
      // app's R.
      id = com.google.android.material.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageFilterView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.sl_qrcode;
      // The unchecked generic lookup means a class other than ShadowLayout under sl_qrcode fails
      // with ClassCastException, not with the missing-id error.
      ShadowLayout slQrcode = ViewBindings.findChildViewById(rootView, id);
      if (slQrcode == null) {
        break missingId;
      }

      id = R.id.tv_call;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All seven lookups passed, but the root must still be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new DialogCustomerServiceBinding((ConstraintLayout) rootView, barrier, imgQrcode,
          slQrcode, tvCall, tvCancel, tvDesc, viewLine);
    }
    // With seven ordered lookups, a layout missing both sl_qrcode and tv_desc reports only
    // sl_qrcode, since the block breaks at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
