/*
 * Binds the component_nav_layout layout, whose root is a ShadowLayout from the com.mosect.ashadow
 * library rather than the com.lihang one used by the activity bindings above. It exposes back and
 * right icons, a title container, title and right texts, two plain Views and slContent, which is
 * the root itself. bind looks up seven children by id and takes the root directly for slContent.
 * It throws, naming the first id not found, and the inflate calls always end in bind.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.mosect.ashadow.ShadowLayout;

public final class ComponentNavLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same object as rootView, so getRoot() returns this view too.
   */
  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final ConstraintLayout titleContain;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so the layout may use any View type for viewLeft and viewStateBar
   * without breaking the lookup.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewStateBar;

  private ComponentNavLayoutBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull ShadowLayout slContent,
      @NonNull ConstraintLayout titleContain, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View viewLeft, @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.slContent = slContent;
    this.titleContain = titleContain;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewLeft = viewLeft;
    this.viewStateBar = viewStateBar;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_nav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNavLayoutBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, because findChildViewById searches only below the
      // root and would not find the root itself.
      ShadowLayout slContent = (ShadowLayout) rootView;

      // Ids mix snake_case and camelCase (titleContain, tvRight, viewLeft, viewStateBar), so the
      // reported resource name keeps that spelling, for example id/tvRight.
      id = R.id.titleContain;
      ConstraintLayout titleContain = ViewBindings.findChildViewById(rootView, id);
      if (titleContain == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewStateBar;
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      // The root must be a com.mosect.ashadow.ShadowLayout; a root of the other library's
      // ShadowLayout class would throw ClassCastException at this cast.
      return new ComponentNavLayoutBinding((ShadowLayout) rootView, ivBack, ivRight, slContent,
          titleContain, tvRight, tvTitle, viewLeft, viewStateBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
