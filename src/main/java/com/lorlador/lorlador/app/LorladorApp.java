/*
 * Boots the Android application process and ties app-wide state to account and lifecycle events.
 * On creation it queries Crashlytics, starts Firebase, analytics and notifications, and registers
 * an account listener. It then initializes the Realm database and a long series of shared-instance
 * managers with the application context, sets up a process-wide Picasso, and starts the Facebook
 * SDK. The account listener reloads user data on login and clears cached data on logout. Activity
 * callbacks report the notification setting as the app becomes visible, send several data managers
 * to the foreground on each resume, and send them to the background once the app leaves the
 * foreground.
 */
package com.lorlador.lorlador.app;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.assessment.manager.AssessmentManager;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.call.manager.CallsManager;
import com.lorlador.lorlador.chat.manager.SupportChatManager;
import com.lorlador.lorlador.corporate_health.manager.CorporateHealthManager;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.history.manager.HistoryManager;
import com.lorlador.lorlador.interstitials.eligible.manager.EligiblePromosManager;
import com.lorlador.lorlador.interstitials.promotions.helper.InAppPromotionsManager;
import com.lorlador.lorlador.location.LocationManager;
import com.lorlador.lorlador.main.helper.BINWarningHelper;
import com.lorlador.lorlador.main.helper.OverlayHelper;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.main.screen.model.PriorityOptions;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.messages.manager.MessagesManager;
import com.lorlador.lorlador.notif.LorladorListenerService;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.referral.helper.ReferralHelper;
import com.lorlador.lorlador.referral.manager.ReferralManager;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.screening.manager.ScreeningManager;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.util.AppOkHttpDownloader;
import com.lorlador.lorlador.util.NotificationUtil;
import com.lorlador.lorlador.waitlist.WaitlistManager;
import com.lorlador.lorlador.whitelabel.manager.WhitelabelManager;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import io.realm.Realm;

/**
 * Builds on AndroidApp, whose isApplicationVisible and isApplicationInForeground checks drive the
 * lifecycle overrides below; no manager is kept in a field here, each is reached through
 * getSharedInstance.
 */
public class LorladorApp extends AndroidApp {

