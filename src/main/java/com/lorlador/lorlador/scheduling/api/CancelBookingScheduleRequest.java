package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.scheduling.db.GroupBookingEntity;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;

/**
 * This class handles the API calls to cancel a booking schedule.
 */
public class CancelBookingScheduleRequest extends BaseRequest {
    /** The booking schedule entity to cancel */
    private final ScheduledEntity baseSchedule;

    /**
     * The constructor for the api request
     * @param baseSchedule the entity base schedule
     * @param listener the listener used.
     */
    public CancelBookingScheduleRequest(ScheduledEntity baseSchedule, Listener listener) {
        super(listener);
        this.baseSchedule = baseSchedule;
    }

    @Override
    public String getUrl() {
        // GroupBookingEntity uses the bookings endpoints. A Single session is cancelled by its
        // request id, and any other session type by its group id.
        if(baseSchedule instanceof GroupBookingEntity){
            if(baseSchedule.getSessionType() == SessionType.Single){
                return "https://api.app.example/api/1/bookings/" + baseSchedule.getRequestId() + "/cancel";
            } else {
                return "https://api.app.example/api/1/group/bookings/" + baseSchedule.getGroupId() + "/cancel";
            }
        }

        // Every other entity is treated as a consult request and cancelled by its request id.
        return "https://api.app.example/api/1/consult_requests/" + baseSchedule.getRequestId() + "/cancel";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    /** Listener used to retrieve response from, whether the cancel operation was a success or a failure.*/
    public static abstract class Listener extends SuccessRequestListener {
    }
}
