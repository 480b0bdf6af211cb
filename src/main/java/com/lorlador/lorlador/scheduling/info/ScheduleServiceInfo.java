package com.lorlador.lorlador.scheduling.info;

import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.booking.info.ServiceInfo;

/**
 * A service of a booking being scheduled, as its card shows it: with the duration of its slot and
 * the search option as an index into the option texts.
 */
public class ScheduleServiceInfo extends ServiceInfo {

    public ScheduleServiceInfo(ServiceInfo info) {
        super(info);
    }

    public void setServiceInfoDuration(Integer duration) {
        setDurationValue(duration);
    }

    /**
     * The code of the search option; a search for a named provider counts as the default option.
     */
    public int getSearchOption() {
        BookingSearchOption option = getSearchInfo() != null ? getSearchInfo().getOption() : null;
        return (option != null ? option : BookingSearchOption.optionForCode(-1)).getCode();
    }
}
