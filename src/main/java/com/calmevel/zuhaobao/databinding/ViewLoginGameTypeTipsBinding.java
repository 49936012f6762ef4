/*
 * Holds the five ViewStub placeholders of the login-game-type tips layout, rooted at a
 * FrameLayout. inflate loads the layout and passes the root to bind. bind looks up each stub by ID
 * in a fixed order and builds the binding only when all five are found; otherwise a
 * NullPointerException names the first absent ID.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewLoginGameTypeTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is a ViewStub, not the content it will show. ViewStub.inflate replaces the stub in
   * its parent and works only once, so a field keeps pointing at the used, detached stub
   * afterwards.
   */
  @NonNull
  public final ViewStub apGameStub;

  @NonNull
  public final ViewStub cloudGameStub;

  /**
   * Its ID is the camel-case orderDetailCloudGameStub, while the other four use snake case; bind
   * looks it up by that exact name.
   */
  @NonNull
  public final ViewStub orderDetailCloudGameStub;

  @NonNull
  public final ViewStub sandboxGameStub;

  @NonNull
  public final ViewStub universalGameStub;

  /**
   * All five stub parameters share one type, so the argument order in bind must follow this order.
   */
  private ViewLoginGameTypeTipsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub apGameStub, @NonNull ViewStub cloudGameStub,
      @NonNull ViewStub orderDetailCloudGameStub, @NonNull ViewStub sandboxGameStub,
      @NonNull ViewStub universalGameStub) {
    this.rootView = rootView;
    this.apGameStub = apGameStub;
    this.cloudGameStub = cloudGameStub;
    this.orderDetailCloudGameStub = orderDetailCloudGameStub;
    this.sandboxGameStub = sandboxGameStub;
    this.universalGameStub = universalGameStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginGameTypeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginGameTypeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_login_game_type_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginGameTypeTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the error path reports the stub that failed; for example, it
    // reports sandbox_game_stub when the first three were found.
    missingId: {
      id = R.id.ap_game_stub;
      ViewStub apGameStub = ViewBindings.findChildViewById(rootView, id);
      if (apGameStub == null) {
        break missingId;
      }

      id = R.id.cloud_game_stub;
      ViewStub cloudGameStub = ViewBindings.findChildViewById(rootView, id);
      if (cloudGameStub == null) {
        break missingId;
      }

      id = R.id.orderDetailCloudGameStub;
      ViewStub orderDetailCloudGameStub = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCloudGameStub == null) {
        break missingId;
      }

      id = R.id.sandbox_game_stub;
      ViewStub sandboxGameStub = ViewBindings.findChildViewById(rootView, id);
      if (sandboxGameStub == null) {
        break missingId;
      }

      id = R.id.universal_game_stub;
      ViewStub universalGameStub = ViewBindings.findChildViewById(rootView, id);
      if (universalGameStub == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewLoginGameTypeTipsBinding((FrameLayout) rootView, apGameStub, cloudGameStub,
          orderDetailCloudGameStub, sandboxGameStub, universalGameStub);
    }
    // Reached only through a break, so id is the ID of the stub that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
