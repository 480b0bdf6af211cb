/*
 * Base for one deep-link destination. A subclass names its target activity and the paths it
 * answers. AppLinkHelper asks each registered link through canHandleLink, and AppLinkData later
 * calls preLaunch and then launch with the parsed segments and query map. preLaunch does nothing
 * unless a subclass overrides it.
 */
package com.lorlador.lorlador.app.util;

import android.app.Activity;

import java.util.List;
import java.util.Map;

public abstract class AppLink {

    public abstract Class<? extends Activity> getTarget();

    /**
     * Each listed entry is compared, ignoring case, to the whole slash-joined path, so
     * "App/History" matches "app/history" but "app/history/2" does not; the data map is not
     * consulted here.
     */
    public boolean canHandleLink(String path, Map<String, String> data) {
        final List<String> segments = getSegmentsList();
        // No segments means this link accepts any path
        if (segments == null || segments.size() == 0) {
            return true;
        }

        for (final String segment : segments) {

            if (segment.equalsIgnoreCase(path)) {
                return true;
            }
        }
        return false;
    }

    public abstract List<String> getSegmentsList();

    protected void preLaunch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
    }

    protected abstract void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap);
}
