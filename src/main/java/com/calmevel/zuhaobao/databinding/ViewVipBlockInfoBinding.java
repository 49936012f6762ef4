package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calmevel.zuhaobao.R;

/**
 * Binding for R.layout.view_vip_block_info.
 */
public final class ViewVipBlockInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout llMarquee;

  @NonNull
  public final TextView desc;

  private ViewVipBlockInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView userIcon, @NonNull ImageView vipIcon, @NonNull LinearLayout llMarquee, @NonNull TextView desc) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.vipIcon = vipIcon;
    this.llMarquee = llMarquee;
    this.desc = desc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipBlockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipBlockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vip_block_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipBlockInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.ll_marquee;
      LinearLayout llMarquee = ViewBindings.findChildViewById(rootView, id);
      if (llMarquee == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      return new ViewVipBlockInfoBinding((FrameLayout) rootView, userIcon, vipIcon, llMarquee, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
