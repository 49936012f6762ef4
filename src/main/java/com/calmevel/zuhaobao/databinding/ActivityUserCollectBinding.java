/*
 * Binds the user collection list layout, a ConstraintLayout root, to typed fields for a bottom
 * filter toolbar, a scroll-to-top image, an account list RecyclerView and a SmartRefreshLayout.
 * The inflate overloads inflate the layout and optionally attach it, then both delegate to bind.
 * bind looks up the four children in a fixed order and fails fast with a NullPointerException
 * naming the first absent ID. The binding therefore never holds a partial set of views.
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
import com.calmevel.zuhaobao.home.widget.CollectBottomFilterToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollectBottomFilterToolBar bottomToolbar;

  @NonNull
  public final AppCompatImageView imgToTop;

  @NonNull
  public final AccountListRecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityUserCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollectBottomFilterToolBar bottomToolbar, @NonNull AppCompatImageView imgToTop,
      @NonNull AccountListRecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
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
  public static ActivityUserCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view is this layout's root, which bind casts to
    // ConstraintLayout. A requested attach is done next through parent.addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCollectBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Every break jumps past the return to the shared throw,
    // where id identifies the culprit.
    missingId: {
      id = R.id.bottom_toolbar;
      CollectBottomFilterToolBar bottomToolbar = ViewBindings.findChildViewById(rootView, R.id.bottom_toolbar);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.img_to_top;
      AppCompatImageView imgToTop = ViewBindings.findChildViewById(rootView, R.id.img_to_top);
      if (imgToTop == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The custom AccountListRecyclerView type is assumed for this ID. A view of another class
      // under the same ID would fail on assignment rather than return null.
      AccountListRecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycle_view);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityUserCollectBinding((ConstraintLayout) rootView, bottomToolbar, imgToTop,
          recycleView, refreshLayout);
    }
    // Example: with refresh_layout absent, the first three views resolve, id stays
    // R.id.refresh_layout, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
