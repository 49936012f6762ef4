/*
 * Inflates the view_user_behavior_info layout, or binds an existing tree, and keeps its
 * LinearLayout root plus two ImageViews, a TextView and a RoundImageView. bind checks the four ids
 * in declaration order and throws naming the first one that is absent. Only after all four are
 * found does it cast the root and call the private constructor.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.image.RoundImageView;

public final class ViewUserBehaviorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrows;

  @NonNull
  public final TextView desc;

  /**
   * The field is typed as the library's RoundImageView, so the view under userIcon must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final ImageView vipIcon;

  private ViewUserBehaviorInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrows,
      @NonNull TextView desc, @NonNull RoundImageView userIcon, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.arrows = arrows;
    this.desc = desc;
    this.userIcon = userIcon;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBehaviorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This form creates a detached tree whose root has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBehaviorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachment happens solely through the addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_behavior_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBehaviorInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run arrows, desc, userIcon, vipIcon; the first null breaks out with id still set
      // to that entry.
      id = R.id.arrows;
      ImageView arrows = ViewBindings.findChildViewById(rootView, id);
      if (arrows == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.userIcon;
      RoundImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails only after all four
      // children were found.
      return new ViewUserBehaviorInfoBinding((LinearLayout) rootView, arrows, desc, userIcon,
          vipIcon);
    }
    // This resolves the numeric id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
