package com.lorlador.lorlador.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Null-safe string helpers.
 */
public final class AppTextUtils {

    private AppTextUtils() {
    }

    public static String safe(@Nullable String text) {
        return safe(text, "");
    }

    /**
     * The text, or the fallback when it is null or empty.
     */
    public static String safe(@Nullable String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    /**
     * Joins the parts that are neither null nor empty.
     */
    public static String joinSafe(String separator, @Nullable List<String> parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (TextUtils.isEmpty(part)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static String joinSafe(String separator, String... parts) {
        return joinSafe(separator, Arrays.asList(parts));
    }

    /**
     * First letter upper case, the rest lower case.
     */
    public static String capitalize(@Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.US) + text.substring(1).toLowerCase(Locale.US);
    }

    private static String ordinalSuffix(int number) {
        int lastTwo = Math.abs(number) % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return "th";
        }
        switch (Math.abs(number) % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }

    /**
     * "1st", "2nd", "11th".
     */
    public static String ordinalText(int number) {
        return number + ordinalSuffix(number);
    }

    /**
     * The ordinal with its suffix raised and smaller.
     */
    public static CharSequence rankText(int number) {
        SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(number));
        int start = text.length();
        text.append(ordinalSuffix(number));
        text.setSpan(new SuperscriptSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(0.5f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Splits on the separator, trims and drops empty items; null gives an empty list.
     */
    public static List<String> toList(@Nullable String text, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        for (String item : text.split(java.util.regex.Pattern.quote(separator))) {
            String trimmed = item.trim();
            if (!trimmed.isEmpty()) {
                list.add(trimmed);
            }
        }
        return list;
    }
}
