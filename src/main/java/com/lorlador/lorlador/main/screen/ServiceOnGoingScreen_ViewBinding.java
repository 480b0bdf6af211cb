/*
 * Binds the in-progress service screen after the appointment base binding has bound its own views.
 * The views cover the service and next-item sections, duration text and progress bar, therapist
 * and profile info, and layout containers. Taps on extend, stop and home each reach the matching
 * handler on the screen through a debounced listener. extend is also stored as a Button field on
 * the screen, while stop and home exist only in this class's private fields. unbind uses those
 * fields to detach all three listeners before the base unbind runs.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ServiceOnGoingScreen_ViewBinding extends BaseAppointmentScreen_ViewBinding {
  private ServiceOnGoingScreen target;

  /**
   * The same object as target.extendButton, kept so unbind can still reach it after that field is
   * nulled.
   */
  private View view7f0902aa;

  private View view7f090621;

  private View view7f090311;

  public ServiceOnGoingScreen_ViewBinding(ServiceOnGoingScreen target, View source) {
    super(target, source);

    this.target = target;

    target.serviceSection = Utils.findRequiredView(source, R.id.service_section, "field 'serviceSection'");
    target.serviceImageView = Utils.findRequiredViewAsType(source, R.id.service_icon, "field 'serviceImageView'", ImageView.class);
    target.serviceTextView = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'serviceTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationTextView'", TextView.class);
    target.durationLabelTextView = Utils.findRequiredViewAsType(source, R.id.duration_label, "field 'durationLabelTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.duration_progress, "field 'progressBar'", ProgressBar.class);
    target.packageText = Utils.findRequiredViewAsType(source, R.id.packageText, "field 'packageText'", TextView.class);
    target.nextSection = Utils.findRequiredView(source, R.id.next_section, "field 'nextSection'");
    target.nextImageView = Utils.findRequiredViewAsType(source, R.id.next_icon, "field 'nextImageView'", ImageView.class);
    target.nextTextView = Utils.findRequiredViewAsType(source, R.id.next_text, "field 'nextTextView'", TextView.class);
    // Does the lookup and the type check in two steps. castView throws if the view is not a
    // Button, so either a missing id or a wrong type stops binding here.
    target.extendButton = Utils.castView(Utils.findRequiredView(source, R.id.extend_btn, "field 'extendButton' and method 'extendButtonClicked'"), R.id.extend_btn, "field 'extendButton'", Button.class);
    view7f0902aa = target.extendButton;
    target.extendButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.extendButtonClicked();
      }
    });

    target.therapistIcon = Utils.findRequiredViewAsType(source, R.id.therapistIcon, "field 'therapistIcon'", ImageView.class);
    target.therapistName = Utils.findRequiredViewAsType(source, R.id.therapistName, "field 'therapistName'", TextView.class);
    target.bookingProfileName = Utils.findRequiredViewAsType(source, R.id.bookingProfileName, "field 'bookingProfileName'", TextView.class);
    target.svOngoing = Utils.findRequiredView(source, R.id.svOngoing, "field 'svOngoing'");
    target.timeView = Utils.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.buttonsContainer = Utils.findRequiredView(source, R.id.buttonsContainer, "field 'buttonsContainer'");
    target.imgPreparations = Utils.findRequiredViewAsType(source, R.id.imgPreparations, "field 'imgPreparations'", ImageView.class);
    target.screen = Utils.findRequiredView(source, R.id.screen, "field 'screen'");
    // One local is reused for the stop and home lookups. Each result is saved to its own field
    // before the next reassignment, which is what lets unbind reach both.
    View view;
    view = Utils.findRequiredView(source, R.id.stop_btn, "method 'stopButtonClicked'");
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.stopButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeButton, "method 'homeButtonClicked'");
    view7f090311 = view;
    // Because of debouncing, a second tap on home that arrives before the main thread runs again
    // is dropped, so homeButtonClicked is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.homeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceOnGoingScreen target = this.target;
    // Throws on a second call, since the first call nulls this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceSection = null;
    target.serviceImageView = null;
    target.serviceTextView = null;
    target.durationTextView = null;
    target.durationLabelTextView = null;
    target.progressBar = null;
    target.packageText = null;
    target.nextSection = null;
    target.nextImageView = null;
    target.nextTextView = null;
    target.extendButton = null;
    target.therapistIcon = null;
    target.therapistName = null;
    target.bookingProfileName = null;
    target.svOngoing = null;
    target.timeView = null;
    target.buttonsContainer = null;
    target.imgPreparations = null;
    target.screen = null;

    // Detaching the three listeners releases the anonymous classes, which hold the screen through
    // the captured target.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;

    // Runs last, so the base clears its fields only after this level is fully unbound.
    super.unbind();
  }
}
