/*
 * Lists the gender preferences. Each pairs a server string with a short display string and an
 * asset path, and fromServerGender maps server text back to a constant.
 */
package com.lorlador.lorlador.main.screen.model;

public enum GenderType
{
    FEMALE("female", "F"),
    MALE("male", "M"),
    ANY("any", "ANY");

    public final String serverStr;
    public final String displayStr;

    GenderType(String serverStr, String displayStr) {
        this.serverStr = serverStr;
        this.displayStr = displayStr;
    }

    public String getAsset()
    {
        switch (this) {
            case FEMALE:
            default:
                return "LorladorStyleKit/pref_gender_female.svg";
            case MALE:
                return "LorladorStyleKit/pref_gender_male.svg";
            case ANY:
                return "LorladorStyleKit/pref_gender_any.svg";
        }
    }

    /**
     * The match ignores case, so "Male" gives MALE. A null or unrecognised value finds no match
     * (equalsIgnoreCase(null) is false) and falls back to FEMALE.
     */
    public static GenderType fromServerGender(String gender) {
        for (GenderType type : GenderType.values()) {
            if (type.serverStr.equalsIgnoreCase(gender)) {
                return type;
            }
        }
        return FEMALE;
    }
}
