/*
 * Error interstitial shown when an extension can't be made. The message and duration are kept in
 * the arguments Bundle, so they survive recreation. It displays the message and tracks both
 * values.
 */
package com.lorlador.lorlador.main.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenBookingExtensionErrorBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

public class BookingExtensionErrorDialog extends BaseInterstitialDialog {

    public static BookingExtensionErrorDialog newInstance(String message, int duration) {
        BookingExtensionErrorDialog fragment = new BookingExtensionErrorDialog();
        // The Bundle must exist before the setters run, since each setter writes into
        // getArguments().
        fragment.setArguments(new Bundle());
        fragment.setMessage(message);
        fragment.setDuration(duration);
        return fragment;
    }

    protected void setMessage(String message) {
        getArguments().putString("message", message);
    }

    protected String getMessage() {
        // The fallback text is used when no message was stored. Bundle.getString with a default
        // also returns it when null was stored.
        return getArguments().getString("message", "Sorry, but you can no longer extend this session.");
    }

    protected void setDuration(int duration) {
        getArguments().putInt("duration", duration);
    }

    protected int getDuration() {
        // Duration is only sent to analytics; it reads 0 when never set.
        return getArguments().getInt("duration", 0);
    }

    private ScreenBookingExtensionErrorBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_booking_extension_error;
    }

    @Override
    public void createView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenBookingExtensionErrorBinding.bind(view);
        binding.message.setText(getMessage());

        LorladorAnalytics.getSharedInstance().trackScreen("Booking Extension Error", new Prop()
                .set("message", getMessage())
                .set("duration", getDuration())
                .end());
    }
}
