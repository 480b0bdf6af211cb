/*
 * Holds one COVID test result as read from JSON, with @SerializedName tying each snake_case key to
 * its camelCase field. The content is split into lists of ResultLabelValueData rows for patient,
 * result, test and product details, plus image rows for the interpretation. These sit beside the
 * owner, a consult requirement and a post-result consult. Nothing is computed here: each getter
 * returns its field as stored, so any object or list is null when its key is absent.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;

import java.util.List;

public class COVIDResultResponse {
    protected long id;

    @SerializedName("date_added")
    protected String dateAdded;

    protected PersonalInfoData owner;

    protected String recommendation;

    @SerializedName("consult_requirement")
    protected LabResultConsultRequirement consultRequirement;

    @SerializedName("post_result_consult")
    protected PostResultConsult postResultConsult;

    /**
     * Each section is its own list, and each list keeps the element order of its JSON array.
     */
    @SerializedName("patient_details")
    protected List<ResultLabelValueData> patientDetails;

    @SerializedName("results")
    protected List<ResultLabelValueData> results;

    @SerializedName("test_details")
    protected List<ResultLabelValueData> testDetails;

    @SerializedName("product_details")
    protected List<ResultLabelValueData> productDetails;

    protected String status;

    /**
     * Primitive, so an absent has_pdf_download key reads as false rather than null.
     */
    @SerializedName("has_pdf_download")
    protected boolean hasPdfDownload;

    @SerializedName(value="label")
    protected String label;

    @SerializedName(value="interpretation")
    protected String interpretation;

    /**
     * Rows that carry image URLs rather than label/value pairs, filled from interpret_details.
     */
    @SerializedName(value="interpret_details")
    protected List<ResultImageURLData> interpretDetails;

    public long getId() {
        return id;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public PersonalInfoData getOwner() {
        return owner;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public LabResultConsultRequirement getConsultRequirement() {
        return consultRequirement;
    }

    public PostResultConsult getPostResultConsult() {
        return postResultConsult;
    }

    public List<ResultLabelValueData> getPatientDetails() {
        return patientDetails;
    }

    public List<ResultLabelValueData> getResults() {
        return results;
    }

    public List<ResultLabelValueData> getTestDetails() {
        return testDetails;
    }

    public List<ResultLabelValueData> getProductDetails() {
        return productDetails;
    }

    public boolean hasPdfDownload() {
        return hasPdfDownload;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public List<ResultImageURLData> getInterpretDetails() {
        return interpretDetails;
    }

    public String getLabel() {
        return label;
    }
}
