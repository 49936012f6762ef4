/*
 * Gives typed references to every view the activity_diamond_wallet_detail layout must contain, so
 * callers can skip repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id in a fixed order and calls the private constructor
 * only when all were found; otherwise it throws rather than return a partial binding. Once built
 * the fields never change, and getRoot returns the top-level ConstraintLayout that a screen shows.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.calmevel.zuhaobao.common.widget.SelectArrowButton;

public final class ActivityDiamondWalletDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree; it stays private and is reached only through getRoot, while the
   * child views are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final SelectArrowButton monthButton;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final SelectArrowButton partButton;

  @NonNull
  public final RecyclerView recycleSelect;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvGemExpend;

  @NonNull
  public final TextView tvGemIncome;

  private ActivityDiamondWalletDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSelect,
      @NonNull SelectArrowButton monthButton, @NonNull NavLayoutComponent navComponent,
      @NonNull SelectArrowButton partButton, @NonNull RecyclerView recycleSelect,
      @NonNull RecyclerView recycleView, @NonNull TextView tvGemExpend,
      @NonNull TextView tvGemIncome) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSelect = clSelect;
    this.monthButton = monthButton;
    this.navComponent = navComponent;
    this.partButton = partButton;
    this.recycleSelect = recycleSelect;
    this.recycleView = recycleView;
    this.tvGemExpend = tvGemExpend;
    this.tvGemIncome = tvGemIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent supplies LayoutParams for the root and the view is
    // attached nowhere; the caller must add it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent can only supply LayoutParams and the view
    // is added by hand below; when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_diamond_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondWalletDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in id.
    int id;
    // Each step sets id before its lookup, so breaking out reports exactly the first view that was
    // not found, and the views after it are never searched.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clSelect;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.monthButton;
      SelectArrowButton monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.navComponent;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.partButton;
      SelectArrowButton partButton = ViewBindings.findChildViewById(rootView, id);
      if (partButton == null) {
        break missingId;
      }

      id = R.id.recycleSelect;
      RecyclerView recycleSelect = ViewBindings.findChildViewById(rootView, id);
      if (recycleSelect == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvGemExpend;
      TextView tvGemExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvGemExpend == null) {
        break missingId;
      }

      id = R.id.tvGemIncome;
      TextView tvGemIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvGemIncome == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout, or a ClassCastException is thrown here.
      return new ActivityDiamondWalletDetailBinding((ConstraintLayout) rootView, clContent, clSelect,
          monthButton, navComponent, partButton, recycleSelect, recycleView, tvGemExpend,
          tvGemIncome);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a number; if tvGemIncome alone were absent, the message would end with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
