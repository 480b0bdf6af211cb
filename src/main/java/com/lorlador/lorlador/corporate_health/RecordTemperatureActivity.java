/*
 * Opens the temperature recording screen for one employee. launch packs five identifying strings
 * into intent extras under the private key constants. getFragment later reads them back and passes
 * them to RecordTemperatureScreen.newInstance. The write side and the read side must use the same
 * keys, or the screen receives nulls.
 */
package com.lorlador.lorlador.corporate_health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorlador.lorlador.corporate_health.screen.RecordTemperatureScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class RecordTemperatureActivity extends AppScreenActivity {

    /**
     * Intent extra keys shared by launch and getFragment. Renaming one side alone breaks the
     * handoff.
     */
    private static final String DISPLAY_NAME = "DISPLAY_NAME";
    private static final String HASH_ID = "HASH_ID";
    private static final String EMPLOYEE_ID = "EMPLOYEE_ID";
    private static final String PHOTO_URL = "PHOTO_URL";
    private static final String GENDER = "GENDER";

    /**
     * The parameters are ordered differently from RecordTemperatureScreen.newInstance: hashId
     * comes first here but second there. Each value travels by key, so the order only matters when
     * calling.
     */
    public static void launch(Activity activity, String hashId, String displayName, String photoUrl, String gender, String employeeId) {
        Intent intent = getLaunchIntent(activity);

        intent.putExtra(DISPLAY_NAME, displayName);
        intent.putExtra(HASH_ID, hashId);
        intent.putExtra(EMPLOYEE_ID, employeeId);
        intent.putExtra(PHOTO_URL, photoUrl);
        intent.putExtra(GENDER, gender);

        activity.startActivity(intent);
    }

    public static Intent getLaunchIntent(Activity activity) {
        // An intent started from this method alone has no extras, and getFragment then passes null
        // for all five values.
        return new Intent(activity, RecordTemperatureActivity.class);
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
        // Reads the extras in newInstance's order: display name, hash id, photo URL, gender,
        // employee id. getStringExtra gives null for any key that is absent.
        return RecordTemperatureScreen.newInstance(getIntent().getStringExtra(DISPLAY_NAME), getIntent().getStringExtra(HASH_ID), getIntent().getStringExtra(PHOTO_URL), getIntent().getStringExtra(GENDER), getIntent().getStringExtra(EMPLOYEE_ID));
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

}
