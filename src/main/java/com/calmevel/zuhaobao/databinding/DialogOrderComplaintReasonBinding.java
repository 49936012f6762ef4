/*
 * Binds the dialog_order_complaint_reason layout to typed fields for a close image, a list, a
 * title and two plain views. The inflate overloads build the tree and pass its root to bind. bind
 * requires all five ids to be found before creating an instance, and otherwise throws with the
 * missing resource's name. getRoot returns the LinearLayout root to show.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class DialogOrderComplaintReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDismiss;

  /**
   * bind only locates this list; no adapter or layout manager is set here, so the caller must
   * supply them before rows can appear.
   */
  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class carrying this id passes bind; the same holds for
   * viewDismiss2.
   */
  @NonNull
  public final View viewDismiss;

  @NonNull
  public final View viewDismiss2;

  private DialogOrderComplaintReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDismiss, @NonNull RecyclerView rvReason, @NonNull TextView tvTitle,
      @NonNull View viewDismiss, @NonNull View viewDismiss2) {
    this.rootView = rootView;
    this.imgDismiss = imgDismiss;
    this.rvReason = rvReason;
    this.tvTitle = tvTitle;
    this.viewDismiss = viewDismiss;
    this.viewDismiss2 = viewDismiss2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderComplaintReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderComplaintReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_complaint_reason, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderComplaintReasonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.imgDismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.rvReason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      id = R.id.viewDismiss2;
      View viewDismiss2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new DialogOrderComplaintReasonBinding((LinearLayout) rootView, imgDismiss, rvReason,
          tvTitle, viewDismiss, viewDismiss2);
    }
    // Example message when the first lookup fails: "Missing required view with ID:
    // com.calmevel.zuhaobao:id/imgDismiss".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
