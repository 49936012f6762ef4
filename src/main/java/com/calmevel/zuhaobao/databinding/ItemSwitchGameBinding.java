/*
 * Binds the game-switch list item, exposing its root ConstraintLayout, a round network image for
 * the logo and a name label. inflate loads the layout, optionally attaches it, and delegates to
 * bind. bind looks up both children in order and either returns a binding or throws an exception
 * naming the first absent ID.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.image.NetworkRoundImageView;

public final class ItemSwitchGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkRoundImageView gameLogo;

  @NonNull
  public final TextView gameName;

  private ItemSwitchGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkRoundImageView gameLogo, @NonNull TextView gameName) {
    this.rootView = rootView;
    this.gameLogo = gameLogo;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the inflated root gets no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the value passed
    // to bind is the item view itself, not the parent.
    View root = inflater.inflate(R.layout.item_switch_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run logo first, then name; if both are absent, only the logo's ID appears in the
    // exception, because the first break leaves the block.
    missingId: {
      id = R.id.gameLogo;
      NetworkRoundImageView gameLogo = ViewBindings.findChildViewById(rootView, id);
      if (gameLogo == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSwitchGameBinding((ConstraintLayout) rootView, gameLogo, gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
