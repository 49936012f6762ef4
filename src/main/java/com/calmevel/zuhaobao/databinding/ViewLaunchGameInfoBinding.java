/*
 * Gives typed access to eighteen descendant views of the launch-game-info layout, which is rooted
 * at a FrameLayout: three LinearLayout sections, twelve TextViews, a JZVDStdVolume player and two
 * Banner pagers. inflate loads the layout and passes the root to bind. bind resolves all eighteen
 * children one by one in declaration order and only then calls the private constructor, so a
 * binding never exists with some fields unset. The first absent child stops the search and a
 * NullPointerException names its resource ID; children after it are not checked.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.order.widget.JZVDStdVolume;
import com.to.aboomy.pager2banner.Banner;

public final class ViewLaunchGameInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This class only holds references to the three LinearLayout sections; deciding which section
   * shows is left to callers.
   */
  @NonNull
  public final LinearLayout llCloudOrPassword;

  @NonNull
  public final LinearLayout llScanningCode;

  @NonNull
  public final LinearLayout llVideoContent;

  /**
   * Numbered fields map to IDs with an underscore before the digit; for example, tvCloudTitle1 is
   * looked up by tv_cloud_title_1 and tvTitle2 by tv_title_2.
   */
  @NonNull
  public final TextView tvCloudTitle1;

  @NonNull
  public final TextView tvCloudTitle2;

  @NonNull
  public final TextView tvCloudTitle3;

  @NonNull
  public final TextView tvScanningPeace;

  @NonNull
  public final TextView tvScanningTitle1;

  @NonNull
  public final TextView tvScanningTitle2;

  @NonNull
  public final TextView tvScanningTitle3;

  @NonNull
  public final TextView tvScanningTitle4;

  @NonNull
  public final TextView tvScanningTitle5;

  @NonNull
  public final TextView tvScanningTitle6;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Typed as JZVDStdVolume, so the layout must declare that class or a subclass under
   * video_player; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JZVDStdVolume videoPlayer;

  /**
   * Both pagers are Banner views from the pager2banner library, looked up under view_pager_common
   * and view_pager_peace.
   */
  @NonNull
  public final Banner viewPagerCommon;

  @NonNull
  public final Banner viewPagerPeace;

  /**
   * Argument order must match the call at the end of bind. Most parameters share the TextView
   * type, so a swap would still compile but would bind the wrong views.
   */
  private ViewLaunchGameInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCloudOrPassword, @NonNull LinearLayout llScanningCode,
      @NonNull LinearLayout llVideoContent, @NonNull TextView tvCloudTitle1,
      @NonNull TextView tvCloudTitle2, @NonNull TextView tvCloudTitle3,
      @NonNull TextView tvScanningPeace, @NonNull TextView tvScanningTitle1,
      @NonNull TextView tvScanningTitle2, @NonNull TextView tvScanningTitle3,
      @NonNull TextView tvScanningTitle4, @NonNull TextView tvScanningTitle5,
      @NonNull TextView tvScanningTitle6, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull JZVDStdVolume videoPlayer, @NonNull Banner viewPagerCommon,
      @NonNull Banner viewPagerPeace) {
    this.rootView = rootView;
    this.llCloudOrPassword = llCloudOrPassword;
    this.llScanningCode = llScanningCode;
    this.llVideoContent = llVideoContent;
    this.tvCloudTitle1 = tvCloudTitle1;
    this.tvCloudTitle2 = tvCloudTitle2;
    this.tvCloudTitle3 = tvCloudTitle3;
    this.tvScanningPeace = tvScanningPeace;
    this.tvScanningTitle1 = tvScanningTitle1;
    this.tvScanningTitle2 = tvScanningTitle2;
    this.tvScanningTitle3 = tvScanningTitle3;
    this.tvScanningTitle4 = tvScanningTitle4;
    this.tvScanningTitle5 = tvScanningTitle5;
    this.tvScanningTitle6 = tvScanningTitle6;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.videoPlayer = videoPlayer;
    this.viewPagerCommon = viewPagerCommon;
    this.viewPagerPeace = viewPagerPeace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLaunchGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLaunchGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params and attached only on request. When attachToParent
    // is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_launch_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLaunchGameInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup so the failure path below can report exactly which of
    // the eighteen IDs was absent. For example, if tv_scanning_title_4 is missing, every earlier
    // child was found and nothing after it is tried.
    missingId: {
      id = R.id.ll_cloud_or_password;
      LinearLayout llCloudOrPassword = ViewBindings.findChildViewById(rootView, id);
      if (llCloudOrPassword == null) {
        break missingId;
      }

      id = R.id.ll_scanning_code;
      LinearLayout llScanningCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanningCode == null) {
        break missingId;
      }

      id = R.id.ll_video_content;
      LinearLayout llVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (llVideoContent == null) {
        break missingId;
      }

      id = R.id.tv_cloud_title_1;
      TextView tvCloudTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_cloud_title_2;
      TextView tvCloudTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_cloud_title_3;
      TextView tvCloudTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_scanning_peace;
      TextView tvScanningPeace = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningPeace == null) {
        break missingId;
      }

      id = R.id.tv_scanning_title_1;
      TextView tvScanningTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_scanning_title_2;
      TextView tvScanningTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_scanning_title_3;
      TextView tvScanningTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_scanning_title_4;
      TextView tvScanningTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_scanning_title_5;
      TextView tvScanningTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_scanning_title_6;
      TextView tvScanningTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The lookup is generic, so the JZVDStdVolume type check happens at this assignment rather
      // than inside findChildViewById.
      id = R.id.video_player;
      JZVDStdVolume videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_pager_common;
      Banner viewPagerCommon = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCommon == null) {
        break missingId;
      }

      id = R.id.view_pager_peace;
      Banner viewPagerPeace = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPeace == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view was not inflated from a
      // FrameLayout-rooted layout.
      return new ViewLaunchGameInfoBinding((FrameLayout) rootView, llCloudOrPassword,
          llScanningCode, llVideoContent, tvCloudTitle1, tvCloudTitle2, tvCloudTitle3,
          tvScanningPeace, tvScanningTitle1, tvScanningTitle2, tvScanningTitle3, tvScanningTitle4,
          tvScanningTitle5, tvScanningTitle6, tvTitle, tvTitle2, videoPlayer, viewPagerCommon,
          viewPagerPeace);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
