/*
 * Binds the activity_account_detail layout: a ConstraintLayout root that must hold fifteen child
 * views, including a MotionLayout, a SmartRefreshLayout, a RecyclerView and several custom views.
 * inflate produces the tree and passes it to bind. bind looks up each id in field order and
 * constructs the binding only after every lookup succeeds; the private constructor just stores the
 * references. The first missing id aborts with a NullPointerException naming it, so removing or
 * renaming any of these ids in the layout breaks binding.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.dimens.R;
import com.calmevel.zuhaobao.detail.view.AccountDetailNavigationView;
import com.calmevel.zuhaobao.detail.view.AccountLoginGuideFloatView;
import com.calmevel.zuhaobao.detail.view.AccountStatusView;
import com.calmevel.zuhaobao.detail.view.GuessYourLikeAccountView;
import com.calmevel.zuhaobao.home.widget.UserBehaviorInfoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAccountDetailBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountStatusView accountOrder;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final GuessYourLikeAccountView guessLikeView;

  @NonNull
  public final AccountLoginGuideFloatView guideView;

  @NonNull
  public final AppCompatImageView imgCollect;

  @NonNull
  public final AppCompatImageView imgCollectTips;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final AccountDetailNavigationView navComponent;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout slBottomBar;

  @NonNull
  public final AppCompatTextView tvFavourite;

  /**
   * Declared as TextView, so a subclass such as AppCompatTextView in the layout also binds, while
   * a non-text view fails the cast.
   */
  @NonNull
  public final TextView tvFavouriteNum;

  @NonNull
  public final UserBehaviorInfoView userBehaviorInfoView;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewBlackCover;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field holds a
   * view for the whole life of the binding.
   */
  private ActivityAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountStatusView accountOrder, @NonNull ConstraintLayout clCollect,
      @NonNull GuessYourLikeAccountView guessLikeView,
      @NonNull AccountLoginGuideFloatView guideView, @NonNull AppCompatImageView imgCollect,
      @NonNull AppCompatImageView imgCollectTips, @NonNull MotionLayout motionLayout,
      @NonNull AccountDetailNavigationView navComponent, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout slBottomBar,
      @NonNull AppCompatTextView tvFavourite, @NonNull TextView tvFavouriteNum,
      @NonNull UserBehaviorInfoView userBehaviorInfoView, @NonNull View viewBlackCover) {
    this.rootView = rootView;
    this.accountOrder = accountOrder;
    this.clCollect = clCollect;
    this.guessLikeView = guessLikeView;
    this.guideView = guideView;
    this.imgCollect = imgCollect;
    this.imgCollectTips = imgCollectTips;
    this.motionLayout = motionLayout;
    this.navComponent = navComponent;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.slBottomBar = slBottomBar;
    this.tvFavourite = tvFavourite;
    this.tvFavouriteNum = tvFavouriteNum;
    this.userBehaviorInfoView = userBehaviorInfoView;
    this.viewBlackCover = viewBlackCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's own layout attributes from the file are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. The root is added afterwards only when requested,
    // and a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root inflated elsewhere and validates it the same way inflate does.
   */
  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if account_order and cl_collect are found but
    // guess_like_view is not, the break leaves id at R.id.guess_like_view and skips the later
    // lookups.
    missingId: {
      id = R.id.account_order;
      // The found view is cast to the local's declared type on assignment, so a view of another
      // class under this id throws ClassCastException before the null check.
      AccountStatusView accountOrder = ViewBindings.findChildViewById(rootView, id);
      if (accountOrder == null) {
        break missingId;
      }

      id = R.id.cl_collect;
      ConstraintLayout clCollect = ViewBindings.findChildViewById(rootView, id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.guess_like_view;
      GuessYourLikeAccountView guessLikeView = ViewBindings.findChildViewById(rootView, id);
      if (guessLikeView == null) {
        break missingId;
      }

      id = R.id.guide_view;
      AccountLoginGuideFloatView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.img_collect;
      AppCompatImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_collect_tips;
      AppCompatImageView imgCollectTips = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectTips == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      // This id must be on a MotionLayout or a subclass of it; a plain ConstraintLayout would fail
      // the cast.
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.nav_component;
      AccountDetailNavigationView navComponent = ViewBindings.findChildViewById(rootView, id);
      if (navComponent == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sl_bottom_bar;
      ConstraintLayout slBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (slBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_favourite;
      AppCompatTextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tv_favourite_num;
      TextView tvFavouriteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFavouriteNum == null) {
        break missingId;
      }

      id = R.id.user_behavior_info_view;
      UserBehaviorInfoView userBehaviorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userBehaviorInfoView == null) {
        break missingId;
      }

      id = R.id.view_black_cover;
      View viewBlackCover = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackCover == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded; the root itself must be a
      // ConstraintLayout or the cast throws.
      return new ActivityAccountDetailBinding((ConstraintLayout) rootView, accountOrder, clCollect,
          guessLikeView, guideView, imgCollect, imgCollectTips, motionLayout, navComponent,
          recycleView, refreshLayout, slBottomBar, tvFavourite, tvFavouriteNum,
          userBehaviorInfoView, viewBlackCover);
    }
    // Builds the message from the resource name of the failing id; getResourceName itself throws
    // if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
