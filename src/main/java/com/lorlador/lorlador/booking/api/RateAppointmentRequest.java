/*
 * Submits a rating for an appointment as a JSON_POST, with an optional tip, comment, tag list and
 * payment token. The setters only store values; getParams and getJSONObject read them when they
 * run, so every setter must be called before then. getJSONObject builds on getParams and adds the
 * tags as an array of ids.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.Success2RequestListener;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.db.FeedbackTag;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RateAppointmentRequest extends BaseRequest {

    private final String appointmentId;
    private float rating;
    private double tipAmount;
    private String comment;
    private List<FeedbackTag> tags;
    private String paymentMethodToken;

    public RateAppointmentRequest(String appointmentId, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setTipAmount(double tipAmount) {
        // Negative tips are clamped to zero: -5.0 is stored as 0.0, while 3.5 stays 3.5.
        this.tipAmount = Math.max(0.0, tipAmount);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setTags(List<FeedbackTag> tags) {
        this.tags = tags;
    }

    public void setPaymentMethodToken(String paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/appointments/" + this.appointmentId + "/rate";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("rating", this.rating);
        params.put("comment", this.comment);
        params.put("amount", this.tipAmount);
        if (this.paymentMethodToken != null) {
            params.put("payment_method_token", this.paymentMethodToken);
        }
        return params;
    }

    @Override
    public JSONObject getJSONObject() {
        // Starts from the same map that getParams returns, so rating, comment, amount and token
        // appear in both forms; only the JSON form carries tags.
        JSONObject json = new JSONObject(this.getParams());
        try {
            JSONArray tagArray = new JSONArray();
            // setTags must have been called with a non-null list, because the loop dereferences
            // it. An empty list yields an empty tags array.
            for (FeedbackTag tag : this.tags) {
                tagArray.put(tag.getId());
            }
            json.put("tags", tagArray);
        } catch (JSONException err) {
            err.printStackTrace();
        }
        return json;
    }

    public static abstract class Listener extends Success2RequestListener {

    }
}
