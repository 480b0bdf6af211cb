/*
 * Deletes one booking profile of a user by sending DELETE to that profile's URL under API version
 * 1, with both ids in the path.
 */
package com.lorlador.lorlador.profiles.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class RemoveBookingProfileRequest extends BaseRequest {

    private final long userId;
    private long profileId;

    public RemoveBookingProfileRequest(long userId, long profileId, Listener listener) {
        super(listener);

        this.userId = userId;
        this.profileId = profileId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/clients/" + this.userId + "/profiles/" + this.profileId;
    }

    @Override
    public Method getMethod() {
        return Method.DELETE;
    }

    /**
     * Empty, so completion handling comes entirely from SuccessRequestListener.
     */
    public static abstract class Listener extends SuccessRequestListener {


    }

}
