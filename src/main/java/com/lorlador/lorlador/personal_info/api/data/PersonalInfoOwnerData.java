/*
 * Pairs an owner's booking profile, read from the owner_profile key, with that owner's personal
 * info.
 */
package com.lorlador.lorlador.personal_info.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalInfoOwnerData {

    @Expose
    @SerializedName("owner_profile")
    public PersonalInfoOwnerProfileData profile;
    public PersonalInfoData info;

}
