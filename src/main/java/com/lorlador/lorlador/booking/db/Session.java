/*
 * One timed segment of an appointment, with its type, amount, duration and step categories.
 */
package com.lorlador.lorlador.booking.db;

import java.util.Date;
import java.util.List;

public interface Session {
    long getId();
    Date getStartDate();
    Date getEndDate();
    /**
     * The type tells whether this session is the service itself, an add-on or an extension.
     */
    SessionType getType();
    double getAmount();
    long getDuration();
    List<ServiceOngoingCategory> getServiceOngoingCategories();
}
