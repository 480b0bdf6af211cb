/*
 * Pairs a payload name with a details map, which the builder stores under that name. Null data is
 * replaced by an empty map, so subclasses can always add entries to details after calling super.
 */
package com.lorlador.lorlador.chat.info;

public class SupportChatPayload {
    /**
     * Payload names, used as keys in the context data map.
     */
    public static final String NamePendingMobileNumber = "Pending Mobile Number";
    public static final String NameBookingOptions = "Booking Options";
    public static final String NameBookingFeaturedOptions = "Booking Featured Options";
    public static final String NameBookingExtPackageOptions = "Booking ExtPackage Options";
    public static final String NameAppointment = "Appointment";
    public static final String NameAppointments = "Appointments";

    public final String name;
    public final SupportChatContextData details;

    public SupportChatPayload(String name, SupportChatContextData data) {
        this.name = name;
        this.details = data != null ? data : new SupportChatContextData();
    }
}
