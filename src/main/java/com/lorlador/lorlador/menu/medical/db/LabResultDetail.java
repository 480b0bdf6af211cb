/*
 * Gson model for a full lab result that adds to the LabResult summary its titles, owner, consult
 * requirement, post-result consult, result tables in two formats, interpretation, recommendation,
 * detail lists and PDF downloadables. Its id is pushed into each downloadable on read, so every
 * download link, for the whole result or a single file, is built from the same result id.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.api.LabResultDownloadApiLink;
import com.lorlador.lorlador.menu.medical.api.data.MedicalResultData;
import com.lorlador.lorlador.menu.medical.api.data.PostResultConsult;
import com.lorlador.lorlador.menu.medical.api.data.ResultImageURLData;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueDataV2;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;

import java.util.ArrayList;
import java.util.List;

public class LabResultDetail extends LabResult {

    protected String title;
    @SerializedName("sub_title")
    protected String subTitle;

    protected PersonalInfoData owner;

    @SerializedName("consult_requirement")
    protected LabResultConsultRequirement consultRequirement;

    @SerializedName("post_result_consult")
    protected PostResultConsult postResultConsult;

    protected List<MedicalResultData> list;

    @SerializedName("results")
    protected List<ResultLabelValueData> results;

    @SerializedName("results_v2")
    protected List<ResultLabelValueDataV2> resultsV2;

    @SerializedName("interpretation")
    protected String interpretation;

    @SerializedName("interpret_details")
    protected List<ResultImageURLData> interpretDetails;

    protected String recommendation;

    @SerializedName("recommend_details")
    protected List<ResultImageURLData> recommendDetails;

    @SerializedName("test_details")
    protected List<ResultLabelValueData> testDetails;

    @SerializedName("patient_details")
    protected List<ResultLabelValueData> patientDetails;

    @SerializedName("product_details")
    protected List<ResultLabelValueData> productDetails;

    @SerializedName("reference_details")
    protected List<ResultImageURLData> referenceDetails;

    /**
     * Starts as an empty list, so hasPdfDownload is false when the JSON has no downloadables key,
     * because Gson runs the no-argument constructor before it fills fields; a JSON null still
     * leaves it null, which is why both readers check for null.
     */
    protected List<LabResultDownloadable> downloadables = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public PersonalInfoData getOwner() {
        return owner;
    }

    public LabResultConsultRequirement getConsultRequirement() {
        return consultRequirement;
    }

    public PostResultConsult getPostResultConsult() {
        return postResultConsult;
    }

    public List<MedicalResultData> getList() {
        return list;
    }

    public List<ResultLabelValueData> getResults() {
        return results;
    }

    public List<ResultLabelValueDataV2> getResultsV2() {
        return resultsV2;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public List<ResultImageURLData> getInterpretDetails() {
        return interpretDetails;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public List<ResultImageURLData> getRecommendDetails() {
        return recommendDetails;
    }

    public List<ResultLabelValueData> getTestDetails() {
        return testDetails;
    }

    public List<ResultLabelValueData> getPatientDetails() {
        return patientDetails;
    }

    public List<ResultLabelValueData> getProductDetails() {
        return productDetails;
    }

    public List<ResultImageURLData> getReferenceDetails() {
        return referenceDetails;
    }

    /**
     * True only for a non-null, non-empty downloadables list; for example, two entries give true
     * and an empty list gives false.
     */
    public boolean hasPdfDownload() {
        return downloadables != null && !downloadables.isEmpty();
    }

    /**
     * Writes this result's id into the transient resultId of each downloadable and then returns
     * the same list, not a copy; with id 42, each entry's later generateDownloadApiLink builds a
     * link for result 42 with its own identifier.
     */
    public List<LabResultDownloadable> getDownloadables() {
        final List<LabResultDownloadable> d = downloadables;
        if (d != null) for (LabResultDownloadable downloadable : d)
            downloadable.resultId = id;
        return d;
    }

    /**
     * Builds a link for the whole result from id alone, unlike LabResultDownloadable's link, which
     * also carries a file identifier.
     */
    public LabResultDownloadApiLink generateDownloadApiLink(boolean isForCaching) {
        return new LabResultDownloadApiLink(id, isForCaching);
    }
}
