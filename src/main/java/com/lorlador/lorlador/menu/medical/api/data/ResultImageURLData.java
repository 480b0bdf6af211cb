/*
 * Holds an image URL and an external link URL, filled by Gson from snake_case keys, and makes them
 * Parcelable. The only constructor takes a Parcel.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultImageURLData implements Parcelable {

    @SerializedName("image_url")
    protected String imageUrl;
    @SerializedName("external_link_url")
    private String externalLinkUrl;


    /**
     * Reads the two strings in the order writeToParcel wrote them: image URL first, then link.
     */
    protected ResultImageURLData(Parcel in) {
        imageUrl = in.readString();
        externalLinkUrl = in.readString();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getExternalLinkUrl() {
        return externalLinkUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(externalLinkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads instances back through this field, which delegates to the Parcel constructor.
     */
    public static final Creator<ResultImageURLData> CREATOR = new Creator<ResultImageURLData>() {
        @Override
        public ResultImageURLData createFromParcel(Parcel in) {
            return new ResultImageURLData(in);
        }

        @Override
        public ResultImageURLData[] newArray(int size) {
            // Only sizes the array; its slots start as null.
            return new ResultImageURLData[size];
        }
    };
}
