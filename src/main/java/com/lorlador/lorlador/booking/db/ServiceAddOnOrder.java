/*
 * Ordered add-on entry with id, session type, priority and the option-choice id pairs.
 */
package com.lorlador.lorlador.booking.db;

import java.util.List;

public interface ServiceAddOnOrder {
    long getId();
    SessionType getType();
    int getPriority();
    List<ServiceAddOnOrderOption> getOptions();
}
