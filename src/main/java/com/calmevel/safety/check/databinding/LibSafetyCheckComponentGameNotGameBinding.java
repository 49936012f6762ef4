/*
 * Binds six required views of the not-game component layout, rooted in a RoundConstraintLayout,
 * into final fields. inflate creates the layout, optionally adds it to a parent, and passes the
 * inflated root to bind. bind looks up each view in field order and throws on the first missing
 * one.
 */
package com.calmevel.safety.check.databinding;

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

import com.calmevel.safety.check.R;
import com.vallario.widget.image.NetworkRoundImageView;
import com.vallario.widget.layout.RoundConstraintLayout;

public final class LibSafetyCheckComponentGameNotGameBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to this type, so the layout's root must be a
   * RoundConstraintLayout.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final NetworkRoundImageView imgIcon;

  @NonNull
  public final ImageView imgInstallCorrect;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVersion;

  private LibSafetyCheckComponentGameNotGameBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull NetworkRoundImageView imgIcon, @NonNull ImageView imgInstallCorrect,
      @NonNull LinearLayout llTip, @NonNull TextView tvName, @NonNull TextView tvTip,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgInstallCorrect = imgInstallCorrect;
    this.llTip = llTip;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckComponentGameNotGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckComponentGameNotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself; the optional addView below then
    // attaches it, and throws if parent is null.
    View root = inflater.inflate(R.layout.lib_safety_check_component_game_not_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckComponentGameNotGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only if all six lookups pass does control reach the return; any break leaves id at the
    // missing view.
    missingId: {
      id = R.id.img_icon;
      NetworkRoundImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_install_correct;
      ImageView imgInstallCorrect = ViewBindings.findChildViewById(rootView, id);
      if (imgInstallCorrect == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Ids shared with the game component binding, such as img_icon and tv_tip, map to same-named
      // fields here.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new LibSafetyCheckComponentGameNotGameBinding((RoundConstraintLayout) rootView,
          imgIcon, imgInstallCorrect, llTip, tvName, tvTip, tvVersion);
    }
    // Example: if ll_tip is missing, img_icon and img_install_correct were found, id is
    // R.id.ll_tip, and the exception message ends with a name like package:id/ll_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
