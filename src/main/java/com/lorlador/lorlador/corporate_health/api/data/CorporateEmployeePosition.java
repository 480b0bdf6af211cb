/*
 * A latitude/longitude pair, either read from JSON or built in code through create.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorporateEmployeePosition {

    @Expose
    @SerializedName("latitude")
    protected double latitude;

    @Expose
    @SerializedName("longitude")
    protected double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Builds a position without JSON by setting both fields directly, since the class has no
     * setters.
     */
    public static CorporateEmployeePosition create(double latitude,
                                                   double longitude) {
        CorporateEmployeePosition position = new CorporateEmployeePosition();
        position.latitude = latitude;
        position.longitude = longitude;
        return position;
    }
}
