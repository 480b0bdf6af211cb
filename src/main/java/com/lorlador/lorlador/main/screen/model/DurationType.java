/*
 * Lists the three fixed session lengths in minutes. Each carries its minute value, a display
 * string and a style-kit asset path, and fromServerDuration maps a server number onto one of them.
 */
package com.lorlador.lorlador.main.screen.model;

public enum DurationType
{
    DURATION_60(60),
    DURATION_90(90),
    DURATION_120(120);

    public final int value;

    DurationType(int value) {
        this.value = value;
    }

    /**
     * For example, DURATION_90 gives "90 mins".
     */
    public String toDisplayString() {
        return value + " mins";
    }

    public String getAsset()
    {
        switch (this) {
            case DURATION_60:
            default:
                return "LorladorStyleKit/pref_duration_60.svg";
            case DURATION_90:
                return "LorladorStyleKit/pref_duration_90.svg";
            case DURATION_120:
                return "LorladorStyleKit/pref_duration_120.svg";
        }
    }

    /**
     * Any value other than 90 or 120 falls to DURATION_60, so 45 or 0 gives DURATION_60. The long
     * is narrowed to int before matching.
     */
    public static DurationType fromServerDuration(long serverDuration) {
        switch ((int)serverDuration) {
            case 60:
            default:
                return DURATION_60;
            case 90:
                return DURATION_90;
            case 120:
                return DURATION_120;
        }
    }
}
