/*
 * Shows the result of a temperature check. launch stores seven strings as intent extras under
 * private keys, and getFragment reads them back into TemperatureCheckResultScreen.newInstance. The
 * activity renders at full height with no toolbar, like its siblings. Every value is passed as a
 * String, the temperature reading and level included.
 */
package com.lorlador.lorlador.corporate_health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorlador.lorlador.corporate_health.screen.TemperatureCheckResultScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class TemperatureCheckResultActivity extends AppScreenActivity {

    /**
     * Keys for the extras handoff between launch and getFragment. Both sides must use the same
     * constants.
     */
    private static final String DISPLAY_NAME = "DISPLAY_NAME";
    private static final String TEMPERATURE_READING = "TEMPERATURE_READING";
    private static final String EMPLOYEE_ID = "EMPLOYEE_ID";
    private static final String PHOTO_URL = "PHOTO_URL";
    private static final String GENDER = "GENDER";
    private static final String DISPLAY_MESSAGE = "DISPLAY_MESSAGE";
    private static final String TEMPERATURE_LEVEL = "TEMPERATURE_LEVEL";

    /**
     * Parameter order differs from newInstance: here photoUrl comes before employeeId, while
     * getFragment passes employeeId before photoUrl. Keep the argument order in mind when calling
     * either one.
     */
    public static void launch(Activity activity, String displayName, String temperatureReading, String photoUrl, String employeeId, String gender, String displayMessage, String temperatureLevel) {
        Intent intent = getLaunchIntent(activity);

        intent.putExtra(DISPLAY_NAME, displayName);
        // Extras are keyed, so putting the level second, out of parameter order, has no effect on
        // what getFragment reads.
        intent.putExtra(TEMPERATURE_LEVEL, temperatureLevel);
        intent.putExtra(TEMPERATURE_READING, temperatureReading);
        intent.putExtra(EMPLOYEE_ID, employeeId);
        intent.putExtra(PHOTO_URL, photoUrl);
        intent.putExtra(GENDER, gender);
        intent.putExtra(DISPLAY_MESSAGE, displayMessage);

        activity.startActivity(intent);
    }

    public static Intent getLaunchIntent(Activity activity) {
        // Without the extras added by launch, an intent from this method makes getFragment pass
        // null for every field.
        return new Intent(activity, TemperatureCheckResultActivity.class);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        final ViewGroup contentView = getMainContainerView();

        /** Render the activity to consume the whole height */
        ActivityUtil.renderAsFullscreenAdjustResize(this, contentView);
    }

    @Override
    public AppScreen getFragment() {
        // Argument order here is display name, reading, employee id, photo URL, gender, message,
        // level. Any missing extra arrives as null.
        return TemperatureCheckResultScreen.newInstance(getIntent().getStringExtra(DISPLAY_NAME), getIntent().getStringExtra(TEMPERATURE_READING), getIntent().getStringExtra(EMPLOYEE_ID), getIntent().getStringExtra(PHOTO_URL), getIntent().getStringExtra(GENDER), getIntent().getStringExtra(DISPLAY_MESSAGE), getIntent().getStringExtra(TEMPERATURE_LEVEL));
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

}
