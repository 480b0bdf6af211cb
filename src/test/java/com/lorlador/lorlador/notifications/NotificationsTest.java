package com.lorlador.lorlador.notifications;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 6: the notification inbox shows the user's records under "new" and "earlier".
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void inboxSplitsNewAndEarlier() {
        AppTest.signUp();
        String row = "{\"user_id\": " + AccountManager.getSharedInstance().getCurrentUserId()
                + ", \"message\": \"Your booking is confirmed\", \"formatted_message\": \"Your booking is confirmed\","
                + " \"icon_background_color\": \"#2A9D8F\", \"icon_scale_type\": \"ASPECT_FIT\", \"timestamp\": \"2026-12-01T09:00:00Z\","
                + " \"is_read\": \"%s\"}";
        ApiServer.shared().store().insert("app_notifications", String.format(row, "true"));
        ApiServer.shared().store().insert("app_notifications", String.format(row, "false"));

        Activity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        ViewGroup fresh = activity.findViewById(R.id.contNewNotification);
        ViewGroup earlier = activity.findViewById(R.id.contEarlierNotification);
        AppTest.waitFor(() -> fresh.getChildCount() + earlier.getChildCount() == 2);
        assertEquals(1, fresh.getChildCount());
        assertEquals(1, earlier.getChildCount());
    }
}
