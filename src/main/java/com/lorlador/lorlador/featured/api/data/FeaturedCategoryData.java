package com.lorlador.lorlador.featured.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.featured.model.FeaturedBooking;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of featured bookings on the menu, shown as a titled list or as one banner. Also passed
 * between screens as JSON.
 */
public class FeaturedCategoryData {

    /**
     * How the row is drawn; the ordinal is used as a view type.
     */
    public enum DisplayType {
        @SerializedName("LIST")
        LIST,
        @SerializedName("BANNER")
        BANNER
    }

    @Expose
    protected long id;

    @Expose
    protected String name;

    @Expose
    protected String label;

    @Expose
    @SerializedName("display_type")
    protected DisplayType displayType;

    @Expose
    protected List<FeaturedBooking> bookings = new ArrayList<>();

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * A missing or unknown display type reads as LIST.
     */
    public DisplayType getDisplayType() {
        return displayType != null ? displayType : DisplayType.LIST;
    }

    /**
     * Never null.
     */
    public List<FeaturedBooking> getBookings() {
        return bookings != null ? bookings : new ArrayList<>();
    }
}
