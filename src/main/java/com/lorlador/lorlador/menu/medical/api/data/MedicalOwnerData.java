/*
 * Exposes the person on a medical order through the MedicalOwner interface. Every field is
 * returned as received, except gender, which is converted on each call.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalOwner;
import com.lorlador.lorlador.profiles.db.Gender;

import java.util.Date;

public class MedicalOwnerData implements MedicalOwner {

    public String id;
    public String first_name;
    public String middle_name;
    public String last_name;
    public String gender;
    /**
     * Already typed as Date here, so turning the server value into a date happens wherever these
     * objects are built.
     */
    public Date birthday;
    /**
     * Age is stored as sent rather than computed from birthday.
     */
    public int age;

    @Override
    public String getId() { return id; }

    @Override
    public String getFirstName() { return first_name; }

    @Override
    public String getMiddleName() { return middle_name; }

    @Override
    public String getLastName() { return last_name; }

    /**
     * Gender is kept as the raw string, and Gender.fromRaw converts it each time; the result is
     * marked nullable.
     */
    @Nullable
    @Override
    public Gender getGender() { return Gender.fromRaw(gender); }

    @Nullable
    @Override
    public Date getBirthday() { return birthday; }

    @Override
    public int getAge() { return age; }
}
