package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;
import com.vallario.widget.widget.RoundTextView;

/**
 * A view binding class for the layout file 'item_confirm_order_rent_discount.xml'.<br>
 * Use {@link #inflate(LayoutInflater)} to create new instances.<br>
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to attach new instances in a view hierarchy.<br>
 * Use {@link #bind(View)} to bind an existing view to a {@link ItemConfirmOrderRentDiscountBinding} instance.
 */
public final class ItemConfirmOrderRentDiscountBinding implements ViewBinding {
    @NonNull
    private final RoundTextView rootView;

    @NonNull
    public final RoundTextView text;

    private ItemConfirmOrderRentDiscountBinding(@NonNull RoundTextView rootView,
            @NonNull RoundTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmOrderRentDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmOrderRentDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then bound; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_confirm_order_rent_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmOrderRentDiscountBinding bind(@NonNull View rootView) {
        // Checked explicitly because this layout has no child lookups. A null would pass the cast
        // and yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root is itself the text view, so text and getRoot() return the same object.
        RoundTextView text = (RoundTextView) rootView;

        return new ItemConfirmOrderRentDiscountBinding((RoundTextView) rootView, text);
    }
}
