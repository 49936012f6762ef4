/*
 * Binds the views of the view_account_info_v2 layout, whose root is a CardView, to typed fields
 * that include two HomeAccountPriceView instances and a RecyclerView. inflate creates the layout
 * and hands its root to bind. bind resolves thirteen children by id in field order and builds the
 * binding only when all are present; otherwise it throws, naming the first missing id. The root is
 * stored privately for getRoot and publicly as cvContent, and both hold the same instance.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.home.widget.HomeAccountPriceView;
import com.vallario.widget.layout.RoundLinearLayout;

public final class ViewAccountInfoV2Binding implements ViewBinding {
    @NonNull
    public final TextView couponPriceTips;
    /**
     * The root view itself, set in bind by casting rather than by id lookup.
     */
    @NonNull
    public final CardView cvContent;
    @NonNull
    public final FrameLayout flDislikeContent;
    @NonNull
    public final FrameLayout flRenting;
    @NonNull
    public final ImageView imgCloseDislike;
    @NonNull
    public final ImageView imgCloud;
    @NonNull
    public final ImageView imgCover;
    @NonNull
    public final RoundLinearLayout rlAccountDislike;
    @NonNull
    public final RecyclerView rvTags;
    /**
     * Same instance as cvContent, returned by getRoot.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView tvPreHourPrice;
    @NonNull
    public final HomeAccountPriceView tvPrice1;
    @NonNull
    public final HomeAccountPriceView tvPrice2;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWorth;

    /**
     * Private, so only bind creates instances, after every lookup has succeeded; the root is
     * passed as both rootView and cvContent.
     */
    private ViewAccountInfoV2Binding(@NonNull CardView rootView, @NonNull TextView couponPriceTips, @NonNull CardView cvContent, @NonNull FrameLayout flDislikeContent, @NonNull FrameLayout flRenting, @NonNull ImageView imgCloseDislike, @NonNull ImageView imgCloud, @NonNull ImageView imgCover, @NonNull RoundLinearLayout rlAccountDislike, @NonNull RecyclerView rvTags, @NonNull TextView tvPreHourPrice, @NonNull HomeAccountPriceView tvPrice1, @NonNull HomeAccountPriceView tvPrice2, @NonNull TextView tvTitle, @NonNull TextView tvWorth) {
        this.rootView = rootView;
        this.couponPriceTips = couponPriceTips;
        this.cvContent = cvContent;
        this.flDislikeContent = flDislikeContent;
        this.flRenting = flRenting;
        this.imgCloseDislike = imgCloseDislike;
        this.imgCloud = imgCloud;
        this.imgCover = imgCover;
        this.rlAccountDislike = rlAccountDislike;
        this.rvTags = rvTags;
        this.tvPreHourPrice = tvPreHourPrice;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvTitle = tvTitle;
        this.tvWorth = tvWorth;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewAccountInfoV2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent; the root is left detached with default layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewAccountInfoV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params for that
        // parent without adding the root. attachToParent true therefore requires a non-null
        // viewGroup, because addView is called on it below.
        View root = layoutInflater.inflate(R.layout.view_account_info_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountInfoV2Binding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.coupon_price_tips;
        TextView couponPriceTips = (TextView) ViewBindings.findChildViewById(view, R.id.coupon_price_tips);
        if (couponPriceTips != null) {
            // The root is cast instead of searched for, and id still names coupon_price_tips; a
            // root that is not a CardView fails with ClassCastException rather than the
            // missing-view error.
            CardView cvContent = (CardView) view;
            id = R.id.fl_dislike_content;
            FrameLayout flDislikeContent = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_dislike_content);
            if (flDislikeContent != null) {
                id = R.id.fl_renting;
                FrameLayout flRenting = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_renting);
                if (flRenting != null) {
                    id = R.id.img_close_dislike;
                    ImageView imgCloseDislike = (ImageView) ViewBindings.findChildViewById(view, R.id.img_close_dislike);
                    if (imgCloseDislike != null) {
                        id = R.id.img_cloud;
                        ImageView imgCloud = (ImageView) ViewBindings.findChildViewById(view, R.id.img_cloud);
                        if (imgCloud != null) {
                            id = R.id.img_cover;
                            ImageView imgCover = (ImageView) ViewBindings.findChildViewById(view, R.id.img_cover);
                            if (imgCover != null) {
                                id = R.id.rl_account_dislike;
                                RoundLinearLayout rlAccountDislike = (RoundLinearLayout) ViewBindings.findChildViewById(view, R.id.rl_account_dislike);
                                if (rlAccountDislike != null) {
                                    id = R.id.rv_tags;
                                    // Cast to RecyclerView; a view with the rv_tags id but another
                                    // class fails here with ClassCastException.
                                    RecyclerView rvTags = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_tags);
                                    if (rvTags != null) {
                                        id = R.id.tv_pre_hour_price;
                                        TextView tvPreHourPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pre_hour_price);
                                        if (tvPreHourPrice != null) {
                                            id = R.id.tv_price1;
                                            // The two price fields use the HomeAccountPriceView
                                            // class, so the layout must declare that class for
                                            // both tv_price1 and tv_price2 or the cast fails.
                                            HomeAccountPriceView tvPrice1 = (HomeAccountPriceView) ViewBindings.findChildViewById(view, R.id.tv_price1);
                                            if (tvPrice1 != null) {
                                                id = R.id.tv_price2;
                                                HomeAccountPriceView tvPrice2 = (HomeAccountPriceView) ViewBindings.findChildViewById(view, R.id.tv_price2);
                                                if (tvPrice2 != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        id = R.id.tv_worth;
                                                        TextView tvWorth = (TextView) ViewBindings.findChildViewById(view, R.id.tv_worth);
                                                        if (tvWorth != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // views; cvContent fills both the root slot and the
                                                            // public cvContent field.
                                                            return new ViewAccountInfoV2Binding(cvContent, couponPriceTips, cvContent, flDislikeContent, flRenting, imgCloseDislike, imgCloud, imgCover, rlAccountDislike, rvTags, tvPreHourPrice, tvPrice1, tvPrice2, tvTitle, tvWorth);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever a lookup returned null. Because id is reassigned before each lookup,
        // the message names the first missing view; if tv_title and tv_worth were both absent,
        // only tv_title is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
