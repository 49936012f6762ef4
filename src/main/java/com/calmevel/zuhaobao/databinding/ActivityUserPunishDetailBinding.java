/*
 * Binds the activity_user_punish_detail layout, giving typed access to a bottom bar container, a
 * navigation component, a RecyclerView, a payment text view and a PriceRmbGemView. inflate builds
 * the tree and defers to bind. bind checks five children in turn and constructs the binding only
 * when all are found; otherwise it throws, naming the first absent one. getRoot hands back the
 * ConstraintLayout root.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.calmevel.zuhaobao.user.widget.PriceRmbGemView;

public final class ActivityUserPunishDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the root, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvPayment;

  /**
   * Only located here; this class sets no value on it.
   */
  @NonNull
  public final PriceRmbGemView viewPaymentPrice;

  private ActivityUserPunishDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull NavLayoutComponent navComponent,
      @NonNull RecyclerView recycleView, @NonNull AppCompatTextView tvPayment,
      @NonNull PriceRmbGemView viewPaymentPrice) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.navComponent = navComponent;
    this.recycleView = recycleView;
    this.tvPayment = tvPayment;
    this.viewPaymentPrice = viewPaymentPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPunishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPunishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params of root; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.activity_user_punish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPunishDetailBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    missingId: {
      // cl_bottom_bar is checked first, so a layout lacking it fails here even if later views are
      // also missing.
      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.nav_component;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      AppCompatTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.view_payment_price;
      PriceRmbGemView viewPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentPrice == null) {
        break missingId;
      }

      // All five children are non-null at this point, which is what lets the fields carry
      // @NonNull.
      return new ActivityUserPunishDetailBinding((ConstraintLayout) rootView, clBottomBar,
          navComponent, recycleView, tvPayment, viewPaymentPrice);
    }
    // Reached only through a break; for example, without tv_payment, id still holds
    // R.id.tv_payment and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
