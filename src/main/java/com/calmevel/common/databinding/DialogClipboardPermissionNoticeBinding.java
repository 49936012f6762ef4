/*
 * Binds the clipboard-permission notice layout, which exposes only its CardView root and no child
 * views. The inflate overloads load the layout and pass the root to bind, which rejects null and
 * casts it. Callers use getRoot to add the card to a dialog or parent.
 */
package com.calmevel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calmevel.common.R;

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
    // Inflating with attachToParent false makes the layout's root the return value while still
    // using parent for layout params.
    View root = inflater.inflate(R.layout.dialog_clipboard_permission_notice, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClipboardPermissionNoticeBinding bind(@NonNull View rootView) {
    // A null root fails fast with the parameter name rather than during the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a CardView, or the cast throws ClassCastException.
    return new DialogClipboardPermissionNoticeBinding((CardView) rootView);
  }
}
