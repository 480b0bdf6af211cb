/*
 * Hosts LocationRequestScreen as its only screen, without a toolbar; getLaunchIntent builds a
 * plain intent with no extras, so the screen receives no input from the launcher.
 */
package com.lorlador.lorlador.zen_location;

import android.content.Context;
import android.content.Intent;

import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.zen_location.screen.LocationRequestScreen;

public class LocationRequestActivity extends AppScreenActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, LocationRequestActivity.class);
    }

    @Override
    public AppScreen getFragment() {
        return LocationRequestScreen.newInstance();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
