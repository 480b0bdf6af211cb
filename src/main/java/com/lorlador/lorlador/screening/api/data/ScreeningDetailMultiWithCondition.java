/*
 * Details of a multi-selection question whose chosen entries may carry a diagnosis date. The same
 * object is the answer sent back, with each entry's key and optional date written into the update
 * request's JSON body. The accuracy string becomes ScreeningDateAccuracy, which is Date when
 * absent or unknown.
 */
package com.lorlador.lorlador.screening.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScreeningDetailMultiWithCondition {

    @Expose
    @SerializedName("date_diagnosed_accuracy")
    public String dateDiagnosedAccuracy;

    @Expose
    @SerializedName("date_diagnosed_title")
    public String dateDiagnosedTitle;

    @Expose
    @SerializedName("entries")
    public List<ScreeningSelectionEntryWithCondition> entries = new ArrayList<>();

    public ScreeningDateAccuracy getDateDiagnosedAccuracy() {
        return ScreeningDateAccuracy.fromRaw(dateDiagnosedAccuracy);
    }
}
