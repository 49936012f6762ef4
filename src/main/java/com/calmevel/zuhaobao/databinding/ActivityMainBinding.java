/*
 * Holds typed references to a FrameLayout root and three child views of R.layout.activity_main: a
 * bottom navigation bar, a fragment container and a title view. Either inflate overload builds the
 * tree and calls bind, which looks up the children and passes them to the private constructor. The
 * root is stored twice, as rootView and as flLayout.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.main.BottomNavigationView;
import com.calmevel.zuhaobao.main.MainTitleView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as flLayout, so changes made through either reference affect the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final MainTitleView mainTitleView;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout flLayout,
      @NonNull FrameLayout fragmentContent, @NonNull MainTitleView mainTitleView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.flLayout = flLayout;
    this.fragmentContent = fragmentContent;
    this.mainTitleView = mainTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here; attaching is done by addView, which fails with a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Three lookups run in this order: bottomNavigationView, fragmentContent, mainTitleView;
      // flLayout needs no lookup and never triggers the missing-view error.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The root view itself is the flLayout view.
      FrameLayout flLayout = (FrameLayout) rootView;

      id = R.id.fragmentContent;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.mainTitleView;
      MainTitleView mainTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleView == null) {
        break missingId;
      }

      // The root was already cast for flLayout, so a non-FrameLayout root fails there with
      // ClassCastException right after bottomNavigationView is found, before the other lookups.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigationView, flLayout,
          fragmentContent, mainTitleView);
    }
    // Names the id of the failed lookup in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
