/*
 * Hosts the send-via-email screen, carrying a provider and service id and name from the caller to
 * the screen through intent extras. getLaunchIntent writes the four extras, launch starts the
 * activity with that intent, and getFragment reads the extras back under the same keys.
 */
package com.lorlador.lorlador.referral;

import android.app.Activity;
import android.content.Intent;

import com.lorlador.lorlador.referral.screen.SendViaEmailScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class SendViaEmailActivity extends AppScreenActivity {
    public static Intent getLaunchIntent(Activity activity,
                                         long providerId,
                                         String providerName,
                                         long serviceId,
                                         String serviceName)
    {
        Intent intent = new Intent(activity, SendViaEmailActivity.class);
        // These key strings are the only link to getFragment, so renaming one side without the
        // other breaks the hand-off silently.
        intent.putExtra("providerId", providerId);
        intent.putExtra("providerName", providerName);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("serviceName", serviceName);
        return intent;
    }

    public static void launch(Activity activity,
                          long providerId,
                          String providerName,
                          long serviceId,
                          String serviceName) {
        activity.startActivity(getLaunchIntent(activity, providerId, providerName, serviceId, serviceName));
    }

    @Override
    public AppScreen getFragment() {
        // A missing id reads as 0 and a missing name as null.
        return SendViaEmailScreen.newInstance(getIntent().getLongExtra("providerId", 0),
                                              getIntent().getStringExtra("providerName"),
                                              getIntent().getLongExtra("serviceId", 0),
                                              getIntent().getStringExtra("serviceName"));
    }
}
