/*
 * Shows a live consultation whose layout follows LiveConsultsManager's state: clientStateUpdated
 * switches between the waiting view (doctor details, ready button) and the call view (camera
 * controls, timer), and calls joinRoom once the state is busy. Joining loads the participant's
 * room token, creates local audio and front-camera video tracks and connects to a Twilio Video
 * room; the room and participant listeners route the doctor's video track into the primary view
 * and detach it when it goes away. room and connecting together stop joinRoom from opening a
 * second connection while one is pending or open. onDestroyView clears the binding before it
 * leaves the room and releases the tracks, and a one-second Handler tick refreshes the session
 * timer while the screen is resumed.
 */
package com.lorlador.lorlador.telemed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.twilio.video.CameraCapturer;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenOngoingConsultationBinding;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultRequest;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.telemed.model.Consultation;
import com.lorlador.lorlador.telemed.model.ConsultationParticipant;
import com.lorlador.lorlador.telemed.model.ProviderDisplayInfo;
import com.lorlador.lorlador.telemed.screen.ChildConsultationScreen;
import com.lorlador.lorlador.telemed.ui.ConsultationDoctorProfileDialog;
import com.lorlador.lorlador.telemed.util.RemoteParticipantListenerAdapter;
import com.lorlador.lorlador.telemed.util.RoomListenerAdapter;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * The live video consultation: while WAITING it shows the doctor and the "ready" button; while
 * BUSY it joins the Twilio room with the participant token and shows both videos.
 */
public class OngoingConsultationScreen extends ChildConsultationScreen {
    /**
     * Locale.US keeps the month names and the AM/PM marker in English whatever the device language
     * is.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.US);

    public static OngoingConsultationScreen newInstance() {
        Bundle args = new Bundle();
        OngoingConsultationScreen fragment = new OngoingConsultationScreen();
        // The arguments bundle stays empty; all data comes from LiveConsultsManager's active
        // consultation.
        fragment.setArguments(args);
        return fragment;
    }

    private ScreenOngoingConsultationBinding binding;
    private ConsultationDoctorProfileDialog doctorProfileDialog;

    private Room room;
    /**
     * Set by joinRoom and reset on connect success or failure, on disconnect, or when loading the
     * participant fails; it blocks duplicate joins while the participant request is in flight and
     * room is still null.
     */
    private boolean connecting;
    private LocalAudioTrack localAudioTrack;
    private LocalVideoTrack localVideoTrack;
    private CameraCapturer cameraCapturer;
    /**
     * The single remote track currently drawn into primaryVideo, kept so its sink can be removed
     * before another track replaces it.
     */
    private RemoteVideoTrack remoteVideoTrack;

    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every second; onResume starts it and onPause removes it, so the timer runs
     * only while the screen is resumed.
     */
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            updateTimer();
            timerHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.screen_ongoing_consultation;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        binding = ScreenOngoingConsultationBinding.bind(view);

        binding.btnReady.setOnClickListener(v -> btnReadyClicked());
        binding.iconPatient.setOnClickListener(v -> btnShowProfile());
        binding.fabLocalVideo.setOnClickListener(v -> toggleLocalVideo());
        binding.fabSwitchCamera.setOnClickListener(v -> switchCamera());
        binding.fabMuteMic.setOnClickListener(v -> toggleMute());
        // disconnectRoom is passed as the callback to endLiveConsultConfirm rather than being
        // called directly.
        binding.fabDisconnect.setOnClickListener(v -> endLiveConsultConfirm(this::disconnectRoom));

