/*
 * Binds the view_game_filter_plan layout, a LinearLayout root containing an image, a RecyclerView
 * and a title text view. The inflate overloads create the tree and call bind, which resolves the
 * three children in order. If any child is missing, bind throws instead of returning a partly
 * filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewGameFilterPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWarmTips;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final TextView tvTitle;

  private ViewGameFilterPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWarmTips, @NonNull RecyclerView rvPlans, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgWarmTips = imgWarmTips;
    this.rvPlans = rvPlans;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameFilterPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameFilterPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_filter_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameFilterPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // IDs are used exactly as they are declared in R, and the field names follow them.
      id = R.id.imgWarmTips;
      ImageView imgWarmTips = ViewBindings.findChildViewById(rootView, id);
      if (imgWarmTips == null) {
        break missingId;
      }

      // id is overwritten before each search. A failure here leaves it as R.id.rvPlans, not the
      // earlier imgWarmTips.
      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child is non-null at this point. The root must be a LinearLayout for the cast to
      // succeed.
      return new ViewGameFilterPlanBinding((LinearLayout) rootView, imgWarmTips, rvPlans, tvTitle);
    }
    // If tv_title were the missing view, the message would end with a name of the form
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
