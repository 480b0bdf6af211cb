/*
 * Holds one medical result, Parcelable so it can be passed between Android components. It carries
 * the result's label, value, display text, notes and the criteria that rate it. getMedicalCriteria
 * hands the criteria out through their interface type. The Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalCriteria;
import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalResult;

public class MedicalResultData implements MedicalResult, Parcelable {

    public String result_label;
    public String value_display;
    public String value_label;
    public String notes;
    public double value;
    public MedicalResultCriteriaData criteria;

    @Override
    public String getResultLabel() {
        return result_label;
    }

    @Override
    public String getValueDisplay() {
        return value_display;
    }

    @Override
    public String getValueLabel() {
        return value_label;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public MedicalCriteria getMedicalCriteria() {
        return criteria;
    }

    protected MedicalResultData(Parcel in) {
        this.result_label = in.readString();
        this.value_display = in.readString();
        this.value_label = in.readString();
        this.notes = in.readString();
        this.value = in.readDouble();
        // readValue reads the type tag written by writeValue and builds the object through its
        // CREATOR with this class loader. Criteria that were null come back as null.
        this.criteria = (MedicalResultCriteriaData)in.readValue(MedicalResultCriteriaData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result_label);
        dest.writeString(this.value_display);
        dest.writeString(this.value_label);
        dest.writeString(this.notes);
        dest.writeDouble(this.value);
        // writeValue records a type tag before the object, so a null criteria is handled too; it
        // pairs with readValue in the constructor.
        dest.writeValue(this.criteria);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required static field; Android rebuilds results from a Parcel through it.
     */
    public static final Parcelable.Creator<MedicalResultData> CREATOR = new Parcelable.Creator<MedicalResultData>() {
        @Override
        public MedicalResultData createFromParcel(Parcel source) {
            return new MedicalResultData(source);
        }

        @Override
        public MedicalResultData[] newArray(int size) {
            return new MedicalResultData[size];
        }
    };
}
