// Stands in for Twilio Video (com.twilio:video-android, not served): a remote participant's video track (no media here).
package com.twilio.video;

public class RemoteVideoTrack {
    public void addSink(VideoSink sink) {
    }

    public void removeSink(VideoSink sink) {
    }
}
