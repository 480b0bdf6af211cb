/*
 * Mutable record of one country's name, dial code and short code, as listed by the country picker.
 */
package com.lorlador.lorlador.settings.data;

public class Country {
    /**
     * Empty-string defaults mean a Country whose setters were never called has no null name for
     * the picker's filter to lower-case.
     */
    public String name = "";
    public String dial_code = "";
    public String code = "";

    public void setName(String name) {
        this.name = name;
    }

    public void setDialCode(String dialCode) {
        this.dial_code = dialCode;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
