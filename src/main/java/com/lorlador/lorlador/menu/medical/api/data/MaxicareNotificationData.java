/*
 * Holds one notification from the server and exposes it through a read-only interface. The raw
 * creation timestamp is turned into a Date only when asked for.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import android.annotation.SuppressLint;

import com.lorlador.lorlador.menu.medical.db.maxicare.MaxicareNotification;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MaxicareNotificationData implements MaxicareNotification {

    public String message;
    public boolean is_read;
    public boolean is_foreground;

    /**
     * Kept as the raw server string; getDateCreated parses it again on each call.
     */
    public String date_created;

    @Override
    public String getMessage() { return message; }

    @Override
    public boolean isRead() { return is_read; }

    @Override
    public boolean isForeground() { return is_foreground; }

    @Override
    public Date getDateCreated() {
        // A new formatter per call means no SimpleDateFormat is shared, since that class is not
        // thread-safe. The pattern expects three-digit milliseconds and a literal Z suffix.
        @SuppressLint("SimpleDateFormat")
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The Z is matched as plain text, not as a zone, so the zone must be set here for the time
        // to be read as UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            return format.parse(date_created);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A string that does not match the pattern yields null after the stack trace is printed.
        return null;
    }
}
