/*
 * Binds the fragment_user_activity layout, whose root is a SmartRefreshLayout holding a
 * LinearLayout and a plain View. The inflate overloads feed into bind, which resolves the two
 * children by ID and throws, naming the first one missing, before any instance exists.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUserActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * searching the children.
   */
  @NonNull
  public final SmartRefreshLayout flContent;

  @NonNull
  public final LinearLayout llWebContent;

  @NonNull
  public final View viewSoftKey;

  private FragmentUserActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout flContent, @NonNull LinearLayout llWebContent,
      @NonNull View viewSoftKey) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llWebContent = llWebContent;
    this.viewSoftKey = viewSoftKey;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but left detached, and is added by hand
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flContent comes from casting the root, not from a lookup, so a root of another type fails
      // here with ClassCastException before either ID is checked.
      SmartRefreshLayout flContent = (SmartRefreshLayout) rootView;

      id = R.id.llWebContent;
      LinearLayout llWebContent = ViewBindings.findChildViewById(rootView, id);
      if (llWebContent == null) {
        break missingId;
      }

      id = R.id.view_soft_key;
      View viewSoftKey = ViewBindings.findChildViewById(rootView, id);
      if (viewSoftKey == null) {
        break missingId;
      }

      return new FragmentUserActivityBinding((SmartRefreshLayout) rootView, flContent, llWebContent,
          viewSoftKey);
    }
    // Reached only by a break, so id is llWebContent's or view_soft_key's ID, whichever was looked
    // up first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
