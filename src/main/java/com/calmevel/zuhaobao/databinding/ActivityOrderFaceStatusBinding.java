/*
 * Binds the face-status layout's child views to typed fields. The inflate methods inflate
 * R.layout.activity_order_face_status and pass the root to bind, which looks up each required id
 * in a fixed order and calls the private constructor only when all of them are found. On the first
 * missing id it throws a NullPointerException that names that id.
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

import cn.iwgang.countdownview.CountdownView;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.order.widget.FaceCountDownTimerView;
import com.vallario.widget.button.AppButton;

/**
 * Each field is final and set once from bind's lookups, so the references stay fixed for the life
 * of the binding.
 */
public final class ActivityOrderFaceStatusBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final AppButton btnBackOrder;
  
  @NonNull
  public final CountdownView cvLastTime;
  
  @NonNull
  public final FaceCountDownTimerView faceCountDownTimerView;
  
  @NonNull
  public final ImageView imgFaceSuccess;
  
  @NonNull
  public final ImageView imgFaceTimeout;
  
  @NonNull
  public final LinearLayout llSmallTips;
  
  @NonNull
  public final TextView tvDesc;
  
  @NonNull
  public final TextView tvDesc1;
  
  @NonNull
  public final TextView tvTips;
  
  @NonNull
  public final TextView tvTitle;
  
  /**
   * Reached only from bind after every lookup has returned non-null; the argument order there must
   * match this parameter list.
   */
  private ActivityOrderFaceStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnBackOrder, @NonNull CountdownView cvLastTime,
      @NonNull FaceCountDownTimerView faceCountDownTimerView, @NonNull ImageView imgFaceSuccess,
      @NonNull ImageView imgFaceTimeout, @NonNull LinearLayout llSmallTips,
      @NonNull TextView tvDesc, @NonNull TextView tvDesc1, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackOrder = btnBackOrder;
    this.cvLastTime = cvLastTime;
    this.faceCountDownTimerView = faceCountDownTimerView;
    this.imgFaceSuccess = imgFaceSuccess;
    this.imgFaceTimeout = imgFaceTimeout;
    this.llSmallTips = llSmallTips;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFaceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFaceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout root and not the parent; a
    // true attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_face_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFaceStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump past the return, leaving id set to
    // the id that failed.
    missingId: {
      id = R.id.btn_back_order;
      AppButton btnBackOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnBackOrder == null) {
        break missingId;
      }

      id = R.id.cv_last_time;
      CountdownView cvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (cvLastTime == null) {
        break missingId;
      }

      id = R.id.face_count_down_timer_view;
      // The generic lookup takes its type from this declaration, so a view of another class at
      // this id causes ClassCastException rather than a null result.
      FaceCountDownTimerView faceCountDownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (faceCountDownTimerView == null) {
        break missingId;
      }

      id = R.id.img_face_success;
      ImageView imgFaceSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceSuccess == null) {
        break missingId;
      }

      id = R.id.img_face_timeout;
      ImageView imgFaceTimeout = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceTimeout == null) {
        break missingId;
      }

      id = R.id.ll_small_tips;
      LinearLayout llSmallTips = ViewBindings.findChildViewById(rootView, id);
      if (llSmallTips == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root class fails this cast, but only after all
      // ten lookups have succeeded.
      return new ActivityOrderFaceStatusBinding((LinearLayout) rootView, btnBackOrder, cvLastTime,
          faceCountDownTimerView, imgFaceSuccess, imgFaceTimeout, llSmallTips, tvDesc, tvDesc1,
          tvTips, tvTitle);
    }
    // Reports only the first missing id, as a full resource name such as
    // com.calmevel.zuhaobao:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller either gets a fully bound instance or an
    // exception naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
