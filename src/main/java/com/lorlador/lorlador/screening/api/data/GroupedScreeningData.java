/*
 * Gson model of the start-screening reply: a group with its own id, status and creation date,
 * wrapping the individual screenings in a list that starts out empty.
 */
package com.lorlador.lorlador.screening.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroupedScreeningData {

    @Expose
    @SerializedName("date_created")
    public String dateCreated;

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("screenings")
    public List<ScreeningData> screenings = new ArrayList<>();

}
