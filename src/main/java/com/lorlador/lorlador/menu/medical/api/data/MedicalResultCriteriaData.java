/*
 * Holds the reference range for a result, and is Parcelable so it can travel in an Intent or
 * Bundle. Each end of the range has a numeric value and display text, and there is a list of rated
 * values. writeToParcel and the Parcel constructor must keep the same field order, since a Parcel
 * is read back by position. The nested list is rebuilt through MedicalResultCriteriaInfoData's own
 * CREATOR.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalCriteria;
import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalCriteriaInfo;

import java.util.ArrayList;
import java.util.List;

public class MedicalResultCriteriaData implements MedicalCriteria, Parcelable {

    public double left;
    public String left_display;
    public double right;
    public String right_display;

    public List<MedicalResultCriteriaInfoData> list;

    @Override
    public double getLeft() {
        return left;
    }

    @Override
    public String getLeftDisplay() {
        return left_display;
    }

    @Override
    public double getRight() {
        return right;
    }

    @Override
    public String getRightDisplay() {
        return right_display;
    }

    @NonNull
    @Override
    public List<MedicalCriteriaInfo> getCriteriaInfo() {
        // Returns a new list on each call, so callers can change it without touching the stored
        // one. The copy also widens the element type to the interface.
        return new ArrayList<>(list);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.left);
        dest.writeString(this.left_display);
        dest.writeDouble(this.right);
        dest.writeString(this.right_display);
        // writeTypedList stores a length and then each element, and a null list is written as a
        // marker. createTypedArrayList reads that marker back as null.
        dest.writeTypedList(this.list);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes the default no-argument
     * one.
     */
    public MedicalResultCriteriaData() {
    }

    protected MedicalResultCriteriaData(Parcel in) {
        this.left = in.readDouble();
        this.left_display = in.readString();
        this.right = in.readDouble();
        this.right_display = in.readString();
        this.list = in.createTypedArrayList(MedicalResultCriteriaInfoData.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable needs this static field by name; Android calls it to rebuild the object from a
     * Parcel.
     */
    public static final Creator<MedicalResultCriteriaData> CREATOR = new Creator<MedicalResultCriteriaData>() {
        @Override
        public MedicalResultCriteriaData createFromParcel(Parcel source) {
            return new MedicalResultCriteriaData(source);
        }

        @Override
        public MedicalResultCriteriaData[] newArray(int size) {
            return new MedicalResultCriteriaData[size];
        }
    };
}
