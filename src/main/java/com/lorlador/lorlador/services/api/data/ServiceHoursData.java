/*
 * Holds one day's opening and closing times for a service, with an id.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.ServiceHours;

import java.util.Date;

public class ServiceHoursData implements ServiceHours {
    public long id = 0;
    public int day = 0;
    /**
     * Both times start as the Date taken at construction, so they are non-null unless overwritten.
     */
    public Date opening_time = new Date ();
    public Date closing_time = new Date ();

    @Override
    public long getId () {
        return id;
    }

    @Override
    public int getDay () {
        return day;
    }

    @Override
    public Date getOpeningTime () {
        return opening_time;
    }

    @Override
    public Date getClosingTime () {
        return closing_time;
    }
}
