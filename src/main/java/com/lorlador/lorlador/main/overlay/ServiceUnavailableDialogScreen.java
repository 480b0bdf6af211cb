/*
 * Shows an interstitial telling the user the service is unavailable, which can only be closed with
 * its OK button. Cancellation is switched off both on the fragment and on the underlying Dialog,
 * including touches outside it. Pressing OK clears the inherited cancelled flag, dismisses the
 * dialog and then calls the listener's onProceed.
 */
package com.lorlador.lorlador.main.overlay;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenServiceUnavailableBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

public class ServiceUnavailableDialogScreen extends BaseInterstitialDialog {

    public interface Listener {
        void onProceed();
    }

    /**
     * Held on the instance only; it is not in the arguments, so a dialog rebuilt by the system has
     * none.
     */
    private Listener listener;

    public static ServiceUnavailableDialogScreen newInstance(Listener listener) {
        ServiceUnavailableDialogScreen dialog = new ServiceUnavailableDialogScreen();
        dialog.listener = listener;
        Bundle args = new Bundle();
        dialog.setArguments(args);
        // Fragment-level cancelability only. onCreateDialog repeats the setting on the Dialog
        // itself.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_service_unavailable;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        ScreenServiceUnavailableBinding binding = ScreenServiceUnavailableBinding.inflate(inflater, container, false);

        binding.btnOk.setOnClickListener(v -> btnOkClicked());

        return binding;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        // Without this, a touch outside the dialog could still close it even though back-press
        // cancel is off.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        LorladorAnalytics.getSharedInstance().trackScreen("Service Unavailable Dialog");
    }

    void btnOkClicked() {
        // Cleared before dismissing, so the inherited flag reads false when the dismissal runs.
        cancelled = false;
        dismissAllowingStateLoss();
        // onProceed runs after the dismiss request. A null listener just closes the dialog.
        if (listener != null) {
            listener.onProceed();
        }
    }
}
