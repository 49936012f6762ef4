/*
 * Wraps the dialog_clipboard_permission_notice layout, whose root is a CardView and which exposes
 * no child views. inflate creates the layout and passes its root to bind, which does no id lookups
 * and only checks and casts the root.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;

public final class DialogClipboardPermissionNoticeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private DialogClipboardPermissionNoticeBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClipboardPermissionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClipboardPermissionNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only takes layout params from parent. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_clipboard_permission_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClipboardPermissionNoticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardView.
    return new DialogClipboardPermissionNoticeBinding((CardView) rootView);
  }
}
