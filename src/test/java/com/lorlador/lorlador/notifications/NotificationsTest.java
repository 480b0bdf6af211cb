/*
 * Checks that the notification inbox puts unread records under its New header and read records
 * under Earlier. The test writes three rows straight into the in-process server's store and opens
 * the main screen. It taps the bell on the fragment in the main container, then builds the inbox
 * from the intent that tap recorded. Last, it checks the row counts and a few layout properties of
 * the inbox.
 */
package com.lorlador.lorlador.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The notification inbox, opened from the home's bell, shows the user's records under "new" and "earlier".
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void inboxSplitsNewAndEarlier() {
        AppTest.signUp();
        // The %s is left for is_read, so the three inserts below differ only in that flag. is_read
        // is sent as a JSON string, not a boolean.
        String row = "{\"user_id\": " + AccountManager.getSharedInstance().getCurrentUserId()
                + ", \"message\": \"Your booking is confirmed\", \"formatted_message\": \"Your booking is confirmed\","
                + " \"icon_background_color\": \"#2A9D8F\", \"icon_scale_type\": \"ASPECT_FIT\", \"timestamp\": \"2026-12-01T09:00:00Z\","
                + " \"is_read\": \"%s\"}";
        // One read row and two unread rows. The 2 and 1 asserted further down follow from this
        // split, with unread rows counted under New.
        ApiServer.shared().store().insert("app_notifications", String.format(row, "true"));
        ApiServer.shared().store().insert("app_notifications", String.format(row, "false"));
        ApiServer.shared().store().insert("app_notifications", String.format(row, "false"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        main.getSupportFragmentManager().findFragmentById(main.getMainContainerId()).getView()
                .findViewById(R.id.iconNotification).performClick();
        // Robolectric only records the started intent and does not launch it. The inbox is
        // therefore built from this same intent, so it receives whatever the bell put in it.
        Intent inbox = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationListActivity.class.getName(), inbox.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(NotificationListActivity.class, inbox).setup().get();
        LinearLayout fresh = activity.findViewById(R.id.contNewNotification);
        LinearLayout earlier = activity.findViewById(R.id.contEarlierNotification);
        // Waits on the total of both containers, so that all three rows have arrived before either
        // container is counted. A wait on one count alone could pass while the other container was
        // still filling.
        AppTest.waitFor(() -> fresh.getChildCount() + earlier.getChildCount() == 3);
        assertEquals(2, fresh.getChildCount());
        assertEquals(1, earlier.getChildCount());
        // Rows stack downwards under their headers; the settings gear stays in the window.
        assertEquals(LinearLayout.VERTICAL, fresh.getOrientation());
        assertEquals(LinearLayout.VERTICAL, earlier.getOrientation());
        assertEquals("New", ((TextView) activity.findViewById(R.id.txtNewNotification)).getText().toString());
        assertEquals("Earlier", ((TextView) activity.findViewById(R.id.txtEarlierNotification)).getText().toString());
        View gear = activity.findViewById(R.id.iconSetting);
        int[] at = new int[2];
        gear.getLocationInWindow(at);
        assertTrue(gear.getHeight() > 0);
        // The gear's top in window coordinates plus its height is its bottom edge. That edge must
        // not pass the decor view's height, so the header cannot push the gear off screen.
        assertTrue(at[1] + gear.getHeight() <= activity.getWindow().getDecorView().getHeight());
        // Up to 3 pixels are allowed, so the divider stays a thin line and does not grow to a
        // block.
        assertTrue(activity.findViewById(R.id.dividerNew).getHeight() <= 3);
    }
}
