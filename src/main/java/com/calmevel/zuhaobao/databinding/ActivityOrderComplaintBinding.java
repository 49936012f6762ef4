package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;
import com.calmevel.zuhaobao.home.widget.AccountBaseInfoView;
import com.lihang.ShadowLayout;

/**
 * Binding for activity_order_complaint, rooted at a LinearLayout. bind fails naming the first view that is missing.
 */
public final class ActivityOrderComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavLayoutComponent navComponent;

  @NonNull
  public final AccountBaseInfoView baseInfoView;

  @NonNull
  public final LinearLayout llSelectReasonContent;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonHint;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TextView tvDescLimit;

  @NonNull
  public final LinearLayout slPhotoContent;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final ShadowLayout slCommit;

  private ActivityOrderComplaintBinding(@NonNull LinearLayout rootView, @NonNull NavLayoutComponent navComponent, @NonNull AccountBaseInfoView baseInfoView, @NonNull LinearLayout llSelectReasonContent, @NonNull TextView tvReason, @NonNull TextView tvReasonHint, @NonNull EditText etDesc, @NonNull TextView tvDescLimit, @NonNull LinearLayout slPhotoContent, @NonNull RecyclerView rvPhotos, @NonNull TextView tvNoticeContent, @NonNull ShadowLayout slCommit) {
    this.rootView = rootView;
    this.navComponent = navComponent;
    this.baseInfoView = baseInfoView;
    this.llSelectReasonContent = llSelectReasonContent;
    this.tvReason = tvReason;
    this.tvReasonHint = tvReasonHint;
    this.etDesc = etDesc;
    this.tvDescLimit = tvDescLimit;
    this.slPhotoContent = slPhotoContent;
    this.rvPhotos = rvPhotos;
    this.tvNoticeContent = tvNoticeContent;
    this.slCommit = slCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderComplaintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_component;
      NavLayoutComponent navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.base_info_view;
      AccountBaseInfoView baseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoView == null) {
        break missingId;
      }

      id = R.id.ll_select_reason_content;
      LinearLayout llSelectReasonContent = ViewBindings.findChildViewById(rootView, id);
      if (llSelectReasonContent == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_hint;
      TextView tvReasonHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonHint == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_limit;
      TextView tvDescLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLimit == null) {
        break missingId;
      }

      id = R.id.sl_photo_content;
      LinearLayout slPhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (slPhotoContent == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.sl_commit;
      ShadowLayout slCommit = ViewBindings.findChildViewById(rootView, id);
      if (slCommit == null) {
        break missingId;
      }

      return new ActivityOrderComplaintBinding((LinearLayout) rootView, navComponent, baseInfoView, llSelectReasonContent, tvReason, tvReasonHint, etDesc, tvDescLimit, slPhotoContent, rvPhotos, tvNoticeContent, slCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
