/*
 * A label and value string pair, filled by Gson from the label and value keys, and Parcelable so
 * it can be passed between components.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultLabelValueData implements Parcelable {

    @SerializedName("label")
    protected String label;
    @SerializedName("value")
    protected String value;

    /**
     * Reads in the order writeToParcel writes, label then value; swapping either side swaps the
     * two fields on the receiving end.
     */
    protected ResultLabelValueData(Parcel in) {
        label = in.readString();
        value = in.readString();
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    /**
     * Used by Android to rebuild pairs, and arrays of them through newArray.
     */
    public static final Creator<ResultLabelValueData> CREATOR = new Creator<ResultLabelValueData>() {
        @Override
        public ResultLabelValueData createFromParcel(Parcel in) {
            return new ResultLabelValueData(in);
        }

        @Override
        public ResultLabelValueData[] newArray(int size) {
            return new ResultLabelValueData[size];
        }
    };
}
