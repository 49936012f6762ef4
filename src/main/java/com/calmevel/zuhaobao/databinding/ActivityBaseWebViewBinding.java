/*
 * Builds the view binding for the activity_base_web_view layout. inflate creates the view tree,
 * attaches it to a parent only on request, and passes the root to bind. bind casts the root to a
 * FrameLayout, finds the two required children by id, and returns an immutable holder. If a child
 * is missing, it throws an exception that names that child's id.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;

public final class ActivityBaseWebViewBinding implements ViewBinding {
  /**
   * Held in two fields: here, where getRoot returns it, and in flContent, because bind passes the
   * same root object for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llWebContent;

  @NonNull
  public final NavLayoutComponent navComponent;

  private ActivityBaseWebViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llWebContent, @NonNull NavLayoutComponent navComponent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llWebContent = llWebContent;
    this.navComponent = navComponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attach set to false lets the parent supply layout params
   * while still returning the new view and not the parent. attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    FrameLayout flContent = (FrameLayout) rootView;
    int id;
    // Lookups stop at the first missing child. If both are absent, only llWebContent is reported.
    missingId: {
      id = R.id.llWebContent;
      LinearLayout llWebContent = ViewBindings.findChildViewById(rootView, id);
      if (llWebContent == null) {
        break missingId;
      }

      id = R.id.nav_component;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      // The cast to FrameLayout above throws ClassCastException for any other root type, before
      // any lookup runs.
      return new ActivityBaseWebViewBinding(flContent, flContent, llWebContent,
          navComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
