/*
 * Binds the item_order_detail_face_status layout, whose root is itself a
 * HireOrderWeekRentFaceTipsView. Because there are no child lookups, bind only checks the root for
 * null and casts it, and the single public field refers to the root.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.order.view.HireOrderWeekRentFaceTipsView;

public final class ItemOrderDetailFaceStatusBinding implements ViewBinding {
  @NonNull
  private final HireOrderWeekRentFaceTipsView rootView;

  @NonNull
  public final HireOrderWeekRentFaceTipsView weekRentFaceTipsView;

  private ItemOrderDetailFaceStatusBinding(@NonNull HireOrderWeekRentFaceTipsView rootView,
      @NonNull HireOrderWeekRentFaceTipsView weekRentFaceTipsView) {
    this.rootView = rootView;
    this.weekRentFaceTipsView = weekRentFaceTipsView;
  }

  @Override
  @NonNull
  public HireOrderWeekRentFaceTipsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailFaceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailFaceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_face_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailFaceStatusBinding bind(@NonNull View rootView) {
    // This is the only failure bind checks for itself, since no child lookup can fail here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and rootView are the same object; a root of any other type throws
    // ClassCastException at this cast.
    HireOrderWeekRentFaceTipsView weekRentFaceTipsView = (HireOrderWeekRentFaceTipsView) rootView;

    return new ItemOrderDetailFaceStatusBinding((HireOrderWeekRentFaceTipsView) rootView,
        weekRentFaceTipsView);
  }
}
