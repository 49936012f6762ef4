/*
 * Holds typed references to the desc text, status image and title text of the
 * view_hire_week_rent_order_face_tips layout, whose root is a RoundConstraintLayout. inflate
 * builds the tree and hands it to bind. bind finds the three children by id and fails with one
 * exception naming the first id it could not find. The fields are final, so a binding stays tied
 * to the tree it was built from.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class ViewHireWeekRentOrderFaceTipsBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView title;

  private ViewHireWeekRentOrderFaceTipsBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView desc, @NonNull ImageView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHireWeekRentOrderFaceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHireWeekRentOrderFaceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root during inflation. Adding the root to it
    // happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_hire_week_rent_order_face_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHireWeekRentOrderFaceTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so at the throw it names the view that was missing.
    // With desc present and status absent, the message reports status, and title is never
    // searched.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the layout's root is some other type, this cast throws ClassCastException rather than
      // the missing-view exception.
      return new ViewHireWeekRentOrderFaceTipsBinding((RoundConstraintLayout) rootView, desc,
          status, title);
    }
    // The resource name is the readable package:type/entry form of id, used only to build the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
