package com.lorlador.lorlador.screening.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Why a screening turned the client down for a service.
 */
public class ScreeningRejection {

    @Expose
    @SerializedName("reason")
    public String reason;

    public String getReason() {
        return reason;
    }
}
