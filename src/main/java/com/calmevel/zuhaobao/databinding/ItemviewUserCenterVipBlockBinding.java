/*
 * Binds the itemview_user_center_vip_block layout, exposing its FrameLayout root and its single
 * MineVipView child. inflate builds the tree and passes it to bind. bind looks up vip_view and
 * either returns the binding or throws an exception naming the missing id.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.user.view.MineVipView;

public final class ItemviewUserCenterVipBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MineVipView vipView;

  private ItemviewUserCenterVipBlockBinding(@NonNull FrameLayout rootView,
      @NonNull MineVipView vipView) {
    this.rootView = rootView;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserCenterVipBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserCenterVipBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the flag is applied by hand below. A true flag with a
    // null parent therefore fails at addView, not inside the inflater.
    View root = inflater.inflate(R.layout.itemview_user_center_vip_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserCenterVipBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vip_view;
      MineVipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemviewUserCenterVipBlockBinding((FrameLayout) rootView, vipView);
    }
    // Only reached when vip_view is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
