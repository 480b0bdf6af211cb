// Stands in for the legacy Twilio Client SDK (not served): a Connection handed over in an intent extra.
package com.twilio.client;

import android.os.Parcel;
import android.os.Parcelable;

public class Connection implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Connection> CREATOR = new Creator<Connection>() {
        @Override
        public Connection createFromParcel(Parcel in) {
            return new Connection();
        }

        @Override
        public Connection[] newArray(int size) {
            return new Connection[size];
        }
    };
}
