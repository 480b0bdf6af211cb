/*
 * Holds the video room name and access token returned for one consultation participant, exposed
 * unchanged through the ConsultationParticipant getters.
 */
package com.lorlador.lorlador.telemed.api.data;

import com.lorlador.lorlador.telemed.model.ConsultationParticipant;

public class ConsultationParticipantData implements ConsultationParticipant {
    public String twilio_room_name;
    public String twilio_room_access_token;

    @Override
    public String getTwilioRoomName() {
        return twilio_room_name;
    }

    @Override
    public String getTwilioRoomAccessToken() {
        return twilio_room_access_token;
    }
}
