/*
 * Gives typed access to the views of the confirm-order price layout, so callers never look up ids
 * themselves. Both inflate overloads end in bind. bind checks each required id under the root in a
 * fixed order, then either builds an instance holding all eleven child views or throws naming the
 * first id it could not find. An instance keeps only final references, so it reflects the
 * hierarchy as it was at bind time.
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
import com.calmevel.zuhaobao.user.widget.NumberTextView;
import com.vallario.widget.layout.RoundLinearLayout;
import com.vallario.widget.widget.RoundTextView;

/**
 * A view binding class for the layout file 'item_confirm_order_price_info.xml'.<br>
 * Use {@link #inflate(LayoutInflater)} to create new instances.<br>
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to attach new instances in a view hierarchy.<br>
 * Use {@link #bind(View)} to bind an existing view to a {@link ItemConfirmOrderPriceInfoBinding} instance.
 */
public final class ItemConfirmOrderPriceInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * RoundLinearLayout so callers can use that type without a cast.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    /**
     * Every public view field is assigned once by the private constructor, and only bind calls
     * that constructor, after each lookup has succeeded, so none of these fields is null on a
     * built instance.
     */
    @NonNull
    public final TextView discount;

    @NonNull
    public final LinearLayout discountView;

    @NonNull
    public final TextView redPacket;

    @NonNull
    public final LinearLayout redPacketView;

    @NonNull
    public final TextView rentAmount;

    @NonNull
    public final LinearLayout rentMoneyView;

    @NonNull
    public final TextView totalDiscount;

    @NonNull
    public final NumberTextView totalPrice;

    @NonNull
    public final RoundTextView vipDiscount;

    @NonNull
    public final View vipDiscountRightSpace;

    @NonNull
    public final LinearLayout vipDiscountView;

    private ItemConfirmOrderPriceInfoBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView discount,
            @NonNull LinearLayout discountView, @NonNull TextView redPacket,
            @NonNull LinearLayout redPacketView, @NonNull TextView rentAmount,
            @NonNull LinearLayout rentMoneyView, @NonNull TextView totalDiscount,
            @NonNull NumberTextView totalPrice, @NonNull RoundTextView vipDiscount,
            @NonNull View vipDiscountRightSpace, @NonNull LinearLayout vipDiscountView) {
        this.rootView = rootView;
        this.discount = discount;
        this.discountView = discountView;
        this.redPacket = redPacket;
        this.redPacketView = redPacketView;
        this.rentAmount = rentAmount;
        this.rentMoneyView = rentMoneyView;
        this.totalDiscount = totalDiscount;
        this.totalPrice = totalPrice;
        this.vipDiscount = vipDiscount;
        this.vipDiscountRightSpace = vipDiscountRightSpace;
        this.vipDiscountView = vipDiscountView;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmOrderPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmOrderPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand, so the returned view
        // is the layout's own root rather than the parent, which is what bind must cast. A given
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_confirm_order_price_info, parent, false);
        // With attachToParent true, parent must be non-null, or addView is called on null and
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmOrderPriceInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block gives every failure a single exit, and id still holds the failing id
        // at the break. For example, if discount and discountView are found but redPacket is not,
        // id equals R.id.redPacket when the block is left, so the error names that view and the
        // later ids are never checked.
        missingId: {
            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.discountView;
            LinearLayout discountView = ViewBindings.findChildViewById(rootView, id);
            if (discountView == null) {
                break missingId;
            }

            id = R.id.redPacket;
            TextView redPacket = ViewBindings.findChildViewById(rootView, id);
            if (redPacket == null) {
                break missingId;
            }

            id = R.id.redPacketView;
            LinearLayout redPacketView = ViewBindings.findChildViewById(rootView, id);
            if (redPacketView == null) {
                break missingId;
            }

            id = R.id.rentAmount;
            TextView rentAmount = ViewBindings.findChildViewById(rootView, id);
            if (rentAmount == null) {
                break missingId;
            }

            id = R.id.rentMoneyView;
            LinearLayout rentMoneyView = ViewBindings.findChildViewById(rootView, id);
            if (rentMoneyView == null) {
                break missingId;
            }

            id = R.id.totalDiscount;
            TextView totalDiscount = ViewBindings.findChildViewById(rootView, id);
            if (totalDiscount == null) {
                break missingId;
            }

            id = R.id.totalPrice;
            NumberTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            id = R.id.vipDiscount;
            RoundTextView vipDiscount = ViewBindings.findChildViewById(rootView, id);
            if (vipDiscount == null) {
                break missingId;
            }

            id = R.id.vipDiscountRightSpace;
            View vipDiscountRightSpace = ViewBindings.findChildViewById(rootView, id);
            if (vipDiscountRightSpace == null) {
                break missingId;
            }

            id = R.id.vipDiscountView;
            LinearLayout vipDiscountView = ViewBindings.findChildViewById(rootView, id);
            if (vipDiscountView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The cast requires the layout root to
            // be a RoundLinearLayout; any other root type fails here with a ClassCastException
            // instead of the missing-view error.
            return new ItemConfirmOrderPriceInfoBinding((RoundLinearLayout) rootView, discount,
                    discountView, redPacket, redPacketView, rentAmount, rentMoneyView,
                    totalDiscount, totalPrice, vipDiscount, vipDiscountRightSpace, vipDiscountView);
        }
        // Runs only after a break, so id is always the lookup that failed; it is turned into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
