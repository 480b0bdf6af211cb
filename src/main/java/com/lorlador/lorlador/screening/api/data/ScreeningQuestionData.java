/*
 * Gson model of the question being answered: its id, texts, icon, raw type, and a details block
 * for each kind of question. getType maps the raw type to ScreeningQuestionType, so a missing or
 * unknown type reads as SingleSelection.
 */
package com.lorlador.lorlador.screening.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreeningQuestionData {

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("sub_title")
    public String subTitle;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("icon_url")
    public String iconUrl;

    @Expose
    @SerializedName("details_single_selection")
    public ScreeningDetailSingle detailsSingleSelection;

    @Expose
    @SerializedName("details_multi_selection")
    public ScreeningDetailSingle detailsMultiSelection;

    @Expose
    @SerializedName("details_multi_selection_with_condition")
    public ScreeningDetailMultiWithCondition detailsMultiSelectionWithCondition;

    public ScreeningQuestionType getType() {
        return ScreeningQuestionType.fromRaw(type);
    }
}
