/*
 * Shows a full-screen confirmation dialog with a cancel and a confirm button. Confirm calls the
 * attached Listener, and both buttons close the dialog. Callers create it with newInstance and
 * attach the callback with the chainable listener method. initializeViewBinding inflates the
 * binding, and createView then wires the buttons to it.
 */
package com.lorlador.lorlador.screening.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenConfirmScreeningExitDialogBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

import java.util.Objects;

public class ScreeningConfirmDialog extends BaseInterstitialDialog {
    public static ScreeningConfirmDialog newInstance() {
        ScreeningConfirmDialog fragment = new ScreeningConfirmDialog();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Called once when the user confirms, just before the dialog closes.
     */
    public interface Listener {
        void onConfirm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_confirm_screening_exit_dialog;
    }

    private ScreenConfirmScreeningExitDialogBinding binding;
    private Listener listener;

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ScreenConfirmScreeningExitDialogBinding.inflate(inflater, container, false);
        return binding;
    }

    /**
     * Stores the callback and returns this dialog so it can be chained after newInstance. The
     * callback lives in a field, not in the arguments Bundle, so it must be set before the confirm
     * button can be pressed.
     */
    public ScreeningConfirmDialog listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void createView(View v, Bundle savedInstanceState) {
        super.createView(v,savedInstanceState);
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.btnCancel.setOnClickListener(view -> btnCancelClicked());
        binding.btnConfirm.setOnClickListener(view -> btnConfirmClicked());

    }
    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is not shown as a dialog. Otherwise its window is
        // stretched to fill the screen in both directions.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    void btnCancelClicked() {
        // dismissAllowingStateLoss closes the dialog even after the host's state has been saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    void btnConfirmClicked() {
        // The callback runs before dismissal, so it executes while the dialog is still attached.
        listener.onConfirm();
        dismissAllowingStateLoss();
    }
}
