/*
 * Binds the login guide layout: a LinearLayout root with a RoundLinearLayout content area, an
 * IndicatorView, two RoundTextView step buttons and a ViewPager2. inflate builds the tree and
 * passes it to bind, which looks each view up by ID in a fixed order and stores it in a final
 * field. The binding keeps these references, so callers use the fields instead of searching the
 * tree again.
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
import androidx.viewpager2.widget.ViewPager2;

import com.vallario.widget.layout.RoundLinearLayout;
import com.vallario.widget.widget.RoundTextView;
import com.to.aboomy.pager2banner.IndicatorView;

public final class ModuleZhwFloatLoginGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout content;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final RoundTextView lastStep;

  @NonNull
  public final RoundTextView nextStep;

  @NonNull
  public final ViewPager2 viewPager;

  public ModuleZhwFloatLoginGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout content, @NonNull IndicatorView indicatorView,
      @NonNull RoundTextView lastStep, @NonNull RoundTextView nextStep,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.indicatorView = indicatorView;
    this.lastStep = lastStep;
    this.nextStep = nextStep;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.module_zhw_float_login_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatLoginGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported below.
    int id;
    // Lookups run in the order content, indicatorView, lastStep, nextStep, viewPager and stop at
    // the first miss, so if both lastStep and viewPager are absent, only lastStep is named in the
    // exception.
    missingId: {
      id = R.id.content;
      RoundLinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.lastStep;
      RoundTextView lastStep = rootView.findViewById(id);
      if (lastStep == null) {
        break missingId;
      }

      id = R.id.nextStep;
      RoundTextView nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      // A view found under this ID that is not a ViewPager2 fails at this assignment with
      // ClassCastException, because the generic result of findViewById is cast to the declared
      // type.
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all five views were found; the cast needs the layout root to be a
      // LinearLayout.
      return new ModuleZhwFloatLoginGuideBinding((LinearLayout) rootView, content, indicatorView,
          lastStep, nextStep, viewPager);
    }
    // id still holds the ID of the lookup that failed, and getResourceName converts it to a
    // readable name such as package:id/nextStep for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
