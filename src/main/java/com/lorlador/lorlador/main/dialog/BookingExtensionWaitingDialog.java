/*
 * Waiting dialog that the user can't dismiss; it shows the requested extension's duration and
 * price. The extension is kept both in a field and in the arguments via setArgumentsObject.
 * getExtension falls back to the arguments copy when the field is empty.
 */
package com.lorlador.lorlador.main.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.api.data.BookingExtension;
import com.lorlador.lorlador.databinding.ScreenBookingExtensionWaitingDialogBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.util.CurrencyUtils;

import java.util.Locale;

public class BookingExtensionWaitingDialog extends BaseInterstitialDialog {

    public static BookingExtensionWaitingDialog newInstance(BookingExtension extension) {
        BookingExtensionWaitingDialog fragment = new BookingExtensionWaitingDialog();
        fragment.setExtension(extension);
        return fragment;
    }

    private void setExtension(BookingExtension extension) {
        this.extension = extension;
        setArgumentsObject("extension", extension);
    }

    private BookingExtension extension;

    /**
     * Lazy: after recreation the field is null, so the extension is read back from the arguments
     * and cached.
     */
    public BookingExtension getExtension() {
        if (extension == null) {
            extension = getArgumentsObject("extension", BookingExtension.class);
        }
        return extension;
    }

    private ScreenBookingExtensionWaitingDialogBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_booking_extension_waiting_dialog;
    }

    @Override
    public void createView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenBookingExtensionWaitingDialogBinding.bind(view);

        // Not cancelable, so the back key and outside touches don't close it; closing must come
        // from code.
        setCancelable(false);

        BookingExtension extension = getExtension();
        // With no extension, both text views are hidden instead of showing empty values.
        if (extension == null) {
            binding.duration.setVisibility(View.GONE);
            binding.price.setVisibility(View.GONE);

        } else {
            // Same text format as the extension buttons, e.g. a duration of 60 shows "60 minutes".
            binding.duration.setText(String.format(Locale.US, "%d minutes", extension.getDuration()));
            binding.price.setText(String.format(Locale.US, "ADDITIONAL %s", CurrencyUtils.formatExactAmount(extension.getPrice())));
        }
    }
}
