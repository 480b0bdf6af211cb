/*
 * Holds one consult request as read from JSON by Gson, keeping the raw request type and status
 * strings and turning them into enum constants only when the getters are called. Most fields carry
 * @Expose, while the booking id carries only a key name. Profile and provider arrive as their API
 * data types and are handed out through the wider BookingProfile and Provider types. Both nested
 * enums look up their constants by server string and fall back to their first constant for any
 * string they do not know.
 */
package com.lorlador.lorlador.telemed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.clinic.api.data.ClinicPartnerMin;
import com.lorlador.lorlador.corporate_health.api.data.CorporatePartnerMin;
import com.lorlador.lorlador.profiles.api.data.ProfileData;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.LorladorUser;
import com.lorlador.lorlador.scheduling.db.ConsultRequirement;
import com.lorlador.lorlador.services.api.data.ProviderData;
import com.lorlador.lorlador.services.db.Provider;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultRequest {
    @Expose
    protected long id;

    @SerializedName("lorlador_booking_id")
    protected String lorladorBookingId;

    @Expose
    protected Date date_created;

    @Expose
    protected String request_type;

    @Expose
    protected String status;

    @Expose
    protected String cancel_reason;

    @Expose
    protected LorladorUser cancelled_by;

    @Expose
    protected ProfileData request_profile;

    @Expose
    protected ProviderData provider;

    @Expose
    protected ConsultType type;

    @Expose
    protected Date date_scheduled;

    @Expose
    protected Date date_scheduled_end;

    @Expose
    protected List<ConsultRequirement> requirements;

    @Expose
    @SerializedName("corporate_affiliation")
    protected CorporatePartnerMin corporateAffiliation;

    @Expose
    @SerializedName("clinic")
    protected ClinicPartnerMin clinicAffiliation;

    public long getId() {
        return id;
    }

    public String getLorladorBookingId() {
        return lorladorBookingId;
    }

    public Date getDateCreated() {
        return date_created;
    }

    /**
     * Parsed from the stored string on every call; a null or unrecognised value yields SCHEDULED,
     * so callers cannot tell a missing type from a scheduled one.
     */
    public RequestType getRequestType() {
        return RequestType.fromString(request_type);
    }

    /**
     * Same fallback as the request type: an unknown or null status string reads as UNMATCHED, so a
     * server value such as "EXPIRED" would be reported as UNMATCHED.
     */
    public Status getStatus() {
        return Status.fromString(status);
    }

    public String getCancelReason() {
        return cancel_reason;
    }

    public LorladorUser getCancelledBy() {
        return cancelled_by;
    }

    public ConsultType getType() {
        return type;
    }

    /**
     * The stored ProfileData is returned as a BookingProfile, so it must be that type or a subtype
     * of it.
     */
    public BookingProfile getBookingProfile() {
        return request_profile;
    }

    public Provider getProvider() {
        return provider;
    }

    public Date getDateScheduled() {
        return date_scheduled;
    }

    public Date getDateScheduledEnd() {
        return date_scheduled_end;
    }

    public List<ConsultRequirement> getRequirements() {
        return requirements;
    }

    public CorporatePartnerMin getCorporateAffiliation() {
        return corporateAffiliation;
    }

    public ClinicPartnerMin getClinicAffiliation() {
        return clinicAffiliation;
    }

    /**
     * Each constant's serverStr equals its own name, so the lookup map matches the exact
     * upper-case wire value.
     */
    enum RequestType {
        SCHEDULED("SCHEDULED"),
        ON_DEMAND("ON_DEMAND");

        public final String serverStr;

        RequestType(String serverStr) {
            this.serverStr = serverStr;
        }

        /**
         * Built once when the enum loads, keyed by serverStr; lookups are case-sensitive, so
         * "scheduled" is not found.
         */
        private static final Map<String, RequestType> map = new HashMap<>();
        static {
            for (RequestType requestType : RequestType.values()) {
                map.put(requestType.serverStr, requestType);
            }
        }

        public static RequestType fromString(String str) {
            RequestType requestType = map.get(str);
            // Any miss, including a null input, falls back to values()[0]; for example
            // fromString("LATER") returns SCHEDULED.
            return requestType != null ? requestType : RequestType.values()[0];
        }
    }

    enum Status {
        UNMATCHED("UNMATCHED"),
        MATCHED("MATCHED"),
        ACTIVE("ACTIVE"),
        TIMED_OUT("TIMED_OUT"),
        CANCELLED("CANCELLED"),
        ACCEPTED("ACCEPTED");

        public final String serverStr;

        Status(String serverStr) {
            this.serverStr = serverStr;
        }

        private static final Map<String, Status> map = new HashMap<>();
        static {
            for (Status status : Status.values()) {
                map.put(status.serverStr, status);
            }
        }

        /**
         * As in RequestType.fromString, a miss returns the first declared constant, here
         * UNMATCHED, so reordering the constants changes the fallback.
         */
        public static Status fromString(String str) {
            Status status = map.get(str);
            return status != null ? status : Status.values()[0];
        }
    }
}
