/*
 * Deep-link destination for the payments screen, matched for a logged-in user on the exact path
 * app/payments.
 */
package com.lorlador.lorlador.app.util.links;

import android.app.Activity;

import com.lorlador.lorlador.payment.PaymentsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PaymentsAppLink extends AuthAppLink {

    @Override
    public Class<? extends Activity> getTarget() {
        return PaymentsActivity.class;
    }

    @Override
    public void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
        // Opens the screen without using the link's path or query.
        activity.startActivity(PaymentsActivity.getLaunchIntent(activity));
    }

    @Override
    public List<String> getSegmentsList() {
        return Arrays.asList("app/payments");
    }
}
