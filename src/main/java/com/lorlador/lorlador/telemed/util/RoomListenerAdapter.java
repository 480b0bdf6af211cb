/*
 * Gives the video room listener's connection, reconnection, participant and recording callbacks
 * empty bodies so a subclass overrides only those it needs.
 */
package com.lorlador.lorlador.telemed.util;

import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;

public abstract class RoomListenerAdapter implements Room.Listener {

    @Override
    public void onConnected(Room room) {
    }

    @Override
    public void onReconnecting(Room room, TwilioException twilioException) {
    }

    @Override
    public void onReconnected(Room room) {
    }

    /**
     * A failed connect is silently ignored unless a subclass overrides this.
     */
    @Override
    public void onConnectFailure(Room room, TwilioException e) {
    }

    @Override
    public void onDisconnected(Room room, TwilioException e) {
    }

    /**
     * Participant join and leave events pass the RemoteParticipant, to which a subclass can attach
     * its own participant listener.
     */
    @Override
    public void onParticipantConnected(Room room, RemoteParticipant remoteParticipant) {
    }

    @Override
    public void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant) {
    }

    @Override
    public void onRecordingStarted(Room room) {
    }

    @Override
    public void onRecordingStopped(Room room) {
    }
}
