/*
 * Binds the views of the activity_edit_header layout to typed public fields, so an activity can
 * reach its EditText, image views, RecyclerView and text views without its own lookups. inflate
 * creates the tree without attaching it, adds it to a parent when asked, and hands it to bind.
 * bind resolves nine child ids one after another and builds the binding only if all exist;
 * otherwise it throws, naming the first id it could not find. An instance holds nothing beyond
 * these final references.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.AvatarImageView;
import com.calmevel.zuhaobao.common.widget.NavLayoutComponent;

public final class ActivityEditHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot as required by
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final AppCompatImageView imgCameraCover;

  @NonNull
  public final ImageView imgEditUserName;

  @NonNull
  public final AvatarImageView ivUserIcon;

  @NonNull
  public final NavLayoutComponent navTitle;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final RecyclerView rlUserIconRecycler;

  @NonNull
  public final AppCompatTextView tvIconTitle;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Private and reached only from bind, which passes the views in the same order as these fields;
   * no view is ever null here, because bind stops before this call if one is missing.
   */
  private ActivityEditHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUserName, @NonNull AppCompatImageView imgCameraCover,
      @NonNull ImageView imgEditUserName, @NonNull AvatarImageView ivUserIcon,
      @NonNull NavLayoutComponent navTitle, @NonNull ConstraintLayout rlContent,
      @NonNull RecyclerView rlUserIconRecycler, @NonNull AppCompatTextView tvIconTitle,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.imgCameraCover = imgCameraCover;
    this.imgEditUserName = imgEditUserName;
    this.ivUserIcon = ivUserIcon;
    this.navTitle = navTitle;
    this.rlContent = rlContent;
    this.rlUserIconRecycler = rlUserIconRecycler;
    this.tvIconTitle = tvIconTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to anything, so the caller must still set it as content or
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then attaches with addView; a true flag
    // with a null parent therefore fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in id.
    int id;
    // Lookups run in a fixed order and the first failure wins: if both ivUserIcon and tvSave were
    // absent, the exception names ivUserIcon, because its check comes earlier.
    missingId: {
      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.imgCameraCover;
      // findChildViewById is generic, so the type check happens at this assignment; if the
      // layout's element here changed to a class that is not an AppCompatImageView, bind would
      // fail with ClassCastException instead of the missing-view message.
      AppCompatImageView imgCameraCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraCover == null) {
        break missingId;
      }

      id = R.id.imgEditUserName;
      ImageView imgEditUserName = ViewBindings.findChildViewById(rootView, id);
      if (imgEditUserName == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      AvatarImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.navTitle;
      NavLayoutComponent navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.rlContent;
      ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlUserIconRecycler;
      RecyclerView rlUserIconRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rlUserIconRecycler == null) {
        break missingId;
      }

      id = R.id.tvIconTitle;
      AppCompatTextView tvIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached with all nine views present; rootView must itself be a ConstraintLayout for
      // this cast to succeed.
      return new ActivityEditHeaderBinding((ConstraintLayout) rootView, etUserName,
          imgCameraCover, imgEditUserName, ivUserIcon, navTitle, rlContent, rlUserIconRecycler,
          tvIconTitle, tvSave);
    }
    // getResourceName gives the full resource name for id, which still holds the value of the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