        initializeDoctor();
    }

    @Override
    public void onResume() {
        super.onResume();
        timerHandler.post(timerTick);
    }

    @Override
    public void onPause() {
        super.onPause();
        timerHandler.removeCallbacks(timerTick);
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so leaving the room here doesn't touch the views or sync the state.
        binding = null;
        disconnectRoom();
        // Tracks are released after the room is left, because the connect options handed them to
        // the room.
        releaseLocalTracks();
        super.onDestroyView();
    }

    @Override
    protected void clientStateUpdated() {
        // State updates can arrive after the view is gone, and are ignored then.
        if (binding == null) {
            return;
        }
        Consultation consultation = LiveConsultsManager.getSharedInstance().getActiveConsultation();
        boolean busy = LiveConsultsManager.getSharedInstance().getState() == ConsultState.STATE_BUSY;

        // Ready is offered only while waiting, and only for an active consultation whose client
        // has not yet confirmed readiness.
        binding.btnReady.setVisibility(!busy && consultation != null && !consultation.isClientReady() ? View.VISIBLE : View.GONE);
        binding.txtWaitingDoctor.setVisibility(busy ? View.GONE : View.VISIBLE);
        binding.doctorDetail.setVisibility(busy ? View.GONE : View.VISIBLE);
        binding.cameraControl.setVisibility(busy ? View.VISIBLE : View.GONE);
        binding.timerLayout.setVisibility(busy ? View.VISIBLE : View.GONE);

        if (busy) {
            // Called on every busy update; joinRoom's own guard turns repeat calls into no-ops.
            joinRoom();
        }
    }

    //region Doctor and schedule
    private void initializeDoctor() {
        Consultation consultation = LiveConsultsManager.getSharedInstance().getActiveConsultation();
        // Without a consultation or its request, the doctor panel keeps the layout's defaults.
        if (consultation == null || consultation.getRequest() == null) {
            return;
        }
        ConsultRequest request = consultation.getRequest();
        Provider provider = request.getProvider();

        if (request.getType() != null) {
            binding.txtConsultation.setText(request.getType().getLabel());
        }
        if (consultation.getStartDate() != null) {
            binding.txtSchedule.setText(dateFormat.format(consultation.getStartDate()));
        }
        if (provider == null) {
            return;
        }

        String name = String.format("%s %s", provider.getFirstName(), provider.getLastName());
        String position = provider.getType() != null ? provider.getType().display : "";
        // The same name and position fill both pairs of doctor labels.
        binding.txtDoctorName.setText(name);
        binding.txtDoctor.setText(name);
        binding.txtDoctorPosition.setText(position);
        binding.txtDoctorPosition2.setText(position);

        // Only a raw gender that maps to Male gets the male placeholder; any other value uses the
        // generic one, both while Picasso loads and when there is no photo URL.
        int placeholder = Gender.fromRaw(provider.getGender()) == Gender.Male ? R.drawable.avatar_male_placeholder : R.drawable.avatar_placeholder;
        if (!TextUtils.isEmpty(provider.getPhotoUrl())) {
            Picasso.with(getActivity()).load(provider.getPhotoUrl()).placeholder(placeholder).fit().centerInside().noFade().into(binding.iconPatient);
        } else {
            binding.iconPatient.setImageResource(placeholder);
        }

        // The profile dialog is built when this lookup answers; until a profile arrives, and after
        // a failed lookup, tapping the photo does nothing.
        LiveConsultsManager.getSharedInstance().getDoctorProfile(provider.getId(), (profile, error) -> {
            if (profile != null) {
                doctorProfileDialog = ConsultationDoctorProfileDialog.newInstance(profile, provider.getPhotoUrl());
            }
        });
    }

    private void btnShowProfile() {
        if (doctorProfileDialog != null) {
            doctorProfileDialog.showSafe(getChildFragmentManager(), ConsultationDoctorProfileDialog.class.getName());
        }
    }

    private void btnReadyClicked() {
        // The button is disabled and shows a submitting label, which stops repeated taps while the
        // request runs.
        binding.btnReady.setText(R.string.str_submitting);
        binding.btnReady.setEnabled(false);

        LiveConsultsManager.getSharedInstance().readyClientActiveConsultation((success, error) -> {
            if (binding == null) {
                return;
            }
            binding.btnReady.setEnabled(true);
            if (success) {
                // On success the button is hidden; on failure its label is restored and it stays
                // enabled for another try.
                binding.btnReady.setVisibility(View.GONE);
            } else {
                binding.btnReady.setText(R.string.str_btn_ready);
                showError(error);
            }
        });
    }

    private void updateTimer() {
        if (binding == null) {
            return;
        }
        Consultation consultation = LiveConsultsManager.getSharedInstance().getActiveConsultation();
        Date start = consultation != null ? consultation.getSessionStartDate() : null;
        // Whole seconds since the session start, never negative; for example, a start 125500 ms
        // ago gives 125 and shows "02:05", and no start date shows "00:00". Minutes do not wrap
        // into hours, so 3720 seconds reads "62:00".
        long seconds = start != null ? Math.max(0, (System.currentTimeMillis() - start.getTime()) / 1000) : 0;
        binding.txtTimer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
    //endregion

    //region Video room
    private void joinRoom() {
        // Repeat busy updates return here while a connection is pending or open.
        if (room != null || connecting) {
            return;
        }
        connecting = true;
        LiveConsultsManager.getSharedInstance().loadParticipantActiveConsultation((participant, errorMessage) -> {
            // If the view was destroyed during loading, connecting is reset and no room is opened.
            if (binding == null) {
                connecting = false;
                return;
            }
            if (participant == null) {
                connecting = false;
                showError(errorMessage);
                return;
            }
            connect(participant);
        });
    }

    private void connect(ConsultationParticipant participant) {
        createLocalTracks();
        // Token and room name come from the participant, and the room gets exactly one local audio
        // track and one local video track.
        ConnectOptions options = new ConnectOptions.Builder(participant.getTwilioRoomAccessToken())
                .roomName(participant.getTwilioRoomName())
                .audioTracks(Collections.singletonList(localAudioTrack))
                .videoTracks(Collections.singletonList(localVideoTrack))
                .build();
        // room is assigned right away, so joinRoom's guard covers the attempt; connecting stays
        // true until onConnected or onConnectFailure.
        room = Video.connect(requireContext(), options, roomListener);
    }

    private void createLocalTracks() {
        // Each track is created only when it is missing, so existing tracks are reused on a later
        // join in the same view.
        if (localAudioTrack == null) {
            localAudioTrack = LocalAudioTrack.create(requireContext(), true);
        }
        if (localVideoTrack == null) {
            cameraCapturer = new CameraCapturer(requireContext(), CameraCapturer.CameraSource.FRONT_CAMERA);
            localVideoTrack = LocalVideoTrack.create(requireContext(), true, cameraCapturer);
            // The front-camera preview is mirrored, so the user sees it like a mirror image.
            binding.thumbnailVideo.setMirror(true);
            localVideoTrack.addSink(binding.thumbnailVideo);
        }
        updateControls();
    }

    private void releaseLocalTracks() {
        if (localVideoTrack != null) {
            localVideoTrack.release();
            // The fields are set to null after release, so a later createLocalTracks builds fresh
            // tracks.
            localVideoTrack = null;
        }
        if (localAudioTrack != null) {
            localAudioTrack.release();
            localAudioTrack = null;
        }
    }

    private void disconnectRoom() {
        if (room != null) {
            room.disconnect();
            // room is cleared at once, so joinRoom can run again without waiting for the
            // disconnect callback.
            room = null;
        }
        connecting = false;
    }

    private void toggleLocalVideo() {
        if (localVideoTrack != null) {
            localVideoTrack.enable(!localVideoTrack.isEnabled());
            updateControls();
        }
    }

    private void switchCamera() {
        if (cameraCapturer != null) {
            cameraCapturer.switchCamera();
            // Mirroring follows the active camera: on after switching to the front one, off for
            // the back one.
            binding.thumbnailVideo.setMirror(cameraCapturer.getCameraSource() == CameraCapturer.CameraSource.FRONT_CAMERA);
        }
    }

    private void toggleMute() {
        if (localAudioTrack != null) {
            localAudioTrack.enable(!localAudioTrack.isEnabled());
            updateControls();
        }
    }

    private void updateControls() {
        if (binding == null) {
            return;
        }
        boolean videoOn = localVideoTrack != null && localVideoTrack.isEnabled();
        boolean micOn = localAudioTrack != null && localAudioTrack.isEnabled();
        // Selected marks the off state: a selected video button means the camera is off, and a
        // selected mic button means muted.
        binding.fabLocalVideo.setSelected(!videoOn);
        // INVISIBLE rather than GONE keeps the thumbnail's space in the layout.
        binding.thumbnailVideo.setVisibility(videoOn ? View.VISIBLE : View.INVISIBLE);
        // Switching cameras is offered only while local video is on.
        binding.fabSwitchCamera.setEnabled(videoOn);
        binding.fabMuteMic.setSelected(!micOn);
    }

    private void setReconnecting(boolean reconnecting) {
        if (binding != null) {
            binding.pbReconnecting.setVisibility(reconnecting ? View.VISIBLE : View.GONE);
        }
    }

    // The doctor's video goes to the big view, once subscribed.
    private void showParticipant(RemoteParticipant participant) {
        // The listener is attached so that tracks subscribed later also arrive through
        // onVideoTrackSubscribed; tracks already subscribed are drawn here.
        participant.setListener(participantListener);
        for (RemoteVideoTrackPublication publication : participant.getRemoteVideoTracks()) {
            if (publication.getRemoteVideoTrack() != null) {
                addRemoteVideo(publication.getRemoteVideoTrack());
            }
        }
    }

    private void addRemoteVideo(RemoteVideoTrack track) {
        if (binding == null) {
            return;
        }
        // Any previous track is detached first, so only one remote track draws into primaryVideo.
        removeRemoteVideo();
        remoteVideoTrack = track;
        track.addSink(binding.primaryVideo);
        // The shroud covers primaryVideo while no remote track is attached and is hidden once one
        // is.
        binding.shroud.setVisibility(View.GONE);
    }

    private void removeRemoteVideo() {
        if (remoteVideoTrack != null && binding != null) {
            remoteVideoTrack.removeSink(binding.primaryVideo);
            binding.shroud.setVisibility(View.VISIBLE);
        }
        // Cleared even without a binding, so a stale track is not detached later from a new view.
        remoteVideoTrack = null;
    }

    private final Room.Listener roomListener = new RoomListenerAdapter() {
        @Override
        public void onConnected(Room room) {
            connecting = false;
            setReconnecting(false);
            // Participants already in the room when it connects are shown here, since they do not
            // arrive through onParticipantConnected.
            for (RemoteParticipant participant : room.getRemoteParticipants()) {
                showParticipant(participant);
            }
        }

        @Override
        public void onConnectFailure(Room room, TwilioException twilioException) {
            connecting = false;
            // Clearing room lets the next busy update try the join again.
            OngoingConsultationScreen.this.room = null;
            showError(twilioException != null ? twilioException.getMessage() : null);
        }

        @Override
        public void onReconnecting(Room room, TwilioException twilioException) {
            setReconnecting(true);
        }

        @Override
        public void onReconnected(Room room) {
            setReconnecting(false);
        }

        @Override
        public void onDisconnected(Room room, TwilioException twilioException) {
            removeRemoteVideo();
            OngoingConsultationScreen.this.room = null;
            if (binding != null) {
                // Refreshing the manager's state after the room ends lets clientStateUpdated move
                // the screen off the call view.
                LiveConsultsManager.getSharedInstance().syncState(null);
            }
        }

        @Override
        public void onParticipantConnected(Room room, RemoteParticipant remoteParticipant) {
            showParticipant(remoteParticipant);
        }

        @Override
        public void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant) {
            // Any participant leaving clears the primary video, because it shows only one remote
            // track.
            removeRemoteVideo();
        }
    };

    private final RemoteParticipant.Listener participantListener = new RemoteParticipantListenerAdapter() {
        @Override
        public void onVideoTrackSubscribed(RemoteParticipant participant, RemoteVideoTrackPublication publication, RemoteVideoTrack track) {
            addRemoteVideo(track);
        }

        @Override
        public void onVideoTrackUnsubscribed(RemoteParticipant participant, RemoteVideoTrackPublication publication, RemoteVideoTrack track) {
            // Unsubscribing clears primaryVideo whichever track it was.
            removeRemoteVideo();
        }
    };
    //endregion
}
