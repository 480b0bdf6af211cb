/*
 * Holds typed references to the views of the ongoing consultation layout, so callers can reach the
 * video views, call control buttons, doctor and patient text views and timer without repeated
 * lookups. Callers get an instance from inflate, which builds R.layout.screen_ongoing_consultation
 * and hands its root to bind, or by calling bind on a root they already have. bind looks up all
 * twenty-five child ids in a fixed order and builds the binding only once every one has been
 * found, so every public field is non-null on a returned instance. The root must be a
 * SlidingFrameLayout, and getRoot returns it with that type.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.twilio.video.VideoView;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenOngoingConsultationBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot; unlike the child fields it is
   * not looked up by id but is the view passed to bind, cast to SlidingFrameLayout.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from the matching lookup in
   * bind, so it stays tied to the view tree it came from for the life of this object.
   */
  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final AppButton btnReady;

  @NonNull
  public final LinearLayout cameraControl;

  @NonNull
  public final LinearLayout doctorDetail;

  @NonNull
  public final FloatingActionButton fabDisconnect;

  @NonNull
  public final FloatingActionButton fabLocalVideo;

  @NonNull
  public final FloatingActionButton fabMuteMic;

  @NonNull
  public final FloatingActionButton fabSwitchCamera;

  @NonNull
  public final FrameLayout iconHome;

  @NonNull
  public final CircleImageView iconPatient;

  @NonNull
  public final ProgressBar pbReconnecting;

  @NonNull
  public final VideoView primaryVideo;

  /**
   * shroud is held as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View shroud;

  @NonNull
  public final VideoView thumbnailVideo;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final AppTextView txtConsultation;

  @NonNull
  public final AppTextView txtDoctor;

  @NonNull
  public final AppTextView txtDoctorName;

  @NonNull
  public final AppTextView txtDoctorPosition;

  @NonNull
  public final AppTextView txtDoctorPosition2;

  @NonNull
  public final AppTextView txtPatientName;

  @NonNull
  public final AppTextView txtSchedule;

  @NonNull
  public final AppTextView txtTapProfile;

  @NonNull
  public final AppTextView txtTimer;

  @NonNull
  public final AppTextView txtWaitingDoctor;

  /**
   * Private so instances come only from bind, after every argument has been found; the parameter
   * order matches the single call in bind and must be kept in step with it when a view is added or
   * removed.
   */
  private ScreenOngoingConsultationBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull LinearLayout bottomContent, @NonNull AppButton btnReady,
      @NonNull LinearLayout cameraControl, @NonNull LinearLayout doctorDetail,
      @NonNull FloatingActionButton fabDisconnect, @NonNull FloatingActionButton fabLocalVideo,
      @NonNull FloatingActionButton fabMuteMic, @NonNull FloatingActionButton fabSwitchCamera,
      @NonNull FrameLayout iconHome, @NonNull CircleImageView iconPatient,
      @NonNull ProgressBar pbReconnecting, @NonNull VideoView primaryVideo, @NonNull View shroud,
      @NonNull VideoView thumbnailVideo, @NonNull LinearLayout timerLayout,
      @NonNull AppTextView txtConsultation, @NonNull AppTextView txtDoctor,
      @NonNull AppTextView txtDoctorName, @NonNull AppTextView txtDoctorPosition,
      @NonNull AppTextView txtDoctorPosition2, @NonNull AppTextView txtPatientName,
      @NonNull AppTextView txtSchedule, @NonNull AppTextView txtTapProfile,
      @NonNull AppTextView txtTimer, @NonNull AppTextView txtWaitingDoctor) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.btnReady = btnReady;
    this.cameraControl = cameraControl;
    this.doctorDetail = doctorDetail;
    this.fabDisconnect = fabDisconnect;
    this.fabLocalVideo = fabLocalVideo;
    this.fabMuteMic = fabMuteMic;
    this.fabSwitchCamera = fabSwitchCamera;
    this.iconHome = iconHome;
    this.iconPatient = iconPatient;
    this.pbReconnecting = pbReconnecting;
    this.primaryVideo = primaryVideo;
    this.shroud = shroud;
    this.thumbnailVideo = thumbnailVideo;
    this.timerLayout = timerLayout;
    this.txtConsultation = txtConsultation;
    this.txtDoctor = txtDoctor;
    this.txtDoctorName = txtDoctorName;
    this.txtDoctorPosition = txtDoctorPosition;
    this.txtDoctorPosition2 = txtDoctorPosition2;
    this.txtPatientName = txtPatientName;
    this.txtSchedule = txtSchedule;
    this.txtTapProfile = txtTapProfile;
    this.txtTimer = txtTimer;
    this.txtWaitingDoctor = txtWaitingDoctor;
  }

  /**
   * Returns the same root that bind received; the SlidingFrameLayout return type lets callers use
   * it without a cast.
   */
  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static ScreenOngoingConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given it supplies layout params during inflation, and attachToParent decides
   * whether the root is then added to it.
   */
  @NonNull
  public static ScreenOngoingConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.screen_ongoing_consultation, parent, false);
    if (attachToParent) {
      // Adding the view after inflation attaches it while root still points at the inflated
      // layout, not at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated root and is the step both inflate overloads end
   * in; it fails with NullPointerException naming the first absent id.
   */
  @NonNull
  public static ScreenOngoingConsultationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup and read after the block, so when a lookup returns null and
    // breaks out, id still holds that view's id. Lookups run in field order and stop at the first
    // miss, so only one missing id is reported even if several are absent. Example: bottomContent
    // is found, id is set to R.id.btnReady, that lookup returns null, the break skips the other
    // twenty-three lookups, and the message names btnReady.
    missingId: {
      id = R.id.bottomContent;
      // ViewBindings.findChildViewById searches under rootView for the id and returns null when
      // nothing matches, which is the only failure these checks react to.
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.btnReady;
      AppButton btnReady = ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      id = R.id.cameraControl;
      LinearLayout cameraControl = ViewBindings.findChildViewById(rootView, id);
      if (cameraControl == null) {
        break missingId;
      }

      id = R.id.doctorDetail;
      LinearLayout doctorDetail = ViewBindings.findChildViewById(rootView, id);
      if (doctorDetail == null) {
        break missingId;
      }

      id = R.id.fabDisconnect;
      FloatingActionButton fabDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (fabDisconnect == null) {
        break missingId;
      }

      id = R.id.fabLocalVideo;
      FloatingActionButton fabLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (fabLocalVideo == null) {
        break missingId;
      }

      id = R.id.fabMuteMic;
      FloatingActionButton fabMuteMic = ViewBindings.findChildViewById(rootView, id);
      if (fabMuteMic == null) {
        break missingId;
      }

      id = R.id.fabSwitchCamera;
      FloatingActionButton fabSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iconHome;
      FrameLayout iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.iconPatient;
      CircleImageView iconPatient = ViewBindings.findChildViewById(rootView, id);
      if (iconPatient == null) {
        break missingId;
      }

      id = R.id.pbReconnecting;
      ProgressBar pbReconnecting = ViewBindings.findChildViewById(rootView, id);
      if (pbReconnecting == null) {
        break missingId;
      }

      id = R.id.primaryVideo;
      VideoView primaryVideo = ViewBindings.findChildViewById(rootView, id);
      if (primaryVideo == null) {
        break missingId;
      }

      id = R.id.shroud;
      View shroud = ViewBindings.findChildViewById(rootView, id);
      if (shroud == null) {
        break missingId;
      }

      id = R.id.thumbnailVideo;
      VideoView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.txtConsultation;
      AppTextView txtConsultation = ViewBindings.findChildViewById(rootView, id);
      if (txtConsultation == null) {
        break missingId;
      }

      id = R.id.txtDoctor;
      AppTextView txtDoctor = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctor == null) {
        break missingId;
      }

      id = R.id.txtDoctorName;
      AppTextView txtDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorName == null) {
        break missingId;
      }

      id = R.id.txtDoctorPosition;
      AppTextView txtDoctorPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorPosition == null) {
        break missingId;
      }

      id = R.id.txtDoctorPosition2;
      AppTextView txtDoctorPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorPosition2 == null) {
        break missingId;
      }

      id = R.id.txtPatientName;
      AppTextView txtPatientName = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientName == null) {
        break missingId;
      }

      id = R.id.txtSchedule;
      AppTextView txtSchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtSchedule == null) {
        break missingId;
      }

      id = R.id.txtTapProfile;
      AppTextView txtTapProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtTapProfile == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      AppTextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.txtWaitingDoctor;
      AppTextView txtWaitingDoctor = ViewBindings.findChildViewById(rootView, id);
      if (txtWaitingDoctor == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the cast throws ClassCastException if
      // the root is not a SlidingFrameLayout, even though every child was found.
      return new ScreenOngoingConsultationBinding((SlidingFrameLayout) rootView, bottomContent,
          btnReady, cameraControl, doctorDetail, fabDisconnect, fabLocalVideo, fabMuteMic,
          fabSwitchCamera, iconHome, iconPatient, pbReconnecting, primaryVideo, shroud,
          thumbnailVideo, timerLayout, txtConsultation, txtDoctor, txtDoctorName, txtDoctorPosition,
          txtDoctorPosition2, txtPatientName, txtSchedule, txtTapProfile, txtTimer,
          txtWaitingDoctor);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form, so the message shows which view the layout lacks, for example one ending in
    // id/btnReady.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
