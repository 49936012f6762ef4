/*
 * Holds typed references to the three text views of the view_header_prop_count layout: total
 * count, owner count and title. inflate builds the tree from that layout and passes it to bind.
 * bind checks that every required child exists before building the binding, so the public fields
 * are never null once a binding is returned.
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

public final class ViewHeaderPropCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvOwnerCount;

  @NonNull
  public final TextView tvTitle;

  private ViewHeaderPropCountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllCount,
      @NonNull TextView tvOwnerCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAllCount = tvAllCount;
    this.tvOwnerCount = tvOwnerCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPropCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPropCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root get layout params from that parent. The
    // root is still added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.view_header_prop_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPropCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If both tv_owner_count and tv_title
    // are absent, only tv_owner_count is reported, because id still holds it when the block is
    // left.
    missingId: {
      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_owner_count;
      TextView tvOwnerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all three
      // lookups have succeeded.
      return new ViewHeaderPropCountBinding((LinearLayout) rootView, tvAllCount, tvOwnerCount,
          tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
