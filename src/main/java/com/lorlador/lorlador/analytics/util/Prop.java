/*
 * Builds a Segment Properties map through chained calls. start() seeds a "device" entry of
 * "android", set() stores a null value as an empty string, and opt() adds a value only when it is
 * non-empty. end() hands back the held map itself.
 */
package com.lorlador.lorlador.analytics.util;

import android.text.TextUtils;

import com.segment.analytics.Properties;

/**
 * Helper class used for generating appropriate set of properties for event tracking.
 */
public final class Prop {
    public static Prop start() {
        return new Prop().set("device", "android");
    }

    private Properties props;

    public Prop() {
        this.props = new Properties();
    }

    public Prop set(String key, String value) {
        props.put(key, value != null ? value : "");
        return this;
    }

    /**
     * Long values are stored as their decimal text, so set("id", 42) puts the string "42".
     */
    public Prop set(String key, long value) {
        return set(key, String.valueOf(value));
    }

    public Prop opt(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            props.put(key, value);
        }
        return this;
    }

    public Properties end() {
        return props;
    }
}