    /**
     * Runs before onCreate when the process starts.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context that super.attachBaseContext sets, so it must
        // follow that call and run before classes from secondary dex files are loaded.
        MultiDex.install(this);
    }


    /**
     * Order matters here: the account listener is set before AccountManager.initialize, Realm.init
     * comes before every manager's initialize, and analytics identification, the referral reload
     * and the first-time user reload run only after all managers are initialized.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution();
        FirebaseApp.initializeApp(this);
        LorladorAnalytics.getSharedInstance().startAnalytics(this);
        // NotificationUtil receives the application itself as context before any manager is
        // initialized.
        NotificationUtil.init(this);

        // Registered before AccountManager.initialize runs later in this method, so the listener
        // is in place before account data is loaded.
        AccountManager.getSharedInstance().setListener(new AccountManager.Listener() {
            // Referrals are evaluated before the user's referrals are reloaded, and each reload
            // gets a null callback, so this method neither waits for nor inspects any result;
            // booking and schedule managers are restarted rather than reinitialized, and corporate
            // location tracking is handed the application context rather than an activity.
            @Override
            public void onLogin(AccountManager manager) {
                // evaluate referrals
                ReferralHelper.evaluateReferrals();
                // reload user referrals
                AccountManager.getSharedInstance().reloadUserReferrals(null);
                // reload locations
                ZenLocationManager.getSharedInstance().reloadLocations();
                // reload payments data
                PaymentManager.getSharedInstance().reloadPaymentMethods(null);
                // reload booking profiles
                BookingProfilesManager.getSharedInstance().reloadProfiles(null);
                // get user booking and schedule data
                BookingManager.getSharedInstance().restart();
                ScheduleManager.getSharedInstance().restart();
                // register the user's device on the support chat
                SupportChatManager.getSharedInstance().preRegisterDevice();
                // restart corporate location tracking
                CorporateManager.getSharedInstance().restartLocationTracking(LorladorApp.this.getApplicationContext());
                // restart whitelabel data
                WhitelabelManager.getSharedInstance().restart();
                // connect user to calls
                CallsManager.getSharedInstance().connect();

            }

            // Most managers are cleared with reset, while the booking and priority options and the
            // local medical settings are cleared through the app passed as a Context;
            // notifications are cancelled only after every store has been cleared.
            @Override
            public void onLogout(AccountManager manager) {
                // reset all data when user logs out
                MessagesManager.getSharedInstance().reset();
                HistoryManager.getSharedInstance().reset();

                // BookingOptions and PriorityOptions are cleared through static methods that take
                // the application as Context, not through a shared instance.
                BookingOptions.clearBookingCache(LorladorApp.this);
                PriorityOptions.clearOptions(LorladorApp.this);
                PaymentManager.getSharedInstance().reset();
                ZenLocationManager.getSharedInstance().reset();
                InAppPromotionsManager.getSharedInstance().clearQueue();
                // OverlayHelper and BINWarningHelper are reset through static calls, unlike the
                // shared-instance managers around them.
                OverlayHelper.reset();
                BINWarningHelper.reset();
                CallsManager.getSharedInstance().reset();
                EligiblePromosManager.getSharedInstance().reset();
                SupportChatManager.getSharedInstance().reset();
                // Medical settings are flushed with the app as context; it is the only manager in
                // this list that is given one.
                MedicalManager.getSharedInstance().flushLocalSettings(LorladorApp.this);
                ScreeningManager.getSharedInstance().reset();
                AssessmentManager.getSharedInstance().reset();
                CorporateManager.getSharedInstance().reset();
                BookingProfilesManager.getSharedInstance().reset();
                MedicalProfilesManager.getSharedInstance().reset();
                WaitlistManager.getSharedInstance().reset();
                // cancel all local notifications
                LorladorListenerService.cancelAllNotifications(LorladorApp.this);
            }
        });

        // initialize realm db
        Realm.init(this);
        // initialize eligible promotions data
        EligiblePromosManager.getSharedInstance().initialize(getAppContext());
        // initialize current in-app promotions data
        InAppPromotionsManager.getSharedInstance().initialize(getApplicationContext());
        // initialize account data
        AccountManager.getSharedInstance().initialize(getApplicationContext());
        // initialize id data
        IdentificationManager.getSharedInstance().initialize(getApplicationContext());
        // initialize location data
        LocationManager.getSharedInstance().initialize(getApplicationContext());
        // initialize dashboard location data
        ZenLocationManager.getSharedInstance().initialize(getApplicationContext());
        // initialize payments data
        PaymentManager.getSharedInstance().initialize(getApplicationContext());
        // initialize users booking profiles data
        BookingProfilesManager.getSharedInstance().initialize(getApplicationContext());
        // initialize services data
        ServicesManager.getSharedInstance().initialize(getApplicationContext());
        // initialize bookings data
        BookingManager.getSharedInstance().initialize(getApplicationContext());
        // initialize history data
        HistoryManager.getSharedInstance().initialize(getApplicationContext());
        // initialize messages data
        MessagesManager.getSharedInstance().initialize(getApplicationContext());
        // initialize calls data
        CallsManager.getSharedInstance().initialize(getApplicationContext());
        // initialize referrals data
        ReferralManager.getSharedInstance().initialize(getApplicationContext());
        // initialize user medical profiles data
        MedicalProfilesManager.getSharedInstance().initialize(getApplicationContext());
        // initialize medical data
        MedicalManager.getSharedInstance().initialize(getApplicationContext());
        // initialize the chat data
        SupportChatManager.getSharedInstance().initialize(getApplicationContext());
        // initialize the corporate data
        CorporateManager.getSharedInstance().initialize(getApplicationContext());
        // initialize the screening data
        ScreeningManager.getSharedInstance().initialize(getApplicationContext());
        // initialize the assessment data
        AssessmentManager.getSharedInstance().initialize(getApplicationContext());
        // initialize schedule data
        ScheduleManager.getSharedInstance().initialize(getApplicationContext());
        // initialize teleconsult data
        LiveConsultsManager.getSharedInstance().initialize(getApplicationContext());
        // initialize corporate health data
        CorporateHealthManager.getSharedInstance().initialize(getApplicationContext());
        // initialize whitelabels data
        WhitelabelManager.getSharedInstance().initialize(getApplicationContext());
        // initialize waitlist data
        WaitlistManager.getSharedInstance().initialize(getApplicationContext());
        // identify user to analytics
        LorladorAnalytics.getSharedInstance().identifyUser();
        // set the user as the app is opened
        AccountManager.getSharedInstance().setUserAppOpened();
        // reload user referrals
        AccountManager.getSharedInstance().reloadUserReferrals(null);
        // get first time user data
        IdentificationManager.getSharedInstance().reloadFirstTimeUser(null);

        // setup a global picasso instance that uses the app's okhttp client
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .downloader(new AppOkHttpDownloader(this, Integer.MAX_VALUE))
                .build());

        // Facebook SDK setup runs after every manager is initialized and before the logged-in
        // check below.
        FacebookSdk.sdkInitialize(this);

        // if logged in, reload booking profiles, connect to support chat and connect to calls
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            // For a user already logged in when the process starts, this repeats three of the
            // onLogin steps: a profile reload with no callback, chat device registration and the
            // calls connection; the other onLogin steps are not repeated here.
            BookingProfilesManager.getSharedInstance().reloadProfiles(null);
            SupportChatManager.getSharedInstance().preRegisterDevice();
            CallsManager.getSharedInstance().connect();
        }
    }

    /**
     * Runs on every activity start; the push setting is reported only while isApplicationVisible
     * is still false, which the comment below treats as the app becoming visible.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // only track this when the app becomes visible
        if (!isApplicationVisible()) {
            // NotificationManagerCompat reads whether notifications are enabled for the app right
            // now, so a change made in system settings while the app was hidden shows up in the
            // tracked value.
            LorladorAnalytics.getSharedInstance().trackAllowedPushNotifications(
                    NotificationManagerCompat.from(this).areNotificationsEnabled());
        }
        // The superclass call comes after the check, so the check sees the visibility state from
        // before this activity started.
        super.onActivityStarted(activity);
    }

    /**
     * Each resume, including a move between the app's own activities, calls sendToForeground on
     * the same five managers, so those calls can repeat while the app is already in the
     * foreground.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // resume data updates when returning to app
        BookingManager.getSharedInstance().sendToForeground();
        ScheduleManager.getSharedInstance().sendToForeground();
        BookingProfilesManager.getSharedInstance().sendToForeground();
        CorporateHealthManager.getSharedInstance().sendToForeground();
        LiveConsultsManager.getSharedInstance().sendToForeground();
    }

    /**
     * The five managers go to the background only when isApplicationInForeground returns false,
     * checked after the superclass has handled the pause; pausing one activity while the app still
     * counts as foreground leaves them running.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        // pause data updates when going to background
        if (!isApplicationInForeground()) {
            BookingManager.getSharedInstance().sendToBackground();
            ScheduleManager.getSharedInstance().sendToBackground();
            BookingProfilesManager.getSharedInstance().sendToBackground();
            CorporateHealthManager.getSharedInstance().sendToBackground();
            LiveConsultsManager.getSharedInstance().sendToBackground();
        }
    }
}
