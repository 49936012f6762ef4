/*
 * Holds typed references to eleven child views of a complaint record item whose root is a
 * ConstraintLayout. They are seven TextViews, a RecyclerView for photos, a ShadowLayout and two
 * plain Views. The inflate overloads delegate to bind, which searches the root's descendants for
 * each ID in field order. bind returns a binding only when all eleven are present; otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.lihang.ShadowLayout;

public final class ItemviewComplaintRecordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * line and viewRing are typed only as View, so callers get no widget-specific methods on them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIdea;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewRing;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemviewComplaintRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView rvPhotos, @NonNull ShadowLayout slContent, @NonNull TextView tvDesc,
      @NonNull TextView tvIdea, @NonNull TextView tvPhoto, @NonNull TextView tvReason,
      @NonNull TextView tvResult, @NonNull TextView tvStatusName, @NonNull TextView tvTime,
      @NonNull View viewRing) {
    this.rootView = rootView;
    this.line = line;
    this.rvPhotos = rvPhotos;
    this.slContent = slContent;
    this.tvDesc = tvDesc;
    this.tvIdea = tvIdea;
    this.tvPhoto = tvPhoto;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
    this.tvStatusName = tvStatusName;
    this.tvTime = tvTime;
    this.viewRing = viewRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewComplaintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewComplaintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is added to parent only when attachToParent is true, so a
    // null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.itemview_complaint_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewComplaintRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If several IDs are absent, only the first one reached is
    // reported; for example, line is reported before rv_photos.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.sl_content;
      // ShadowLayout comes from an external library. The generic return type of findChildViewById
      // lets this assignment compile, but a view with this ID of another class fails here with
      // ClassCastException.
      ShadowLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_idea;
      TextView tvIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvIdea == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_ring;
      View viewRing = ViewBindings.findChildViewById(rootView, id);
      if (viewRing == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Eight of the eleven children share
      // a type with a neighbour (the seven TextViews and the two Views), so swapping two of them
      // would still compile.
      return new ItemviewComplaintRecordBinding((ConstraintLayout) rootView, line, rvPhotos,
          slContent, tvDesc, tvIdea, tvPhoto, tvReason, tvResult, tvStatusName, tvTime, viewRing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
