/*
 * Maps the module_zhw_float_face_tips layout onto typed fields: a LinearLayout root holding a
 * BottomActionView, a RoundLinearLayout content area, an IndicatorView and a ViewPager2. inflate
 * builds the tree and hands it to bind, which resolves the four children by id. It builds the
 * instance only when all are present; otherwise it throws with the missing id's name.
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

import com.calmevel.zhwmodule.widget.BottomActionView;
import com.vallario.widget.layout.RoundLinearLayout;
import com.to.aboomy.pager2banner.IndicatorView;

public final class ModuleZhwFloatFaceTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomActionView bottomAction;

  @NonNull
  public final RoundLinearLayout content;

  @NonNull
  public final IndicatorView viewIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public ModuleZhwFloatFaceTipsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomActionView bottomAction, @NonNull RoundLinearLayout content,
      @NonNull IndicatorView viewIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.content = content;
    this.viewIndicator = viewIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleZhwFloatFaceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleZhwFloatFaceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException. With false, parent is used only for the root's layout params.
    View root = inflater.inflate(R.layout.module_zhw_float_face_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleZhwFloatFaceTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids here use underscores while the fields use camel case, so renaming a view in
      // the layout means changing these R.id references, not the field names.
      id = R.id.bottom_action;
      BottomActionView bottomAction = rootView.findViewById(id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.content;
      RoundLinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      IndicatorView viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The instance is built only after all four checks pass; the cast needs the layout root to
      // be a LinearLayout.
      return new ModuleZhwFloatFaceTipsBinding((LinearLayout) rootView, bottomAction, content,
          viewIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
