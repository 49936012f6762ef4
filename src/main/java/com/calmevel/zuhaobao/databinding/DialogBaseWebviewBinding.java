/*
 * Binds the dialog_base_webview layout, a LinearLayout root holding a LinearLayout llWebContent
 * and a plain View viewDismiss. bind requires both and throws a NullPointerException naming the
 * first one missing.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class DialogBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebContent;

  /**
   * Kept as a plain View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View viewDismiss;

  private DialogBaseWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebContent, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.llWebContent = llWebContent;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result, so bind gets this layout's own root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.dialog_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llWebContent;
      LinearLayout llWebContent = ViewBindings.findChildViewById(rootView, id);
      if (llWebContent == null) {
        break missingId;
      }

      // Checked only after llWebContent was found; if both are absent, the message names
      // llWebContent.
      id = R.id.viewDismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // Root and llWebContent are both LinearLayout; only the root goes through this cast.
      return new DialogBaseWebviewBinding((LinearLayout) rootView, llWebContent, viewDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
