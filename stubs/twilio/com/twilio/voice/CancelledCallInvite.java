// Stands in for Twilio Voice (com.twilio:voice-android, not served): the cancel of an incoming call offer.
package com.twilio.voice;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelledCallInvite implements Parcelable {
    private final String callSid;

    CancelledCallInvite(String callSid) {
        this.callSid = callSid;
    }

    public String getCallSid() {
        return callSid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callSid);
    }

    public static final Creator<CancelledCallInvite> CREATOR = new Creator<CancelledCallInvite>() {
        @Override
        public CancelledCallInvite createFromParcel(Parcel in) {
            return new CancelledCallInvite(in.readString());
        }

        @Override
        public CancelledCallInvite[] newArray(int size) {
            return new CancelledCallInvite[size];
        }
    };
}
