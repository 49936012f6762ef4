/*
 * Holds typed references to the view_login_type_order_detail_cloud_game layout: a
 * RoundConstraintLayout root with three TextViews, icon, tips1 and tips2. Each inflate call routes
 * through bind, which finds the three children in that order and returns the binding, or throws a
 * NullPointerException naming the first absent id.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class ViewLoginTypeOrderDetailCloudGameBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Typed as a TextView; if the view with the icon id is some other kind, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  private ViewLoginTypeOrderDetailCloudGameBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView icon, @NonNull TextView tips1, @NonNull TextView tips2) {
    this.rootView = rootView;
    this.icon = icon;
    this.tips1 = tips1;
    this.tips2 = tips2;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginTypeOrderDetailCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginTypeOrderDetailCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens next, and only when attachToParent is
    // true, so a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_login_type_order_detail_cloud_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginTypeOrderDetailCloudGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RoundConstraintLayout or
      // the cast throws ClassCastException.
      return new ViewLoginTypeOrderDetailCloudGameBinding((RoundConstraintLayout) rootView, icon, tips1, tips2);
    }
    // For example, a layout lacking tips2 gets here with id equal to R.id.tips2, after icon and
    // tips1 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
