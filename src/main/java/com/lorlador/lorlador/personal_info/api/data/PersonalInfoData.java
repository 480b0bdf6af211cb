/*
 * Represents one person's personal and medical details as received from the server and exposes
 * them through the PersonalInfo interface. Public fields use the JSON key spelling directly, while
 * the getters adapt them: the full name is assembled from its non-empty parts and the gender
 * string is mapped to Gender on each call. The Maxicare and corporate cards are nested objects and
 * can be null when the response carries none.
 */
package com.lorlador.lorlador.personal_info.api.data;

import android.text.TextUtils;

import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.profiles.db.Gender;

import java.util.Date;

public class PersonalInfoData implements PersonalInfo {

    public long id;
    public String first_name;
    public String middle_name;
    public String last_name;
    public String photo_url;
    public int age;
    public String gender;
    public MaxicareCardData maxicare;
    public CorporateCardData corporate;
    public Date birthday;

    @Override
    public long getId() {
        return id;
    }

    /**
     * Joins first, middle and last names, skipping null or empty parts; first A and last C give "A
     * C", a first name alone gives "A " with a trailing space, and all parts empty give "".
     */
    @Override
    public String getFullName() {
        String fullName = "";
        if (!TextUtils.isEmpty(getFirstName())) {
            fullName = getFirstName() + " ";
        }
        if (!TextUtils.isEmpty(getMiddleName())) {
            fullName += getMiddleName() + " ";
        }
        if (!TextUtils.isEmpty(getLastName())) {
            fullName += getLastName();
        }
        return fullName;
    }

    @Override
    public String getFirstName() {
        return first_name;
    }

    @Override
    public String getMiddleName() {
        return middle_name;
    }

    @Override
    public String getLastName() {
        return last_name;
    }

    @Override
    public Date getBirthDate() {
        return birthday;
    }

    @Override
    public String getGenderRaw() {
        return gender;
    }

    @Override
    public Gender getGender() {
        return Gender.fromRaw(getGenderRaw());
    }

    @Override
    public int getAge() {
        return age;
    }

    @Override
    public MaxicareCardData getMaxicare() {
        return maxicare;
    }
    @Override
    public CorporateCardData getCorporate() {
        return corporate;
    }

    @Override
    public String getPhotoUrl() {
        return photo_url;
    }
}
