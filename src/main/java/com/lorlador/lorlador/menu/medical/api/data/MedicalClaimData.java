/*
 * Implements MedicalClaim over the raw claim fields from the server reply. Dates arrive as
 * strings, and getDateFromResponseString parses them again on every getter call. An absent or
 * malformed date therefore gives null rather than an exception. getDateExpired reads
 * date_validity, the one getter whose field name differs from its own.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.services.db.Provider;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MedicalClaimData implements MedicalClaim {

    public long id;
    public String title;
    public boolean claimed;
    public boolean expired;
    @Nullable
    public String status;
    @Nullable
    public String date_issued;
    @Nullable
    public String date_administered;
    @Nullable
    public String date_scheduled;
    /**
     * Source of getDateExpired; the validity date is what callers receive as the expiry date.
     */
    @Nullable
    public String date_validity;
    @Nullable
    public String loa_id;
    @Nullable
    public Provider provider;

    @Override
    public long getId () { return id; }

    @Override
    public String getTitle() { return title; }

    @Override
    @Nullable
    public String getLoaId () { return loa_id; }

    @Override
    @Nullable
    public Date getDateIssued () { return getDateFromResponseString(date_issued); }

    @Override
    @Nullable
    public Date getDateExpired () { return getDateFromResponseString(date_validity); }

    @Override
    @Nullable
    public Date getDateAdministered () { return getDateFromResponseString(date_administered); }

    @Override
    @Nullable
    public Date getDateScheduled() { return getDateFromResponseString(date_scheduled); }

    @Override
    @Nullable
    public Provider getProvider () { return provider; }

    @Override
    @Nullable
    public String getStatus () { return status; }

    @Override
    public boolean isClaimed () { return claimed; }

    @Override
    public boolean isExpired () { return expired; }

    /**
     * Unlike the notification parser, this pattern has no milliseconds. The text must be whole
     * seconds followed by a literal Z, so a value with a fractional part such as ".123" fails to
     * parse and gives null.
     */
    @Nullable
    private Date getDateFromResponseString (String date_string) {
        @SuppressLint("SimpleDateFormat")
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // Setting UTC is what makes the literal Z mean UTC; without it the time would be read in
        // the device's zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            return format.parse(date_string);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        return null;
    }
}
