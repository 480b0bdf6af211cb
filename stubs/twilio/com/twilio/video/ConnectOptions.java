// Stands in for Twilio Video (com.twilio:video-android, not served): what a room is joined with.
package com.twilio.video;

import java.util.List;

public class ConnectOptions {
    private final String accessToken;
    private String roomName;

    private ConnectOptions(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRoomName() {
        return roomName;
    }

    public static class Builder {
        private final ConnectOptions options;

        public Builder(String accessToken) {
            options = new ConnectOptions(accessToken);
        }

        public Builder roomName(String roomName) {
            options.roomName = roomName;
            return this;
        }

        /**
         * The tracks are dropped here; the library keeps them and publishes them when the room is
         * joined.
         */
        public Builder audioTracks(List<LocalAudioTrack> tracks) {
            return this;
        }

        public Builder videoTracks(List<LocalVideoTrack> tracks) {
            return this;
        }

        public ConnectOptions build() {
            return options;
        }
    }
}
