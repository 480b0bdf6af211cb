// Stands in for Twilio Voice (com.twilio:voice-android, not served): an incoming call offer read from a push message.
package com.twilio.voice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class CallInvite implements Parcelable {
    private final String callSid;
    private final Map<String, String> customParameters;

    CallInvite(String callSid, Map<String, String> customParameters) {
        this.callSid = callSid;
        this.customParameters = customParameters;
    }

    public String getCallSid() {
        return callSid;
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    public Call accept(Context context, Call.Listener listener) {
        return new Call(listener, false);
    }

    // No caller waits on the other side here, so there is nobody to tell.
    public void reject(Context context) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callSid);
        dest.writeInt(customParameters.size());
        for (Map.Entry<String, String> e : customParameters.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    public static final Creator<CallInvite> CREATOR = new Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel in) {
            String sid = in.readString();
            Map<String, String> params = new HashMap<>();
            for (int n = in.readInt(); n > 0; n--) {
                params.put(in.readString(), in.readString());
            }
            return new CallInvite(sid, params);
        }

        @Override
        public CallInvite[] newArray(int size) {
            return new CallInvite[size];
        }
    };
}
