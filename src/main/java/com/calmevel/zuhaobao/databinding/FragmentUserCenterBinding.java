/*
 * Binds the fragment_user_center layout: a ConstraintLayout root holding an image, an
 * AccountListRecyclerView and a SmartRefreshLayout. Either inflate overload inflates the layout
 * detached and passes it to bind, which finds the three children in a fixed order. The first
 * missing one aborts construction with an exception that carries its resource name, so every
 * public field of a returned binding is set.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.home.widget.AccountListRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgToTop;

  @NonNull
  public final AccountListRecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentUserCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgToTop, @NonNull AccountListRecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgToTop = imgToTop;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView after inflation rather than by the inflater, so bind
    // always works on a root that has just been inflated.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.img_to_top;
      AppCompatImageView imgToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgToTop == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The generic result is cast to AccountListRecyclerView by this assignment, so an element of
      // another class under this ID throws ClassCastException rather than reporting the view as
      // missing.
      AccountListRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A non-ConstraintLayout root fails this cast even after every child was found.
      return new FragmentUserCenterBinding((ConstraintLayout) rootView, imgToTop, recycleView,
          refreshLayout);
    }
    // If img_to_top is present but recycle_view is not, id still holds R.id.recycle_view and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
