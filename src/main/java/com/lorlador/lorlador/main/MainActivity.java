/*
 * Concrete home activity whose main fragment is MenuScreen. Launching first checks the current
 * user's mobile number, sending users without one to UpdateMobileNumberActivity, and otherwise
 * starts this activity with an optional MainRouting extra. On creation it places a notifications
 * overlay and asks CallsManager whether to open the call screen. Every resume runs the referral,
 * onboarding, SSO, notification-permission and version checks. Every startActivity call is
 * intercepted so that eligible app links are handled in-app.
 */
package com.lorlador.lorlador.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.onboarding.AccountOnboardingHelper;
import com.lorlador.lorlador.account.sso.AccountSsoHelper;
import com.lorlador.lorlador.app.UpdateHelper;
import com.lorlador.lorlador.app.util.AppLinkData;
import com.lorlador.lorlador.app.util.AppLinkHelper;
import com.lorlador.lorlador.call.manager.CallsManager;
import com.lorlador.lorlador.main.screen.model.MainRouting;
import com.lorlador.lorlador.menu.MenuScreen;
import com.lorlador.lorlador.notif.LorladorListenerService;
import com.lorlador.lorlador.notifications.overlay.MainNotificationsOverlay;
import com.lorlador.lorlador.notifications.overlay.view.MainNotificationItem;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.NotificationsPermissionRule;
import com.lorlador.lorlador.referral.helper.ReferralHelper;
import com.lorlador.lorlador.scheduling.ScheduledBookingActivity;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.settings.UpdateMobileNumberActivity;

public class MainActivity extends BaseMainActivity {

    /**
     * Static, so the value is shared by all instances and outlives activity recreation for as long
     * as the process lives.
     */
    private static ServiceType.Category cachedCategory;

    public static void updateCategory(ServiceType.Category category) {
        MainActivity.cachedCategory = category;
    }

    private ServiceType.Category getCachedCategory() {
        return cachedCategory;
    }

    public static void launch(Activity activity) {
        launch(activity, null);
    }

    /**
     * mainRouting may be null; getRouting then substitutes a default. NEW_TASK with CLEAR_TASK
     * starts a fresh task in both branches, so back does not return to the calling activity.
     */
    public static void launch(Activity activity, MainRouting mainRouting) {
        String userMobileNumber = AccountManager.getSharedInstance().getCurrentUser().getMobileNumber();
        // Both a null and an empty number divert to the update screen; that screen's intent is
        // built with false as its second argument.
        if (userMobileNumber == null || userMobileNumber.isEmpty()) {
            Intent intent = UpdateMobileNumberActivity.getIntent(activity, false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);

        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("routing", mainRouting);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Never returns null: a missing intent or missing "routing" extra yields a new default
     * MainRouting.
     */
    public MainRouting getRouting() {
        MainRouting routing = null;
        if (getIntent() != null)
            routing = getIntent().getParcelableExtra("routing");
        if (routing == null)
            routing = new MainRouting();
        return routing;
    }

    private AppPermissionsHelper notificationsPermissionsHelper;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // Built here because onResume uses it, and onResume runs after creation.
        notificationsPermissionsHelper = new AppPermissionsHelper(this, new NotificationsPermissionRule());

        MainNotificationsOverlay overlay = MainNotificationsOverlay.newInstance();
        overlay.setListener(new MainNotificationsOverlay.Listener() {
            @Override
            public void onSelectBookingSchedule(ScheduledEntity entity) {
                ScheduledBookingActivity.launch(MainActivity.this);
            }

            @Override
            public boolean isOnSameScreen(MainNotificationItem item) {
                return false;
            }
        });

        // replace clears whatever is already in R.id.notificationOverlay, so a recreated activity
        // ends up with one overlay under the "notifications_overlay" tag rather than two.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.notificationOverlay, overlay, "notifications_overlay")
                .commit();

        CallsManager.getSharedInstance().checkToOpenCallScreen(this);
    }

    @Override
    public Fragment getMainFragment() {
        return new MenuScreen();
    }

    @Override
    public void onResume() {
        super.onResume();

        // These checks run on every resume, not just once. Each helper gets its own fixed tag
        // string.
        ReferralHelper.evaluateShareFavorites(this, "favorite_share_dialog");
        AccountOnboardingHelper.evaluate(this, "account_onboarding");
        AccountSsoHelper.evaluate(this, "account_sso");
        notificationsPermissionsHelper.passiveEvaluate(helper -> {

        });

        UpdateHelper.getSharedInstance().getCurrentVersion(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // onPostResume runs after fragments have resumed, so booking notifications are cleared
        // each time this screen comes back into view.
        LorladorListenerService.cancelBookingNotifications(this);
    }

    @Override
    public void startActivity(Intent intent) {
        AppLinkData appLinkData = null;
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            appLinkData = AppLinkHelper.getEligibleAppLink(this, intent.getDataString());
        }

        if (appLinkData != null) {
            // isInstance matches when the link's target is this class or one of its superclasses.
            // Then no new activity is started, and other targets run preLaunch followed by launch.
            if (appLinkData.getLink().getTarget() != null && appLinkData.getLink().getTarget().isInstance(this)) {
                MenuScreen fragment = (MenuScreen) getSupportFragmentManager().findFragmentById(getMainContainerId());
            } else {
                appLinkData.preLaunch(this);
                appLinkData.launch(this);
            }

        } else {
            super.startActivity(intent);
        }
    }
}
