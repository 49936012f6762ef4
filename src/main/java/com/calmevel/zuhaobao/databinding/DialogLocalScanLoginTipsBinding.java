/*
 * Binds the local scan login tips dialog, rooted in a RoundConstraintLayout, to a banner, its
 * indicator, a close image, a launch button and a title. inflate builds the tree from
 * dialog_local_scan_login_tips and passes it to bind, which checks the five ids in order and
 * returns a binding only if every one is found. Any absence throws a NullPointerException naming
 * the first missing id, so callers never see a partly filled binding.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.button.AppButton;
import com.vallario.widget.layout.RoundConstraintLayout;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

public final class DialogLocalScanLoginTipsBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final AppButton launchGameBtn;

  @NonNull
  public final TextView title;

  private DialogLocalScanLoginTipsBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ImageView closeBtn, @NonNull IndicatorView indicatorView,
      @NonNull AppButton launchGameBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.closeBtn = closeBtn;
    this.indicatorView = indicatorView;
    this.launchGameBtn = launchGameBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalScanLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalScanLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, when present, only shapes the root's layout
    // params, and addView does the attaching.
    View root = inflater.inflate(R.layout.dialog_local_scan_login_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalScanLoginTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The id variable tracks the current lookup, so the code after the block can name whichever
    // view was missing.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.launchGameBtn;
      AppButton launchGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (launchGameBtn == null) {
        break missingId;
      }

      // The title id is taken from a library's R class, not the app's, and is still matched by its
      // int value within this tree.
      id = androidx.work.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RoundConstraintLayout.
      return new DialogLocalScanLoginTipsBinding((RoundConstraintLayout) rootView, banner, closeBtn,
          indicatorView, launchGameBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
