/*
 * Hosts LocationSelectScreen without a toolbar; getLaunchIntent carries no extras, so each launch
 * creates the screen through newInstance with no arguments.
 */
package com.lorlador.lorlador.zen_location;

import android.content.Context;
import android.content.Intent;

import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.zen_location.screen.LocationSelectScreen;

public class LocationSelectActivity extends AppScreenActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, LocationSelectActivity.class);
    }

    @Override
    public AppScreen getFragment() {
        return LocationSelectScreen.newInstance();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
