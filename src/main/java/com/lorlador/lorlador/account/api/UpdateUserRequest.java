/*
 * Updates a client's profile with a JSON PUT to that client's URL. The caller fills the fields
 * through the setters, and the id from setUserId picks the path. getParams reads every field at
 * send time, and getJSONObject wraps that map as the body, with success reported through a
 * SuccessRequestListener.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.info.BookingSearchOption;

import java.util.Map;

import org.json.JSONObject;

public class UpdateUserRequest extends BaseRequest {
    /**
     * Stays 0 if setUserId is never called, which gives .../clients/0.
     */
    private long userId;
    private String email;
    private String firstName;
    private String lastName;
    private String buildNumber;
    private String gender;
    private BookingSearchOption bookingSearchOption;

    public UpdateUserRequest(UpdateUserRequest.RequestListener listener) {
        super(listener);
    }

    @Override
    public Method getMethod() {
        return Method.JSON_PUT;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/" + userId;
    }

    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // The email, name, build number and gender keys are always put, even when a field is null.
        // booking_option is added only when an option has been set.
        params.put("email", email);
        params.put("first_name", firstName);
        params.put("last_name", lastName);
        params.put("build_number", buildNumber);
        params.put("gender", gender);
        if (bookingSearchOption != null) {
            // The option is sent as its getCode() value rather than as the object itself.
            params.put("booking_option", bookingSearchOption.getCode());
        }
        return params;
    }

    @Override
    public JSONObject getJSONObject() {
        return new JSONObject(getParams());
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBookingSearchOption(BookingSearchOption bookingSearchOption) {
        this.bookingSearchOption = bookingSearchOption;
    }

    public abstract static class RequestListener extends SuccessRequestListener {
    }
}
