/*
 * Gson-mapped record of one booking option, holding its type, a fee, a default value and an
 * enabled flag. SerializedName maps the snake_case JSON keys, and fields without it match by field
 * name.
 */
package com.lorlador.lorlador.main.screen.model;

import com.google.gson.annotations.SerializedName;

public class BookingOptionDetail {

    @SerializedName("option_type")
    protected BookingOptionType optionType;
    protected float fee;
    @SerializedName("default_value")
    protected boolean defaultValue;
    /**
     * Mapped from a JSON key of the same name.
     */
    protected boolean enabled;

    public BookingOptionType getOptionType() {
        return optionType;
    }

    public void setOptionType(BookingOptionType optionType) {
        this.optionType = optionType;
    }

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
