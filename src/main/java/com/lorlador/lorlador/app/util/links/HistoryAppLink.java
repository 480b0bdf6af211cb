/*
 * Deep-link destination for the history screen, accepted only while logged in and only for the
 * path app/history.
 */
package com.lorlador.lorlador.app.util.links;

import android.app.Activity;

import com.lorlador.lorlador.history.HistoryActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class HistoryAppLink extends AuthAppLink {

    @Override
    public Class<? extends Activity> getTarget() {
        return HistoryActivity.class;
    }

    @Override
    public void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
        // Opens the screen without any data taken from the link.
        activity.startActivity(HistoryActivity.getLaunchIntent(activity));
    }

    @Override
    public List<String> getSegmentsList() {
        return Arrays.asList("app/history");
    }
}
