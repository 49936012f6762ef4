package com.calmevel.cloud.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.cloud.game.R;
import com.calmevel.cloud.game.view.CommonTipsView;
import com.calmevel.cloud.game.view.GameSettingPanelView;
import com.calmevel.cloud.game.view.RenewalTipsView;

public final class ViewCloudGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTipsView commonTipsView;

  @NonNull
  public final TextView fullTips;

  @NonNull
  public final GameSettingPanelView gamePanelView;

  @NonNull
  public final RenewalTipsView renewalTipsView;

  private ViewCloudGameBinding(@NonNull FrameLayout rootView, @NonNull CommonTipsView commonTipsView, @NonNull TextView fullTips, @NonNull GameSettingPanelView gamePanelView, @NonNull RenewalTipsView renewalTipsView) {
    this.rootView = rootView;
    this.commonTipsView = commonTipsView;
    this.fullTips = fullTips;
    this.gamePanelView = gamePanelView;
    this.renewalTipsView = renewalTipsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cloud_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCloudGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonTipsView;
      CommonTipsView commonTipsView = ViewBindings.findChildViewById(rootView, id);
      if (commonTipsView == null) {
        break missingId;
      }
      id = R.id.fullTips;
      TextView fullTips = ViewBindings.findChildViewById(rootView, id);
      if (fullTips == null) {
        break missingId;
      }
      id = R.id.gamePanelView;
      GameSettingPanelView gamePanelView = ViewBindings.findChildViewById(rootView, id);
      if (gamePanelView == null) {
        break missingId;
      }
      id = R.id.renewalTipsView;
      RenewalTipsView renewalTipsView = ViewBindings.findChildViewById(rootView, id);
      if (renewalTipsView == null) {
        break missingId;
      }
      return new ViewCloudGameBinding((FrameLayout) rootView, commonTipsView, fullTips, gamePanelView, renewalTipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
