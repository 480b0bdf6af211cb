/*
 * A circular office area given as a centre point plus a radius.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorporatePartnerOfficePerimeter {

    @Expose
    @SerializedName("latitude")
    protected double latitude;

    @Expose
    @SerializedName("longitude")
    protected double longitude;

    /**
     * The radius is in meters, as the key names it, and is 0 when absent.
     */
    @Expose
    @SerializedName("radius_in_meters")
    protected float radiusInMeters;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadiusInMeters() {
        return radiusInMeters;
    }
}
