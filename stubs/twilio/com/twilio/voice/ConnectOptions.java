// Stands in for Twilio Voice (com.twilio:voice-android, not served): what an outgoing call is made with.
package com.twilio.voice;

import java.util.HashMap;
import java.util.Map;

public class ConnectOptions {
    final String accessToken;
    final Map<String, String> params;

    private ConnectOptions(Builder builder) {
        accessToken = builder.accessToken;
        params = builder.params;
    }

    public static class Builder {
        private final String accessToken;
        private Map<String, String> params = new HashMap<>();

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder params(Map<String, String> params) {
            this.params = params != null ? new HashMap<>(params) : new HashMap<>();
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
