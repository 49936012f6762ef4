/*
 * Binds the layout_just_img layout, a CardView root holding a single image view. inflate creates
 * the tree and hands the root to bind, which finds img_content below it and builds the binding. If
 * that view is missing, bind throws with its resource name.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class LayoutJustImgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgContent;

  /**
   * Private, so a binding only exists once bind has found img_content.
   */
  private LayoutJustImgBinding(@NonNull CardView rootView, @NonNull ImageView imgContent) {
    this.rootView = rootView;
    this.imgContent = imgContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJustImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJustImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params, while the flag decides whether to attach. A true flag with
    // a null parent cannot attach.
    View root = inflater.inflate(R.layout.layout_just_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing img_content still leaves the card added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutJustImgBinding bind(@NonNull View rootView) {
    // Reports the resource name of the view if it is missing.
    int id;
    // The break skips the constructor call, and id still holds R.id.img_content for the message.
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new LayoutJustImgBinding((CardView) rootView, imgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
