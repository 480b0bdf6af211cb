package com.lorlador.lorlador.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lorlador.lorlador.account.api.GetSettingsRequest;
import com.lorlador.lorlador.account.api.UserFirstTimeRequest;
import com.lorlador.lorlador.account.api.data.FirstTimeData;
import com.lorlador.lorlador.account.api.data.SupportSettingsData;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.util.DataUtil;

import java.util.TimeZone;

/**
 * Holds what the server says about this device and app: the settings (scheduling window, feature
 * flags, payment gateway, shop link, support contacts) and whether this is the device's first use.
 * Both are kept in the default SharedPreferences, so the last known values are there at start.
 */
public class IdentificationManager extends BaseManager {

    private static final String PREF_SETTINGS = "IdentificationManager_SETTINGS";
    private static final String PREF_FIRST_TIME = "IdentificationManager_FIRST_TIME";

    // Used while no settings were ever loaded: 8:00 to 20:00 in 30-minute steps, Manila time.
    private static final String DEFAULT_START_MINUTE = "480";
    private static final String DEFAULT_END_MINUTE = "1200";
    private static final String DEFAULT_GRANULARITY_MINUTE = "30";
    private static final String DEFAULT_TIME_ZONE = "Asia/Manila";

    private static final IdentificationManager smSharedInstance = new IdentificationManager();

    private SharedPreferences prefs;
    private SupportSettingsData settings = new SupportSettingsData();
    private boolean firstTimeUser;

    public static IdentificationManager getSharedInstance() {
        return smSharedInstance;
    }

    private IdentificationManager() {
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        settings = DataUtil.jsonToObject(prefs.getString(PREF_SETTINGS, null), SupportSettingsData.class,
                new SupportSettingsData());
        firstTimeUser = prefs.getBoolean(PREF_FIRST_TIME, false);
    }

    /* Settings */

    public void reloadSettings(FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        Networking.getInstance().enqueueRequest(new GetSettingsRequest(new GetSettingsRequest.Listener() {
            @Override
            public void onResponse(final SupportSettingsData data, final String error) {
                runOnMain(() -> {
                    // A failed reload keeps the settings held so far.
                    if (data != null) {
                        settings = data;
                        if (prefs != null) {
                            prefs.edit().putString(PREF_SETTINGS, DataUtil.objectToJson(data)).apply();
                        }
                    }
                    fCallback.onFinish(data != null, error);
                });
            }
        }));
    }

    public boolean getSchedulingEnabled() {
        return isTrue(settings.scheduled_booking_enabled);
    }

    public boolean getScheduledBookingFavoritesOnlyEnabled() {
        return isTrue(settings.scheduled_booking_favorites_only_enabled);
    }

    public boolean getBookingGenderSelectionEnabled() {
        return isTrue(settings.booking_gender_selection_enabled);
    }

    /**
     * Minutes after midnight, as a numeric string, never empty.
     */
    public String getSchedulingStartMinute() {
        return numberOr(settings.scheduled_booking_start_minute, DEFAULT_START_MINUTE);
    }

    public String getSchedulingEndMinute() {
        return numberOr(settings.scheduled_booking_end_minute, DEFAULT_END_MINUTE);
    }

    /**
     * The slot length in minutes, as a numeric string; never empty or zero.
     */
    public String getSchedulingGranularityMinute() {
        String value = numberOr(settings.scheduled_booking_granularity_in_minutes, DEFAULT_GRANULARITY_MINUTE);
        return Integer.parseInt(value) > 0 ? value : DEFAULT_GRANULARITY_MINUTE;
    }

    /**
     * The zone the scheduling times are shown in. An empty or unknown code gives Manila time.
     */
    public TimeZone getSchedulingTimeZone() {
        String code = settings.scheduled_booking_time_zone_code;
        TimeZone zone = TimeZone.getTimeZone(TextUtils.isEmpty(code) ? DEFAULT_TIME_ZONE : code);
        // getTimeZone answers GMT for an id it does not know.
        if ("GMT".equals(zone.getID()) && !"GMT".equals(code)) {
            zone = TimeZone.getTimeZone(DEFAULT_TIME_ZONE);
        }
        return zone;
    }

    public String getPaymentMethodGatewayTypePreferredRaw() {
        return settings.payment_method_gateway_type_preferred;
    }

    public String getDashLinkToShopUrl() {
        return settings.dash_link_to_shop_url;
    }

    /**
     * A missing flag hides the shop link.
     */
    public boolean getDashLinkToShopHidden() {
        return settings.dash_link_to_shop_hidden == null || settings.dash_link_to_shop_hidden;
    }

    public boolean getDashLinkToShopIsNew() {
        return settings.dash_link_to_shop_is_new != null && settings.dash_link_to_shop_is_new;
    }

    public String getSupportSMS() {
        return settings.support_sms;
    }

    public String getSupportFBMessenger() {
        return settings.support_fb_messenger;
    }

    public String getSupportViber() {
        return settings.support_viber;
    }

    /* First-time user */

    public void reloadFirstTimeUser(FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        Networking.getInstance().enqueueRequest(new UserFirstTimeRequest(new UserFirstTimeRequest.Listener() {
            @Override
            public void onResponse(final FirstTimeData data, final String error) {
                runOnMain(() -> {
                    if (data != null) {
                        firstTimeUser = data.first_time;
                        if (prefs != null) {
                            prefs.edit().putBoolean(PREF_FIRST_TIME, firstTimeUser).apply();
                        }
                    }
                    fCallback.onFinish(data != null, error);
                });
            }
        }));
    }

    public boolean isFirstTimeUser() {
        return firstTimeUser;
    }

    /* Helpers */

    private static boolean isTrue(String flag) {
        return "true".equalsIgnoreCase(flag) || "1".equals(flag);
    }

    private static String numberOr(String value, String fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            Integer.parseInt(value.trim());
            return value.trim();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
