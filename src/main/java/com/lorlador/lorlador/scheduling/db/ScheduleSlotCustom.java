/*
 * A ScheduleSlot whose status can be changed after creation. status() sets it and returns this, so
 * new ScheduleSlotCustom(slot).status(NOT_AVAILABLE) copies a slot and changes its status in one
 * expression.
 */
package com.lorlador.lorlador.scheduling.db;

public class ScheduleSlotCustom extends ScheduleSlot {

    public ScheduleSlotCustom() {
        super();
    }

    public ScheduleSlotCustom(final ScheduleSlot other) {
        super(other);
    }

    public ScheduleSlotCustom status(final ScheduleSlotStatus status) {
        this.status = status;

        return this;
    }
}
