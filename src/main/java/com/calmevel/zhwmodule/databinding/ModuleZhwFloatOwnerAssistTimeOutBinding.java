/*
 * Binds the owner assist time-out layout: a ConstraintLayout root with an AppButton for going
 * back, a Banner, a close ImageView and a LinearLayout content area. inflate creates the tree from
 * the layout resource and passes it to bind, which finds the four children by ID and stores each
 * in a final field. Every binding returned by bind holds non-null references to all four views.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.vallario.widget.button.AppButton;
import com.to.aboomy.pager2banner.Banner;

public final class ModuleZhwFloatOwnerAssistTimeOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppButton backAppBtn;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView closeFloatBtn;

  @NonNull
  public final LinearLayout contentLayout;

  public ModuleZhwFloatOwnerAssistTimeOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButton backAppBtn, @NonNull Banner bannerView,
      @NonNull ImageView closeFloatBtn, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.backAppBtn = backAppBtn;
    this.bannerView = bannerView;
    this.closeFloatBtn = closeFloatBtn;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatOwnerAssistTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatOwnerAssistTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must pass a non-null parent, since addView is called on
    // it; the inflater itself is never asked to attach.
    View root = inflater.inflate(R.layout.module_zhw_float_owner_assist_time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatOwnerAssistTimeOutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported below.
    int id;
    // Checks run backAppBtn, bannerView, closeFloatBtn, contentLayout and end at the first null,
    // whose ID is the only one reported.
    missingId: {
      id = R.id.backAppBtn;
      AppButton backAppBtn = rootView.findViewById(id);
      if (backAppBtn == null) {
        break missingId;
      }

      id = R.id.bannerView;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.closeFloatBtn;
      ImageView closeFloatBtn = rootView.findViewById(id);
      if (closeFloatBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only after all four views were found; the cast needs a ConstraintLayout root.
      return new ModuleZhwFloatOwnerAssistTimeOutBinding((ConstraintLayout) rootView, backAppBtn,
          bannerView, closeFloatBtn, contentLayout);
    }
    // getResourceName gives the full name of the failed ID, so a missing contentLayout yields a
    // message ending in package:id/contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
