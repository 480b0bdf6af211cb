/*
 * Normalizes a free-form gender string to one of three canonical constants, and checks whether a
 * value normalizes to the unknown one.
 */
package com.lorlador.lorlador.account.util;

import android.text.TextUtils;

public final class GenderUtil {
  public static final String Male   = "male";
  public static final String Female = "female";
  public static final String Unknown  = "unknown";

  public static String cleanGender(String gender) {
    // Null or empty input becomes an empty string, which matches neither constant and ends as
    // Unknown; " MALE " trims and matches Male.
    String genderString = TextUtils.isEmpty(gender) ? "" : gender;
    genderString = genderString.trim();

    if (genderString.equalsIgnoreCase(Male)) {
      genderString = Male;
    } else if (genderString.equalsIgnoreCase(Female)) {
      genderString = Female;
    } else {
      genderString = Unknown;
    }

    return genderString;
  }

  public static boolean isUnknown(String gender) {
    return Unknown.equals(cleanGender(gender));
  }
}
