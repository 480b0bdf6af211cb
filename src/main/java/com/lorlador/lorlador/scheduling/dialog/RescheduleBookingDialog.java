/*
 * Shows an interstitial dialog offering to reschedule a booking. Its reschedule button dismisses
 * the dialog and calls the listener's onReschedule. The binding is inflated in
 * initializeViewBinding and reused in createView to wire the button. An analytics screen event is
 * recorded on each view creation.
 */
package com.lorlador.lorlador.scheduling.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenScheduledBookingRescheduleBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

public class RescheduleBookingDialog extends BaseInterstitialDialog {

    public interface Listener {
        void onReschedule();
    }

    private Listener listener;
    private ScreenScheduledBookingRescheduleBinding binding;

    public static RescheduleBookingDialog newInstance(Listener listener) {
        Bundle arguments = new Bundle();
        RescheduleBookingDialog dialog = new RescheduleBookingDialog();
        dialog.setArguments(arguments);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_scheduled_booking_reschedule;
    }


    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated detached from the container and handed back to the base class.
        // createView depends on this field being set already.
        this.binding = ScreenScheduledBookingRescheduleBinding.inflate(inflater, container, false);
        return this.binding;
    }

    @Override
    public void createView(View view, Bundle state) {
        super.createView(view, state);

        LorladorAnalytics.getSharedInstance().trackScreen("Re-schedule booking", new Prop().end());

        // The reschedule button is routed through the method named btnCancelClicked, which is the
        // method that reports onReschedule.
        binding.btnReschedule.setOnClickListener(v -> {
            btnCancelClicked();
        });
    }

    void btnCancelClicked() {
        // The cancelled flag is reset before dismissal. The listener is then notified after the
        // dialog is already dismissing.
        cancelled = false;

        dismissAllowingStateLoss();

        if (listener != null) {
            listener.onReschedule();
        }
    }
}
