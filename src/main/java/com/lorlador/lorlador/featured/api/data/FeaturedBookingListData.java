/*
 * Holds a featured-booking response: a count and a list that is initialised empty.
 */
package com.lorlador.lorlador.featured.api.data;

import com.lorlador.lorlador.featured.model.FeaturedBooking;

import java.util.ArrayList;
import java.util.List;

public class FeaturedBookingListData {
    public int count;
    public List<FeaturedBooking> list = new ArrayList<>();
}
