/*
 * Inflates the view_price_rmb_gem layout resource, or wraps a tree that is already inflated, and
 * holds typed references to its root LinearLayout and eight child views so callers can read and
 * set them directly. Both inflate overloads end in bind. bind looks up every child id in a fixed
 * order and then either builds the instance through the private constructor or throws, naming the
 * first id it could not find. All fields are final, so each one points at the same view for the
 * binding's whole life.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewPriceRmbGemBinding implements ViewBinding {
  /**
   * The root of the inflated tree stays private and is handed out through getRoot; its type is the
   * one bind casts the given view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgGem;

  @NonNull
  public final TextView tvAppendStr;

  @NonNull
  public final AppCompatTextView tvGemPrice;

  @NonNull
  public final AppCompatTextView tvLeftBrackets;

  @NonNull
  public final AppCompatTextView tvRightBrackets;

  @NonNull
  public final AppCompatTextView tvRmbIcon;

  @NonNull
  public final AppCompatTextView tvRmbPrice;

  @NonNull
  public final View viewSpace;

  private ViewPriceRmbGemBinding(@NonNull LinearLayout rootView,
                                 @NonNull AppCompatImageView imgGem, @NonNull TextView tvAppendStr,
                                 @NonNull AppCompatTextView tvGemPrice,
                                 @NonNull AppCompatTextView tvLeftBrackets,
                                 @NonNull AppCompatTextView tvRightBrackets,
                                 @NonNull AppCompatTextView tvRmbIcon,
                                 @NonNull AppCompatTextView tvRmbPrice, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.imgGem = imgGem;
    this.tvAppendStr = tvAppendStr;
    this.tvGemPrice = tvGemPrice;
    this.tvLeftBrackets = tvLeftBrackets;
    this.tvRightBrackets = tvRightBrackets;
    this.tvRmbIcon = tvRmbIcon;
    this.tvRmbPrice = tvRmbPrice;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceRmbGemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to build LayoutParams from, so
    // the caller must set them if it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceRmbGemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent while
    // attachment is left to the explicit addView below. If attachToParent is true and parent is
    // null, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_price_rmb_gem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceRmbGemBinding bind(@NonNull View rootView) {
    // id holds the value of the lookup in progress, so after a break it still names the view that
    // came back null.
    int id;
    // This labeled block makes every failed lookup break out to the throw below, while full
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.img_gem;
      // The checks stop at the first null. If img_gem and tv_rmb_price were both absent, only
      // img_gem would be reported.
      AppCompatImageView imgGem = ViewBindings.findChildViewById(rootView, id);
      if (imgGem == null) {
        break missingId;
      }

      id = R.id.tv_append_str;
      TextView tvAppendStr = ViewBindings.findChildViewById(rootView, id);
      if (tvAppendStr == null) {
        break missingId;
      }

      id = R.id.tv_gem_price;
      AppCompatTextView tvGemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGemPrice == null) {
        break missingId;
      }

      id = R.id.tv_left_brackets;
      AppCompatTextView tvLeftBrackets = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBrackets == null) {
        break missingId;
      }

      id = R.id.tv_right_brackets;
      AppCompatTextView tvRightBrackets = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBrackets == null) {
        break missingId;
      }

      id = R.id.tv_rmb_icon;
      AppCompatTextView tvRmbIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbIcon == null) {
        break missingId;
      }

      id = R.id.tv_rmb_price;
      AppCompatTextView tvRmbPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbPrice == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ViewPriceRmbGemBinding((LinearLayout) rootView, imgGem, tvAppendStr, tvGemPrice,
          tvLeftBrackets, tvRightBrackets, tvRmbIcon, tvRmbPrice, viewSpace);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
