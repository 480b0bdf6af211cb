/*
 * Shows a warning about the default payment method at most once per booking, and at most once per
 * payment token while the process lives. checkAndShowWarning takes the booking id from
 * BookingManager, preferring the single booking and then the group booking. It returns early if
 * the token is in the in-memory set or the booking id is in the id set stored in default shared
 * preferences; otherwise it asks PaymentManager for a warning. The callback shows the dialog and
 * records both the id and the token. reset clears both records.
 */
package com.lorlador.lorlador.main.helper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorlador.lorlador.app.LorladorApp;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.db.BINWarning;
import com.lorlador.lorlador.payment.dialog.BinWarningDialog;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.util.HashSet;
import java.util.Set;

public class BINWarningHelper {

    /**
     * Lives only in memory, so it empties when the process dies, while booking ids survive in
     * preferences; a token stops the check even for a new booking.
     */
    private static Set<String> paymentTokens = new HashSet<>();

    /* Helpers */

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(LorladorApp.getAppContext());
    }

    /* Appointment Management */

    private static final String Key = "BINWarningHelper_booking_ids";

    private static boolean hasKey(String id) {
        // The empty default makes a missing preference read as "never shown".
        return prefs().getStringSet(Key, new HashSet<>()).contains(id);
    }

    private static void addKey(String bookingId) {
        if (bookingId != null) {
            // Copies the stored set before adding, because the set returned by getStringSet must
            // not be modified in place.
            final Set<String> keys = new HashSet<>(prefs().getStringSet(Key, new HashSet<>()));
            keys.add(bookingId);

            prefs().edit().putStringSet(Key, keys).apply();
        }
    }

    /* Main API */

    public static void checkAndShowWarning(AppScreen fromScreen, String dialogTag) {
        final BookingManager manager = BookingManager.getSharedInstance();
        final PaymentManager paymentManager = PaymentManager.getSharedInstance();
        final PaymentMethod method = paymentManager.getDefaultPaymentMethod();

        if (method == null) return;

        final String bookingId;
        final String token = method.getToken();

        if (paymentTokens.contains(token)) return;

        if (manager.getSingleBooking() != null) {
            bookingId = manager.getSingleBooking().getId();
        } else if (manager.getGroupBooking() != null) {
            // The group id is turned into a string so both booking kinds share one preference set.
            bookingId = String.valueOf(manager.getGroupBooking().getId());
        } else {
            bookingId = null;
        }

        // With no booking there is no fetch, so nothing is shown or recorded.
        if (bookingId != null && !hasKey(bookingId)) {
            paymentManager.fetchBINWarning(token, new PaymentManager.BINWarningCallback() {
                @Override
                public void onFinish(boolean isConnectionError, BINWarning warn, String error) {
                    // The callback may arrive after the screen lost its view; the result is
                    // dropped unrecorded, so a later call fetches again.
                    if (fromScreen.getView() == null) {
                        return;
                    }

                    if (warn == null) {
                        return;
                    }

                    final BinWarningDialog dialog = BinWarningDialog.newInstance(warn);
                    try {
                        // The tag lookup stops a second dialog when two fetches finish close
                        // together; ids are recorded only after showSafe returns, so a throw
                        // leaves them unrecorded.
                        if (fromScreen.getChildFragmentManager().findFragmentByTag(dialogTag) == null) {
                            dialog.showSafe(fromScreen.getChildFragmentManager(), dialogTag);

                            // Do not show the dialog again.
                            addKey(bookingId);
                            paymentTokens.add(token);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Clears the persisted booking ids and the in-memory tokens together, so the warning can show
     * again for any booking.
     */
    public static void reset() {
        prefs().edit().remove(Key).apply();
        paymentTokens.clear();
    }
}
