/*
 * Binds the account detail purchase option item: a FrameLayout root containing a card, price, time
 * and title texts, and a view named viewLine. inflate loads itemview_account_detail_buy_item and
 * passes its root to bind. bind looks up cvContent, then the four text views and viewLine, and
 * throws with the first missing ID. flContent is not looked up but taken from the root, so
 * flContent and getRoot() return the same object.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewAccountDetailBuyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvContent;

  /**
   * Refers to the same FrameLayout as rootView, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemviewAccountDetailBuyItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvContent, @NonNull FrameLayout flContent,
      @NonNull AppCompatTextView tvCurrentPrice, @NonNull AppCompatTextView tvOldPrice,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.flContent = flContent;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewAccountDetailBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewAccountDetailBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root is returned; attachment, when asked for, happens
    // via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.itemview_account_detail_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewAccountDetailBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // cvContent is checked before the root is reused as flContent, so a missing card is reported
    // before the root is cast.
    missingId: {
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      // flContent is the root view itself
      FrameLayout flContent = (FrameLayout) rootView;

      // flContent needs no ID check, so it can never be the cause of the missing-view exception; a
      // root that is not a FrameLayout fails the cast instead.
      id = R.id.tvCurrentPrice;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      AppCompatTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewLine is a plain View, so any view type with this ID is accepted.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as flContent, which is why the two
      // fields hold the same object.
      return new ItemviewAccountDetailBuyItemBinding((FrameLayout) rootView, cvContent, flContent,
          tvCurrentPrice, tvOldPrice, tvTime, tvTitle, viewLine);
    }
    // Only reached through a break, where id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
