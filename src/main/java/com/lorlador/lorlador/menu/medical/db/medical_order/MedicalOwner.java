/*
 * The person a medical record belongs to: id, name parts, gender, birthday and age.
 */
package com.lorlador.lorlador.menu.medical.db.medical_order;

import com.lorlador.lorlador.profiles.db.Gender;

import java.util.Date;

public interface MedicalOwner {
    String getId();

    String getFirstName();

    String getMiddleName();

    String getLastName();

    Gender getGender();

    Date getBirthday();

    int getAge();
}
