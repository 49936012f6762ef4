/*
 * Gives typed access to the six views of the module_zhw_activity_screenshots layout, so callers do
 * not repeat findViewById lookups and casts. Both inflate overloads inflate the layout and then
 * hand the root to bind, which is the single place where the views are resolved. bind builds an
 * instance only when all five child views are present. If one is missing, it throws a
 * NullPointerException naming that view's resource. Callers must use a root whose type is
 * ConstraintLayout, since bind casts it to that type and getRoot returns it.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.vallario.widget.layout.RoundLinearLayout;

public final class ModuleZhwActivityScreenshotsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView loadingTips;

  @NonNull
  public final RoundLinearLayout loadingView;

  @NonNull
  public final TextView topTips;

  @NonNull
  public final RoundLinearLayout topTipsView;

  public ModuleZhwActivityScreenshotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView loadingTips,
      @NonNull RoundLinearLayout loadingView, @NonNull TextView topTips,
      @NonNull RoundLinearLayout topTipsView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.loadingTips = loadingTips;
    this.loadingView = loadingView;
    this.topTips = topTips;
    this.topTipsView = topTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwActivityScreenshotsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached; the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwActivityScreenshotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the parent only supplies layout params; attaching is
    // done by addView below. If attachToParent is true and parent is null, that addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_zhw_activity_screenshots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwActivityScreenshotsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the error. For example, if loadingView is absent, the lookups for backgroundView
    // and loadingTips have already passed, id equals R.id.loadingView, and the message names that
    // resource. Lookups run in the order of the fields, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.loadingTips;
      TextView loadingTips = (TextView) rootView.findViewById(id);
      if (loadingTips == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RoundLinearLayout loadingView = (RoundLinearLayout) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.topTips;
      TextView topTips = (TextView) rootView.findViewById(id);
      if (topTips == null) {
        break missingId;
      }

      id = R.id.topTipsView;
      RoundLinearLayout topTipsView = (RoundLinearLayout) rootView.findViewById(id);
      if (topTipsView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ModuleZhwActivityScreenshotsBinding((ConstraintLayout) rootView, backgroundView,
          loadingTips, loadingView, topTips, topTipsView);
    }
    // getResourceName returns the full package:type/entry name, which makes the missing view easy
    // to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
