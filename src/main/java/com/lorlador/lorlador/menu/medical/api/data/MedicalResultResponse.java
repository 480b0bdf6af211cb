/*
 * Holds a medical result with its owner and rows, and is Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order: id, label, the date as milliseconds, a presence byte and then the list, type,
 * status, the PDF flag byte, and the owner as a JSON string. CREATOR is the entry point Android
 * uses to rebuild instances from a Parcel.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MedicalResultResponse implements Parcelable {

    protected int id;

    protected String label;

    @SerializedName(value = "date_added")
    protected Date dateAdded;

    protected List<MedicalResultData> list;

    protected String type;

    protected String status;

    @SerializedName(value = "has_pdf_download")
    protected boolean hasPdfDownload = false;

    protected PersonalInfoData owner;


    protected MedicalResultResponse(Parcel in) {
        id = in.readInt();
        label = in.readString();
        long tmpDateAdded = in.readLong();
        // -1 is the marker writeToParcel writes for a null date, so it reads back as null; any
        // other value is epoch milliseconds.
        dateAdded = tmpDateAdded != -1 ? new Date(tmpDateAdded) : null;
        // A 0x01 byte means a list follows. Without this flag a null list could not be told apart
        // from an empty one.
        if (in.readByte() == 0x01) {
            list = new ArrayList<MedicalResultData>();
            in.readList(list, MedicalResultData.class.getClassLoader());
        } else {
            list = null;
        }
        type = in.readString();
        status = in.readString();
        hasPdfDownload = in.readByte() != 0x00;
        // Rebuilds the owner from the JSON text that writeToParcel wrote, using a fresh default
        // Gson.
        Gson gson = new Gson();
        owner = gson.fromJson(in.readString(), PersonalInfoData.class);
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Date getDateAdded() {
        return dateAdded;
    }

    public List<MedicalResultData> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public boolean getHasPdfDownload() {
        return hasPdfDownload;
    }

    public PersonalInfoData getOwner() {
        return owner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeLong(dateAdded != null ? dateAdded.getTime() : -1L);
        if (list == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each element according to its runtime type, so MedicalResultData
            // elements must be of a type that Parcel can write.
            dest.writeList(list);
        }
        dest.writeString(type);
        dest.writeString(status);
        dest.writeByte((byte) (hasPdfDownload ? 0x01 : 0x00));
        Gson gson = new Gson();
        dest.writeString(gson.toJson(owner));
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MedicalResultResponse> CREATOR = new Parcelable.Creator<MedicalResultResponse>() {
        @Override
        public MedicalResultResponse createFromParcel(Parcel in) {
            return new MedicalResultResponse(in);
        }

        @Override
        public MedicalResultResponse[] newArray(int size) {
            return new MedicalResultResponse[size];
        }
    };
}
