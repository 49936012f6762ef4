/*
 * Gives typed access to the view_coupon_select layout: a more-coupon image, a description text
 * view, a PriceRmbGemView bound from tvCouponReduce, and the ConstraintLayout root, which is also
 * exposed as llCouponContent. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the three children in order, throws a NullPointerException naming the first absent
 * id, and reuses the root for the container field.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.user.widget.PriceRmbGemView;

public final class ViewCouponSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgMoreCoupon;

    /**
     * Holds the same object getRoot returns, so changes made through llCouponContent, such as
     * visibility, apply to the whole bound layout.
     */
    @NonNull
    public final ConstraintLayout llCouponContent;

    @NonNull
    public final TextView tvCouponDesc;

    @NonNull
    public final PriceRmbGemView tvCouponReduce;

    private ViewCouponSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMoreCoupon,
        @NonNull ConstraintLayout llCouponContent, @NonNull TextView tvCouponDesc,
        @NonNull PriceRmbGemView tvCouponReduce) {
        this.rootView = rootView;
        this.imgMoreCoupon = imgMoreCoupon;
        this.llCouponContent = llCouponContent;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponReduce = tvCouponReduce;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCouponSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the returned view the layout root;
        // attachToParent true with a null parent throws NullPointerException on addView.
        View root = inflater.inflate(R.layout.view_coupon_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCouponSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imgMoreCoupon;
            ImageView imgMoreCoupon = ViewBindings.findChildViewById(rootView, id);
            if (imgMoreCoupon == null) {
                break missingId;
            }

            // The root layout itself is the coupon content container.
            ConstraintLayout llCouponContent = (ConstraintLayout) rootView;

            // llCouponContent needs no lookup and cannot be missing, so the checks go straight
            // from imgMoreCoupon to tvCouponDesc; a root that is not a ConstraintLayout has
            // already failed with ClassCastException before this point.
            id = R.id.tvCouponDesc;
            TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDesc == null) {
                break missingId;
            }

            id = R.id.tvCouponReduce;
            // The PriceRmbGemView type must match the layout's view class, or this assignment
            // throws ClassCastException instead of the missing-view exception.
            PriceRmbGemView tvCouponReduce = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponReduce == null) {
                break missingId;
            }

            return new ViewCouponSelectBinding((ConstraintLayout) rootView, imgMoreCoupon, llCouponContent,
                tvCouponDesc, tvCouponReduce);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
