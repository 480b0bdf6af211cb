// Stands in for the legacy Twilio Client SDK (not served): a Device handed over in an intent extra.
package com.twilio.client;

import android.os.Parcel;
import android.os.Parcelable;

public class Device implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device();
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
