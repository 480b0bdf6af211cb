/*
 * Gathers a medical profile's names, birthday, raw gender and photo link behind PersonalInfo, so a
 * profile that is not yet stored can be shown like a saved one. The copy constructor seeds it from
 * existing details, and the setters then change names, gender and birthday one at a time. The full
 * name, parsed gender and age are worked out on every read rather than stored, so they always
 * follow the latest setter calls.
 */
package com.lorlador.lorlador.personal_info.info;

import android.text.TextUtils;

import com.lorlador.lorlador.personal_info.api.data.CorporateCardData;
import com.lorlador.lorlador.personal_info.api.data.MaxicareCardData;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.util.DateUtil;

import java.util.Date;

/**
 * The personal details of a medical profile being created or edited, filled in screen by screen.
 * It has no id or cards of its own until the server stores it.
 */
public class NewProfileInfo implements PersonalInfo {
    private String firstName;
    private String middleName;
    private String lastName;
    private Date birthday;
    /**
     * Kept as the raw string, so getGenderRaw returns exactly what was set or copied and getGender
     * parses it on each call.
     */
    private String gender;
    /**
     * Only the copy constructor fills this, since there is no setter for it.
     */
    private String photoUrl;

    public NewProfileInfo() {
    }

    /**
     * Starts from saved details; null gives an empty info.
     */
    public NewProfileInfo(PersonalInfo info) {
        if (info == null) {
            return;
        }
        firstName = info.getFirstName();
        middleName = info.getMiddleName();
        lastName = info.getLastName();
        birthday = info.getBirthDate();
        gender = info.getGenderRaw();
        photoUrl = info.getPhotoUrl();
    }

    @Override
    public long getId() {
        // Always 0, so callers cannot tell this info apart by id.
        return 0;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The non-empty name parts joined by spaces.
     */
    @Override
    public String getFullName() {
        StringBuilder builder = new StringBuilder();
        // Example: "Ana", "" and "Cruz" give "Ana Cruz". A space goes in only before a part that
        // follows an earlier non-empty one, so there are no leading, trailing or double spaces.
        for (String part : new String[]{firstName, middleName, lastName}) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    @Override
    public Gender getGender() {
        return Gender.fromRaw(gender);
    }

    @Override
    public String getGenderRaw() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public Date getBirthDate() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    /**
     * Whole years since the birthday; 0 without one.
     */
    @Override
    public int getAge() {
        if (birthday == null) {
            return 0;
        }
        // Math.max turns any negative result from DateUtil into 0.
        return Math.max(0, DateUtil.wholeYearsSince(birthday));
    }

    @Override
    public MaxicareCardData getMaxicare() {
        // Callers of getMaxicare and getCorporate must cope with null here.
        return null;
    }

    @Override
    public CorporateCardData getCorporate() {
        return null;
    }
}
