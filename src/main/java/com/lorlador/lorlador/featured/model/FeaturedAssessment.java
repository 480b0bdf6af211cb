/*
 * Nested assessment payload of a featured booking, carrying only the type id read from type_id.
 */
package com.lorlador.lorlador.featured.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedAssessment {

    @Expose
    @SerializedName("type_id")
    protected long typeId;

    public long getTypeId() {
        return typeId;
    }

}
