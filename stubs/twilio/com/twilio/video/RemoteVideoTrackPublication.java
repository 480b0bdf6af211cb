// Stands in for Twilio Video (com.twilio:video-android, not served): a remote participant's published video track.
package com.twilio.video;

public class RemoteVideoTrackPublication {
    private RemoteVideoTrack track;

    public RemoteVideoTrack getRemoteVideoTrack() {
        return track;
    }
}
