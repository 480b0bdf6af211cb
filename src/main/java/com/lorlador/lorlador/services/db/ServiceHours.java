/*
 * Opening and closing times for one day value, identified by id.
 */
package com.lorlador.lorlador.services.db;

import java.util.Date;

public interface ServiceHours {

    long getId();

    Date getOpeningTime();

    Date getClosingTime();

    int getDay();

}
