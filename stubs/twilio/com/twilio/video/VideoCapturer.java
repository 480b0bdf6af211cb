// Stands in for Twilio Video (com.twilio:video-android, not served): a source of local video frames.
package com.twilio.video;

public interface VideoCapturer {
}
