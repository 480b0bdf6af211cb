/*
 * Deep-link destination for the booking profiles screen, matched only for a logged-in user on the
 * exact path app/profiles.
 */
package com.lorlador.lorlador.app.util.links;

import android.app.Activity;

import com.lorlador.lorlador.profiles.BookingProfilesActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class BookingProfilesAppLink extends AuthAppLink {

    @Override
    public Class<? extends Activity> getTarget() {
        return BookingProfilesActivity.class;
    }

    @Override
    public void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
        // Path segments and query values are ignored, so every match opens the same screen.
        activity.startActivity(BookingProfilesActivity.getLaunchIntent(activity));
    }

    @Override
    public List<String> getSegmentsList() {
        return Arrays.asList("app/profiles");
    }
}
