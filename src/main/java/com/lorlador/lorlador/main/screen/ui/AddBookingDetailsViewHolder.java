/*
 * An abstract list row that offers an "add" action for booking details. It keeps the last entry
 * passed to updateObject and hands it to the subclass's onAdd when the add button is clicked,
 * together with the add-on view. That view is shown shrunk, disabled and without its icon.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderBookingDetailsAddBinding;
import com.lorlador.lorlador.main.screen.model.BookingDetails;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public abstract class AddBookingDetailsViewHolder extends ViewHolder<BookingDetails> {

    private View addButton;
    private View addOnButton;

    /**
     * Null until updateObject runs, so a click before binding passes null to onAdd.
     */
    BookingDetails entry;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_booking_details_add;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        ViewholderBookingDetailsAddBinding binding = ViewholderBookingDetailsAddBinding.bind(view);
        addButton = binding.addButton;
        // Found by id under the binding root and not through a typed binding field.
        addOnButton = binding.getRoot().findViewById(R.id.addOnButton);
        return binding;
    }

    @Override
    public void createAndHoldView(Context context) {
        // addButton and addOnButton are assigned only in initializeViewBinding, so they must
        // already be set when the lines below run.
        super.createAndHoldView(context);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read when the click happens, so the most recently bound one is
                // passed.
                onAdd(AddBookingDetailsViewHolder.this, entry, addOnButton);
            }
        });

        addOnButton.setScaleX(0.6364f);
        addOnButton.setScaleY(0.6364f);
        addOnButton.setEnabled(false);
        addOnButton.findViewById(R.id.addOnIcon).setVisibility(View.GONE);
    }

    @Override
    public void updateObject(BookingDetails entry) {
        this.entry = entry;
    }

    /**
     * Receives this holder, the bound entry (possibly null) and the add-on view.
     */
    protected abstract void onAdd(AddBookingDetailsViewHolder viewHolder,
                                  BookingDetails entry, View viewAddOn);
}
