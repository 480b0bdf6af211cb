/*
 * Callbacks that profile creation step screens send to their parent fragment, one per edited field
 * plus navigation; the birthday screen uses onBirthdayChange and onNext.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.profiles.db.Gender;

import java.util.Date;

interface MedicalProfileCreationListener {
    void onFirstNameChange(String firstName);
    void onMiddleNameChange(String middleName);
    void onLastNameChange(String lastName);
    void onGenderChange(Gender gender);
    void onAttachPhoto(UploadFileInfo info);
    void onBirthdayChange(Date date);
    void onNext();
    void onBack();
    void onDone();
}
