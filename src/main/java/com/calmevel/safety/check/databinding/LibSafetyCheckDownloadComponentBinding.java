package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.safety.check.R;
import com.vallario.widget.layout.RoundFrameLayout;

/**
 * Binds lib_safety_check_download_component: the status text over a round frame, with the
 * horizontal progress bar beside it.
 */
public final class LibSafetyCheckDownloadComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final RoundFrameLayout rfContent;

  @NonNull
  public final TextView tvStatus;

  private LibSafetyCheckDownloadComponentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar horizontalProgress, @NonNull RoundFrameLayout rfContent,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.rfContent = rfContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckDownloadComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_safety_check_download_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckDownloadComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontal_progress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.rf_content;
      RoundFrameLayout rfContent = ViewBindings.findChildViewById(rootView, id);
      if (rfContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LibSafetyCheckDownloadComponentBinding((FrameLayout) rootView, horizontalProgress,
          rfContent, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
