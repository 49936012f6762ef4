/*
 * Wraps the itemview_home_game layout, a LinearLayout root holding a RoundFrameLayout and a
 * TextView, so callers reach both children through typed fields instead of repeated lookups.
 * Either inflate overload builds the view tree and hands it to bind, which resolves the children
 * and creates the instance; bind can also be called on a tree inflated elsewhere.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundFrameLayout;

public final class ItemviewHomeGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout slLine;

  @NonNull
  public final TextView tvGameName;

  private ItemviewHomeGameBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout slLine, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.slLine = slLine;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params built from it; attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_home_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHomeGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the ID that failed; e.g. if sl_line is found but tv_game_name is not, the
    // message names tv_game_name.
    missingId: {
      id = R.id.sl_line;
      RoundFrameLayout slLine = ViewBindings.findChildViewById(rootView, id);
      if (slLine == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemviewHomeGameBinding((LinearLayout) rootView, slLine, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
