/*
 * Activity whose content screen is a new CountryPickerScreen, returned from getFragment.
 */
package com.lorlador.lorlador.settings;

import com.lorlador.lorlador.settings.screen.CountryPickerScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class CountryPickerActivity extends AppScreenActivity {

    @Override
    public AppScreen getFragment() {
        return new CountryPickerScreen();
    }
}
