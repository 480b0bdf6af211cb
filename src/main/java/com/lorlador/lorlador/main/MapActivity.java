/*
 * Variant of the base main activity whose main fragment is the map screen. Its own static launch
 * helpers build intents naming MapActivity.
 */
package com.lorlador.lorlador.main;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.MapViewScreen;

public class MapActivity extends BaseMainActivity {

    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(getLaunchAddIntent(activity), requestCode);
    }

    public static void launch(Activity activity) {
        activity.startActivity(getLaunchAddIntent(activity));
        // Called right after startActivity so that this transition uses the bottom-in, top-out
        // animations. The for-result launch keeps the default animation.
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
    }

    /**
     * Hides the base class method, so the intent names MapActivity and not MainActivity.
     */
    public static Intent getLaunchAddIntent(Activity activity) {
        return new Intent(activity, MapActivity.class);
    }

    @Override
    public Fragment getMainFragment() {
        return MapViewScreen.newInstance();
    }
}
