/*
 * Gson model of a question's selectable entries; ScreeningQuestionData uses it for both single-
 * and multi-selection details.
 */
package com.lorlador.lorlador.screening.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScreeningDetailSingle {

    @Expose
    @SerializedName("entries")
    public List<ScreeningSelectionEntry> entries = new ArrayList<>();

}
