/*
 * Looks up the video call screen's views in the given root and assigns them to the screen's
 * fields: the main and thumbnail video views, four floating action buttons for local video, camera
 * switch, mic mute and disconnect, a reconnecting progress bar, a timer label and the doctor's
 * photo, name and position. unbind nulls each of those eleven fields, so the screen must not use
 * them after unbinding. No click listeners are attached here.
 */
package com.lorlador.lorlador.telemed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.twilio.video.VideoView;
import com.lorlador.lorlador.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OngoingConsultationScreen_ViewBinding implements Unbinder {
  private OngoingConsultationScreen target;

  /**
   * Each lookup throws if its id is missing from source or the view is not of the requested type,
   * quoting the field name in the message, so a layout lacking any of these views fails at bind
   * time rather than later.
   */
  public OngoingConsultationScreen_ViewBinding(OngoingConsultationScreen target, View source) {
    this.target = target;

    target.primaryVideo = Utils.findRequiredViewAsType(source, R.id.primaryVideo, "field 'primaryVideo'", VideoView.class);
    target.thumbnailVideo = Utils.findRequiredViewAsType(source, R.id.thumbnailVideo, "field 'thumbnailVideo'", VideoView.class);
    target.fabLocalVideo = Utils.findRequiredViewAsType(source, R.id.fabLocalVideo, "field 'fabLocalVideo'", FloatingActionButton.class);
    target.fabSwitchCamera = Utils.findRequiredViewAsType(source, R.id.fabSwitchCamera, "field 'fabSwitchCamera'", FloatingActionButton.class);
    target.fabMuteMic = Utils.findRequiredViewAsType(source, R.id.fabMuteMic, "field 'fabMuteMic'", FloatingActionButton.class);
    target.fabDisconnect = Utils.findRequiredViewAsType(source, R.id.fabDisconnect, "field 'fabDisconnect'", FloatingActionButton.class);
    target.pbReconnecting = Utils.findRequiredViewAsType(source, R.id.pbReconnecting, "field 'pbReconnecting'", ProgressBar.class);
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txtTimer, "field 'txtTimer'", TextView.class);
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.imgDoctor, "field 'imgDoctor'", CircleImageView.class);
    target.txtDoctor = Utils.findRequiredViewAsType(source, R.id.txtDoctor, "field 'txtDoctor'", TextView.class);
    target.txtDoctorPosition = Utils.findRequiredViewAsType(source, R.id.txtDoctorPosition, "field 'txtDoctorPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    OngoingConsultationScreen target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primaryVideo = null;
    target.thumbnailVideo = null;
    target.fabLocalVideo = null;
    target.fabSwitchCamera = null;
    target.fabMuteMic = null;
    target.fabDisconnect = null;
    target.pbReconnecting = null;
    target.txtTimer = null;
    target.imgDoctor = null;
    target.txtDoctor = null;
    target.txtDoctorPosition = null;
  }
}
