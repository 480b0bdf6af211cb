package com.lorlador.lorlador.profiles.db;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A lorlador account as other records refer to it: who owns a profile, who asked to link it, who
 * cancelled a consult.
 */
public class LorladorUser {
    @Expose
    @SerializedName("id")
    protected long id;

    @Expose
    @SerializedName("first_name")
    protected String firstName;

    @Expose
    @SerializedName("last_name")
    protected String lastName;

    @Expose
    @SerializedName("gender")
    protected String gender;

    /**
     * "First Last", leaving out a missing part.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(firstName)) {
            return lastName != null ? lastName : "";
        }
        return TextUtils.isEmpty(lastName) ? firstName : firstName + " " + lastName;
    }

    public Gender getGender() {
        return Gender.fromRaw(gender);
    }
}
