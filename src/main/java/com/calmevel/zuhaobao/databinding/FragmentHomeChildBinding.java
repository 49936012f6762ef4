/*
 * Gives typed references to the views of the fragment_home_child layout. Either inflate overload
 * inflates the layout and hands the new root to bind, which looks up sixteen views under the root
 * by id and throws if any one is absent, so a returned binding always has every field filled. bind
 * can also be called directly on a tree that is already inflated. Instances come only from bind,
 * since the constructor is private, and each field is final, so a binding keeps pointing at the
 * same view objects for its lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zhwmodule.widget.HomeBackTopView;
import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.home.widget.AccountListRecyclerView;
import com.calmevel.zuhaobao.home.widget.FocusRecyclerView;
import com.calmevel.zuhaobao.home.widget.NestedScrollCoordinatorLayout;
import com.calmevel.zuhaobao.home.widget.SelectDropdownView;
import com.calmevel.zuhaobao.home.widget.UserBehaviorInfoView;
import com.google.android.material.appbar.AppBarLayout;
import com.vallario.widget.layout.RoundFrameLayout;
import com.youth.banner.Banner;

public final class FragmentHomeChildBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout;
   * bind casts the root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HomeBackTopView backToTop;

  @NonNull
  public final Banner bannerGame;

  @NonNull
  public final NestedScrollCoordinatorLayout clLayout;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView imgFilterHint;

  @NonNull
  public final LinearLayout llFilterOperation;

  @NonNull
  public final AccountListRecyclerView rvAccount;

  @NonNull
  public final FocusRecyclerView rvHots;

  @NonNull
  public final RecyclerView rvQuickLink;

  @NonNull
  public final RoundFrameLayout slFilter;

  /**
   * slFilterPlan and slSortType share the SelectDropdownView type but are found under different
   * ids, sl_filter_plan and sl_sort_type.
   */
  @NonNull
  public final SelectDropdownView slFilterPlan;

  @NonNull
  public final SelectDropdownView slSortType;

  @NonNull
  public final TextView tvFilterHint;

  @NonNull
  public final TextView tvFilterSize;

  @NonNull
  public final UserBehaviorInfoView userBehaviorInfo;

  /**
   * Private, so bind is the only caller; it stores references without checks and relies on bind
   * having rejected every null.
   */
  private FragmentHomeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull HomeBackTopView backToTop,
      @NonNull Banner bannerGame, @NonNull NestedScrollCoordinatorLayout clLayout,
      @NonNull CardView cvBanner, @NonNull ImageView imgFilterHint,
      @NonNull LinearLayout llFilterOperation, @NonNull AccountListRecyclerView rvAccount,
      @NonNull FocusRecyclerView rvHots, @NonNull RecyclerView rvQuickLink,
      @NonNull RoundFrameLayout slFilter, @NonNull SelectDropdownView slFilterPlan,
      @NonNull SelectDropdownView slSortType, @NonNull TextView tvFilterHint,
      @NonNull TextView tvFilterSize, @NonNull UserBehaviorInfoView userBehaviorInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backToTop = backToTop;
    this.bannerGame = bannerGame;
    this.clLayout = clLayout;
    this.cvBanner = cvBanner;
    this.imgFilterHint = imgFilterHint;
    this.llFilterOperation = llFilterOperation;
    this.rvAccount = rvAccount;
    this.rvHots = rvHots;
    this.rvQuickLink = rvQuickLink;
    this.slFilter = slFilter;
    this.slFilterPlan = slFilterPlan;
    this.slSortType = slSortType;
    this.tvFilterHint = tvFilterHint;
    this.tvFilterSize = tvFilterSize;
    this.userBehaviorInfo = userBehaviorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added by hand below when asked; passing
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_home_child, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, the root is already in parent by the time bind runs, so it
    // stays added even if bind throws for a missing view.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id into id, so when a lookup returns null and the block is left
    // early, id still names the missing view; views after it are never looked up.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the children of rootView and returns null when none matches;
      // its generic result is cast to the variable's type, so a view of another class under this
      // id fails with ClassCastException instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_to_top;
      HomeBackTopView backToTop = ViewBindings.findChildViewById(rootView, id);
      if (backToTop == null) {
        break missingId;
      }

      id = R.id.banner_game;
      Banner bannerGame = ViewBindings.findChildViewById(rootView, id);
      if (bannerGame == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      NestedScrollCoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.img_filter_hint;
      ImageView imgFilterHint = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterHint == null) {
        break missingId;
      }

      id = R.id.ll_filter_operation;
      LinearLayout llFilterOperation = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOperation == null) {
        break missingId;
      }

      id = R.id.rv_account;
      AccountListRecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.rv_hots;
      FocusRecyclerView rvHots = ViewBindings.findChildViewById(rootView, id);
      if (rvHots == null) {
        break missingId;
      }

      id = R.id.rv_quick_link;
      RecyclerView rvQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickLink == null) {
        break missingId;
      }

      id = R.id.sl_filter;
      RoundFrameLayout slFilter = ViewBindings.findChildViewById(rootView, id);
      if (slFilter == null) {
        break missingId;
      }

      id = R.id.sl_filter_plan;
      SelectDropdownView slFilterPlan = ViewBindings.findChildViewById(rootView, id);
      if (slFilterPlan == null) {
        break missingId;
      }

      id = R.id.sl_sort_type;
      SelectDropdownView slSortType = ViewBindings.findChildViewById(rootView, id);
      if (slSortType == null) {
        break missingId;
      }

      id = R.id.tv_filter_hint;
      TextView tvFilterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterHint == null) {
        break missingId;
      }

      id = R.id.tv_filter_size;
      TextView tvFilterSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSize == null) {
        break missingId;
      }

      // Last of the sixteen checks; reaching the return below means none of them was null.
      id = R.id.user_behavior_info;
      UserBehaviorInfoView userBehaviorInfo = ViewBindings.findChildViewById(rootView, id);
      if (userBehaviorInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of a different layout.
      return new FragmentHomeChildBinding((ConstraintLayout) rootView, appBarLayout, backToTop,
          bannerGame, clLayout, cvBanner, imgFilterHint, llFilterOperation, rvAccount, rvHots,
          rvQuickLink, slFilter, slFilterPlan, slSortType, tvFilterHint, tvFilterSize,
          userBehaviorInfo);
    }
    // This line is reached only when a lookup returned null. The message carries the full resource
    // name, e.g. com.calmevel.zuhaobao:id/rv_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
