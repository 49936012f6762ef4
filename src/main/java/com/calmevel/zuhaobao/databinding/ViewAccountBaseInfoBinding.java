/*
 * Gives typed access to the views of the view_account_base_info layout, so callers reach each
 * child through a field instead of repeated id lookups. Either inflate overload creates the layout
 * and passes its root to bind. bind looks up each required child by id in a fixed order, casts it
 * to its widget class, and throws at the first one that is absent. The root is a RoundFrameLayout
 * held both privately for getRoot and publicly as rfLayout, so the two always refer to the same
 * object.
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
import com.calmevel.zuhaobao.common.widget.AccountTagsView;
import com.vallario.widget.layout.RoundFrameLayout;

public final class ViewAccountBaseInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout clContent;
    @NonNull
    public final ImageView imgCloud;
    @NonNull
    public final ImageView imgCover;
    @NonNull
    public final LinearLayout llPayContent;
    /**
     * Set from the same object as rfLayout in bind; getRoot returns it typed as RoundFrameLayout,
     * so callers need no cast.
     */
    @NonNull
    private final RoundFrameLayout rootView;
    @NonNull
    public final RoundFrameLayout rfLayout;
    @NonNull
    public final AccountTagsView rvTags;
    @NonNull
    public final TextView tvGemNumber;
    @NonNull
    public final TextView tvServerType;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes a found view for every parameter and
     * the root twice.
     */
    private ViewAccountBaseInfoBinding(@NonNull RoundFrameLayout rootView, @NonNull LinearLayout clContent, @NonNull ImageView imgCloud, @NonNull ImageView imgCover, @NonNull LinearLayout llPayContent, @NonNull RoundFrameLayout rfLayout, @NonNull AccountTagsView rvTags, @NonNull TextView tvGemNumber, @NonNull TextView tvServerType, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.imgCloud = imgCloud;
        this.imgCover = imgCover;
        this.llPayContent = llPayContent;
        this.rfLayout = rfLayout;
        this.rvTags = rvTags;
        this.tvGemNumber = tvGemNumber;
        this.tvServerType = tvServerType;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RoundFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewAccountBaseInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets default layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewAccountBaseInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // that parent, while the flag below decides whether to add it; attachToParent true
        // therefore needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.view_account_base_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountBaseInfoBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.cl_content;
        // Each step sets id before its lookup, so a null result falls through to the throw with
        // that id; for example, if img_cloud and tv_title were both absent, the search stops at
        // img_cloud and only that name is reported.
        LinearLayout clContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
        if (clContent != null) {
            id = R.id.img_cloud;
            ImageView imgCloud = (ImageView) ViewBindings.findChildViewById(view, R.id.img_cloud);
            if (imgCloud != null) {
                id = R.id.img_cover;
                ImageView imgCover = (ImageView) ViewBindings.findChildViewById(view, R.id.img_cover);
                if (imgCover != null) {
                    id = R.id.ll_pay_content;
                    LinearLayout llPayContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_pay_content);
                    if (llPayContent != null) {
                        // The root is taken by casting the passed view, not by id lookup, and id
                        // is not updated here; a root that is not a RoundFrameLayout fails with
                        // ClassCastException instead of the missing-view message.
                        RoundFrameLayout rfLayout = (RoundFrameLayout) view;
                        id = R.id.rv_tags;
                        AccountTagsView rvTags = (AccountTagsView) ViewBindings.findChildViewById(view, R.id.rv_tags);
                        if (rvTags != null) {
                            id = R.id.tv_gem_number;
                            TextView tvGemNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gem_number);
                            if (tvGemNumber != null) {
                                id = R.id.tv_server_type;
                                TextView tvServerType = (TextView) ViewBindings.findChildViewById(view, R.id.tv_server_type);
                                if (tvServerType != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (tvTitle != null) {
                                        // rfLayout is passed twice because it fills both the
                                        // private root slot and the public rfLayout field.
                                        return new ViewAccountBaseInfoBinding(rfLayout, clContent, imgCloud, imgCover, llPayContent, rfLayout, rvTags, tvGemNumber, tvServerType, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
