/*
 * Persists a set of appointment ids in default shared preferences under one key: add stores an id,
 * has checks membership, and reset deletes the whole set. A null id is ignored on add.
 */
package com.lorlador.lorlador.main.helper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorlador.lorlador.app.LorladorApp;

import java.util.HashSet;
import java.util.Set;

public final class OverlayHelper {

    /* Helpers */

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(LorladorApp.getAppContext());
    }

    /* Appointment Management */

    private static final String Key = "OverlayHelper_PrepScreenAppointments";

    public static boolean hasPrepScreenAppointment(String appointmentId) {
        return prefs().getStringSet(Key, new HashSet<>()).contains(appointmentId);
    }

    public static void addPrepScreenAppointment(String appointmentId) {
        if (appointmentId != null) {
            // Copies before adding, since the set returned by getStringSet must not be modified in
            // place.
            final Set<String> keys = new HashSet<>(prefs().getStringSet(Key, new HashSet<>()));
            keys.add(appointmentId);

            prefs().edit().putStringSet(Key, keys).apply();
        }
    }

    public static void reset() {
        prefs().edit().remove(Key).apply();
    }

}
