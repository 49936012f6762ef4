/*
 * Binds the dialog_all_game_web layout, whose FrameLayout root holds one required LinearLayout
 * with the id flWebContent. bind fails with a NullPointerException naming that id if it is absent,
 * otherwise returns the binding.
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

public final class DialogAllGameWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flWebContent;

  private DialogAllGameWebBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flWebContent) {
    this.rootView = rootView;
    this.flWebContent = flWebContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is left to the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_all_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllGameWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, the labeled block has one exit: a miss on flWebContent falls
    // through to the throw below.
    missingId: {
      id = R.id.flWebContent;
      LinearLayout flWebContent = ViewBindings.findChildViewById(rootView, id);
      if (flWebContent == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout.
      return new DialogAllGameWebBinding((FrameLayout) rootView, flWebContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
