/*
 * Single entry in a content block: an image URL, an optional linked FeaturedContent, an optional
 * external link URL and child items of the same type. The structure is a tree, and writeToParcel
 * and the Parcel constructor recurse through it. linkedContent goes through writeParcelable and
 * readParcelable, and items go through the typed-list calls using this class's CREATOR. A
 * reference cycle between items or linked content would recurse without end.
 */
package com.lorlador.lorlador.featured.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeaturedContentItem implements Parcelable {

    @Expose
    @SerializedName("image_url")
    protected String imageUrl;
    @Expose
    @SerializedName("linked_content")
    protected FeaturedContent linkedContent;
    @Expose
    @SerializedName("external_link_url")
    protected String externalLinkUrl;
    /**
     * Unlike FeaturedContent.items, this has no initializer, so it stays null when the JSON omits
     * items.
     */
    @Expose
    protected List<FeaturedContentItem> items;

    public FeaturedContentItem() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public FeaturedContent getLinkedContent() {
        return linkedContent;
    }

    public String getExternalLinkUrl() {
        return externalLinkUrl;
    }

    public List<FeaturedContentItem> getItems() {
        return items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        // writeParcelable records the object's class ahead of its data and accepts null, so an
        // absent linkedContent reads back as null.
        dest.writeParcelable(linkedContent, flags);
        dest.writeString(externalLinkUrl);
        dest.writeTypedList(items);
    }

    /**
     * Reads imageUrl, linkedContent, externalLinkUrl and items in the same order they are written.
     */
    protected FeaturedContentItem(Parcel in) {
        imageUrl = in.readString();
        // The class loader of FeaturedContent is passed so the recorded class name can be resolved
        // when reading.
        linkedContent = in.readParcelable(FeaturedContent.class.getClassLoader());
        externalLinkUrl = in.readString();
        // Uses this class's own CREATOR, so each child item is read with the same constructor,
        // recursively.
        items = in.createTypedArrayList(CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeaturedContentItem> CREATOR = new Parcelable.Creator<FeaturedContentItem>() {
        @Override
        public FeaturedContentItem createFromParcel(Parcel in) {
            return new FeaturedContentItem(in);
        }

        @Override
        public FeaturedContentItem[] newArray(int size) {
            return new FeaturedContentItem[size];
        }
    };
}
