/*
 * Shows a plain interstitial dialog whose cancel button dismisses it and then calls the listener
 * passed to newInstance. When the view is built, the layout is bound to the view the base class
 * already created, and a screen-view analytics event is recorded. The listener is kept only in a
 * field, and the arguments bundle is left empty.
 */
package com.lorlador.lorlador.scheduling.dialog;

import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenScheduledBookingRemoveBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

public class CancelScheduledBookingDialog extends BaseInterstitialDialog {

    public interface Listener {
        void onCancel();
    }

    private ScreenScheduledBookingRemoveBinding binding;

    private Listener listener;

    public static CancelScheduledBookingDialog newInstance(Listener listener) {
        Bundle arguments = new Bundle();
        CancelScheduledBookingDialog dialog = new CancelScheduledBookingDialog();
        dialog.setArguments(arguments);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_scheduled_booking_remove;
    }

    @Override
    public void createView(View view, Bundle state) {
        super.createView(view, state);

        binding = ScreenScheduledBookingRemoveBinding.bind(view);
        binding.btnCancel.setOnClickListener(v -> {
            btnCancelClicked();
        });

        LorladorAnalytics.getSharedInstance().trackScreen("Cancel Scheduled Booking", new Prop().end());
    }


    private void btnCancelClicked() {
        // The inherited cancelled flag is cleared before the dismissal runs, so it already reads
        // false during the dismiss.
        cancelled = false;

        // The state-loss tolerant dismiss still closes the dialog after the host has saved its
        // state. The listener runs only after dismissal and is skipped when null.
        dismissAllowingStateLoss();

        if (listener != null) {
            listener.onCancel();
        }
    }
}
