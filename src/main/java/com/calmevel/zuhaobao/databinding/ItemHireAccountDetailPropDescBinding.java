/*
 * Wraps the inflated item_hire_account_detail_prop_desc layout, a LinearLayout root with one
 * required TextView desc, and exposes that child as a field. The inflate overloads inflate and
 * then delegate to bind, which finds desc or throws with its resource name.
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

public final class ItemHireAccountDetailPropDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  private ItemHireAccountDetailPropDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHireAccountDetailPropDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHireAccountDetailPropDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hire_account_detail_prop_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHireAccountDetailPropDescBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Reached only when desc was found; the cast needs the layout root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new ItemHireAccountDetailPropDescBinding((LinearLayout) rootView, desc);
    }
    // Here id still holds R.id.desc, the only lookup, so the message always names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
