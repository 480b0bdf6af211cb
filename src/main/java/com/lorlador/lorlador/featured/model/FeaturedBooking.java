/*
 * Gson-mapped model of one featured booking entry: display text, card and header colours, media
 * URLs, fees, tags, and one field for each nested payload kind (service, consult, assessment, web
 * link, waitlist, content). Category and action type are kept as raw strings and converted on each
 * getter call, so an unrecognised action value becomes UNKNOWN rather than failing the parse. The
 * action label, action colour and availability getters go through isLocallyDisabled, which lets
 * the client override server values for chosen action types.
 */
package com.lorlador.lorlador.featured.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.services.db.ServiceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedBooking {

    /**
     * GetFeaturedCategoryRequest sends this value as booking_version.
     */
    public static final int SERVER_QUERY_VERSION = 6;

    /**
     * Each constant's raw string equals its name, except UNKNOWN, whose raw string is empty.
     */
    public enum ActionType {
        BOOK_PRE_SELECTED("BOOK_PRE_SELECTED"),
        BOOK_PRE_SELECTED_EXTENDED("BOOK_PRE_SELECTED_EXTENDED"),
        BOOK_SELECT_TESTS("BOOK_SELECT_TESTS"),
        BOOK_CONSULTATION("BOOK_CONSULTATION"),
        BOOK_CONSULTATION_COVID("BOOK_CONSULTATION_COVID"),
        BOOK_TELEMEDICINE("BOOK_TELEMEDICINE"),
        WEB_LINK("WEB_LINK"),
        SELECT_WAITLIST("SELECT_WAITLIST"),
        UNKNOWN("");

        /**
         * Built once when the enum class loads, as a lookup from raw string to constant.
         */
        private static final Map<String, ActionType> map = new HashMap<>();
        static {
            for (ActionType type : ActionType.values()) {
                map.put(type.raw, type);
            }
        }
        public final String raw;
        ActionType(String raw) {
            this.raw = raw;
        }
        /**
         * An unknown or null raw value finds no entry and returns UNKNOWN, and "" also maps to
         * UNKNOWN through its own entry. For example, "WEB_LINK" gives WEB_LINK and "OTHER" gives
         * UNKNOWN.
         */
        public static ActionType fromRaw(String raw) {
            ActionType result = map.get(raw);
            return result == null ? UNKNOWN : result;
        }
    }

    /**
     * Expose only matters when the Gson instance is set to exclude fields without it; every field
     * in this class carries it.
     */
    @Expose
    protected long id;
    @Expose
    @SerializedName("corporate_partner_id")
    protected long corporateParnerId;
    @Expose
    @SerializedName("clinic_partner_id")
    protected long clinicPartnerId;
    @Expose
    @SerializedName("booking_type")
    protected FeatureBookingType bookingType;
    @Expose
    protected String category;
    @Expose
    @SerializedName("group_max_sessions")
    protected int groupMaxSessions;
    @Expose
    protected String name;
    @Expose
    protected String label;
    @Expose
    protected String description;
    @Expose
    @SerializedName("start_color")
    protected String startColor;
    @Expose
    @SerializedName("end_color")
    protected String endColor;
    @Expose
    @SerializedName("icon_url")
    protected String iconUrl;
    @Expose
    @SerializedName("text_color")
    protected String textColor;
    @Expose
    @SerializedName("banner_description")
    protected String bannerDescription;
    @Expose
    @SerializedName("banner_action_label")
    protected String bannerActionLabel;
    @Expose
    @SerializedName("banner_action_color")
    protected String bannerActionColor;
    @Expose
    @SerializedName("video_url")
    protected String videoUrl;
    @Expose
    @SerializedName("header_video_url")
    protected String headerVideoUrl;
    @Expose
    @SerializedName("full_bg_url")
    protected String fullBgUrl;
    @Expose
    @SerializedName("header_full_bg_url")
    protected String headerFullBgUrl;
    @Expose
    @SerializedName("coming_soon")
    protected boolean comingSoon;
    @Expose
    @SerializedName("header_start_color")
    protected String headerStartColor;
    @Expose
    @SerializedName("header_end_color")
    protected String headerEndColor;
    @Expose
    @SerializedName("header_text_color")
    protected String headerTextColor;
    @Expose
    @SerializedName("header_icon_url")
    protected String headerIconUrl;
    @Expose
    @SerializedName("header_description")
    protected String headerDescription;
    /**
     * Starts empty, so an entry parsed without a tags key yields an empty list rather than null.
     */
    @Expose
    protected List<FeaturedBookingTag> tags = new ArrayList<>();
    /**
     * The three fee fields below are floats, while fee_consult is a double.
     */
    @Expose
    @SerializedName("fee_base")
    protected float feeBase;
    @Expose
    @SerializedName("fee_service")
    protected float feeService;
    @Expose
    @SerializedName("fee_total")
    protected float feeTotal;
    @Expose
    @SerializedName("fee_consult")
    protected double feeConsult;
    @Expose
    @SerializedName("featured_service")
    protected FeaturedService featuredService;
    @Expose
    @SerializedName("featured_consult")
    protected FeaturedConsult featuredConsult;
    @Expose
    @SerializedName("featured_assessment")
    protected FeaturedAssessment featuredAssessment;
    @Expose
    @SerializedName("featured_web_link")
    protected FeaturedWebLink featuredWebLink;
    @Expose
    @SerializedName("featured_waitlist")
    protected FeaturedWaitlist featuredWaitlist;
    @Expose
    @SerializedName("featured_content")
    protected FeaturedContent featured_content;
    /**
     * Kept as the raw server string; getActionType maps it to the enum on each call.
     */
    @Expose
    @SerializedName("action_type")
    protected String actionType;
    @Expose
    @SerializedName("action_label")
    protected String actionLabel;
    @Expose
    @SerializedName("action_color")
    protected String actionColor;
    @Expose
    @SerializedName("not_available")
    protected boolean notAvailable;

    public long getId() {
        return id;
    }

    public long getCorporatePartnerId() {
        return corporateParnerId;
    }

    public long getClinicPartnerId() {
        return clinicPartnerId;
    }

    public FeatureBookingType getBookingType() {
        return bookingType;
    }

    /**
     * Converts the raw category string on every call rather than caching the result.
     */
    public ServiceType.Category getCategory() {
        return ServiceType.Category.fromRaw(category);
    }

    /**
     * Reads label from the converted category, so it depends on Category.fromRaw returning a
     * non-null value for this string.
     */
    public String getCategoryLabel() {
        return getCategory().label;
    }

    public int getGroupMaxSessions() {
        return groupMaxSessions;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getEndColor() {
        return endColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBannerDescription() {
        return bannerDescription;
    }

    public String getBannerActionLabel() {
        return bannerActionLabel;
    }

    public String getBannerActionColor() {
        return bannerActionColor;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getHeaderVideoUrl() {
        return headerVideoUrl;
    }

    public String getFullBgUrl() {
        return fullBgUrl;
    }

    public String getHeaderFullBgUrl() {
        return headerFullBgUrl;
    }

    public boolean getComingSoon() {
        return comingSoon;
    }

    public String getHeaderStartColor() {
        return headerStartColor;
    }

    public String getHeaderEndColor() {
        return headerEndColor;
    }

    public String getHeaderTextColor() {
        return headerTextColor;
    }

    public String getHeaderIconUrl() {
        return headerIconUrl;
    }

    public String getHeaderDescription() {
        return headerDescription;
    }

    public List<FeaturedBookingTag> getTags() {
        return tags;
    }

    public float getFeeBase() {
        return feeBase;
    }

    public float getFeeService() {
        return feeService;
    }

    public float getFeeTotal() {
        return feeTotal;
    }

    public double getFeeConsult() {
        return feeConsult;
    }

    public FeaturedService getFeaturedService() {
        return featuredService;
    }

    public FeaturedConsult getFeaturedConsult() {
        return featuredConsult;
    }

    public FeaturedAssessment getFeaturedAssessment() {
        return featuredAssessment;
    }

    public FeaturedWebLink getFeaturedWebLink() {
        return featuredWebLink;
    }

    public FeaturedWaitlist getFeaturedWaitlist() {
        return featuredWaitlist;
    }

    public FeaturedContent getFeaturedContent() {
        return featured_content;
    }

    public ActionType getActionType() {
        return ActionType.fromRaw(actionType);
    }

    /**
     * When the booking is locally disabled, the fixed text replaces the server's action_label;
     * otherwise the server value, possibly null, is returned.
     */
    public String getActionLabel() {
        if (isLocallyDisabled())
            return "Not Available";
        return actionLabel;
    }

    /**
     * Same rule as the label: a fixed colour while locally disabled, otherwise the server's
     * action_color.
     */
    public String getActionColor() {
        if (isLocallyDisabled())
            return "#F9B3AD";
        return actionColor;
    }

    /**
     * Either flag is enough. A false not_available with a locally disabled type still reports
     * true.
     */
    public boolean isNotAvailable() {
        return isLocallyDisabled() || notAvailable;
    }

    // No action type is currently disabled on the client side
    boolean isLocallyDisabled() {
        // getActionType is resolved fresh here, so an unrecognised raw value reaches the switch as
        // UNKNOWN and falls through to false.
        switch (getActionType()) {
            case BOOK_TELEMEDICINE:
                break;
        }
        return false;
    }

}
