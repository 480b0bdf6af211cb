/*
 * Pairs a provider's data with the detail groups shown for that provider, as read by Gson.
 */
package com.lorlador.lorlador.telemed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.services.api.data.ProviderData;

import java.util.List;

public class ProviderDisplayInfo {

    @Expose
    protected ProviderData employee;

    /**
     * The detail groups arrive under the JSON key "list".
     */
    @Expose
    @SerializedName("list")
    protected List<ProviderDetailData> details;

    public ProviderData getEmployee() {
        return employee;
    }

    public List<ProviderDetailData> getDetails() {
        return details;
    }
}
