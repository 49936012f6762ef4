/*
 * Binds the reason-type item, whose root is a FrameLayout showing one reason label. flContent is
 * not looked up: bind reuses the root view for it, so flContent and getRoot() refer to the same
 * object. Only tv_reason is searched for by ID, and if it is absent a NullPointerException
 * carrying its resource name is thrown.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ItemviewComplaintReasonTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvReason;

  private ItemviewComplaintReasonTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewComplaintReasonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewComplaintReasonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_complaint_reason_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewComplaintReasonTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the root doubles as flContent, this cast runs before any lookup. If the root is
      // not a FrameLayout it throws ClassCastException rather than the missing-view exception.
      FrameLayout flContent = (FrameLayout) rootView;

      // id is set before the lookup so that the shared error path below can report which ID was
      // absent.
      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ItemviewComplaintReasonTypeBinding((FrameLayout) rootView, flContent, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
