package com.lorlador.lorlador.scheduling.info;

import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.info.ConsultationItemInfo;
import com.lorlador.lorlador.booking.info.ServiceInfo;

/**
 * A consult being scheduled, shown on a service card: its consult type and the profile it is for.
 */
public class ScheduleConsultationInfo extends ServiceInfo {

    public ScheduleConsultationInfo(NewScheduleInfo info) {
        ConsultationInfo consult = info.getConsultInfo();
        if (consult != null && !consult.getItems().isEmpty()) {
            ConsultationItemInfo item = consult.getItems().get(0);
            setTypeId(item.getTypeId());
            setBookingProfileId(item.getProfileId());
        }
    }
}
