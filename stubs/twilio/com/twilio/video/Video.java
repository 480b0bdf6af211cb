// Stands in for Twilio Video (com.twilio:video-android, not served): joining a room. No media service here: the room
// connects on the main thread at once and stays empty until disconnected.
package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Video {
    public static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
        Room room = new Room(options.getRoomName(), listener);
        new Handler(Looper.getMainLooper()).post(room::connected);
        return room;
    }
}
