/*
 * Input for creating a waitlist record: an option id, whether the user books for themself, the
 * other profile ids, and optional coordinates. WaitlistRecordCreateRequest reads it through the
 * getters to build the POST body.
 */
package com.lorlador.lorlador.waitlist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.profiles.db.BookingProfile;

import java.util.ArrayList;
import java.util.List;

public class WaitlistRecordNew {
    @Expose @SerializedName("option") protected long optionId;
    @Expose @SerializedName("as_myself") protected boolean asMyself;
    @Expose @SerializedName("request_profiles") protected List<Long> requestProfileIds;

    @Expose @SerializedName("lat") protected Double lat;
    @Expose @SerializedName("lng") protected Double lng;


    public WaitlistRecordNew(long optionId, boolean asMyself, List<Long> requestProfileIds) {
        this.optionId = optionId;
        this.asMyself = asMyself;
        this.requestProfileIds = requestProfileIds;
    }


    /**
     * Splits the profiles: any myself profile only sets asMyself, and every other profile adds its
     * id. For example, myself, id 7 and id 9 give asMyself true and ids [7, 9]; an empty list
     * gives false and [].
     */
    public static WaitlistRecordNew create(long optionId, List<BookingProfile> profiles) {
        List<Long> profileIds = new ArrayList<>(profiles.size());
        boolean asMyself = false;

        for (BookingProfile profile : profiles) {
            if (profile.isMyself()) {
                asMyself = true;
            } else {
                profileIds.add(profile.getId());
            }
        }

        return new WaitlistRecordNew(optionId, asMyself, profileIds);
    }


    /**
     * Changes this object and returns it for chaining. Passing nulls clears the coordinates, so
     * the request leaves them out.
     */
    public WaitlistRecordNew withCoordinates(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
        return this;
    }


    public long getOptionId() {
        return optionId;
    }

    public boolean isAsMyself() {
        return asMyself;
    }

    public List<Long> getRequestProfileIds() {
        return requestProfileIds;
    }


    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
