/*
 * Binds the second loading layout, a LinearLayout root holding a ProgressBar and a hint TextView.
 * inflate loads the layout and calls bind. bind takes the root itself as emptyLayout, then looks
 * up the two children, throwing a NullPointerException that names the first one not found.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewLoading2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHint;

  /**
   * bind passes the same object as both rootView and emptyLayout, so either reference reaches the
   * root.
   */
  private ViewLoading2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; a caller must add getRoot to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params, but it is added only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_loading_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoading2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than searched because findChildViewById looks only at descendants.
      // A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ViewLoading2Binding((LinearLayout) rootView, emptyLayout, progressBar, tvHint);
    }
    // id holds the ID of progressBar or tv_hint, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
