/*
 * Shows one tappable button per booking extension, each with its duration and price. Button views
 * inside extensionButtons are inflated on demand and reused. Tapping one clears the inherited
 * cancelled flag, dismisses the dialog and hands the chosen extension to the listener. A null or
 * empty list closes the dialog before any screen tracking.
 */
package com.lorlador.lorlador.main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.booking.api.data.BookingExtension;
import com.lorlador.lorlador.databinding.ScreenBookingExtensionBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.util.CurrencyUtils;

import java.util.List;
import java.util.Locale;

public class BookingExtensionDialog extends BaseInterstitialDialog {

    public static BookingExtensionDialog newInstance(List<BookingExtension> list) {
        BookingExtensionDialog fragment = new BookingExtensionDialog();
        fragment.setArguments(new Bundle());
        // Kept only in a field, not in the arguments Bundle. An instance restored by the system
        // without going through newInstance has a null list and dismisses itself in createView.
        fragment.list = list;
        return fragment;
    }

    private ScreenBookingExtensionBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_booking_extension;
    }

    private List<BookingExtension> list;

    @Override
    public void createView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenBookingExtensionBinding.bind(view);

        // dismissAllowingStateLoss does not throw if state was already saved. The return skips
        // both rendering and the analytics call.
        if (list == null || list.size() == 0) {
            dismissAllowingStateLoss();
            return;
        }

        updateExtensions(list);

        LorladorAnalytics.getSharedInstance().trackScreen("Booking Extension", new Prop().end());
    }

    public interface Listener {
        void onSelectExtension(BookingExtension extension);
    }

    private Listener listener;

    /**
     * Clears the inherited cancelled flag before dismissing. The dialog still closes when no
     * listener is set.
     */
    void selectExtension(BookingExtension extension) {
        cancelled = false;
        dismiss();

        if (listener != null) {
            listener.onSelectExtension(extension);
        }
    }

    /**
     * Views are added until there are at least count of them and are never removed; extra ones are
     * hidden. Example: with 2 views and a 3-item list, one view is inflated and all three are
     * shown. A later 1-item list then hides views 2 and 3.
     */
    private void updateExtensions(List<BookingExtension> list) {
        int count = list.size();

        ViewGroup container = binding.extensionButtons;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        while (container.getChildCount() < count) {
            // attachToRoot is true, so each inflate adds a child and raises getChildCount, which
            // ends the loop.
            inflater.inflate(R.layout.view_booking_extension_button, container, true);
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);

            Holder holder;
            // The Holder is cached in the view's tag, so each view gets its click listener only
            // once.
            if (!(v.getTag() instanceof Holder)) {
                holder = new Holder(v);
                v.setTag(holder);
            } else {
                holder = (Holder) v.getTag();
            }

            if (i < count) {
                v.setVisibility(View.VISIBLE);
                holder.update(list.get(i));

            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner, non-static class so the click handler can reach selectExtension. The extension field
     * is replaced on each update, so a click reports the item currently shown.
     */
    private class Holder {
        final TextView durationText;
        final TextView priceText;
        BookingExtension extension;

        private Holder(View v) {
            this.durationText = v.findViewById(R.id.durationText);
            this.priceText = v.findViewById(R.id.priceText);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectExtension(extension);
                }
            });
        }

        void update(BookingExtension extension) {
            this.extension = extension;
            // Locale.US fixes the number format; a duration of 30 renders as "30 minutes".
            durationText.setText(String.format(Locale.US, "%d minutes", extension.getDuration()));
            priceText.setText(String.format(Locale.US, "ADDITIONAL %s", CurrencyUtils.formatExactAmount(extension.getPrice())));
        }
    }

    public BookingExtensionDialog listener(Listener listener) {
        this.listener = listener;
        return this;
    }
}
