/*
 * Binds R.layout.fragment_home, a ConstraintLayout root with fifteen required children, to typed
 * fields. The children span app bar, refresh, list, pager, notice and app-specific widget types.
 * The inflate overloads create the tree and delegate to bind, which resolves the ids one by one in
 * field order. The first id that is missing aborts the walk with a NullPointerException naming it,
 * so a returned binding always has every field populated. After construction the references never
 * change.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmevel.qugame.ui.widget.RollingNoticeView;
import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.home.view.VipFloatView;
import com.calmevel.zuhaobao.home.widget.HomeMarketActivityView;
import com.calmevel.zuhaobao.home.widget.UserVipBlockInfoView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and typed ConstraintLayout; getRoot returns it, and bind's cast at construction
   * enforces that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is R.id.appBarLayout in camel case, unlike the snake-case ids behind the other fields;
   * bind must use that exact id.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clLayout;

  /**
   * Declared LinearLayout, and bind's generic lookup assigns whatever view carries fl_notice to
   * this type. A layout element of another type throws ClassCastException at the assignment
   * instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout flNotice;

  @NonNull
  public final HomeMarketActivityView homeMarketActivityView;

  @NonNull
  public final AppCompatImageView imgBottomLoginTips;

  @NonNull
  public final ImageView imgCloseNotice;

  @NonNull
  public final ImageView imgGradientNotice;

  @NonNull
  public final LinearLayout llAllGame;

  @NonNull
  public final RollingNoticeView noticeView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final UserVipBlockInfoView userVipBlockInfo;

  /**
   * Two ViewPager2 fields are told apart only by their ids, view_pager and vp_order_card; swapping
   * the ids in bind would swap the pagers silently, since both casts succeed.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final VipFloatView vipFloatView;

  @NonNull
  public final ViewPager2 vpOrderCard;

  /**
   * Sixteen arguments in declaration order; bind passes them positionally, so adding a field means
   * updating the parameter list, the assignments and the call in bind together.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clLayout,
      @NonNull LinearLayout flNotice, @NonNull HomeMarketActivityView homeMarketActivityView,
      @NonNull AppCompatImageView imgBottomLoginTips, @NonNull ImageView imgCloseNotice,
      @NonNull ImageView imgGradientNotice, @NonNull LinearLayout llAllGame,
      @NonNull RollingNoticeView noticeView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGames, @NonNull UserVipBlockInfoView userVipBlockInfo,
      @NonNull ViewPager2 viewPager, @NonNull VipFloatView vipFloatView,
      @NonNull ViewPager2 vpOrderCard) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clLayout = clLayout;
    this.flNotice = flNotice;
    this.homeMarketActivityView = homeMarketActivityView;
    this.imgBottomLoginTips = imgBottomLoginTips;
    this.imgCloseNotice = imgCloseNotice;
    this.imgGradientNotice = imgGradientNotice;
    this.llAllGame = llAllGame;
    this.noticeView = noticeView;
    this.refreshLayout = refreshLayout;
    this.rvGames = rvGames;
    this.userVipBlockInfo = userVipBlockInfo;
    this.viewPager = viewPager;
    this.vipFloatView = vipFloatView;
    this.vpOrderCard = vpOrderCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: layout params fall back to defaults, and the
    // caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflation lets a non-null parent shape layout params while
    // attachment stays optional; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the fifteen ids; only after all are found is the root
   * cast to ConstraintLayout, so a wrong root type fails last.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The walk runs in field order. If appBarLayout, cl_layout and fl_notice resolve but
      // home_market_activity_view does not, the exception names home_market_activity_view and the
      // eleven remaining ids are never searched.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.fl_notice;
      LinearLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.home_market_activity_view;
      HomeMarketActivityView homeMarketActivityView = ViewBindings.findChildViewById(rootView, id);
      if (homeMarketActivityView == null) {
        break missingId;
      }

      id = R.id.img_bottom_login_tips;
      AppCompatImageView imgBottomLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomLoginTips == null) {
        break missingId;
      }

      id = R.id.img_close_notice;
      ImageView imgCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseNotice == null) {
        break missingId;
      }

      id = R.id.img_gradient_notice;
      ImageView imgGradientNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgGradientNotice == null) {
        break missingId;
      }

      id = R.id.ll_all_game;
      LinearLayout llAllGame = ViewBindings.findChildViewById(rootView, id);
      if (llAllGame == null) {
        break missingId;
      }

      id = R.id.notice_view;
      RollingNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Lookups are independent of one another; each resolves against rootView, not against a
      // previously found child.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.user_vip_block_info;
      UserVipBlockInfoView userVipBlockInfo = ViewBindings.findChildViewById(rootView, id);
      if (userVipBlockInfo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_float_view;
      VipFloatView vipFloatView = ViewBindings.findChildViewById(rootView, id);
      if (vipFloatView == null) {
        break missingId;
      }

      id = R.id.vp_order_card;
      ViewPager2 vpOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (vpOrderCard == null) {
        break missingId;
      }

      // Both the cast and the positional argument order must match the constructor.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBarLayout, clLayout, flNotice,
          homeMarketActivityView, imgBottomLoginTips, imgCloseNotice, imgGradientNotice, llAllGame,
          noticeView, refreshLayout, rvGames, userVipBlockInfo, viewPager, vipFloatView,
          vpOrderCard);
    }
    // Only breaks lead here, so id is the one whose lookup returned null. Its resource name is
    // appended to a fixed prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
