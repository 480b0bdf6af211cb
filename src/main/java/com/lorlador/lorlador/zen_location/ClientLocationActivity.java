/*
 * Hosts the client location screens and chooses which one to open. launch and getLaunchIntent pick
 * the list when ZenLocationManager has cached locations and the add flow otherwise. The add intent
 * sets screen mode 1, and getFragment turns that mode into LocationAddTypeScreen and anything else
 * into LocationListScreen with the passed screen name.
 */
package com.lorlador.lorlador.zen_location;

import android.app.Activity;
import android.content.Intent;

import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;
import com.lorlador.lorlador.zen_location.screen.LocationAddTypeScreen;
import com.lorlador.lorlador.zen_location.screen.LocationListScreen;

public class ClientLocationActivity extends AppScreenActivity {
    private static final String KeyScreenMode = "screenMode";

    public static void launch(Activity from, String screen) {
        // Example: with no cached locations the size is 0, so the add intent is used and the user
        // lands on LocationAddTypeScreen.
        if (ZenLocationManager.getSharedInstance().getCachedLocations().size() > 0) {
            launchList(from, screen);
        } else {
            launchAdd(from);
        }
    }

    public static void launchList(Activity from, String screen) {
        Intent intent = getLaunchListIntent(from, screen);
        // Both launchers use request code 1, so the caller's onActivityResult cannot tell list
        // from add by the code.
        from.startActivityForResult(intent, 1);
    }

    public static void launchAdd(Activity from) {
        Intent intent = getLaunchAddIntent(from);
        from.startActivityForResult(intent, 1);
    }

    public static Intent getLaunchIntent(Activity context, String screen) {
        if (ZenLocationManager.getSharedInstance().getCachedLocations().size() > 0){
            return getLaunchListIntent(context, screen);
        }

        return getLaunchAddIntent(context);
    }

    public static Intent getLaunchListIntent(Activity context, String screen) {
        Intent intent = new Intent(context, ClientLocationActivity.class);
        // The screen name goes under "screen" and getFragment reads it back. List intents carry no
        // screen mode.
        intent.putExtra("screen", screen);
        return intent;
    }

    public static Intent getLaunchAddIntent(Activity context) {
        Intent intent = new Intent(context, ClientLocationActivity.class);
        intent.putExtra(KeyScreenMode, 1);
        return intent;
    }

    @Override
    public AppScreen getFragment() {
        // getIntExtra falls back to 0 when the mode is absent, so list intents, which carry only
        // the screen name, open the list.
        boolean showNewScreen = getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getIntExtra(KeyScreenMode, 0) == 1;
        // screen is null for add intents, since they set no screen extra, and it is only used for
        // the list screen.
        String screen = (getIntent() != null ? getIntent().getStringExtra("screen") : "");

        return showNewScreen? new LocationAddTypeScreen() : new LocationListScreen(screen);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
