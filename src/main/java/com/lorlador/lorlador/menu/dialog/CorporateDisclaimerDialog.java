/*
 * Bottom sheet showing a disclaimer text filled in with a partner label. showWhenNecessary reads
 * the last dismissal time from the default shared preferences and shows the dialog only when at
 * least a day has passed, and onDismiss writes the current time under the same key. The partner
 * label travels in the fragment arguments, so partnerLabel must be called before the dialog is
 * shown.
 */
package com.lorlador.lorlador.menu.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.DialogCorporateDisclaimerBinding;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.util.Date;

public class CorporateDisclaimerDialog extends BaseBottomSheetDialog {

    /**
     * Epoch milliseconds of the last dismissal, read by showWhenNecessary and written by
     * onDismiss.
     */
    private static final String PREF_KEY_TIME = "CorporateDisclaimerDialog_Time";

    private DialogCorporateDisclaimerBinding binding;

    public CorporateDisclaimerDialog partnerLabel(String partnerLabel) {
        getSafeArguments().putString("partnerLabel", partnerLabel);
        return this;
    }

    public String getPartnerLabel() {
        // Falls back to a generic phrase when no label was set.
        return getSafeArguments().getString("partnerLabel", "your corporate affiliation");
    }

    public void showWhenNecessary(AppScreen screen, String tag) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(screen.getAppActivity());
        long lastTime = sp.getLong(PREF_KEY_TIME, 0);
        // 86400000 ms is 24 hours, and a missing time defaults to 0, so a first call shows the
        // dialog; e.g. after a dismissal at 10:00, a call at 09:59 the next day is 60000 ms short
        // and shows nothing.
        boolean show = (new Date().getTime() - lastTime) >= 86400000L;
        if (show) {
            showSafe(screen.getChildFragmentManager(), tag);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_corporate_disclaimer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogCorporateDisclaimerBinding.bind(view);
        setupClickListeners();
        // The format string's placeholder receives the partner label or its fallback.
        binding.text.setText(String.format(getResources().getString(R.string.str_lorlador_disclaimer_msg_format), getPartnerLabel()));
    }

    private void setupClickListeners() {
        binding.btnExit.setOnClickListener(view -> btnExitDialogClicked());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // getContext is null once the dialog is detached; then no time is saved and the previous
        // time stays in force.
        if (getContext() != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
            sp.edit().putLong(PREF_KEY_TIME, new Date().getTime()).apply();
        }
        super.onDismiss(dialog);
    }

    void btnExitDialogClicked() {
        dismissAllowingStateLoss();
    }
}
