/*
 * Lets the user request, view or remove a link between a cached booking profile and a member ID.
 * createView reads the profile from BookingProfilesManager's cache and sets the header, labels, ID
 * field and buttons from its link status. None shows the request button and any other status shows
 * the remove button; Pending also locks the field and shows the pending labels. The request button
 * sends the typed ID with requestLink and the remove button calls cancelLink. Each shows an
 * activity indicator until its callback, then goes back on success or shows a toast with the
 * error. If the profile isn't cached, the screen closes at once.
 */
package com.lorlador.lorlador.profiles.screen.linking;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Toast;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenRequestLinkBinding;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileLinkStatus;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class RequestLinkScreen extends AppScreen {

    /**
     * Stores the profile id under "profileId" in a new arguments Bundle; getProfileId reads it
     * back with 0 as the default.
     */
    public static RequestLinkScreen newInstance(long profileId) {
        RequestLinkScreen requestLinkScreen = new RequestLinkScreen();
        requestLinkScreen.setArguments(new Bundle());

        requestLinkScreen.getSafeArguments().putLong("profileId", profileId);

        return requestLinkScreen;
    }

    private long getProfileId() {
        return getSafeArguments().getLong("profileId", 0);
    }

    private ScreenRequestLinkBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_request_link;
    }

    @Override
    public void createView(View view, final Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenRequestLinkBinding.bind(view);

        if (binding == null) {
            return;
        }

        trackScreen();

        // Hidden first, so the pending labels stay hidden if the profile turns out to be missing
        // and the screen backs out below.
        binding.lblPendingTop.setVisibility(View.GONE);
        binding.lblPendingBottom.setVisibility(View.GONE);

        BookingProfilesManager profilesManager = BookingProfilesManager.getSharedInstance();
        BookingProfile profile = profilesManager.getCachedProfile(getProfileId());
        // Without a cached profile there is nothing to show, so the screen backs out; getActivity
        // is checked because the fragment may already be detached.
        if (profile == null) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return;
        }

        // Only Pending changes the header text; every other status keeps the layout's header.
        if(profile.getLinkStatus() == BookingProfileLinkStatus.Pending) {
            binding.header.setText(getResources().getString(R.string.str_pending_requst_link));
        }
        binding.headerName.setText(profile.getDisplayName());
        binding.lblDefault.setVisibility(profile.getLinkStatus() == BookingProfileLinkStatus.Pending ? View.GONE : View.VISIBLE);
        binding.lblPendingTop.setVisibility(profile.getLinkStatus() == BookingProfileLinkStatus.Pending ? View.VISIBLE : View.GONE);
        binding.lblPendingBottom.setVisibility(profile.getLinkStatus() == BookingProfileLinkStatus.Pending ? View.VISIBLE : View.GONE);
        // AllCaps upper-cases typed letters, so "ab12" becomes "AB12" before it is sent with
        // requestLink.
        binding.etMemberID.setText(profile.getObfuscatedId());
        // The ID can be edited unless a link is pending.
        binding.etMemberID.setEnabled(profile.getLinkStatus() == BookingProfileLinkStatus.Pending ? false : true);
        binding.etMemberID.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        binding.etMemberID.setOnClickListener(v -> {
            binding.etMemberID.requestFocus();
        });

        // Exactly one of the two buttons is visible: request for status None, remove for any other
        // status.
        binding.btnRequestLink.setVisibility(profile.getLinkStatus() == BookingProfileLinkStatus.None ? View.VISIBLE : View.GONE);
        binding.btnRemove.setVisibility(profile.getLinkStatus() == BookingProfileLinkStatus.None ? View.GONE : View.VISIBLE);

        binding.backButton.setOnClickListener(v -> {
            backButtonClicked();
        });

        binding.btnRequestLink.setOnClickListener(v -> {
            btnRequestLinkClicked();
        });

        binding.btnRemove.setOnClickListener(v -> {
            btnRemoveClicked();
        });
    }

    /**
     * Re-reads the cached profile and reports one of three screen names by link status; nothing is
     * reported when the profile is missing.
     */
    private void trackScreen() {
        BookingProfilesManager profilesManager = BookingProfilesManager.getSharedInstance();
        BookingProfile profile = profilesManager.getCachedProfile(getProfileId());
        if (profile == null) {
            return;
        }

        if (profile.getLinkStatus() == BookingProfileLinkStatus.Pending) {
            LorladorAnalytics.getSharedInstance().trackScreen("Medical ID Link (Pending Link)");
        } else if (profile.getLinkStatus() == BookingProfileLinkStatus.Linked) {
            LorladorAnalytics.getSharedInstance().trackScreen("Medical ID Link (Linked");
        } else {
            LorladorAnalytics.getSharedInstance().trackScreen("Medical ID Link (Request Link)");
        }
    }

    void backButtonClicked() {
        getAppActivity().onBackPressed();
    }

    /**
     * binding is null until createView binds it, so this guard stops a click from reading the
     * field too early.
     */
    void btnRequestLinkClicked() {
        if (binding == null) {
            return;
        }
        showActivityIndicator();
        // Sends the field's text as typed. The callback returns without touching any view if the
        // view was destroyed while the call ran.
        BookingProfilesManager.getSharedInstance().requestLink(getProfileId(), binding.etMemberID.getText().toString(), (success, errorMsg) -> {
            if (getView() == null) {
                return;
            }
            hideActivityIndicator();
            if (!success) {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                return;
            }
            // Runs only once the request succeeded.
            // Reloading profiles lets screens opened later see the new link status.
            BookingProfilesManager.getSharedInstance().reloadProfiles(null);
            // LINKED ANALYTIC
            LorladorAnalytics.getSharedInstance().trackLinkedMedicalIdToPerson();
            getAppActivity().onBackPressed();
        });
    }

    void btnRemoveClicked() {
        showActivityIndicator();
        // On failure the message is shown and the screen stays open.
        BookingProfilesManager.getSharedInstance().cancelLink(getProfileId(), (success, errorMsg) -> {
            // If the view was destroyed, the result is dropped.
            if (getView() == null) {
                return;
            }
            hideActivityIndicator();
            if (!success) {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                return;
            }
            getAppActivity().onBackPressed();
        });
    }
}
