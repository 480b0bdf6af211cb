/*
 * Intro step for creating a medical ID. It tracks the screen, and its start button opens the
 * wizard screen for the given profile, while its back button goes back. The update mode passed in
 * decides whether the wizard gets an explicit mode or falls back to its defaults.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalProfileInfoBinding;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;

public class MedicalProfileInfoScreen extends AppScreen {

    private ScreenMedicalProfileInfoBinding binding;

    /**
     * Stores -1 as the update mode, which btnLetsStartOnClick treats like Add.
     */
    public static MedicalProfileInfoScreen newInstance(long profileId) {
        MedicalProfileInfoScreen screen = new MedicalProfileInfoScreen();
        screen.setArguments(new Bundle());
        screen.getArguments().putLong("profileId", profileId);
        screen.getArguments().putInt("updateMode", -1);

        return screen;
    }

    public static MedicalProfileInfoScreen newInstance(long profileId, int updateMode) {
        MedicalProfileInfoScreen screen = new MedicalProfileInfoScreen();
        screen.setArguments(new Bundle());
        screen.getArguments().putLong("profileId", profileId);
        screen.getArguments().putInt("updateMode", updateMode);

        return screen;
    }

    /**
     * Reads the id stored by either factory; both put it under the same key.
     */
    private long getProfileId() {
        return getArguments().getLong("profileId");
    }

    private int getUpdateMode() {
        return getArguments().getInt("updateMode");
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_profile_info;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ScreenMedicalProfileInfoBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {

    }

    @Override
    public void createView(View v, Bundle savedInstanceState) {
        super.createView(v, savedInstanceState);

        binding.btnLetsStart.setOnClickListener(v1 -> btnLetsStartOnClick());
        binding.backButton.setOnClickListener(v1 -> backButtonOnClick());

        LorladorAnalytics.getSharedInstance().trackScreen("Create Medical ID");
    }

    /**
     * Only modes above 0 (AddOnBook 1, Update 2) are passed on, starting at Gender. Both -1 and
     * Add 0 use the one-argument factory, so the wizard reads state and mode as 0, which means
     * Gender and Add.
     */
    void btnLetsStartOnClick() {
        if (getUpdateMode() > 0) {
            Transition.nextScreen(this, MedicalProfileCreationScreen.newInstance(getProfileId(),
                    MedicalProfileCreationScreen.ScreenState.Gender.getValue(), getUpdateMode()), "Medical Profile Creation Screen");
        } else {
            Transition.nextScreen(this, MedicalProfileCreationScreen.newInstance(getProfileId()), "Medical Profile Creation Screen");
        }
    }

    void backButtonOnClick() {
        getAppActivity().onBackPressed();
    }

}
