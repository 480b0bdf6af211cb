/*
 * Gson model pairing a waitlist type with the user's record. The record is replaced in place when
 * WaitlistManager.createRecord succeeds.
 */
package com.lorlador.lorlador.waitlist.model;

import com.google.gson.annotations.Expose;

public class WaitlistInfo {
    @Expose protected WaitlistType type;
    @Expose protected WaitlistRecord record;

    public WaitlistType getType() {
        return type;
    }
    public WaitlistRecord getRecord() {
        return record;
    }
    public void setRecord(WaitlistRecord value) {
        this.record = value;
    }

}
