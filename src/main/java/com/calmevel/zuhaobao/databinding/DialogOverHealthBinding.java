/*
 * Binds the dialog_over_health layout to typed fields for two buttons, two texts and a banner
 * pager. Both inflate overloads pass the new root to bind, which finds each of the five children
 * by id. bind creates the binding only when all of them are present; a missing one ends in an
 * exception naming it. getRoot returns the RoundLinearLayout root for display.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundLinearLayout;
import com.to.aboomy.pager2banner.Banner;

public final class DialogOverHealthBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppButton cancelBtn;

  @NonNull
  public final AppButton confirmBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  /**
   * The field is called viewPager after the id view_pager, but its checked type is Banner, so the
   * layout must place a Banner there.
   */
  @NonNull
  public final Banner viewPager;

  private DialogOverHealthBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppButton cancelBtn, @NonNull AppButton confirmBtn, @NonNull TextView desc,
      @NonNull TextView title, @NonNull Banner viewPager) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.desc = desc;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout attributes; false defers attaching to the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_over_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverHealthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Checked in the order cancelBtn, confirmBtn, desc, title, view_pager; the first absent one
      // is the id reported.
      id = R.id.cancelBtn;
      AppButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      AppButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      Banner viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RoundLinearLayout, else ClassCastException.
      return new DialogOverHealthBinding((RoundLinearLayout) rootView, cancelBtn, confirmBtn, desc,
          title, viewPager);
    }
    // Example message: "Missing required view with ID: com.calmevel.zuhaobao:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
