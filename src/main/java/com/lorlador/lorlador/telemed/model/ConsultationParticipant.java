/*
 * Exposes the Twilio room name and access token a participant uses to join the video room.
 */
package com.lorlador.lorlador.telemed.model;

public interface ConsultationParticipant {
    String getTwilioRoomName();

    String getTwilioRoomAccessToken();
}
