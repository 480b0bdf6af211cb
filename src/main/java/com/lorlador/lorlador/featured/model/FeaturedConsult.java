/*
 * Consult payload of a featured booking: a type id, label and icon URL, filled from JSON and
 * passable between Android components as a Parcelable. The parcel constructor and writeToParcel
 * must handle the same three fields in the same order, long first and then two strings. If one
 * side changes and the other does not, reading back shifts the values into the wrong fields.
 */
package com.lorlador.lorlador.featured.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedConsult implements Parcelable {

    @Expose
    @SerializedName("type_id")
    protected long typeId;
    @Expose
    protected String label;
    @Expose
    @SerializedName("icon_url")
    protected String iconUrl;

    public long getTypeId() {
        return typeId;
    }

    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Reads in exactly the order writeToParcel writes: typeId, label, iconUrl.
     */
    protected FeaturedConsult(Parcel in) {
        typeId = in.readLong();
        label = in.readString();
        iconUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(typeId);
        dest.writeString(label);
        dest.writeString(iconUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<FeaturedConsult> CREATOR = new Parcelable.Creator<FeaturedConsult>() {
        @Override
        public FeaturedConsult createFromParcel(Parcel in) {
            return new FeaturedConsult(in);
        }

        @Override
        public FeaturedConsult[] newArray(int size) {
            return new FeaturedConsult[size];
        }
    };
}
