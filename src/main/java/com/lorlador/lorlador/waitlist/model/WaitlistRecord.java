/*
 * Read-only Gson model of a stored waitlist record. SerializedName maps the snake_case JSON keys
 * to these fields, and its option, as_myself and request_profiles keys are the same ones
 * WaitlistRecordCreateRequest posts. date_created is kept as the raw string, unparsed.
 */
package com.lorlador.lorlador.waitlist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WaitlistRecord {
    @Expose protected long id;
    @Expose @SerializedName("option") protected long optionId;
    @Expose @SerializedName("date_created") protected String dateCreated;
    @Expose @SerializedName("as_myself") protected boolean asMyself;
    @Expose @SerializedName("request_profiles") protected List<Long> requestProfileIds;

    public long getId() {
        return id;
    }

    public long getOptionId() {
        return optionId;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public boolean isAsMyself() {
        return asMyself;
    }

    public List<Long> getRequestProfileIds() {
        return requestProfileIds;
    }

}
