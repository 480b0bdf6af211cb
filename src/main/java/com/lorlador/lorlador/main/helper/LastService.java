/*
 * Holds one record of the last service (profile, provider and service type ids, appointment id,
 * rating) in a static slot. set replaces it with a new immutable instance, clear empties it, and
 * get returns the current record or null when none was set.
 */
package com.lorlador.lorlador.main.helper;

public class LastService {
    public final long profileId;
    public final long providerId;
    public final long serviceTypeId;
    public final String appointmentId;
    public final float rating;

    /**
     * Package-private, so code outside this package can only create records through set.
     */
    LastService(long profileId, long providerId, long serviceTypeId, String appointmentId,
                float rating) {
        this.profileId = profileId;
        this.providerId = providerId;
        this.serviceTypeId = serviceTypeId;
        this.appointmentId = appointmentId;
        this.rating = rating;
    }

    public static void set(long profileId, long providerId, long serviceTypeId,
                           String appointmentId, float rating) {
        singeleton = new LastService(profileId, providerId, serviceTypeId,
                                     appointmentId, rating);
    }

    public static void clear() {
        singeleton = null;
    }

    public static LastService get() {
        return singeleton;
    }

    private static LastService singeleton;
}
