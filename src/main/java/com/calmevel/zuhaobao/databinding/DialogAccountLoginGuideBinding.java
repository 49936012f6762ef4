/*
 * Binds the dialog_account_login_guide layout to typed fields: its ConstraintLayout root, an
 * AccountLoginGuideFloatView, an inner ConstraintLayout and a confirm text view. Inflation always
 * goes through bind, so the fields are filled only from the freshly created tree, and all three
 * child views must exist for a binding to be returned.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.detail.view.AccountLoginGuideFloatView;

public final class DialogAccountLoginGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the layout's custom view as its own type, so callers can reach its methods without a
   * cast.
   */
  @NonNull
  public final AccountLoginGuideFloatView floatView;

  /**
   * Looked up by the id img_content, unlike the other fields, whose ids match their names.
   */
  @NonNull
  public final ConstraintLayout imgContent;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private DialogAccountLoginGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountLoginGuideFloatView floatView, @NonNull ConstraintLayout imgContent,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.floatView = floatView;
    this.imgContent = imgContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToParent decides separately whether
    // addView is called, which then throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_account_login_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountLoginGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.floatView;
      AccountLoginGuideFloatView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      // If floatView was found but this id is missing, the block exits here and the message names
      // img_content, not floatView.
      id = R.id.img_content;
      ConstraintLayout imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogAccountLoginGuideBinding((ConstraintLayout) rootView, floatView, imgContent,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
