/*
 * Binds the settings screen layout, a LinearLayout root, to typed fields for its seventeen
 * TextItemView rows and its logout TextView. Callers get an instance from inflate, which inflates
 * the layout and optionally attaches it before passing it to bind, or by calling bind directly on
 * a hierarchy they already hold. bind resolves all eighteen views by ID in a fixed order. It
 * returns a binding only when every one exists and throws on the first gap. The fields are final
 * and the constructor is private, so every view reference is fixed and non-null for the life of
 * the binding.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.user.widget.TextItemView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only row whose ID, build_time, lacks the ti_ prefix shared by the other TextItemView rows,
   * so renaming IDs in the layout needs care here.
   */
  @NonNull
  public final TextItemView buildTime;

  @NonNull
  public final TextItemView tiAboutUs;

  @NonNull
  public final TextItemView tiAccountSave;

  @NonNull
  public final TextItemView tiAuthRealName;

  @NonNull
  public final TextItemView tiClearCache;

  @NonNull
  public final TextItemView tiCommonProblem;

  @NonNull
  public final TextItemView tiCurrentVersion;

  @NonNull
  public final TextItemView tiCustomerService;

  @NonNull
  public final TextItemView tiDebug;

  @NonNull
  public final TextItemView tiEditInfo;

  @NonNull
  public final TextItemView tiInvitationCode;

  @NonNull
  public final TextItemView tiPdd;

  @NonNull
  public final TextItemView tiPersonalizedRecommendations;

  @NonNull
  public final TextItemView tiPunishRecord;

  @NonNull
  public final TextItemView tiPushInfo;

  @NonNull
  public final TextItemView tiThirdPartyCollectList;

  @NonNull
  public final TextItemView tiUserInfoCollectList;

  @NonNull
  public final TextView tvLogout;

  /**
   * Only bind calls this, after it has checked all eighteen arguments against null, so the
   * non-null annotations hold for every instance.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextItemView buildTime,
      @NonNull TextItemView tiAboutUs, @NonNull TextItemView tiAccountSave,
      @NonNull TextItemView tiAuthRealName, @NonNull TextItemView tiClearCache,
      @NonNull TextItemView tiCommonProblem, @NonNull TextItemView tiCurrentVersion,
      @NonNull TextItemView tiCustomerService, @NonNull TextItemView tiDebug,
      @NonNull TextItemView tiEditInfo, @NonNull TextItemView tiInvitationCode,
      @NonNull TextItemView tiPdd, @NonNull TextItemView tiPersonalizedRecommendations,
      @NonNull TextItemView tiPunishRecord, @NonNull TextItemView tiPushInfo,
      @NonNull TextItemView tiThirdPartyCollectList, @NonNull TextItemView tiUserInfoCollectList,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.buildTime = buildTime;
    this.tiAboutUs = tiAboutUs;
    this.tiAccountSave = tiAccountSave;
    this.tiAuthRealName = tiAuthRealName;
    this.tiClearCache = tiClearCache;
    this.tiCommonProblem = tiCommonProblem;
    this.tiCurrentVersion = tiCurrentVersion;
    this.tiCustomerService = tiCustomerService;
    this.tiDebug = tiDebug;
    this.tiEditInfo = tiEditInfo;
    this.tiInvitationCode = tiInvitationCode;
    this.tiPdd = tiPdd;
    this.tiPersonalizedRecommendations = tiPersonalizedRecommendations;
    this.tiPunishRecord = tiPunishRecord;
    this.tiPushInfo = tiPushInfo;
    this.tiThirdPartyCollectList = tiThirdPartyCollectList;
    this.tiUserInfoCollectList = tiUserInfoCollectList;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the common activity case: inflate with no parent and no attaching, then set the
    // returned root as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which bind needs for its cast. Attaching is handled separately.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // This dereferences parent, so callers passing attachToParent true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup leave through one shared error path. id always
    // names the lookup that was being tried when the break happened.
    missingId: {
      id = R.id.build_time;
      // findChildViewById searches below the given root and returns null rather than throwing when
      // nothing matches, which is what the null checks rely on.
      TextItemView buildTime = ViewBindings.findChildViewById(rootView, R.id.build_time);
      if (buildTime == null) {
        break missingId;
      }

      id = R.id.ti_about_us;
      TextItemView tiAboutUs = ViewBindings.findChildViewById(rootView, R.id.ti_about_us);
      if (tiAboutUs == null) {
        break missingId;
      }

      id = R.id.ti_account_save;
      TextItemView tiAccountSave = ViewBindings.findChildViewById(rootView, R.id.ti_account_save);
      if (tiAccountSave == null) {
        break missingId;
      }

      id = R.id.ti_auth_real_name;
      TextItemView tiAuthRealName = ViewBindings.findChildViewById(rootView, R.id.ti_auth_real_name);
      if (tiAuthRealName == null) {
        break missingId;
      }

      id = R.id.ti_clear_cache;
      TextItemView tiClearCache = ViewBindings.findChildViewById(rootView, R.id.ti_clear_cache);
      if (tiClearCache == null) {
        break missingId;
      }

      id = R.id.ti_common_problem;
      TextItemView tiCommonProblem = ViewBindings.findChildViewById(rootView, R.id.ti_common_problem);
      if (tiCommonProblem == null) {
        break missingId;
      }

      id = R.id.ti_current_version;
      TextItemView tiCurrentVersion = ViewBindings.findChildViewById(rootView, R.id.ti_current_version);
      if (tiCurrentVersion == null) {
        break missingId;
      }

      id = R.id.ti_customer_service;
      TextItemView tiCustomerService = ViewBindings.findChildViewById(rootView, R.id.ti_customer_service);
      if (tiCustomerService == null) {
        break missingId;
      }

      // Example: if the layout dropped ti_debug, the first eight lookups succeed, id is left at
      // R.id.ti_debug, and the exception message names that ID. Later views such as tv_logout are
      // never looked up.
      id = R.id.ti_debug;
      TextItemView tiDebug = ViewBindings.findChildViewById(rootView, R.id.ti_debug);
      if (tiDebug == null) {
        break missingId;
      }

      id = R.id.ti_edit_info;
      TextItemView tiEditInfo = ViewBindings.findChildViewById(rootView, R.id.ti_edit_info);
      if (tiEditInfo == null) {
        break missingId;
      }

      id = R.id.ti_invitation_code;
      TextItemView tiInvitationCode = ViewBindings.findChildViewById(rootView, R.id.ti_invitation_code);
      if (tiInvitationCode == null) {
        break missingId;
      }

      id = R.id.ti_pdd;
      TextItemView tiPdd = ViewBindings.findChildViewById(rootView, R.id.ti_pdd);
      if (tiPdd == null) {
        break missingId;
      }

      id = R.id.ti_personalized_recommendations;
      TextItemView tiPersonalizedRecommendations = ViewBindings.findChildViewById(rootView, R.id.ti_personalized_recommendations);
      if (tiPersonalizedRecommendations == null) {
        break missingId;
      }

      id = R.id.ti_punish_record;
      TextItemView tiPunishRecord = ViewBindings.findChildViewById(rootView, R.id.ti_punish_record);
      if (tiPunishRecord == null) {
        break missingId;
      }

      id = R.id.ti_push_info;
      TextItemView tiPushInfo = ViewBindings.findChildViewById(rootView, R.id.ti_push_info);
      if (tiPushInfo == null) {
        break missingId;
      }

      id = R.id.ti_third_party_collect_list;
      TextItemView tiThirdPartyCollectList = ViewBindings.findChildViewById(rootView, R.id.ti_third_party_collect_list);
      if (tiThirdPartyCollectList == null) {
        break missingId;
      }

      id = R.id.ti_user_info_collect_list;
      TextItemView tiUserInfoCollectList = ViewBindings.findChildViewById(rootView, R.id.ti_user_info_collect_list);
      if (tiUserInfoCollectList == null) {
        break missingId;
      }

      // The only plain TextView in the set. It is checked last, so a layout missing both it and an
      // earlier row reports the earlier row.
      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, R.id.tv_logout);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException after all lookups have passed.
      return new ActivitySettingBinding((LinearLayout) rootView, buildTime, tiAboutUs,
          tiAccountSave, tiAuthRealName, tiClearCache, tiCommonProblem, tiCurrentVersion,
          tiCustomerService, tiDebug, tiEditInfo, tiInvitationCode, tiPdd,
          tiPersonalizedRecommendations, tiPunishRecord, tiPushInfo, tiThirdPartyCollectList,
          tiUserInfoCollectList, tvLogout);
    }
    // Resolving the name needs the view's Resources, and the lookup fails if id is not a known
    // resource. Here id always comes from R, so the name exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
