/*
 * Gson-mapped lab test order attached to a prescription detail, carrying the profile, booking
 * identifiers, the featured booking service and any tests the booking could not cover; every
 * getter returns its stored field unchanged.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.featured.model.FeaturedService;

import java.util.List;

public class PrescriptionOrderData {

    @Expose
    @SerializedName("profile_id")
    protected long profileId;

    @Expose
    @SerializedName("lorlador_booking_id")
    protected String lorladorBookingId;

    /**
     * A long, so a missing "loa_id" key reads back as 0 rather than null.
     */
    @Expose
    @SerializedName("loa_id")
    protected long loaId;

    @Expose
    protected FeaturedService booking;

    /**
     * Holds the JSON "unsupported_tests" array; nothing here initialises it, so it stays null when
     * the key is absent.
     */
    @Expose
    @SerializedName("unsupported_tests")
    protected List<LabTestData> unsupportedTests;

    public long getProfileId() {
        return profileId;
    }

    public String getLorladorBookingId() {
        return lorladorBookingId;
    }

    public long getLoaId() {
        return loaId;
    }

    public FeaturedService getBooking() {
        return booking;
    }

    public List<LabTestData> getUnsupportedTests() {
        return unsupportedTests;
    }

}
