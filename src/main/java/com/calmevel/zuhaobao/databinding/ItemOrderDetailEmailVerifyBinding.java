/*
 * Wraps the item_order_detail_email_verify layout, a RoundLinearLayout root with AppCompat
 * children. These are four AppCompatTextViews (emailVerifyDesc, emailVerifyTitle,
 * tvCopyEmailVerifyCode, tvEmailVerifyCode, tvShowEmailVerifyCode make five), one
 * AppCompatImageView ivEmailVerifyExample and one LinearLayout llVerifyCode. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves all seven children in a fixed order
 * and builds the holder, or throws naming the first missing child.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ItemOrderDetailEmailVerifyBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Fields keep the exact AppCompat types; findChildViewById is generic, so a view of another
   * class under one of these ids throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final AppCompatTextView emailVerifyDesc;

  @NonNull
  public final AppCompatTextView emailVerifyTitle;

  @NonNull
  public final AppCompatImageView ivEmailVerifyExample;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final AppCompatTextView tvCopyEmailVerifyCode;

  @NonNull
  public final AppCompatTextView tvEmailVerifyCode;

  @NonNull
  public final AppCompatTextView tvShowEmailVerifyCode;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private ItemOrderDetailEmailVerifyBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatTextView emailVerifyDesc, @NonNull AppCompatTextView emailVerifyTitle,
      @NonNull AppCompatImageView ivEmailVerifyExample, @NonNull LinearLayout llVerifyCode,
      @NonNull AppCompatTextView tvCopyEmailVerifyCode,
      @NonNull AppCompatTextView tvEmailVerifyCode,
      @NonNull AppCompatTextView tvShowEmailVerifyCode) {
    this.rootView = rootView;
    this.emailVerifyDesc = emailVerifyDesc;
    this.emailVerifyTitle = emailVerifyTitle;
    this.ivEmailVerifyExample = ivEmailVerifyExample;
    this.llVerifyCode = llVerifyCode;
    this.tvCopyEmailVerifyCode = tvCopyEmailVerifyCode;
    this.tvEmailVerifyCode = tvEmailVerifyCode;
    this.tvShowEmailVerifyCode = tvShowEmailVerifyCode;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without being attached; addView follows only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailEmailVerifyBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run emailVerifyDesc, emailVerifyTitle, ivEmailVerifyExample, llVerifyCode,
      // tvCopyEmailVerifyCode, tvEmailVerifyCode, tvShowEmailVerifyCode. A layout missing both
      // llVerifyCode and tvEmailVerifyCode reports only llVerifyCode, as it comes first.
      id = R.id.emailVerifyDesc;
      AppCompatTextView emailVerifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (emailVerifyDesc == null) {
        break missingId;
      }

      id = R.id.emailVerifyTitle;
      AppCompatTextView emailVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailVerifyTitle == null) {
        break missingId;
      }

      id = R.id.ivEmailVerifyExample;
      AppCompatImageView ivEmailVerifyExample = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailVerifyExample == null) {
        break missingId;
      }

      id = R.id.llVerifyCode;
      LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvCopyEmailVerifyCode;
      AppCompatTextView tvCopyEmailVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyEmailVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvEmailVerifyCode;
      AppCompatTextView tvEmailVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvShowEmailVerifyCode;
      AppCompatTextView tvShowEmailVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShowEmailVerifyCode == null) {
        break missingId;
      }

      // Every child is present at this point; the root must be a RoundLinearLayout or the cast
      // throws ClassCastException.
      return new ItemOrderDetailEmailVerifyBinding((RoundLinearLayout) rootView, emailVerifyDesc,
          emailVerifyTitle, ivEmailVerifyExample, llVerifyCode, tvCopyEmailVerifyCode,
          tvEmailVerifyCode, tvShowEmailVerifyCode);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
