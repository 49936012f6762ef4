/*
 * Binds a swipeable list row whose root is an EasySwipeMenuLayout, exposing six children including
 * the account view, delete and select images, and a top mask. inflate creates the tree and passes
 * it to bind. bind searches for the children one by one and builds the binding only when all six
 * exist. Otherwise it throws, naming the first id that could not be found.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.home.CollectAccountDetailView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.library.im.R;

public final class ItemviewUserCollectAccountBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final CollectAccountDetailView accountInfo;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final FrameLayout right;

  @NonNull
  public final View viewTopMask;

  private ItemviewUserCollectAccountBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull CollectAccountDetailView accountInfo, @NonNull ConstraintLayout content,
      @NonNull ImageView imgDelete, @NonNull AppCompatImageView imgSelect,
      @NonNull FrameLayout right, @NonNull View viewTopMask) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.content = content;
    this.imgDelete = imgDelete;
    this.imgSelect = imgSelect;
    this.right = right;
    this.viewTopMask = viewTopMask;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserCollectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserCollectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R class because the short name R is
    // imported from com.library.im.
    View root = inflater.inflate(com.calmevel.zuhaobao.R.layout.itemview_user_collect_account,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserCollectAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order account_info, content, img_delete, img_select, right,
      // view_top_mask. The first one that returns null ends the block, and later ids are not
      // searched.
      id = com.calmevel.zuhaobao.R.id.account_info;
      CollectAccountDetailView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      // This id, like right below, is read from com.library.im.R rather than the app's R. The
      // search therefore depends on that class holding the same int value the inflated layout
      // assigned.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.calmevel.zuhaobao.R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = com.calmevel.zuhaobao.R.id.img_select;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.right;
      FrameLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = com.calmevel.zuhaobao.R.id.view_top_mask;
      View viewTopMask = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMask == null) {
        break missingId;
      }

      // The root must be an EasySwipeMenuLayout, or this cast throws ClassCastException.
      return new ItemviewUserCollectAccountBinding((EasySwipeMenuLayout) rootView, accountInfo,
          content, imgDelete, imgSelect, right, viewTopMask);
    }
    // id still holds the value set just before the failed lookup. That is how the message names
    // the right view even though six searches share one variable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
