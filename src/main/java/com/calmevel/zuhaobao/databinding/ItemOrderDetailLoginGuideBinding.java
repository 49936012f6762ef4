/*
 * Wraps one inflated item_order_detail_login_guide layout and keeps direct references to its ten
 * named child views, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind. bind resolves every child by id and either returns a fully populated instance or throws,
 * naming the first id it could not find. The constructor is private, so each instance comes from
 * bind with every public field set once and non-null.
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

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.order.widget.JZVDStdVolume;
import com.vallario.widget.layout.RoundLinearLayout;
import com.to.aboomy.pager2banner.Banner;

public final class ItemOrderDetailLoginGuideBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose return type is narrowed to RoundLinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView arrows;

  @NonNull
  public final LinearLayout connect;

  @NonNull
  public final LinearLayout expandBtn;

  @NonNull
  public final TextView imageLoginCourse;

  @NonNull
  public final Banner peaceBanner;

  @NonNull
  public final LinearLayout peaceTips;

  @NonNull
  public final TextView rentTipsDetail;

  @NonNull
  public final Banner tipsBanner;

  @NonNull
  public final JZVDStdVolume videoPlayer;

  @NonNull
  public final RoundLinearLayout videoTips;

  private ItemOrderDetailLoginGuideBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView arrows, @NonNull LinearLayout connect, @NonNull LinearLayout expandBtn,
      @NonNull TextView imageLoginCourse, @NonNull Banner peaceBanner,
      @NonNull LinearLayout peaceTips, @NonNull TextView rentTipsDetail, @NonNull Banner tipsBanner,
      @NonNull JZVDStdVolume videoPlayer, @NonNull RoundLinearLayout videoTips) {
    this.rootView = rootView;
    this.arrows = arrows;
    this.connect = connect;
    this.expandBtn = expandBtn;
    this.imageLoginCourse = imageLoginCourse;
    this.peaceBanner = peaceBanner;
    this.peaceTips = peaceTips;
    this.rentTipsDetail = rentTipsDetail;
    this.tipsBanner = tipsBanner;
    this.videoPlayer = videoPlayer;
    this.videoTips = videoTips;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout params for parent
    // but return the layout's own root rather than parent, which bind needs because it casts what
    // it receives.
    View root = inflater.inflate(R.layout.item_order_detail_login_guide, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailLoginGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a null result breaks out with id holding the view that
    // failed, and the lookups stop at the first gap. For example, if arrows is found but connect
    // is not, id is R.id.connect when control reaches the exception.
    missingId: {
      id = R.id.arrows;
      ImageView arrows = ViewBindings.findChildViewById(rootView, id);
      if (arrows == null) {
        break missingId;
      }

      id = R.id.connect;
      LinearLayout connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.expand_btn;
      LinearLayout expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.image_login_course;
      TextView imageLoginCourse = ViewBindings.findChildViewById(rootView, id);
      if (imageLoginCourse == null) {
        break missingId;
      }

      id = R.id.peace_banner;
      Banner peaceBanner = ViewBindings.findChildViewById(rootView, id);
      if (peaceBanner == null) {
        break missingId;
      }

      id = R.id.peace_tips;
      LinearLayout peaceTips = ViewBindings.findChildViewById(rootView, id);
      if (peaceTips == null) {
        break missingId;
      }

      id = R.id.rent_tips_detail;
      TextView rentTipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rentTipsDetail == null) {
        break missingId;
      }

      id = R.id.tips_banner;
      Banner tipsBanner = ViewBindings.findChildViewById(rootView, id);
      if (tipsBanner == null) {
        break missingId;
      }

      id = R.id.video_player;
      JZVDStdVolume videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tips;
      RoundLinearLayout videoTips = ViewBindings.findChildViewById(rootView, id);
      if (videoTips == null) {
        break missingId;
      }

      // rootView must itself be a RoundLinearLayout, or this cast throws ClassCastException even
      // though all ten children were found.
      return new ItemOrderDetailLoginGuideBinding((RoundLinearLayout) rootView, arrows, connect,
          expandBtn, imageLoginCourse, peaceBanner, peaceTips, rentTipsDetail, tipsBanner,
          videoPlayer, videoTips);
    }
    // getResourceName turns the failing id into its full resource name, such as one ending in
    // id/connect, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
