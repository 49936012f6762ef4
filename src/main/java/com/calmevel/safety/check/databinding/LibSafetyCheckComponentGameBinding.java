/*
 * Binds the twelve required child views of the game component layout, whose root is a
 * RoundRelativeLayout, into final fields. inflate creates the layout using the optional parent for
 * layout params, adds it only if attachToParent is set, and passes the inflated root to bind. bind
 * fetches each view by id in the same order as the fields. It returns the binding once all are
 * found and otherwise throws, naming the first missing id.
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
import com.calmevel.safety.check.widget.DownloadComponent;
import com.vallario.widget.image.NetworkRoundImageView;
import com.vallario.widget.layout.RoundFrameLayout;
import com.vallario.widget.layout.RoundRelativeLayout;

public final class LibSafetyCheckComponentGameBinding implements ViewBinding {
  /**
   * Typed as the layout's root class so getRoot returns it without a cast by callers.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView appVersionName;

  @NonNull
  public final DownloadComponent downloadComponent;

  @NonNull
  public final NetworkRoundImageView imgIcon;

  @NonNull
  public final ImageView imgInstallCorrect;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView rtDetail;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RoundFrameLayout unstallLine;

  private LibSafetyCheckComponentGameBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull TextView appSize, @NonNull TextView appVersionName,
      @NonNull DownloadComponent downloadComponent, @NonNull NetworkRoundImageView imgIcon,
      @NonNull ImageView imgInstallCorrect, @NonNull LinearLayout llTip,
      @NonNull TextView rtDetail, @NonNull TextView tvAgreement, @NonNull TextView tvCompany,
      @NonNull TextView tvName, @NonNull TextView tvTip, @NonNull RoundFrameLayout unstallLine) {
    this.rootView = rootView;
    this.appSize = appSize;
    this.appVersionName = appVersionName;
    this.downloadComponent = downloadComponent;
    this.imgIcon = imgIcon;
    this.imgInstallCorrect = imgInstallCorrect;
    this.llTip = llTip;
    this.rtDetail = rtDetail;
    this.tvAgreement = tvAgreement;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.unstallLine = unstallLine;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckComponentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckComponentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would then return the parent;
    // adding the view afterwards keeps root pointing at the inflated layout.
    View root = inflater.inflate(R.layout.lib_safety_check_component_game, parent, false);
    // If attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckComponentGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for all twelve checks; the return inside it is
    // reached only when none broke out.
    missingId: {
      id = R.id.appSize;
      TextView appSize = ViewBindings.findChildViewById(rootView, id);
      if (appSize == null) {
        break missingId;
      }

      id = R.id.appVersionName;
      TextView appVersionName = ViewBindings.findChildViewById(rootView, id);
      if (appVersionName == null) {
        break missingId;
      }

      id = R.id.downloadComponent;
      // The generic lookup is cast to DownloadComponent on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      DownloadComponent downloadComponent = ViewBindings.findChildViewById(rootView, id);
      if (downloadComponent == null) {
        break missingId;
      }

      // Field names are the camelCase form of the ids: R.id.img_icon becomes imgIcon, and
      // R.id.img_install_correct becomes imgInstallCorrect.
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

      id = R.id.rt_detail;
      TextView rtDetail = ViewBindings.findChildViewById(rootView, id);
      if (rtDetail == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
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

      // Last check; once it passes, every field of the binding is non-null as the annotations
      // state.
      id = R.id.unstall_line;
      RoundFrameLayout unstallLine = ViewBindings.findChildViewById(rootView, id);
      if (unstallLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RoundRelativeLayout.
      return new LibSafetyCheckComponentGameBinding((RoundRelativeLayout) rootView, appSize,
          appVersionName, downloadComponent, imgIcon, imgInstallCorrect, llTip, rtDetail,
          tvAgreement, tvCompany, tvName, tvTip, unstallLine);
    }
    // Example: with tv_company missing, the first eight lookups succeed, id equals
    // R.id.tv_company, and getResourceName yields a name of the form package:id/tv_company for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
