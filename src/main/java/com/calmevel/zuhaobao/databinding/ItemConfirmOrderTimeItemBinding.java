package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.PriceUnitView;
import com.vallario.widget.layout.RoundLinearLayout;

/**
 * A view binding class for the layout file 'item_confirm_order_time_item.xml'.<br>
 * Use {@link #inflate(LayoutInflater)} to create new instances.<br>
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to attach new instances in a view hierarchy.<br>
 * Use {@link #bind(View)} to bind an existing view to a {@link ItemConfirmOrderTimeItemBinding} instance.
 */
public final class ItemConfirmOrderTimeItemBinding implements ViewBinding {
    /**
     * Holds the same object as the public rootView field, and getRoot() returns this one.
     */
    @NonNull
    private final RoundLinearLayout rootView_;

    @NonNull
    public final TextView name;

    @NonNull
    public final PriceUnitView price;

    /**
     * The layout root itself, exposed as a field. bind passes the same cast view for both this and
     * rootView_.
     */
    @NonNull
    public final RoundLinearLayout rootView;

    private ItemConfirmOrderTimeItemBinding(@NonNull RoundLinearLayout rootView_,
            @NonNull TextView name, @NonNull PriceUnitView price,
            @NonNull RoundLinearLayout rootView) {
        this.rootView_ = rootView_;
        this.name = name;
        this.price = price;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemConfirmOrderTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmOrderTimeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The unattached root is bound, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_confirm_order_time_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmOrderTimeItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Only name and price are searched for. The root is taken from the argument, so a wrong
        // root type surfaces as ClassCastException rather than the missing-view message.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.price;
            PriceUnitView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            RoundLinearLayout rootView0 = (RoundLinearLayout) rootView;

            return new ItemConfirmOrderTimeItemBinding((RoundLinearLayout) rootView, name, price,
                    rootView0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
