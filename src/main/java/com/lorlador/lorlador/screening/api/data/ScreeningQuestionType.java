/*
 * Maps the server's raw question-type strings to the three question kinds through a lookup table
 * built once from values(). ScreeningActivity picks a screen from the result, and the update
 * request picks its URL suffix from it.
 */
package com.lorlador.lorlador.screening.api.data;

import java.util.HashMap;
import java.util.Map;

public enum  ScreeningQuestionType {

    SingleSelection("SINGLE_SELECTION"),

    MultiSelection("MULTI_SELECTION"),

    MultiSelectionWithCondition("MULTI_SELECTION_WITH_CONDITION");

    private static final Map<String, ScreeningQuestionType> map = new HashMap<>();

    static {
        map.clear();

        ScreeningQuestionType[] questionTypes = ScreeningQuestionType.values();

        for (ScreeningQuestionType questionType : questionTypes) {
            map.put(questionType.raw, questionType);
        }
    }

    public static ScreeningQuestionType fromRaw(String raw) {
        // The default is the first constant, SingleSelection, so reordering the constants changes
        // what null or unknown raw values map to.
        return fromRaw(raw, ScreeningQuestionType.values()[0]);
    }

    public static ScreeningQuestionType fromRaw(String raw, ScreeningQuestionType defValue) {
        ScreeningQuestionType questionType = map.get(raw);
        return questionType == null ? defValue : questionType;
    }

    public final String raw;

    private ScreeningQuestionType(String raw) {
        this.raw = raw;
    }
}
