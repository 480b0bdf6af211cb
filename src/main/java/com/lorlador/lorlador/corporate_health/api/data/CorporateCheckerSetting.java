/*
 * Holds the corporate, employee and office-location values that CorporateWorkDetailData reads from
 * the "checker_settings" JSON object. Every field has @Expose and an explicit @SerializedName, so
 * renaming a Java field does not change its JSON key. There are no setters, so values come only
 * from Gson reflection and are read back through the getters.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorporateCheckerSetting {

    @Expose
    @SerializedName("corporate_id")
    protected long corporateId;

    @Expose
    @SerializedName("corporate_name")
    protected String corporateName;

    @Expose
    @SerializedName("corporate_logo_url")
    protected String corporateLogoUrl;

    @Expose
    @SerializedName("employee_role")
    protected String employeeRole;

    @Expose
    @SerializedName("employee_full_name")
    protected String employeeFullName;

    @Expose
    @SerializedName("employee_photo_url")
    protected String employeePhotoUrl;

    @Expose
    @SerializedName("employee_card_number")
    protected String employeeCardNumber;

    /**
     * The JSON key is "position", not "employee_position", so it must stay in step with the
     * server's field name; it holds the employee's latitude and longitude.
     */
    @Expose
    @SerializedName("position")
    protected CorporateEmployeePosition employeePosition;

    @Expose
    @SerializedName("location_floor_gate")
    protected String locationFloorGate;

    @Expose
    @SerializedName("location_label")
    protected String locationLabel;

    @Expose
    @SerializedName("location_address")
    protected String locationAddress;

    /**
     * Pairs a centre point with a radius, the area the employee's location is measured against.
     */
    @Expose
    @SerializedName("location_perimeter")
    protected CorporatePartnerOfficePerimeter locationPerimeter;

    /**
     * Returns 0 when the JSON has no "corporate_id", because Gson leaves a missing primitive at
     * its default.
     */
    public long getCorporateId() {
        return corporateId;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public String getCorporateLogoUrl() {
        return corporateLogoUrl;
    }

    public String getEmployeeRole() {
        return employeeRole;
    }

    public String getEmployeeFullName() {
        return employeeFullName;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public String getEmployeeCardNumber() {
        return employeeCardNumber;
    }

    public CorporateEmployeePosition getEmployeePosition() {
        return employeePosition;
    }

    public String getLocationFloorGate() {
        return locationFloorGate;
    }

    public String getLocationLabel() {
        return locationLabel;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public CorporatePartnerOfficePerimeter getLocationPerimeter() {
        return locationPerimeter;
    }
}
