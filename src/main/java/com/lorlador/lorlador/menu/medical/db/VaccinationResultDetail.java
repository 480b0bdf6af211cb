/*
 * Full vaccination record that adds the owner and three label-value sections, for product, patient
 * and vaccination details, to the summary fields. Each section getter passes its list through
 * ListUtil.safe, while getOwner returns the raw field.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;
import com.lorlador.lorlador.util.ListUtil;

import java.util.List;

public class VaccinationResultDetail extends VaccinationResult {

    @Expose
    protected PersonalInfoData owner;

    @Expose
    @SerializedName("product_details")
    protected List<ResultLabelValueData> productDetails;

    @Expose
    @SerializedName("patient_details")
    protected List<ResultLabelValueData> patientDetails;

    @Expose
    @SerializedName("vax_details")
    protected List<ResultLabelValueData> vaxDetails;


    public PersonalInfoData getOwner() {
        return owner;
    }

    public List<ResultLabelValueData> getPatientDetails() {
        // Wrapped through ListUtil.safe on each call rather than once at parse time, so the field
        // itself is never reassigned.
        return ListUtil.safe(patientDetails);
    }

    public List<ResultLabelValueData> getProductDetails() {
        return ListUtil.safe(productDetails);
    }

    public List<ResultLabelValueData> getVaxDetails() {
        return ListUtil.safe(vaxDetails);
    }

}
