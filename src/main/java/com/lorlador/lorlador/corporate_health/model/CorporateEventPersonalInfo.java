/*
 * Personal profile returned with an event response. CorporateEventScreen uses its name and photo
 * URL for the header, and its gender to pick a placeholder icon.
 */
package com.lorlador.lorlador.corporate_health.model;

import com.lorlador.lorlador.corporate_health.api.data.CorporateEventCorpData;
import com.lorlador.lorlador.profiles.db.Gender;

import java.util.Date;

public interface CorporateEventPersonalInfo {
    long getId();
    String getObfuscatedId();
    String getName();
    String getPhotoUrl();
    Gender getGender();
    Date getBirthday();
    int geAge();
    String getBloodType();
    float getLatestHeight();
    CorporateEventCorpData getCorporate();
}
