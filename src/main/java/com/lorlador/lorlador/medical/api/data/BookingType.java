package com.lorlador.lorlador.medical.api.data;

import com.lorlador.lorlador.featured.model.FeatureBookingType;

/**
 * A package's booking type (response key booking_type): the same label, icon and colour keys as
 * the featured bookings' type.
 */
public class BookingType extends FeatureBookingType {
}
