package com.lorlador.lorlador.menu.medical.db.ape;

/**
 * Measurement kinds. Each constant gives its unit, its long and short labels, a value range and a
 * scale.
 */
public enum EntryType {

    HEIGHT("cm", "Height", "Height", 1.0f, 1000000, 2),
    WAIST("cm", "Waist", "Waist", 1.0f, 1000000, 2),

    /* Blood Pressure */
    BP_SYSTOLIC("mmHg", "Blood Pressure - Systolic", "BP-Sys", 1.0f, 1000000, 2),
    BP_DIASTOLIC("mmHg", "Blood Pressure - Diastolic", "BP-Dia", 1.0f, 1000000, 2),
    BP_PULSE_RATE("BPM", "Blood Pressure - Pulse Rate", "BP-P-Rate", 1.0f, 1000000, 2),
    
    WEIGHT("kg", "Weight", "Weight", 1.0f, 1000000, 2),
    /**
     * Capped at 100, unlike the 1000000 used for the length, weight and pressure types.
     */
    BMI("kg/m2", "Body Mass Index", "BMI", 1.0f, 100, 2),
    BODY_FAT_PERCENTAGE("%", "Body Fat Percentage", "Body Fat %", 1.0f, 100, 2),

    /* body composition: Skeletal muscle level */
    SKEL_MUS_PERCENTAGE("%", "Skeletal Muscle Percentage", "Skel. Mus. %", 1.0f, 100, 2),

    /* body composition: Visceral fat level */
    VIS_FAT_LVL("lvl", "Visceral Fat Level", "Vis. Fat Lvl", 1.0f, 30, 0),

    /* body composition: Basal metabolism */
    BASAL_METABOLISM("kJ", "Basal Metabolism", "Basal Metab.", 1.0f, 1000000, 2),

    RESPIRATORY_RATE("breaths/min", "Respiratory Rate", "RR", 1.0f, 1000000, 2),
    BODY_TEMPERATURE("deg.C", "Body Temperature", "Body Temp.", 1.0f, 100, 2),

    /* Visual Acuity
    * OD = Right Eye
    * OS = Left Eye
    * OU = Both Eyes */
    VA_OD_A("", "Visual Acuity (OD) A", "VA-OD-A", 1.0f, 10000, 1),
    VA_OD_B("", "Visual Acuity (OD) B", "VA-OD-B", 1.0f, 10000, 1),

    VA_OS_A("", "Visual Acuity (OS) A", "VA-OS-A", 1.0f, 10000, 1),
    VA_OS_B("", "Visual Acuity (OS) B", "VA-OS-B", 1.0f, 10000, 1),

    VA_OU_A("", "Visual Acuity (OU) A", "VA-OU-A", 1.0f, 10000, 1),
    VA_OU_B("", "Visual Acuity (OU) B", "VA-OU-B", 1.0f, 10000, 1);

    public final String subType;

    public final String label;

    public final String labelShort;

    /**
     * Every constant passes 1.0f, which widens to exactly 1.0.
     */
    public final double minValue;

    /**
     * The int literals widen to double, so 1000000 becomes 1000000.0.
     */
    public final double maxValue;

    public final int scale;

    /**
     * @param subType e.g. kg, cm, %, etc.
     * @param label label (entry title; long version)
     * @param labelShort label (entry title; short version)
     */
    EntryType(String subType, String label, String labelShort, double minValue, double maxValue, int scale) {
        this.subType = subType;
        this.label = label;
        this.labelShort = labelShort;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.scale = scale;
    }

}
