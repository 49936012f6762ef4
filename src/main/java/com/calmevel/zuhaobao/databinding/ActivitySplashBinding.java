/*
 * Binds the splash screen layout, a LinearLayout root, to typed fields for an ad container
 * FrameLayout and a full-view ImageView. Both inflate overloads end in bind, which finds the two
 * children in turn. bind returns the binding only when both exist and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView imgSplashFullView;

  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView imgSplashFullView) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.imgSplashFullView = imgSplashFullView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, the usual form before handing getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params. A true attachToParent then adds the view manually and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The ad container is checked first, so if both views are missing the error names
    // fl_ad_container.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, R.id.fl_ad_container);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.img_splash_full_view;
      ImageView imgSplashFullView = ViewBindings.findChildViewById(rootView, R.id.img_splash_full_view);
      if (imgSplashFullView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given is not a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, flAdContainer, imgSplashFullView);
    }
    // The failure path builds the message from the resource name of whichever ID was being looked
    // up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
