/*
 * Connects the profile settings screen to its layout. The photo, name, email and mobile-number
 * views and the three gender icons are stored on the screen. Clicks on the camera, the three
 * gender options, sign-out, the mobile-number button and the four policy buttons go to the
 * screen's handlers. Each clickable view is also kept in a private field so unbind can detach its
 * listener after clearing the screen's fields. Every lookup is required, so a layout missing any
 * of these ids fails in the constructor.
 */
package com.lorlador.lorlador.settings.screen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ProfileSettingsScreen_ViewBinding implements Unbinder {
  private ProfileSettingsScreen target;

  /**
   * Private handles used only to remove listeners. Sign-out, the mobile-number button and the
   * policy buttons have no field on the screen, so they can be reached only from here.
   */
  private View viewCamera;

  private View viewFemale;

  private View viewUnknown;

  private View viewMale;

  private View viewSignOut;

  private View viewMobileNumber;

  private View viewTos;

  private View viewPrivacy;

  private View viewRefund;

  private View viewDataSharing;

  public ProfileSettingsScreen_ViewBinding(final ProfileSettingsScreen target, View source) {
    this.target = target;

    View view;
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.setting_profile_icon, "field 'profileIcon'", ImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.setting_first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.setting_last_name, "field 'lastName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.setting_email, "field 'email'", EditText.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.setting_mobile_number, "field 'mobileNumber'", TextView.class);
    // The camera view is both a field and a click target. It is looked up once as a plain View for
    // the listener, then cast to ImageView for the field; castView fails if that id is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.setting_camera, "field 'camera' and method 'cameraButtonClicked'");
    target.camera = Utils.castView(view, R.id.setting_camera, "field 'camera'", ImageView.class);
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'female' and method 'femaleButtonClicked'");
    // Female, unknown and male are stored as plain Views, and each handler receives the tapped
    // view as p0, which is this same view.
    target.female = view;
    viewFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.femaleButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unknown, "field 'unknown' and method 'unknownButtonClicked'");
    target.unknown = view;
    viewUnknown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unknownButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.male, "field 'male' and method 'maleButtonClicked'");
    target.male = view;
    viewMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maleButtonClicked(p0);
      }
    });
    // The gender icons are stored but get no listener, so unbind clears them as fields only and
    // they have no private handle.
    target.femaleIcon = Utils.findRequiredViewAsType(source, R.id.female_icon, "field 'femaleIcon'", ImageView.class);
    target.unknownIcon = Utils.findRequiredViewAsType(source, R.id.unknown_icon, "field 'unknownIcon'", ImageView.class);
    target.maleIcon = Utils.findRequiredViewAsType(source, R.id.male_icon, "field 'maleIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'signOutButtonClicked'");
    viewSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOutButtonClicked();
      }
    });
    // This button is a different id from the mobileNumber text view bound above. Only the button
    // takes clicks, and its handler receives the button as p0.
    view = Utils.findRequiredView(source, R.id.setting_mobile_number_btn, "method 'numberButtonClicked'");
    viewMobileNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numberButtonClicked(p0);
      }
    });
    // Each of the four policy buttons calls a no-argument handler; none of them is stored on the
    // screen.
    view = Utils.findRequiredView(source, R.id.btnTos, "method 'btnTosOnClick'");
    viewTos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTosOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivacy, "method 'btnPrivacyOnClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPrivacyOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefund, "method 'btnRefundOnClick'");
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRefundOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDataSharing, "method 'btnDataSharingClicked'");
    viewDataSharing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDataSharingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileSettingsScreen target = this.target;
    // Calling unbind twice throws; target is nulled first so the check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIcon = null;
    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.mobileNumber = null;
    target.camera = null;
    target.female = null;
    target.unknown = null;
    target.male = null;
    target.femaleIcon = null;
    target.unknownIcon = null;
    target.maleIcon = null;

    // Listeners are detached after the screen's fields are cleared. Every private handle is
    // non-null here because the constructor sets all of them before unbind can be reached.
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
    viewUnknown.setOnClickListener(null);
    viewUnknown = null;
    viewMale.setOnClickListener(null);
    viewMale = null;
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
    viewMobileNumber.setOnClickListener(null);
    viewMobileNumber = null;
    viewTos.setOnClickListener(null);
    viewTos = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewDataSharing.setOnClickListener(null);
    viewDataSharing = null;
  }
}
