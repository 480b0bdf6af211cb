/*
 * One rated value inside a criteria list: a number, its display text and a rating string.
 * getRatingEnum turns the rating into an enum on each call. Parcelable so it can be written as an
 * element of the parent's typed list.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalCriteriaInfo;
import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalCriteriaInfoEnum;

public class MedicalResultCriteriaInfoData implements MedicalCriteriaInfo, Parcelable {

    public double value;
    public String value_display;
    public String rating;

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public String getValueDisplay() {
        return value_display;
    }

    @Override
    public String getRating() {
        return rating;
    }

    @Override
    public MedicalCriteriaInfoEnum getRatingEnum() {
        // Only the raw string is stored and parceled; MedicalCriteriaInfoEnum.fromRaw derives the
        // enum on demand.
        return MedicalCriteriaInfoEnum.fromRaw(rating);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is value, display text, then rating, and the Parcel constructor reads in the
        // same order. Changing one side alone misreads the fields.
        dest.writeDouble(this.value);
        dest.writeString(this.value_display);
        dest.writeString(this.rating);
    }

    /**
     * Kept alongside the Parcel constructor so instances can still be created with no arguments.
     */
    public MedicalResultCriteriaInfoData() {
    }

    protected MedicalResultCriteriaInfoData(Parcel in) {
        this.value = in.readDouble();
        this.value_display = in.readString();
        this.rating = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.createTypedArrayList in MedicalResultCriteriaData uses this to rebuild each list
     * element.
     */
    public static final Parcelable.Creator<MedicalResultCriteriaInfoData> CREATOR = new Parcelable.Creator<MedicalResultCriteriaInfoData>() {
        @Override
        public MedicalResultCriteriaInfoData createFromParcel(Parcel source) {
            return new MedicalResultCriteriaInfoData(source);
        }

        @Override
        public MedicalResultCriteriaInfoData[] newArray(int size) {
            return new MedicalResultCriteriaInfoData[size];
        }
    };
}
