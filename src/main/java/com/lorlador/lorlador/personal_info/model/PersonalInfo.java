/*
 * Read-only view of one person's details: photo URL, name parts and full name, gender, birth date
 * and age, plus card data of the two types exposed by getMaxicare and getCorporate.
 */
package com.lorlador.lorlador.personal_info.model;

import com.lorlador.lorlador.personal_info.api.data.CorporateCardData;
import com.lorlador.lorlador.personal_info.api.data.MaxicareCardData;
import com.lorlador.lorlador.profiles.db.Gender;

import java.util.Date;

public interface PersonalInfo {

    long getId();

    String getPhotoUrl();

    String getLastName();
    String getMiddleName();
    String getFirstName();
    String getFullName();

    Gender getGender();
    String getGenderRaw();

    Date getBirthDate();
    int getAge();

    MaxicareCardData getMaxicare();
    CorporateCardData getCorporate();

}
