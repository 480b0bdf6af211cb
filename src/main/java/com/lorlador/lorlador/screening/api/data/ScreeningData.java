/*
 * Gson model of one screening, as returned by the update request and held by the screening
 * manager. It holds the id, progress through the questions, the raw status, the question now to be
 * answered, and the linked profile, personal info, rejections and services. getStatus turns the
 * raw status into ScreeningStatus; a missing or unknown value is treated as DONE.
 */
package com.lorlador.lorlador.screening.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.profiles.api.data.ProfileData;

import java.util.ArrayList;
import java.util.List;

public class ScreeningData {

    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("date_created")
    public String dateCreated;

    @Expose
    @SerializedName("questions_count")
    public Integer questionCount;

    @Expose
    @SerializedName("current_question_index")
    public Integer currentQuestionIndex;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("ordering")
    public Integer ordering;

    @Expose
    @SerializedName("profile")
    public ProfileData profile;

    @Expose
    @SerializedName("current_question")
    public ScreeningQuestionData currentQuestion;

    @Expose
    @SerializedName("personal_info")
    public PersonalInfoData personalInfo;

    @Expose
    @SerializedName("rejections")
    public List<ScreeningRejection> rejections = new ArrayList<>();

    @Expose
    @SerializedName("services")
    public List<ScreeningService> services = new ArrayList<>();

    public ScreeningStatus getStatus() {
        return ScreeningStatus.fromRaw(status);
    }

    /**
     * Returned without conversion, which requires PersonalInfoData to be assignable to
     * PersonalInfo.
     */
    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }
}
