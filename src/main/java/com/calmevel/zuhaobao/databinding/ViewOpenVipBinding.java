/*
 * Binds the view_open_vip layout, rooted at a RoundConstraintLayout, and exposes twelve of its
 * descendants as public final fields. The inflate overloads and bind form one chain: inflation, an
 * optional attach to a parent, then a lookup of each required ID in declaration order. A binding
 * is built only when all twelve lookups succeed. The first failure stops the chain and throws with
 * that ID's resource name.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.PriceUnitView;
import com.vallario.widget.image.RoundImageView;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class ViewOpenVipBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView agreementLeft;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RoundImageView markIcon;

  @NonNull
  public final PriceUnitView money;

  @NonNull
  public final TextView originalPrice;

  /**
   * Typed as plain View, so any widget carrying the positionView ID satisfies the lookup.
   */
  @NonNull
  public final View positionView;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final RecyclerView redPacketContent;

  @NonNull
  public final TextView redPacketPrice;

  /**
   * This Space comes from androidx.legacy.widget, not android.widget. A layout that puts the
   * framework Space under view_space would fail with ClassCastException in bind.
   */
  @NonNull
  public final Space viewSpace;

  /**
   * Private, and the fields it fills are final, so a binding's view references never change after
   * bind creates it.
   */
  private ViewOpenVipBinding(@NonNull RoundConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull TextView agreementLeft, @NonNull ImageView checkIcon, @NonNull TextView desc,
      @NonNull RoundImageView markIcon, @NonNull PriceUnitView money,
      @NonNull TextView originalPrice, @NonNull View positionView,
      @NonNull ConstraintLayout priceLayout, @NonNull RecyclerView redPacketContent,
      @NonNull TextView redPacketPrice, @NonNull Space viewSpace) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementLeft = agreementLeft;
    this.checkIcon = checkIcon;
    this.desc = desc;
    this.markIcon = markIcon;
    this.money = money;
    this.originalPrice = originalPrice;
    this.positionView = positionView;
    this.priceLayout = priceLayout;
    this.redPacketContent = redPacketContent;
    this.redPacketPrice = redPacketPrice;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from the
    // parent without adding it. The manual addView below then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenVipBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block it holds exactly the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreementLeft;
      TextView agreementLeft = ViewBindings.findChildViewById(rootView, id);
      if (agreementLeft == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.mark_icon;
      RoundImageView markIcon = ViewBindings.findChildViewById(rootView, id);
      if (markIcon == null) {
        break missingId;
      }

      id = R.id.money;
      // The generic lookup result is cast to the declared type at this assignment. If the ID
      // exists but sits on a different widget class, this throws ClassCastException instead of
      // reaching the null check.
      PriceUnitView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.positionView;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.red_packet_content;
      RecyclerView redPacketContent = ViewBindings.findChildViewById(rootView, id);
      if (redPacketContent == null) {
        break missingId;
      }

      id = R.id.red_packet_price;
      TextView redPacketPrice = ViewBindings.findChildViewById(rootView, id);
      if (redPacketPrice == null) {
        break missingId;
      }

      id = R.id.view_space;
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so missing children are reported
      // ahead of a wrong root type.
      return new ViewOpenVipBinding((RoundConstraintLayout) rootView, agreement, agreementLeft,
          checkIcon, desc, markIcon, money, originalPrice, positionView, priceLayout,
          redPacketContent, redPacketPrice, viewSpace);
    }
    // For example, with red_packet_content missing, the nine earlier checks pass, id holds
    // R.id.red_packet_content, the last two lookups are skipped, and the message ends in
    // id/red_packet_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
