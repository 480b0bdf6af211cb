/*
 * Builds a "Booking Featured Options" payload holding the featured booking id and the ids of the
 * given profiles, in list order.
 */
package com.lorlador.lorlador.chat.info.context;

import com.lorlador.lorlador.chat.info.SupportChatContextData;
import com.lorlador.lorlador.chat.info.SupportChatPayload;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.profiles.db.BookingProfile;

import java.util.ArrayList;
import java.util.List;

public class FeaturedBookingChatPayload extends SupportChatPayload {

    public FeaturedBookingChatPayload(FeaturedBooking fb, List<BookingProfile> profiles) {
        super(NameBookingFeaturedOptions, new SupportChatContextData());

        final long fbId = fb.getId();
        // profiles must be non-null. The list is sized to the profile count because each profile
        // adds exactly one id.
        final List<Long> ids = new ArrayList<>(profiles.size());
        for (BookingProfile i: profiles) {
            ids.add(i.getId());
        }
        details.withEntry("featured_booking_id", fbId)
                .withEntry("profile_ids", ids);
    }
}
