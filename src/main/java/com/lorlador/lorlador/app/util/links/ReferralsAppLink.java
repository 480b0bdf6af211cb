/*
 * Opens the refer-a-friend screen for a logged-in user on the path app/referrals. Before that, it
 * records a "Deep Link" pathway for ReferAFriendScreen.
 */
package com.lorlador.lorlador.app.util.links;

import android.app.Activity;

import com.lorlador.lorlador.analytics.PathwayHelper;
import com.lorlador.lorlador.referral.ReferAFriendActivity;
import com.lorlador.lorlador.referral.screen.ReferAFriendScreen;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ReferralsAppLink extends AuthAppLink {

    @Override
    public Class<? extends Activity> getTarget() {
        return ReferAFriendActivity.class;
    }

    @Override
    public void launch(Activity activity, List<String> pathSegments, Map<String, String> attrMap) {
        // Set before the activity is started, so the pathway is in place when the launch intent is
        // sent.
        PathwayHelper.set(ReferAFriendScreen.class, "Deep Link");
        // The link's path segments and query map are not passed on.
        activity.startActivity(ReferAFriendActivity.getLaunchIntent(activity, false));
    }

    @Override
    public List<String> getSegmentsList() {
        // Matches only this exact path, compared without case.
        return Arrays.asList("app/referrals");
    }
}
