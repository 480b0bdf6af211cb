package com.lorlador.lorlador.main.screen.sections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorlador.lorlador.databinding.ViewholderAppointmentSelectBinding;

/**
 * Header strip of the appointment screens that holds one row per item of a group order
 * (itemContainer). It inflates viewholder_appointment_select into itself.
 */
public class AppointmentSelectViewHolder extends LinearLayout {

    LinearLayout itemContainer;

    public AppointmentSelectViewHolder(Context context) {
        this(context, null);
    }

    public AppointmentSelectViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewholderAppointmentSelectBinding binding = ViewholderAppointmentSelectBinding.inflate(LayoutInflater.from(context), this);
        itemContainer = binding.itemContainer;
    }
}
