/*
 * Hosts the scheduled booking screen in an activity with a notifications overlay. Callers start it
 * through launch or getLaunchIntent and can attach a NewScheduleInfo under the "newScheduleInfo"
 * extra. getFragment reads that extra back and hands it to ScheduledBookingScreen. onCreateContent
 * adjusts the layout, installs the overlay and creates the Facebook helper. Back presses that get
 * past the overlay go to the screen before the base handling.
 */
package com.lorlador.lorlador.scheduling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.facebook.FacebookAppActivityHelper;
import com.lorlador.lorlador.notifications.overlay.MainNotificationsOverlay;
import com.lorlador.lorlador.notifications.overlay.view.MainNotificationItem;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.screen.ScheduledBookingScreen;
import com.lorlador.lorlador.ui.activity.ScreenWithOverlayActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;
import com.lorlador.lorlador.util.IntentBundleExtraUtil;

public class ScheduledBookingActivity extends ScreenWithOverlayActivity {

    /**
     * Created at the end of onCreateContent, so getFacebookAppActivityHelper returns null before
     * that point.
     */
    private FacebookAppActivityHelper facebookAppActivityHelper;

    /** Launches this activity */
    public static void launch(Activity activity, NewScheduleInfo newScheduleInfo) {
        activity.startActivity(getLaunchIntent(activity, newScheduleInfo));
    }

    /** Launches this activity */
    public static void launch(Activity activity) {
        activity.startActivity(getLaunchIntent(activity));
    }

    /** @return - The Intent to use to launch this activity */
    public static Intent getLaunchIntent(Context context) {
        // Passing null means no extra is written to the intent.
        return getLaunchIntent(context, null);
    }

    /** @return - The Intent to use to launch this activity */
    public static Intent getLaunchIntent(Context context, NewScheduleInfo newScheduleInfo) {
        final Intent intent = new Intent(context, ScheduledBookingActivity.class);
        // Only non-null info is stored, and the key must match the one read in getNewScheduleInfo.
        if(newScheduleInfo != null)
            IntentBundleExtraUtil.setIntentObject(intent, "newScheduleInfo", newScheduleInfo);
        return intent;
    }

    /** @return - The new schedule info passed in the current intent */
    public NewScheduleInfo getNewScheduleInfo() {
        // Reads the same key that getLaunchIntent wrote.
        return IntentBundleExtraUtil.getIntentObject(getIntent(), "newScheduleInfo", NewScheduleInfo.class);
    }

    //region Overrides

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);


        // Custom behavior for this activity
        final View mainView = getMainContainerView();
        // Applied to the main container view, which the base content creation above makes
        // available.
        ActivityUtil.renderAsFullscreenAdjustResize(this, mainView);

        // Set up the overlay
        final MainNotificationsOverlay overlay = MainNotificationsOverlay.newInstance();
        overlay.setListener(new MainNotificationsOverlay.Listener() {
            // Only booking-schedule notifications count as belonging to this screen.
            @Override public boolean isOnSameScreen(MainNotificationItem item) {
                return item.type == MainNotificationItem.Type.BookingSchedule;
            }

            // Picking a booking schedule from the overlay does nothing in this activity.
            @Override
            public void onSelectBookingSchedule(ScheduledEntity schedule) {
                //UNUSED
            }
        });

        // replace swaps out any fragment already in the overlay container for this new one under
        // the tag "notifications_overlay".
        getSupportFragmentManager().beginTransaction()
                .replace(getNotificationOverlayContainerId(), overlay, "notifications_overlay")
                .commit();

        // Facebook
        facebookAppActivityHelper = new FacebookAppActivityHelper(this);
    }

    @Override
    public AppScreen getFragment() {
        // Each call builds a new screen from the info currently in the launching intent.
        return ScheduledBookingScreen.newInstance(getNewScheduleInfo());
    }

    @Override
    public void onBackPressedAfterOverlay() {
        // Intercept backs for this screen
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The back press stops here only when the screen in the container consumes it by returning
        // true. Any other fragment, or a false result, falls through to the base handling.
        if(fragment instanceof ScheduledBookingScreen && ((ScheduledBookingScreen) fragment).onBackPressed())
            return;

        super.onBackPressedAfterOverlay();
    }

    //endregion

    /** @return - The facebook Activity helper for the current activity */
    public FacebookAppActivityHelper getFacebookAppActivityHelper() {
        return facebookAppActivityHelper;
    }

}
