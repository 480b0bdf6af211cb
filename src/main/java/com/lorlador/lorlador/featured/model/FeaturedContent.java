/*
 * Content block with an id, name, label, header gradient colours and a list of items, filled from
 * JSON and parcelable. Items are FeaturedContentItem objects that may link to another
 * FeaturedContent and hold their own items. Parceling therefore walks the whole tree recursively,
 * with both classes calling each other's CREATOR or writeParcelable. Field order in writeToParcel
 * must match the Parcel constructor.
 */
package com.lorlador.lorlador.featured.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeaturedContent implements Parcelable {

    @Expose
    protected long id;
    @Expose
    protected String name;
    @Expose
    protected String label;
    @Expose
    @SerializedName("header_start_color")
    protected String headerStartColor;
    @Expose
    @SerializedName("header_end_color")
    protected String headerEndColor;
    /**
     * Starts empty for JSON parsing, but the Parcel constructor replaces it with whatever was
     * written, which is null if a null list was parceled.
     */
    @Expose
    protected List<FeaturedContentItem> items = new ArrayList<>();

    /**
     * No-arg constructor so instances can be created without a Parcel, as JSON parsing needs.
     */
    public FeaturedContent() {
    }

    protected FeaturedContent(Parcel in) {
        id = in.readLong();
        name = in.readString();
        label = in.readString();
        headerStartColor = in.readString();
        headerEndColor = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and rebuilds each element
        // through FeaturedContentItem.CREATOR, recursing into nested content.
        items = in.createTypedArrayList(FeaturedContentItem.CREATOR);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getHeaderStartColor() {
        return headerStartColor;
    }

    public String getHeaderEndColor() {
        return headerEndColor;
    }

    public List<FeaturedContentItem> getItems() {
        return items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(headerStartColor);
        dest.writeString(headerEndColor);
        // Written last, matching the constructor, which reads the list after the two colour
        // strings.
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeaturedContent> CREATOR = new Parcelable.Creator<FeaturedContent>() {
        @Override
        public FeaturedContent createFromParcel(Parcel in) {
            return new FeaturedContent(in);
        }

        @Override
        public FeaturedContent[] newArray(int size) {
            return new FeaturedContent[size];
        }
    };
}
