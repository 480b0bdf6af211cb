// Stands in for Twilio Video (com.twilio:video-android, not served): a remote participant's track or publication (no media here).
package com.twilio.video;

public class RemoteDataTrackPublication {
}
