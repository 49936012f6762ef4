/*
 * Gives typed access to the four child views of the itemview_user_punish_order layout. The inflate
 * overloads create the tree and pass its root to bind, which finds each view by id below the root
 * and builds the binding through the private constructor. All fields are final and set once. A
 * missing id stops bind with an exception naming that id, and a root that is not a LinearLayout
 * fails at the cast.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.home.widget.AccountBaseInfoView;

public final class ItemviewUserPunishOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgOrderCopy;

  @NonNull
  public final AppCompatTextView tvOrderDetail;

  @NonNull
  public final AppCompatTextView tvPunishNumber;

  @NonNull
  public final AccountBaseInfoView viewAccountBaseInfo;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemviewUserPunishOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgOrderCopy, @NonNull AppCompatTextView tvOrderDetail,
      @NonNull AppCompatTextView tvPunishNumber,
      @NonNull AccountBaseInfoView viewAccountBaseInfo) {
    this.rootView = rootView;
    this.imgOrderCopy = imgOrderCopy;
    this.tvOrderDetail = tvOrderDetail;
    this.tvPunishNumber = tvPunishNumber;
    this.viewAccountBaseInfo = viewAccountBaseInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserPunishOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserPunishOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching turned off lets it supply layout params, while attaching
    // follows the flag. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_user_punish_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup leaves the view already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemviewUserPunishOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks to the throw with id still set to the id that failed. For example, if
    // tv_order_detail is missing, the message reports that id and the later ids are never tried.
    missingId: {
      id = R.id.img_order_copy;
      AppCompatImageView imgOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      AppCompatTextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_punish_number;
      AppCompatTextView tvPunishNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishNumber == null) {
        break missingId;
      }

      id = R.id.view_account_base_info;
      AccountBaseInfoView viewAccountBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountBaseInfo == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root of another type than LinearLayout
      // throws ClassCastException here.
      return new ItemviewUserPunishOrderBinding((LinearLayout) rootView, imgOrderCopy,
          tvOrderDetail, tvPunishNumber, viewAccountBaseInfo);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
