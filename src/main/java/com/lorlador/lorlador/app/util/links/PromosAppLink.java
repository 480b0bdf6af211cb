/*
 * Opens the promo screen for a logged-in user on the path app/promos. First it records a "Deep
 * Link" pathway for PromoScreen through PathwayHelper.
 */
package com.lorlador.lorlador.app.util.links;

import android.app.Activity;

import com.lorlador.lorlador.analytics.PathwayHelper;
import com.lorlador.lorlador.promo.PromoActivity;
import com.lorlador.lorlador.promo.screen.PromoScreen;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PromosAppLink extends AuthAppLink {

    @Override
    public Class<? extends Activity> getTarget() {
        return PromoActivity.class;
    }

    @Override
    public void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
        // Recorded before startActivity, so the value is already set when the launch intent is
        // sent.
        PathwayHelper.set(PromoScreen.class, "Deep Link");
        // Neither segments nor query values from the link reach the promo screen.
        activity.startActivity(PromoActivity.getLaunchIntent(activity, null));
    }

    @Override
    public List<String> getSegmentsList() {
        // One exact path, so app/promos/code does not match.
        return Arrays.asList("app/promos");
    }
}
