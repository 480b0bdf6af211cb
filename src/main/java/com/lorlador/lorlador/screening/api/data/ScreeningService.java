package com.lorlador.lorlador.screening.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A service a screening ruled on, with its label and icon.
 */
public class ScreeningService {

    @Expose
    @SerializedName("service_label")
    public String serviceLabel;

    @Expose
    @SerializedName("service_icon")
    public String serviceIcon;

    public String getServiceLabel() {
        return serviceLabel;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }
}
