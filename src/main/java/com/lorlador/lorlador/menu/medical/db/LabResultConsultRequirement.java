/*
 * Consult requirement attached to a lab result, filled from JSON by Gson and passed between
 * Android components as a Parcelable. It adds profile, booking, consult, fee, booked-flag and
 * content fields to ConsultRequirement, and writeToParcel and the Parcel constructor must move
 * them in the same order.
 */
package com.lorlador.lorlador.menu.medical.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.featured.model.FeaturedConsult;
import com.lorlador.lorlador.menu.medical.api.data.ResultImageURLData;
import com.lorlador.lorlador.scheduling.db.ConsultRequirement;

import java.util.ArrayList;
import java.util.List;

public class LabResultConsultRequirement extends ConsultRequirement implements Parcelable {

    /**
     * Android looks up this public static CREATOR field to rebuild the object; createFromParcel
     * delegates to the Parcel constructor and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<LabResultConsultRequirement> CREATOR = new Parcelable.Creator<LabResultConsultRequirement>() {
        @Override
        public LabResultConsultRequirement createFromParcel(Parcel source) {
            return new LabResultConsultRequirement(source);
        }

        @Override
        public LabResultConsultRequirement[] newArray(int size) {
            return new LabResultConsultRequirement[size];
        }
    };

    @Expose
    @SerializedName("profile_id")
    protected long profileId;

    @Expose
    @SerializedName("lorlador_booking_id")
    protected String lorladorBookingId;

    @Expose
    protected FeaturedConsult consult;

    @Expose
    protected double consultFee;

    @Expose
    @SerializedName("fee_consult")
    protected double feeConsult;

    @Expose
    @SerializedName("max_fee_consult")
    protected double maxFeeCounsult;

    @Expose
    @SerializedName("is_booked")
    protected boolean isBooked;

    @Expose
    protected List<ResultImageURLData> contents;

    /**
     * Reads fields in exactly the order writeToParcel writes them: long, string, parcelable, three
     * doubles, byte, list, long. Changing one order without the other corrupts every later field.
     */
    protected LabResultConsultRequirement(Parcel in) {
        profileId = in.readLong();
        lorladorBookingId = in.readString();
        // readParcelable reads the class name that writeParcelable wrote and loads it with
        // FeaturedConsult's class loader; a null consult written on the other side comes back as
        // null.
        consult = in.readParcelable(FeaturedConsult.class.getClassLoader());
        consultFee = in.readDouble();
        feeConsult = in.readDouble();
        maxFeeCounsult = in.readDouble();
        // A boolean travels as one byte: writeToParcel sends 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        isBooked = in.readByte() != 0;
        // Reads into a new ArrayList; a null contents list is written as a count of -1 and comes
        // back as an empty list, not null.
        contents = in.readParcelableList(new ArrayList<>(), ResultImageURLData.class.getClassLoader());
        id = in.readLong();
    }

    /**
     * id is the inherited ConsultRequirement field. It is written last to the parcel here.
     */
    @Override
    public long getId() {
        return id;
    }

    public long getProfileId() {
        return profileId;
    }

    public String getLorladorBookingId() {
        return lorladorBookingId;
    }

    public FeaturedConsult getConsult() {
        return consult;
    }

    public double getConsultFee() {
        return consultFee;
    }

    public double getFeeConsult() {
        return feeConsult;
    }

    public double getMaxFeeConsult() {
        return maxFeeCounsult;
    }

    public boolean isBooked() {
        return isBooked;
    }

    public List<ResultImageURLData> getContents() {
        return contents;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(profileId);
        dest.writeString(lorladorBookingId);
        dest.writeParcelable(consult, flags);
        dest.writeDouble(consultFee);
        dest.writeDouble(feeConsult);
        dest.writeDouble(maxFeeCounsult);
        dest.writeByte((byte) (isBooked ? 1 : 0));
        dest.writeParcelableList(contents, flags);
        dest.writeLong(id);
    }
}
