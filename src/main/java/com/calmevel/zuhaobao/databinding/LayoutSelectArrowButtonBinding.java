/*
 * Binds the layout_select_arrow_button layout, a ConstraintLayout root with an arrow image and a
 * title text view. The inflate overloads build the tree and pass the root to bind. bind looks up
 * arrow_image and then title_view below the root and creates the binding through the private
 * constructor. A missing view makes bind throw with that view's name, and a root of another type
 * fails at the cast.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class LayoutSelectArrowButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Only bind calls this, after both lookups return non-null views.
   */
  private LayoutSelectArrowButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectArrowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectArrowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching follows the flag; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_arrow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any attach, so a failed lookup leaves the view inside the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSelectArrowButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order is arrow_image, then title_view. Example: if only title_view is missing,
    // arrow_image is found first, id becomes R.id.title_view, and the break reports that id.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only with both views found; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new LayoutSelectArrowButtonBinding((ConstraintLayout) rootView, arrowImage, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
