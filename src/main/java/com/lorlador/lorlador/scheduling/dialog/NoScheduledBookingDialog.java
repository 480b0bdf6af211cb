/*
 * Shows an interstitial dialog telling the user there is no scheduled booking. Its single button
 * dismisses the dialog and calls the listener's onCancel. The binding attaches to the view already
 * created by the base class, and a screen-view analytics event is tracked. The listener lives only
 * in a field, and the bundle holds no arguments.
 */
package com.lorlador.lorlador.scheduling.dialog;

import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenScheduledBookingNotScheduledBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

public class NoScheduledBookingDialog extends BaseInterstitialDialog {

    public interface Listener {
        void onCancel();
    }

    private ScreenScheduledBookingNotScheduledBinding binding;

    private Listener listener;

    public static NoScheduledBookingDialog newInstance(Listener listener) {
        Bundle arguments = new Bundle();
        NoScheduledBookingDialog dialog = new NoScheduledBookingDialog();
        dialog.setArguments(arguments);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_scheduled_booking_not_scheduled;
    }

    @Override
    public void createView(View view, Bundle state) {
        super.createView(view, state);

        // The binding is attached to the existing view, so this layout must contain btnCancel.
        binding = ScreenScheduledBookingNotScheduledBinding.bind(view);
        binding.btnCancel.setOnClickListener(v -> {
            btnCancelClicked();
        });

        LorladorAnalytics.getSharedInstance().trackScreen("No Scheduled Booking", new Prop().end());
    }

    private void btnCancelClicked() {
        // Clears the inherited cancelled flag first, so the flag is already false while the
        // dismissal that follows runs.
        cancelled = false;

        dismissAllowingStateLoss();

        if (listener != null) {
            listener.onCancel();
        }
    }
}
