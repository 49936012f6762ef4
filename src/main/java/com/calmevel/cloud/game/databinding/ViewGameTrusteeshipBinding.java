package com.calmevel.cloud.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.cloud.game.R;
import com.calmevel.cloud.game.view.TimerTextView;

public final class ViewGameTrusteeshipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TimerTextView timerView;

  private ViewGameTrusteeshipBinding(@NonNull LinearLayout rootView, @NonNull TextView completeBtn, @NonNull TextView desc, @NonNull TimerTextView timerView) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.desc = desc;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameTrusteeshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameTrusteeshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_trusteeship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameTrusteeshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.completeBtn;
      TextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }
      id = R.id.timerView;
      TimerTextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }
      return new ViewGameTrusteeshipBinding((LinearLayout) rootView, completeBtn, desc, timerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
