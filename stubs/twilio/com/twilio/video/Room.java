// Stands in for Twilio Video (com.twilio:video-android, not served): a video room; a joined room.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class Room {
    private final String name;
    private final Listener listener;
    private final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private boolean connected;
    private boolean left;

    Room(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    /**
     * Connecting never fails here, while the library can report onConnectFailure instead.
     */
    void connected() {
        if (left) return;
        connected = true;
        listener.onConnected(this);
    }

    public String getName() {
        return name;
    }

    /**
     * Always empty, since no participant ever joins this room, unlike a live one.
     */
    public List<RemoteParticipant> getRemoteParticipants() {
        return remoteParticipants;
    }

    // Leaving tells the listener once.
    public void disconnect() {
        left = true;
        if (!connected) return;
        connected = false;
        listener.onDisconnected(this, null);
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }
}
