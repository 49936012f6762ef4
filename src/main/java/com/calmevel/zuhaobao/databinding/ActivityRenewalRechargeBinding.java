/*
 * Binds the renewal recharge layout, whose root is a FrameLayout, to typed fields for its close
 * icon, RecyclerView, rounded dialog container, placeholder view and AppButton. Both inflate
 * overloads end in bind, and bind can also be called on a view hierarchy the caller already holds.
 * bind looks up the five children by ID in a fixed order and builds the binding only when all of
 * them are found. Otherwise it throws and names the first missing ID. getRoot hands back the
 * FrameLayout for setContentView or for adding to another container.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.library.im.R;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class ActivityRenewalRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final RoundConstraintLayout dialogView;

  @NonNull
  public final View placeholder;

  @NonNull
  public final AppButton reChangeBtn;

  private ActivityRenewalRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView content,
      @NonNull RoundConstraintLayout dialogView, @NonNull View placeholder,
      @NonNull AppButton reChangeBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.content = content;
    this.dialogView = dialogView;
    this.placeholder = placeholder;
    this.reChangeBtn = reChangeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets only the layout parameters its own XML can supply, and nothing
    // is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while forcing attach to false lets it build layout params
    // that suit that parent without adding the view. Attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_renewal_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break out of this labeled block it still holds the
    // ID of the view that was not found.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialogView;
      RoundConstraintLayout dialogView = ViewBindings.findChildViewById(rootView, R.id.dialogView);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, R.id.placeholder);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.reChangeBtn;
      AppButton reChangeBtn = ViewBindings.findChildViewById(rootView, R.id.reChangeBtn);
      if (reChangeBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout, even when
      // every child was found.
      return new ActivityRenewalRechargeBinding((FrameLayout) rootView, closeBtn, content,
          dialogView, placeholder, reChangeBtn);
    }
    // getResourceName turns the integer ID into its full resource name, for example
    // package:id/closeBtn, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
