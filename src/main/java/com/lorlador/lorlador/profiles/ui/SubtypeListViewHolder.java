/*
 * Renders one booking profile subtype as a list row showing the enum constant's name. The binding
 * is created in createAndHoldView, and updateObject skips any call made before that.
 */
package com.lorlador.lorlador.profiles.ui;

import android.content.Context;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderBookingProfileSubtypeListItemBinding;
import com.lorlador.lorlador.profiles.db.BookingProfileSubType;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class SubtypeListViewHolder extends ViewHolder<BookingProfileSubType> {

    private ViewholderBookingProfileSubtypeListItemBinding binding;

    public SubtypeListViewHolder() { }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_booking_profile_subtype_list_item;
    }

    @Override
    protected ViewholderBookingProfileSubtypeListItemBinding initializeViewBinding(View view) {
        return ViewholderBookingProfileSubtypeListItemBinding.bind(view);
    }

    /**
     * super must run first, because the binding is made from the view that super creates and
     * getView returns.
     */
    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);
        binding = initializeViewBinding(getView());
    }

    @Override
    public void updateObject(BookingProfileSubType bookingProfileSubType) {
        if (binding == null) { return; }

        binding.txtSubtype.setText(bookingProfileSubType.name());
    }
}
