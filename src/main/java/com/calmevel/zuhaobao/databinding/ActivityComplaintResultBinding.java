/*
 * Builds the view binding for the activity_complaint_result layout. Its root is a LinearLayout
 * holding a RecyclerView, a ShadowLayout and a TextView. inflate creates the tree and optionally
 * attaches it to a parent, then bind resolves the three required children by id in order. If one
 * is missing, bind throws with that child's resource name.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;

public final class ActivityComplaintResultBinding implements ViewBinding {
  /**
   * The layout's top view, cast in bind, so the layout must declare a LinearLayout at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final ShadowLayout slConnectService;

  @NonNull
  public final TextView tvConnectService;

  private ActivityComplaintResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecord, @NonNull ShadowLayout slConnectService,
      @NonNull TextView tvConnectService) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.slConnectService = slConnectService;
    this.tvConnectService = tvConnectService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Inflating with attach false keeps root as the new
   * view instead of the parent.
   */
  @NonNull
  public static ActivityComplaintResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaint_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Three ordered lookups. The first null result exits the block, so a missing rvRecord is
    // reported even if the others are absent too.
    missingId: {
      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.slConnectService;
      ShadowLayout slConnectService = ViewBindings.findChildViewById(rootView, id);
      if (slConnectService == null) {
        break missingId;
      }

      id = R.id.tvConnectService;
      TextView tvConnectService = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectService == null) {
        break missingId;
      }

      return new ActivityComplaintResultBinding((LinearLayout) rootView, rvRecord,
          slConnectService, tvConnectService);
    }
    // Uses the id of the lookup that failed. A missing tvConnectService yields a message ending in
    // package:id/tvConnectService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
