/*
 * Gson model of an employee's corporate settings: profile fields, health-pass options, a
 * self-assessment flag, a featured assessment and consult, and a consult fee. Each field's
 * @SerializedName gives the JSON key it is filled from, so a field can be renamed without breaking
 * parsing as long as the key stays. @Expose only matters to a Gson instance built to exclude
 * unannotated fields. Keys missing from the JSON leave object fields null, booleans false and the
 * fee 0.0. The getters return the parsed values unchanged.
 */
package com.lorlador.lorlador.corporate_health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.featured.model.FeaturedAssessment;
import com.lorlador.lorlador.featured.model.FeaturedConsult;

public class CorporateSetting {

    @SerializedName("employee_role")
    @Expose
    protected String employeeRole;

    @SerializedName("employee_full_name")
    @Expose
    protected String employeeFullName;

    @SerializedName("employee_photo_url")
    @Expose
    protected String employeePhotoUrl;

    @SerializedName("employee_card_number")
    @Expose
    protected String employeeCardNumber;

    /**
     * A missing key leaves this false, so the health pass stays hidden by default.
     */
    @SerializedName("show_health_pass")
    @Expose
    protected boolean showHealthPass;

    @SerializedName("qr_color")
    @Expose
    protected String qrColor;

    @SerializedName("health_pass_hash")
    @Expose
    protected String healthPassHash;

    @SerializedName("health_pass_mobile_url")
    @Expose
    protected String healthPassUrl;

    @SerializedName("show_self_assessment")
    @Expose
    protected boolean showSelfAssessment;

    /**
     * Parsed from the "pre_assessment" key into a FeaturedAssessment object; null when the key is
     * absent.
     */
    @SerializedName("pre_assessment")
    @Expose
    protected FeaturedAssessment assessment;

    @SerializedName("consult")
    @Expose
    protected FeaturedConsult consult;

    /**
     * Stored as a double, so a missing key reads as 0.0, which is indistinguishable from a zero
     * fee.
     */
    @SerializedName("fee_consult")
    @Expose
    protected double consultFee;

    public String getEmployeeRole() {
        return this.employeeRole;
    }

    public String getEmployeeFullName() {
        return this.employeeFullName;
    }

    public String getEmployeePhotoUrl() {
        return this.employeePhotoUrl;
    }

    public String getEmployeeCardNumber() {
        return this.employeeCardNumber;
    }

    /**
     * The boolean getter is named after the flag rather than with a get prefix; the same goes for
     * showSelfAssessment.
     */
    public boolean showHealthPass() {
        return this.showHealthPass;
    }

    public String getQrColor() {
        return this.qrColor;
    }

    public String getHealthPassHash() {
        return this.healthPassHash;
    }

    public String getHealthPassUrl() {
        return this.healthPassUrl;
    }

    public boolean showSelfAssessment() {
        return this.showSelfAssessment;
    }

    public FeaturedAssessment getAssessment() {
        return this.assessment;
    }

    public FeaturedConsult getConsult() {
        return this.consult;
    }

    public double getConsultFee() {
        return this.consultFee;
    }
}
