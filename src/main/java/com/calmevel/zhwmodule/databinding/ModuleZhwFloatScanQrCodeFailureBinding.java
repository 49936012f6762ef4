/*
 * Binds the QR-code scan failure layout: a LinearLayout root with a Banner, a RoundTextView close
 * button and an IndicatorView. inflate builds the tree from the layout resource and bind looks the
 * three children up by ID, keeping each in a final field. It has the same IDs as the login
 * game-description binding, but here closeBtn must be a RoundTextView.
 */
package com.calmevel.zhwmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calmevel.zhwmodule.R;

import com.vallario.widget.widget.RoundTextView;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

public final class ModuleZhwFloatScanQrCodeFailureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  /**
   * Because the field is a RoundTextView, a layout that puts an ImageView under closeBtn fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final RoundTextView closeBtn;

  @NonNull
  public final IndicatorView indicatorView;

  public ModuleZhwFloatScanQrCodeFailureBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerView, @NonNull RoundTextView closeBtn,
      @NonNull IndicatorView indicatorView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.closeBtn = closeBtn;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatScanQrCodeFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatScanQrCodeFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.module_zhw_float_scan_qr_code_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatScanQrCodeFailureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported below.
    int id;
    // Lookups go bannerView, closeBtn, indicatorView; if the banner is missing, the later two are
    // never searched for.
    missingId: {
      id = R.id.bannerView;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      RoundTextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      // All three views were found; the cast needs the root to be a LinearLayout.
      return new ModuleZhwFloatScanQrCodeFailureBinding((LinearLayout) rootView, bannerView,
          closeBtn, indicatorView);
    }
    // id holds the failed lookup, turned into a name such as package:id/indicatorView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
