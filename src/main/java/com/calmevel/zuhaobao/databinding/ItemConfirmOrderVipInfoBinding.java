/*
 * Binds the confirm-order VIP info layout to typed fields holding ten child views plus the root.
 * Both inflate overloads inflate the layout detached and pass it to bind. bind checks every
 * required id in a fixed order and either builds the binding or throws naming the first absent
 * view. The instance stores final references only and does nothing to the views beyond holding
 * them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.user.widget.NumberTextView;
import com.vallario.widget.layout.RoundConstraintLayout;

/**
 * A view binding class for the layout file 'item_confirm_order_vip_info.xml'.<br>
 * Use {@link #inflate(LayoutInflater)} to create new instances.<br>
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to attach new instances in a view hierarchy.<br>
 * Use {@link #bind(View)} to bind an existing view to a {@link ItemConfirmOrderVipInfoBinding} instance.
 */
public final class ItemConfirmOrderVipInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot as a RoundConstraintLayout, so the layout root must be of that type or
     * the cast in bind fails.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    /**
     * Assigned only by the private constructor, which bind calls after every lookup succeeds, so
     * each public view field is non-null once an instance exists.
     */
    @NonNull
    public final NumberTextView couponAmount;

    /**
     * Found under the root by id like the other children, even though it has the same type as the
     * root view.
     */
    @NonNull
    public final RoundConstraintLayout couponItemView;

    @NonNull
    public final LinearLayout couponPrice;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the
     * caller must supply them before items appear.
     */
    @NonNull
    public final RecyclerView coupons;

    @NonNull
    public final ImageView openVipBtn;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView serviceAgreement;

    @NonNull
    public final ImageView shadeImage;

    @NonNull
    public final TextView vipDesc;

    @NonNull
    public final ImageView vipMark;

    private ItemConfirmOrderVipInfoBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull NumberTextView couponAmount, @NonNull RoundConstraintLayout couponItemView,
            @NonNull LinearLayout couponPrice, @NonNull RecyclerView coupons,
            @NonNull ImageView openVipBtn, @NonNull TextView originalPrice,
            @NonNull TextView serviceAgreement, @NonNull ImageView shadeImage,
            @NonNull TextView vipDesc, @NonNull ImageView vipMark) {
        this.rootView = rootView;
        this.couponAmount = couponAmount;
        this.couponItemView = couponItemView;
        this.couponPrice = couponPrice;
        this.coupons = coupons;
        this.openVipBtn = openVipBtn;
        this.originalPrice = originalPrice;
        this.serviceAgreement = serviceAgreement;
        this.shadeImage = shadeImage;
        this.vipDesc = vipDesc;
        this.vipMark = vipMark;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmOrderVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmOrderVipInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root itself, which bind
        // casts; any parent given still shapes the layout params.
        View root = inflater.inflate(R.layout.item_confirm_order_vip_info, parent, false);
        // Attaching is done here by hand, so a true flag with a null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmOrderVipInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id naming the view that failed, so only the first
        // missing one in this order is reported. For example, if couponAmount through openVipBtn
        // are present but originalPrice is absent, id is R.id.originalPrice at the break, and
        // shadeImage and the views after it are never searched.
        missingId: {
            id = R.id.couponAmount;
            NumberTextView couponAmount = ViewBindings.findChildViewById(rootView, id);
            if (couponAmount == null) {
                break missingId;
            }

            id = R.id.couponItemView;
            RoundConstraintLayout couponItemView = ViewBindings.findChildViewById(rootView, id);
            if (couponItemView == null) {
                break missingId;
            }

            id = R.id.couponPrice;
            LinearLayout couponPrice = ViewBindings.findChildViewById(rootView, id);
            if (couponPrice == null) {
                break missingId;
            }

            id = R.id.coupons;
            RecyclerView coupons = ViewBindings.findChildViewById(rootView, id);
            if (coupons == null) {
                break missingId;
            }

            id = R.id.openVipBtn;
            ImageView openVipBtn = ViewBindings.findChildViewById(rootView, id);
            if (openVipBtn == null) {
                break missingId;
            }

            id = R.id.originalPrice;
            TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
            if (originalPrice == null) {
                break missingId;
            }

            id = R.id.serviceAgreement;
            TextView serviceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (serviceAgreement == null) {
                break missingId;
            }

            id = R.id.shadeImage;
            ImageView shadeImage = ViewBindings.findChildViewById(rootView, id);
            if (shadeImage == null) {
                break missingId;
            }

            id = R.id.vipDesc;
            TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
            if (vipDesc == null) {
                break missingId;
            }

            id = R.id.vipMark;
            ImageView vipMark = ViewBindings.findChildViewById(rootView, id);
            if (vipMark == null) {
                break missingId;
            }

            // Reached only when all ten children were found; the root is cast here, not checked
            // earlier.
            return new ItemConfirmOrderVipInfoBinding((RoundConstraintLayout) rootView, couponAmount,
                    couponItemView, couponPrice, coupons, openVipBtn, originalPrice, serviceAgreement,
                    shadeImage, vipDesc, vipMark);
        }
        // Converts the id that failed into its resource name so the exception text names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
