/*
 * Binds the dialog_order_failed layout to typed fields for its icon, content and refund
 * containers, a commit view and three texts. Each inflate call hands the new root to bind, which
 * looks up all seven children by id in declaration order. bind builds the binding only if every
 * child exists, and otherwise throws with the missing resource's name. Field names follow the ids
 * with underscores folded into camel case, as ll_refund becomes llRefund. getRoot returns the
 * FrameLayout root.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundLinearLayout;
import com.vallario.widget.widget.RoundTextView;

public final class DialogOrderFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Must be a RoundLinearLayout or a subclass in the layout; a plain LinearLayout under id
   * ll_refund fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundLinearLayout llRefund;

  /**
   * Same rule as llRefund: the view with id tv_commit must be a RoundTextView.
   */
  @NonNull
  public final RoundTextView tvCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvTitle;

  private DialogOrderFailedBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llContent, @NonNull RoundLinearLayout llRefund,
      @NonNull RoundTextView tvCommit, @NonNull TextView tvContent, @NonNull TextView tvRefund,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.llContent = llContent;
    this.llRefund = llRefund;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvRefund = tvRefund;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only resolves layout attributes; false leaves attaching to the branch below,
    // where a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_order_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderFailedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Lookups search the descendants of rootView, not just its direct children, so nesting
      // ll_content inside another container still resolves.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      RoundLinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      RoundTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another class throws ClassCastException.
      return new DialogOrderFailedBinding((FrameLayout) rootView, imgIcon, llContent, llRefund,
          tvCommit, tvContent, tvRefund, tvTitle);
    }
    // If tv_commit were the first id not found, this returns "com.calmevel.zuhaobao:id/tv_commit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
