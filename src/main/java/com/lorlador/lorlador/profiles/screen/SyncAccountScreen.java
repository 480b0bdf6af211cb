/*
 * Shows the logged-in user's photo and the name of a cached booking profile, with a button that
 * opens MedicalProfileInfoScreen for that profile. The profile ID and an update mode travel in the
 * arguments bundle and are passed on unchanged, with the one-argument factory storing -1 as the
 * mode. If the booking profile is not cached, initializeData backs out of the screen and
 * createView skips the name.
 */
package com.lorlador.lorlador.profiles.screen;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.databinding.ScreenMedicalProfileSyncBinding;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.profiles.screen.medical_profile.MedicalProfileInfoScreen;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.SVGUtil;

public class SyncAccountScreen extends AppScreen {

    /**
     * Stores -1 as the update mode so getUpdateMode always finds a value.
     */
    public static SyncAccountScreen newInstance(long profileId) {
        SyncAccountScreen syncAccountScreen = new SyncAccountScreen();

        Bundle arguments = new Bundle();
        syncAccountScreen.setArguments(arguments);

        syncAccountScreen.getArguments().putLong("profileId", profileId);
        syncAccountScreen.getArguments().putInt("updateMode", -1);
        return syncAccountScreen;
    }

    public static SyncAccountScreen newInstance(long profileId, int updateMode){
        SyncAccountScreen syncAccountScreen = new SyncAccountScreen();

        Bundle arguments = new Bundle();
        syncAccountScreen.setArguments(arguments);

        syncAccountScreen.getArguments().putLong("profileId", profileId);
        syncAccountScreen.getArguments().putInt("updateMode", updateMode);
        return syncAccountScreen;


    }

    /**
     * @return The update mode that was passed in as an argument
     * during the construction of this screen.
     */
    private int getUpdateMode() {
        // Read each time from the arguments, which survive recreation of the screen.
        return getArguments().getInt("updateMode");
    }
    private long getProfileId() {
        return getArguments().getLong("profileId");
    }


    private ScreenMedicalProfileSyncBinding binding;

    private BookingProfileInfo info;

    private BitmapDrawable myselfPlaceholder;
    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_profile_sync;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // Data for the basic profile.
        BookingProfile profile = BookingProfilesManager.getSharedInstance()
                .getCachedProfile(getProfileId());
        // Without a cached profile, info stays null and the screen is closed with a back press;
        // the null checks in createView cover the view being built anyway.
        if(profile != null) info = new BookingProfileInfo(profile);
        else if(getActivity()!=null) getActivity().onBackPressed();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenMedicalProfileSyncBinding.bind(view);
        if(binding==null) return;
        if(info!=null) binding.myselfName.setText(info.getName());
        // Rendered from the SVG asset at 86 by 86 and used both as the shown image and as
        // Picasso's placeholder.
        myselfPlaceholder = new BitmapDrawable(getAppActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/menu_avatar_placeholder.svg", 86, 86, 1));
        updatePhoto();


        binding.btnGo.setOnClickListener(v->btnGoClicked());
        binding.backButton.setOnClickListener(v->backButtonClicked());
    }

    private void updatePhoto() {
        if(binding==null || binding.myselfIcon == null) return;

        binding.myselfIcon.setImageDrawable(myselfPlaceholder);

        // NetworkPolicy.OFFLINE limits Picasso to its cache, so with no cached copy the
        // placeholder stays.
        if(AccountManager.getSharedInstance().isLoggedIn()) {
            User currentUser = AccountManager.getSharedInstance().getCurrentUser();
            if(TextUtils.isEmpty(currentUser.getPhotoUrl())) return;

            // Request a Picasso instance and setup some properties.
            RequestCreator order = Picasso.with(binding.myselfIcon.getContext())
                    .load(currentUser.getPhotoUrl())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(myselfPlaceholder)
                    .noFade();

            // Load it into the target ImageView.
            order.into(binding.myselfIcon);
        }
    }

    void btnGoClicked(){
        // The update mode, -1 by default, is only passed through; MedicalProfileInfoScreen
        // receives it together with the profile ID.
        Transition.nextScreen(this, MedicalProfileInfoScreen.newInstance(getProfileId(), getUpdateMode()),"Medical Profile Info Screen");
    }
    void backButtonClicked(){
        getAppActivity().onBackPressed();
    }



}
