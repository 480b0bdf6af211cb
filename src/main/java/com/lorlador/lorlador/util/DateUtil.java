package com.lorlador.lorlador.util;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Shared calendar and formatters, all fixed to UTC. They are reused on every call instead of
     * being created each time.
     */
    private static final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    private static final DateFormat MillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    private static final DateFormat StandardFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        MillisFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        StandardFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Whole years from the date to now: the year difference, one less while this year's month and
     * day of the date are still ahead. A difference of 3 with that day still ahead gives 2.
     */
    public static int wholeYearsSince(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - then.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < then.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == then.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < then.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }

    /**
     * Converts the specified date to its equivalent DateTime object.
     *
     * @param date The date.
     * @return The resulting DateTime object.
     */
    @SuppressWarnings("WeakerAccess")
    public static synchronized DateTime dateToDateTime(Date date) {
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR), month = calendar.get(Calendar.MONTH),
                day = calendar.get(Calendar.DATE), hour = calendar.get(Calendar.HOUR_OF_DAY),
                min = calendar.get(Calendar.MINUTE);
        // Calendar months start at 0, so one is added. Seconds and sub-second parts are dropped
        // and set to zero.
        return new DateTime(year, month + 1, day, hour, min, 0, 0);
    }

    /**
     * Converts the specified date into a formatted string representing
     * the date.
     *
     * @param date The date.
     * @param format The format.
     * @return The string representing the date.
     */
    @SuppressWarnings("WeakerAccess")
    public static String stringFromDate(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
        return formatter.format(date);
    }

    /**
     * Tries the UTC pattern with milliseconds first, then the one without. Unparsable or null text
     * returns the epoch, Date(0), never null.
     */
    public static synchronized Date fromString(String dateText) {
        try {
            return MillisFormat.parse(dateText);
        } catch (Exception e) {
            try {
                return StandardFormat.parse(dateText);
            } catch (Exception ignored) {
                return new Date(0);
            }
        }
    }

    public static synchronized String toMillisString(Date date) {
        return MillisFormat.format(date);
    }

    public static synchronized String toStandardString(Date date) {
        return StandardFormat.format(date);
    }

    public static Date convertWithTimezone(Date date, TimeZone timeZone) {
        return date;
    }
}
