/*
 * Deep-link destination for the settings screen, matched only while logged in and only for the
 * path app/settings.
 */
package com.lorlador.lorlador.app.util.links;

import android.app.Activity;

import com.lorlador.lorlador.settings.SettingsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SettingsAppLink extends AuthAppLink {

    @Override
    public Class<? extends Activity> getTarget() {
        return SettingsActivity.class;
    }

    @Override
    public void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
        // Opens settings the same way for every match and ignores link data.
        activity.startActivity(SettingsActivity.getLaunchIntent(activity));
    }

    @Override
    public List<String> getSegmentsList() {
        // One exact entry; app/settings/x falls through to MainAppLink, which also rejects it.
        return Arrays.asList("app/settings");
    }
}
