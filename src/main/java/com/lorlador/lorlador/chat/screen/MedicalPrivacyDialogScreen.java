/*
 * Bottom sheet with medical chat privacy information that closes on its OK button. Its binding is
 * inflated in initializeViewBinding, which the base dialog calls, and the button listener is
 * attached after super.createView.
 */
package com.lorlador.lorlador.chat.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.DialogMedicalPrivacyBinding;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;

public class MedicalPrivacyDialogScreen extends BaseBottomSheetDialog {

    private DialogMedicalPrivacyBinding binding;

    public static MedicalPrivacyDialogScreen newInstance() { return new MedicalPrivacyDialogScreen(); }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_medical_privacy;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the base dialog takes the returned
        // binding's root as its view.
        binding = DialogMedicalPrivacyBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void createView(View v, Bundle args) {
        super.createView(v, args);
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.ok.setOnClickListener(v -> okOnClick());
    }

    private void okOnClick() {
        // Allows state loss, so a tap after the host has saved its state still closes the sheet
        // instead of throwing.
        dismissAllowingStateLoss();
    }
}
