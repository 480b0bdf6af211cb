/*
 * Deep-link destination for the client location screen, matched for a logged-in user on the exact
 * path app/locations.
 */
package com.lorlador.lorlador.app.util.links;

import android.app.Activity;

import com.lorlador.lorlador.zen_location.ClientLocationActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LocationsAppLink extends AuthAppLink {

    @Override
    public Class<? extends Activity> getTarget() {
        return ClientLocationActivity.class;
    }

    @Override
    public void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
        // Passes the fixed source "side_menu" however the link arrived; path and query are unused.
        activity.startActivity(ClientLocationActivity.getLaunchIntent(activity, "side_menu"));
    }

    @Override
    public List<String> getSegmentsList() {
        // A single exact path, so app/locations/new does not match.
        return Arrays.asList("app/locations");
    }
}
