/*
 * Binds the VIP red packet item, whose root is a rounded constraint layout holding a description
 * label, a plain view named line and a price view. The inflate overloads load item_vip_red_packet
 * and pass the root to bind. bind fetches desc, line and price in that order and builds the
 * binding only when all three are found. Otherwise it throws with the name of the first absent ID.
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
import com.calmevel.zuhaobao.common.widget.PriceUnitView;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class ItemVipRedPacketBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View line;

  @NonNull
  public final PriceUnitView price;

  private ItemVipRedPacketBinding(@NonNull RoundConstraintLayout rootView, @NonNull TextView desc,
      @NonNull View line, @NonNull PriceUnitView price) {
    this.rootView = rootView;
    this.desc = desc;
    this.line = line;
    this.price = price;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vip_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so whichever lookup returns null leaves its own
    // ID in place for the error message after the labelled block.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as a plain View, so any view with this ID satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.price;
      PriceUnitView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The layout's root must be a RoundConstraintLayout, or this cast throws before a binding is
      // returned.
      return new ItemVipRedPacketBinding((RoundConstraintLayout) rootView, desc, line, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
