/*
 * Binds the views of the view_account_detail_navi layout to typed fields: a ConstraintLayout root,
 * a ConstraintLayout placeholder, several image views and a text view. inflate creates the layout
 * and passes it to bind. bind looks up nine children by id in field order and throws at the first
 * one absent. The root appears both as the private rootView and as the public motionNavi, always
 * the same object.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.image.RoundImageView;

public final class ViewAccountDetailNaviBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clPlaceholder;
    @NonNull
    public final RoundImageView ivBack;
    @NonNull
    public final AppCompatImageView ivNaviBack;
    @NonNull
    public final AppCompatImageView ivNaviService;
    @NonNull
    public final AppCompatImageView ivNaviShare;
    @NonNull
    public final RoundImageView ivService;
    @NonNull
    public final RoundImageView ivShare;
    /**
     * Not looked up by id; bind sets it to the root view itself.
     */
    @NonNull
    public final ConstraintLayout motionNavi;
    /**
     * Same instance as motionNavi, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvDefaultInfo;
    @NonNull
    public final AppCompatImageView viewStateBar;

    /**
     * Private; bind is the only caller and passes the root for both rootView and motionNavi.
     */
    private ViewAccountDetailNaviBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPlaceholder, @NonNull RoundImageView ivBack, @NonNull AppCompatImageView ivNaviBack, @NonNull AppCompatImageView ivNaviService, @NonNull AppCompatImageView ivNaviShare, @NonNull RoundImageView ivService, @NonNull RoundImageView ivShare, @NonNull ConstraintLayout motionNavi, @NonNull AppCompatTextView tvDefaultInfo, @NonNull AppCompatImageView viewStateBar) {
        this.rootView = rootView;
        this.clPlaceholder = clPlaceholder;
        this.ivBack = ivBack;
        this.ivNaviBack = ivNaviBack;
        this.ivNaviService = ivNaviService;
        this.ivNaviShare = ivNaviShare;
        this.ivService = ivService;
        this.ivShare = ivShare;
        this.motionNavi = motionNavi;
        this.tvDefaultInfo = tvDefaultInfo;
        this.viewStateBar = viewStateBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewAccountDetailNaviBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is detached and has default layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewAccountDetailNaviBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params for that parent
        // without adding it; attachToParent true needs a non-null viewGroup for the addView below.
        View root = layoutInflater.inflate(R.layout.view_account_detail_navi, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountDetailNaviBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.cl_placeholder;
        ConstraintLayout clPlaceholder = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_placeholder);
        if (clPlaceholder != null) {
            id = R.id.iv_back;
            RoundImageView ivBack = (RoundImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.iv_navi_back;
                AppCompatImageView ivNaviBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_navi_back);
                if (ivNaviBack != null) {
                    id = R.id.iv_navi_service;
                    AppCompatImageView ivNaviService = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_navi_service);
                    if (ivNaviService != null) {
                        id = R.id.iv_navi_share;
                        AppCompatImageView ivNaviShare = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_navi_share);
                        if (ivNaviShare != null) {
                            // The id resource is ivService, spelled exactly as written here; a
                            // layout id under any other name makes this lookup return null and
                            // bind throw.
                            id = R.id.ivService;
                            RoundImageView ivService = (RoundImageView) ViewBindings.findChildViewById(view, R.id.ivService);
                            if (ivService != null) {
                                id = R.id.iv_share;
                                RoundImageView ivShare = (RoundImageView) ViewBindings.findChildViewById(view, R.id.iv_share);
                                if (ivShare != null) {
                                    // The root is cast, not searched for, and id stays at
                                    // iv_share; a root of another class fails with
                                    // ClassCastException instead of the missing-view message.
                                    ConstraintLayout motionNavi = (ConstraintLayout) view;
                                    id = R.id.tv_default_info;
                                    AppCompatTextView tvDefaultInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_default_info);
                                    if (tvDefaultInfo != null) {
                                        id = R.id.view_state_bar;
                                        AppCompatImageView viewStateBar = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.view_state_bar);
                                        if (viewStateBar != null) {
                                            // motionNavi is passed twice, once as the root and
                                            // once for the public field.
                                            return new ViewAccountDetailNaviBinding(motionNavi, clPlaceholder, ivBack, ivNaviBack, ivNaviService, ivNaviShare, ivService, ivShare, motionNavi, tvDefaultInfo, viewStateBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the last assigned id into a
        // full resource name, so a missing view_state_bar, for example, is reported by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
