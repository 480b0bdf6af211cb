/*
 * Shows a one-button interstitial dialog for a scheduled-booking conflict. Its OK button dismisses
 * the dialog and then calls the listener given to newInstance. The binding is created by inflating
 * in initializeViewBinding rather than by binding inside createView. The screen-view analytics
 * event fires before the button is wired.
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
import com.lorlador.lorlador.databinding.ScreenScheduledBookingConflictBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

public class ConflictScheduledBookingDialog extends BaseInterstitialDialog {
    public interface Listener {
        void onOk();
    }

    private ScreenScheduledBookingConflictBinding binding;

    private Listener listener;

    public static ConflictScheduledBookingDialog newInstance(Listener listener) {
        Bundle arguments = new Bundle();
        ConflictScheduledBookingDialog dialog = new ConflictScheduledBookingDialog();
        dialog.setArguments(arguments);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_scheduled_booking_conflict;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to container and is returned to the base
        // class. The field is kept because createView reaches btnOk through it without binding
        // again, so this override must run before createView.
        binding = ScreenScheduledBookingConflictBinding.inflate(inflater, container, false);
        return binding;
    }


    @Override
    public void createView(View view, Bundle state) {
        super.createView(view, state);

        LorladorAnalytics.getSharedInstance().trackScreen("Conflict in Scheduled Booking", new Prop().end());

        binding.btnOk.setOnClickListener(v -> {
            btnOkClicked();
        });
    }

    void btnOkClicked() {
        // Unlike the cancel-style dialogs, this path leaves the inherited cancelled flag
        // untouched. The listener is called after dismissal and only when it is not null.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onOk();
        }
    }
}
