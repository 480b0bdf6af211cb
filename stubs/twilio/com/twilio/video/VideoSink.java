// Stands in for Twilio Video (com.twilio:video-android, not served): a target of a video track's frames.
package com.twilio.video;

public interface VideoSink {
}
