package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A lab test named in a prescription order.
 */
public class LabTestData {
    @Expose
    @SerializedName("id")
    protected long id;

    @Expose
    @SerializedName("name")
    protected String name;
}
