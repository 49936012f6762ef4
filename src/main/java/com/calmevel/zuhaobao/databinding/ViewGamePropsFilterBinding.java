/*
 * Gives typed access to the eleven views of the view_game_props_filter layout under a LinearLayout
 * root: a search field, two images, two inner LinearLayouts, three RecyclerViews and three text
 * views. Callers inflate through either overload, which passes the tree to bind, or call bind
 * directly on an existing tree. bind resolves every child by ID in a fixed order and throws on the
 * first miss, so a binding either holds all eleven references or is never created. The root is
 * kept private and read through getRoot().
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;

public final class ViewGamePropsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchHero;

  @NonNull
  public final ImageView imgBackFilter;

  @NonNull
  public final ImageView imgSearchView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGameSearch;

  @NonNull
  public final RecyclerView rvFilterType;

  @NonNull
  public final RecyclerView rvHero;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCleanSelectSkin;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectHeroHint;

  private ViewGamePropsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchHero, @NonNull ImageView imgBackFilter,
      @NonNull ImageView imgSearchView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llGameSearch, @NonNull RecyclerView rvFilterType,
      @NonNull RecyclerView rvHero, @NonNull RecyclerView rvSearch,
      @NonNull TextView tvCleanSelectSkin, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectHeroHint) {
    this.rootView = rootView;
    this.etSearchHero = etSearchHero;
    this.imgBackFilter = imgBackFilter;
    this.imgSearchView = imgSearchView;
    this.llContent = llContent;
    this.llGameSearch = llGameSearch;
    this.rvFilterType = rvFilterType;
    this.rvHero = rvHero;
    this.rvSearch = rvSearch;
    this.tvCleanSelectSkin = tvCleanSelectSkin;
    this.tvSelect = tvSelect;
    this.tvSelectHeroHint = tvSelectHeroHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamePropsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamePropsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and adding to it happens below. A true
    // attachToParent with a null parent would fail in addView.
    View root = inflater.inflate(R.layout.view_game_props_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamePropsFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Eleven lookups follow, each writing id before the search. For example, if rv_hero were
      // missing, the first seven lookups would succeed, the search would stop at rv_hero, and the
      // last four views would not be looked up.
      id = R.id.et_search_hero;
      EditText etSearchHero = ViewBindings.findChildViewById(rootView, id);
      if (etSearchHero == null) {
        break missingId;
      }

      id = R.id.img_back_filter;
      ImageView imgBackFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgBackFilter == null) {
        break missingId;
      }

      id = R.id.img_search_view;
      ImageView imgSearchView = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_game_search;
      LinearLayout llGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (llGameSearch == null) {
        break missingId;
      }

      id = R.id.rv_filter_type;
      RecyclerView rvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterType == null) {
        break missingId;
      }

      id = R.id.rv_hero;
      RecyclerView rvHero = ViewBindings.findChildViewById(rootView, id);
      if (rvHero == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_clean_select_skin;
      TextView tvCleanSelectSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanSelectSkin == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_hero_hint;
      TextView tvSelectHeroHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHeroHint == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, such as the three RecyclerViews and the three TextViews, so swapping two of them
      // would still compile but bind the wrong views.
      return new ViewGamePropsFilterBinding((LinearLayout) rootView, etSearchHero, imgBackFilter,
          imgSearchView, llContent, llGameSearch, rvFilterType, rvHero, rvSearch,
          tvCleanSelectSkin, tvSelect, tvSelectHeroHint);
    }
    // Only the first missing ID is reported. After adding a view to this layout's lookups, check
    // that its id assignment comes before its search so that failures still name the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
