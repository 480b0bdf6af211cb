/*
 * The detail shown for one service of an event. It holds a title, two icon/description pairs, a
 * list of detail rows, an optional timer, a footer and a footer notice. Every field is exposed;
 * fields without @SerializedName use their own names as keys.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorporateEventDetailData {

    @Expose
    protected String title;

    @Expose
    @SerializedName("back_icon_url")
    protected String backIconUrl;

    @Expose
    @SerializedName("back_description")
    protected String backDescription;

    @Expose
    @SerializedName("detail_icon_url")
    protected String detailIconUrl;

    @Expose
    @SerializedName("detail_description")
    protected String detailDescription;

    /**
     * Rows are CorporateEventDetailListData entries, kept in JSON order; this is null when the key
     * is absent.
     */
    @Expose
    @SerializedName("detail_list")
    protected List<CorporateEventDetailListData> detailList;

    /**
     * Countdown values for this detail, or null when the JSON has none.
     */
    @Expose
    protected CorporateEventTimer timer;

    @Expose
    protected CorporateEventFooter footer;

    @Expose
    protected String footer_notice_text;

    public String getTitle() {
        return title;
    }

    public String getBackIconUrl() {
        return backIconUrl;
    }

    public String getBackDescription() {
        return backDescription;
    }

    public String getDetailIconUrl() {
        return detailIconUrl;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public List<CorporateEventDetailListData> getDetailList() {
        return detailList;
    }

    public CorporateEventTimer getTimer() {
        return timer;
    }

    public CorporateEventFooter getFooter() {
        return footer;
    }

    public String getFooter_notice_text() {
        return footer_notice_text;
    }
}
