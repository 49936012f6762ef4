/*
 * Binds the dialog_permission_ask layout, rooted in a FrameLayout, to seven typed views, including
 * a ShadowLayout container. Callers inflate the layout or pass an existing root to bind. bind
 * resolves every id in a fixed order and constructs the binding only when all seven are present;
 * otherwise it throws with the first missing id's resource name.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;

public final class DialogPermissionAskBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShadowLayout slCamera;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescCamera;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCamera;

  /**
   * Only bind calls this, after proving each view exists.
   */
  private DialogPermissionAskBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ShadowLayout slCamera,
      @NonNull TextView tvDesc, @NonNull TextView tvDescCamera, @NonNull TextView tvOpen,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCamera) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.slCamera = slCamera;
    this.tvDesc = tvDesc;
    this.tvDescCamera = tvDescCamera;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
    this.tvTitleCamera = tvTitleCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the result is the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.dialog_permission_ask, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionAskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A missing sl_camera, for instance, ends the block after the second lookup with id equal to
    // R.id.sl_camera.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sl_camera;
      ShadowLayout slCamera = ViewBindings.findChildViewById(rootView, id);
      if (slCamera == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_camera;
      TextView tvDescCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCamera == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_camera;
      TextView tvTitleCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCamera == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new DialogPermissionAskBinding((FrameLayout) rootView, llContent, slCamera, tvDesc,
          tvDescCamera, tvOpen, tvTitle, tvTitleCamera);
    }
    // Converts the remaining id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
