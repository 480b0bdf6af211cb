/*
 * A person's profile from an event response, mapped to the CorporateEventPersonalInfo model. Most
 * getters return the stored values directly. getName combines three name parts, and getGender
 * converts the raw gender string through Gender.fromRaw on each call. The corporate part is passed
 * through as its own nested object.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.corporate_health.model.CorporateEventPersonalInfo;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.util.AppTextUtils;

import java.util.Date;

public class CorporateEventPersonalInfoData implements CorporateEventPersonalInfo {

    @Expose
    protected long id;

    @Expose
    @SerializedName("obfuscated_id")
    protected String obfuscatedId;

    @Expose
    @SerializedName("first_name")
    protected String firstName;

    @Expose
    @SerializedName("middle_name")
    protected String middleName;

    @Expose
    @SerializedName("last_name")
    protected String lastName;

    @Expose
    protected String gender;

    @Expose
    @SerializedName("photo_url")
    protected String photoUrl;

    /**
     * Parsed into a Date using the date format of the Gson instance that reads it.
     */
    @Expose
    protected Date birthday;

    /**
     * Age is kept as sent, never computed from birthday, so the two values can disagree.
     */
    @Expose
    protected int age;

    /**
     * A float that stays 0 when "latest_height" is missing, so 0 cannot be told apart from no
     * value.
     */
    @Expose
    @SerializedName("latest_height")
    protected float latestHeight;

    @Expose
    @SerializedName("blood_type")
    protected String bloodType;

    @Expose
    protected CorporateEventCorpData corporate;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getObfuscatedId() {
        return obfuscatedId;
    }

    /**
     * Missing or empty name parts are skipped and the rest are joined with single spaces. For
     * example, first "A", no middle name and last "C" gives "A C".
     */
    @Override
    public String getName() {
        return AppTextUtils.joinSafe(" ", firstName, middleName, lastName);
    }

    /**
     * The raw string is kept, and a fresh Gender value is derived from it on each call rather than
     * stored.
     */
    @Override
    public Gender getGender() {
        return Gender.fromRaw(gender);
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public Date getBirthday() {
        return birthday;
    }

    @Override
    public int geAge() {
        return age;
    }

    @Override
    public float getLatestHeight() {
        return latestHeight;
    }

    @Override
    public String getBloodType() {
        return bloodType;
    }

    @Override
    public CorporateEventCorpData getCorporate() {
        return corporate;
    }
}
