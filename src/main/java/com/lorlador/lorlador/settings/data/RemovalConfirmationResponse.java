/*
 * Gson model of a removal confirmation: its id and how many seconds remain before a resend is
 * allowed.
 */
package com.lorlador.lorlador.settings.data;

import com.google.gson.annotations.SerializedName;

public class RemovalConfirmationResponse {

    protected long id;

    @SerializedName("next_resend_in_seconds")
    protected long nextResendSeconds;

    public long getId(){
        return id;
    }

    public long getNextResendSeconds() {
        return nextResendSeconds;
    }
}
