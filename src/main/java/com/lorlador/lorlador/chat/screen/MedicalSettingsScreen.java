/*
 * Settings step shown after a successful PIN unlock, letting the user turn fingerprint unlock for
 * the medical chat on or off. Opening it records that the settings prompt has been shown. Done
 * saves the switch through MedicalManager and returns RESULT_AUTHENTICATED to the lock activity.
 * Back leaves without saving the switch.
 */
package com.lorlador.lorlador.chat.screen;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.chat.MedicalLockActivity;
import com.lorlador.lorlador.databinding.ScreenMedicalSettingsBinding;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class MedicalSettingsScreen extends AppScreen {

    public static MedicalSettingsScreen newInstance() { return new MedicalSettingsScreen(); }

    private ScreenMedicalSettingsBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_settings;
    }

    @Override
    public void initializeData(Bundle args) {
        super.initializeData(args);
        // Written as soon as the screen is created, before the user chooses anything, so leaving
        // with back still counts as prompted.
        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .edit()
                .putBoolean("key_setting_prompted", true)
                .apply();
    }

    @Override
    public void createView(View v, Bundle args) {
        super.createView(v, args);
        binding = ScreenMedicalSettingsBinding.bind(v);

        setupClickListeners();
        // The switch starts from the stored setting, so Done without changes saves the same value
        // again.
        binding.switchTouchId.setChecked(MedicalManager.getSharedInstance().isTouchIdEnabled(getActivity()));
    }

    private void setupClickListeners() {
        binding.backButton.setOnClickListener(v -> backButtonPressed());
        binding.btnDone.setOnClickListener(v -> doneButtonPressed());
    }

    private void backButtonPressed() {
        triggerBackPress();
    }

    private void doneButtonPressed() {
        // The choice is saved before the result is set, and MedicalLockScreen reads it on the next
        // opening to decide whether to show the fingerprint prompt.
        MedicalManager.getSharedInstance().setTouchIdEnabled(getActivity(), binding.switchTouchId.isChecked());
        getAppActivity().setResult(MedicalLockActivity.RESULT_AUTHENTICATED);
        getAppActivity().finish();
    }
}
