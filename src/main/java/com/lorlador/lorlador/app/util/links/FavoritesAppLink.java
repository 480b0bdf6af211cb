/*
 * Deep-link destination opening the favorites screen for a logged-in user whose link path is
 * exactly app/favorites.
 */
package com.lorlador.lorlador.app.util.links;

import android.app.Activity;

import com.lorlador.lorlador.favorites.FavoritesActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FavoritesAppLink extends AuthAppLink {

    @Override
    public Class<? extends Activity> getTarget() {
        return FavoritesActivity.class;
    }

    @Override
    public void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
        // Opens the screen the same way whatever segments or query values the link carried.
        activity.startActivity(FavoritesActivity.getLaunchIntent(activity));
    }

    @Override
    public List<String> getSegmentsList() {
        // Matched without case, so "APP/Favorites" also qualifies.
        return Arrays.asList("app/favorites");
    }
}
