/*
 * Asks the user to confirm breaking a family profile and, on yes, saves the profile back under the
 * type passed to newInstance with its subtype cleared. The id and type live in the arguments
 * bundle. btnYesClicked copies the cached profile, changes it and hands it to
 * BookingProfilesManager. Listener receives onBreak after a successful save and onDismiss on
 * close.
 */
package com.lorlador.lorlador.profiles.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenBreakFamilyBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.profiles.db.BookingProfileType;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;

public class BreakFamilyDialog extends BaseInterstitialDialog {

  private ScreenBreakFamilyBinding binding;

  private Listener listener;

  public static BreakFamilyDialog newInstance(long profileId, BookingProfileType type) {
    BreakFamilyDialog dialog = new BreakFamilyDialog();
    dialog.setArguments(new Bundle());
    dialog.getArguments().putLong("profileId", profileId);
    // The type is stored by its enum name and turned back into the constant by valueOf in
    // getBookingProfileType; valueOf throws if the stored name is missing or unknown.
    dialog.getArguments().putString("type", type.name());
    return dialog;
  }

  private long getProfileId() {
    return getArguments().getLong("profileId");
  }

  private BookingProfileType getBookingProfileType() {
    return BookingProfileType.valueOf(getArguments().getString("type"));
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_break_family;
  }

  @Override
  protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
    // createView reads binding, so it relies on this method having run first.
    binding = ScreenBreakFamilyBinding.inflate(inflater, container, false);
    return binding;
  }

  @Override
  public void createView(View view, Bundle savedInstanceState) {
    super.createView(view, savedInstanceState);
    binding.btnYes.setOnClickListener(v -> btnYesClicked());
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Like the button callback, this calls listener without a null check, so listener() must have
    // been called before any close.
    listener.onDismiss();
    dismissAllowingStateLoss();
  }

  public BreakFamilyDialog listener(Listener listener) {
    this.listener = listener;
    return this;
  }

  void btnYesClicked() {
    showActivityIndicator();
    BookingProfileInfo bookingProfileInfo =
        new BookingProfileInfo(BookingProfilesManager.getSharedInstance().getCachedProfile(getProfileId()));
    // The saved copy keeps no subtype, only the type given to newInstance.
    bookingProfileInfo.setBookingProfileSubType(null);
    bookingProfileInfo.setBookingProfileType(getBookingProfileType());
    BookingProfilesManager.getSharedInstance().updateProfileType(bookingProfileInfo, new BaseManager.FinishCallback() {
      @Override
      public void onFinish(boolean success, String message) {
        hideActivityIndicator();
        // onBreak fires only when the update succeeded.
        if (success) {
          listener.onBreak(getProfileId());
        }
        dismissAllowingStateLoss();
      }
    });
  }

  public interface Listener {

    void onBreak(long profileId);

    void onDismiss();
  }
}
