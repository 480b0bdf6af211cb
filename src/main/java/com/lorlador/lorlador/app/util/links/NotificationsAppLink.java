/*
 * Deep-link destination for the notification list, used only for a logged-in user whose path is
 * app/notifications.
 */
package com.lorlador.lorlador.app.util.links;

import android.app.Activity;

import com.lorlador.lorlador.notifications.NotificationListActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class NotificationsAppLink extends AuthAppLink {

    @Override
    public Class<? extends Activity> getTarget() {
        return NotificationListActivity.class;
    }

    @Override
    public void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
        // Segments and query values are dropped, so every match opens the full list.
        activity.startActivity(NotificationListActivity.getLaunchIntent(activity));
    }

    @Override
    public List<String> getSegmentsList() {
        // One exact path, compared without case.
        return Arrays.asList("app/notifications");
    }
}
