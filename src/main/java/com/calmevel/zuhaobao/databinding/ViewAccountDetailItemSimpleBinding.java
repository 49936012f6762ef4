/*
 * Gives typed access to the views of the view_account_detail_item_simple layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind
 * resolves every required child by id in a fixed order and builds the binding only when all
 * seventeen are found; otherwise it throws, naming the first missing id. The root is exposed
 * twice, privately through getRoot and publicly as clContent, and both fields hold the same
 * instance. All fields are final, so a binding never changes which views it points at after
 * construction.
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

import com.calmevel.zuhaobao.R;

public final class ViewAccountDetailItemSimpleBinding implements ViewBinding {
    /**
     * A descendant found by id, unlike clContent; it is the first lookup in bind, so its absence
     * is reported before any other.
     */
    @NonNull
    public final CardView cardView;
    /**
     * The root view itself rather than a looked-up child, so changing properties on it affects the
     * whole inflated layout.
     */
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final TextView couponPriceTips;
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    public final ImageView imgCloud;
    @NonNull
    public final ImageView imgRemark;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llDayPrice;
    @NonNull
    public final LinearLayout llHourPrice;
    @NonNull
    public final RecyclerView recycleView;
    /**
     * Same instance as clContent; it is private, so callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAboutHour;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvDayPrice;
    @NonNull
    public final TextView tvDayPriceUnit;
    @NonNull
    public final TextView tvHourPrice;
    @NonNull
    public final TextView tvHourPriceUnit;
    @NonNull
    public final TextView tvMask;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter
     * and passes the root twice, as rootView and as clContent.
     */
    private ViewAccountDetailItemSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ConstraintLayout clContent, @NonNull TextView couponPriceTips, @NonNull ImageView imgAvatar, @NonNull ImageView imgCloud, @NonNull ImageView imgRemark, @NonNull LinearLayout llContent, @NonNull LinearLayout llDayPrice, @NonNull LinearLayout llHourPrice, @NonNull RecyclerView recycleView, @NonNull TextView tvAboutHour, @NonNull TextView tvArea, @NonNull TextView tvDayPrice, @NonNull TextView tvDayPriceUnit, @NonNull TextView tvHourPrice, @NonNull TextView tvHourPriceUnit, @NonNull TextView tvMask, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clContent = clContent;
        this.couponPriceTips = couponPriceTips;
        this.imgAvatar = imgAvatar;
        this.imgCloud = imgCloud;
        this.imgRemark = imgRemark;
        this.llContent = llContent;
        this.llDayPrice = llDayPrice;
        this.llHourPrice = llHourPrice;
        this.recycleView = recycleView;
        this.tvAboutHour = tvAboutHour;
        this.tvArea = tvArea;
        this.tvDayPrice = tvDayPrice;
        this.tvDayPriceUnit = tvDayPriceUnit;
        this.tvHourPrice = tvHourPrice;
        this.tvHourPriceUnit = tvHourPriceUnit;
        this.tvMask = tvMask;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type, so callers need no cast; this is the view a caller
        // adds to a parent when it inflated without attaching.
        return this.rootView;
    }

    @NonNull
    public static ViewAccountDetailItemSimpleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating without a parent; the root gets default layout params and is
        // left detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewAccountDetailItemSimpleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while attachToRoot is false lets the inflater create layout params for
        // that parent without adding the root to it. The add happens below only on request, so
        // attachToParent true requires viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.view_account_detail_item_simple, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountDetailItemSimpleBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.card_view;
        // Lookups run in field order, and id is reassigned just before each one, so whichever
        // lookup returns null is the one reported; lookups after it are never attempted.
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card_view);
        if (cardView != null) {
            // The root is cast rather than looked up, so id still names card_view here, and a root
            // of another class raises ClassCastException instead of the missing-view error.
            ConstraintLayout clContent = (ConstraintLayout) view;
            id = R.id.coupon_price_tips;
            TextView couponPriceTips = (TextView) ViewBindings.findChildViewById(view, R.id.coupon_price_tips);
            if (couponPriceTips != null) {
                id = R.id.img_avatar;
                ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.img_avatar);
                if (imgAvatar != null) {
                    id = R.id.img_cloud;
                    ImageView imgCloud = (ImageView) ViewBindings.findChildViewById(view, R.id.img_cloud);
                    if (imgCloud != null) {
                        id = R.id.img_remark;
                        ImageView imgRemark = (ImageView) ViewBindings.findChildViewById(view, R.id.img_remark);
                        if (imgRemark != null) {
                            id = R.id.ll_content;
                            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_content);
                            if (llContent != null) {
                                id = R.id.ll_day_price;
                                LinearLayout llDayPrice = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_day_price);
                                if (llDayPrice != null) {
                                    id = R.id.ll_hour_price;
                                    LinearLayout llHourPrice = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_hour_price);
                                    if (llHourPrice != null) {
                                        id = R.id.recycle_view;
                                        // Each found view is cast to its declared class. A view
                                        // that matches the id but has another class, such as a
                                        // ListView under recycle_view, would fail here with
                                        // ClassCastException rather than the missing-view message.
                                        RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycle_view);
                                        if (recycleView != null) {
                                            id = R.id.tv_about_hour;
                                            TextView tvAboutHour = (TextView) ViewBindings.findChildViewById(view, R.id.tv_about_hour);
                                            if (tvAboutHour != null) {
                                                id = R.id.tv_area;
                                                TextView tvArea = (TextView) ViewBindings.findChildViewById(view, R.id.tv_area);
                                                if (tvArea != null) {
                                                    id = R.id.tv_day_price;
                                                    TextView tvDayPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_day_price);
                                                    if (tvDayPrice != null) {
                                                        id = R.id.tv_day_price_unit;
                                                        TextView tvDayPriceUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_day_price_unit);
                                                        if (tvDayPriceUnit != null) {
                                                            id = R.id.tv_hour_price;
                                                            TextView tvHourPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hour_price);
                                                            if (tvHourPrice != null) {
                                                                id = R.id.tv_hour_price_unit;
                                                                TextView tvHourPriceUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hour_price_unit);
                                                                if (tvHourPriceUnit != null) {
                                                                    id = R.id.tv_mask;
                                                                    TextView tvMask = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mask);
                                                                    if (tvMask != null) {
                                                                        id = R.id.tv_title;
                                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                        if (tvTitle != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // clContent fills both the rootView slot and the
                                                                            // clContent slot.
                                                                            return new ViewAccountDetailItemSimpleBinding(clContent, cardView, clContent, couponPriceTips, imgAvatar, imgCloud, imgRemark, llContent, llDayPrice, llHourPrice, recycleView, tvAboutHour, tvArea, tvDayPrice, tvDayPriceUnit, tvHourPrice, tvHourPriceUnit, tvMask, tvTitle);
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
                    }
                }
            }
        }
        // Reached when any lookup in the chain returned null. getResourceName turns the saved id
        // into a package:type/entry string, so a missing tv_mask, for example, is reported by its
        // full resource name while tv_title was never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
