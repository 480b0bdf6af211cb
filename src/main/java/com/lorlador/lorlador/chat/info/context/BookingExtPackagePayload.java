/*
 * Builds a "Booking ExtPackage Options" payload from the service type id, the profile id and the
 * lists of package and item ids.
 */
package com.lorlador.lorlador.chat.info.context;

import com.lorlador.lorlador.chat.info.SupportChatContextData;
import com.lorlador.lorlador.chat.info.SupportChatPayload;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.services.db.ServiceType;

import java.util.List;

public class BookingExtPackagePayload extends SupportChatPayload {
    public BookingExtPackagePayload(ServiceType type, BookingProfile profile, List<Long> packageIds, List<Long> itemIds) {
        super(NameBookingExtPackageOptions, new SupportChatContextData());

        // Both type and profile must be non-null. A null package or item id list is simply left
        // out by withEntry.
        long typeId = type.getId();
        long profileId = profile.getId();
        this.details.withEntry("type_id", typeId)
                .withEntry("profile_id", profileId)
                .withEntry("package_ids", packageIds)
                .withEntry("item_ids", itemIds);
    }
}
