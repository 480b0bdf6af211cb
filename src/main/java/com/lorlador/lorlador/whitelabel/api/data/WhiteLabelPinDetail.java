/*
 * Carries one white-label pin record (id, logo URL, title, description, code), filled from JSON
 * through Gson, with the logo URL read from the "logo_url" key, and passed between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must handle the fields in
 * the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.lorlador.lorlador.whitelabel.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WhiteLabelPinDetail implements Parcelable {

    protected long id;
    @SerializedName("logo_url")
    protected String logoUrl;
    protected String title;
    protected String description;
    protected String code;

    /**
     * Reads in the exact order writeToParcel writes, the id first and then the four strings, so
     * adding a field means changing both places together.
     */
    protected WhiteLabelPinDetail(Parcel in) {
        this.id = in.readLong();
        this.logoUrl = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.code = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.logoUrl);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WhiteLabelPinDetail> CREATOR = new Creator<WhiteLabelPinDetail>() {
        @Override
        public WhiteLabelPinDetail createFromParcel(Parcel in) {
            return new WhiteLabelPinDetail(in);
        }

        @Override
        public WhiteLabelPinDetail[] newArray(int size) {
            return new WhiteLabelPinDetail[size];
        }
    };
}
