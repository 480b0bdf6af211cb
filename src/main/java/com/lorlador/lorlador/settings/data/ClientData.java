/*
 * Gson model of a client's profile, with read-only getters over fields filled from JSON.
 */
package com.lorlador.lorlador.settings.data;

import com.google.gson.annotations.SerializedName;

public class ClientData {

    protected long id;

    @SerializedName("full_name")
    protected String fullName;

    @SerializedName("profile_picture_url")
    protected String profPicUrl;

    protected String email;

    @SerializedName("mobile_number")
    protected String mobileNumber;

    public long getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfPicUrl() {
        return profPicUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
