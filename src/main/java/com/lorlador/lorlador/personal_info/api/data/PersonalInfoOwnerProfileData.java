/*
 * Extends ProfileData with its own exposed id field, which getId returns in place of the inherited
 * one.
 */
package com.lorlador.lorlador.personal_info.api.data;

import com.google.gson.annotations.Expose;
import com.lorlador.lorlador.profiles.api.data.ProfileData;

public class PersonalInfoOwnerProfileData extends ProfileData {

    @Expose
    protected long id;

    @Override
    public long getId() {
        return id;
    }

}
