/*
 * Launch screen that reads the incoming intent before its parent content is set up. It starts an
 * embedded launch intent when that intent resolves inside this package, and turns a data URI into
 * query parameters, first unwrapping it through Firebase Dynamic Links when Google Play services
 * are available. Those parameters feed the login-token, SSO-token and referral handlers, and any
 * eligible app link is kept in currentLink. runMainActivity then opens the main or onboarding
 * screen according to login state, launches the held link, and clears it.
 */
package com.lorlador.lorlador.app;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.onboarding.AccountOnboardingHelper;
import com.lorlador.lorlador.account.sso.AccountSsoHelper;
import com.lorlador.lorlador.app.util.AppLinkData;
import com.lorlador.lorlador.app.util.AppLinkHelper;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.notif.LorladorListenerService;
import com.lorlador.lorlador.oobe.OOBEActivity;
import com.lorlador.lorlador.referral.helper.ReferralHelper;
import com.lorlador.lorlador.referral.helper.ShareInfo;
import com.lorlador.lorlador.ui.activity.AppSplashActivity;
import com.lorlador.lorlador.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Launch screen activity which is shown during app initialization.
 */
public class SplashActivity extends AppSplashActivity {

    /**
     * Extra key under which another Intent may be wrapped. evaluateIntent starts that Intent only
     * if it resolves to an activity in this app's package.
     */
    public static final String EXTRA_KEY_LAUNCH_INTENT = "LAUNCH_INTENT";

    /**
     * App link taken from the last deep link that matched. runMainActivity consumes it and then
     * resets it to null.
     */
    private AppLinkData currentLink;

    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        evaluateIntent();
        super.onCreateContent(savedInstanceState);
        ActivityUtil.renderAsFullscreen2(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles an intent delivered to an existing instance. evaluateIntent reads getIntent(),
        // not the intent passed in here.
        evaluateIntent();
    }

    @Override
    public void processIntent(Intent intent) {
        // do nothing
    }

    @Override
    public boolean shouldCheckGooglePlayServices() {
        return true;
    }

    @Override
    public boolean shouldRedisplayAfterInitialization() {
        return true;
    }

    @Override
    public void performInitialization() {
        LorladorListenerService.cancelBookingNotifications(this);
    }

    @Override
    public void processSplashScreen() {
        super.processSplashScreen();
        LorladorListenerService.reloadToken(getApplicationContext());
    }

    @Override
    public void runMainActivity() {
        // A link targeting MainActivity or OOBEActivity skips launch() and relies on
        // currentLink.launch to open it. Any other target first gets launch(), which opens Main or
        // OOBE and finishes this screen, and then the link's own target opens on top.
        if (currentLink != null) {
            currentLink.preLaunch(this);
            if (currentLink.getLink().getTarget() != MainActivity.class && currentLink.getLink().getTarget() != OOBEActivity.class) {
                launch();
            }
            currentLink.launch(this);
        } else {
            launch();
        }

        // Clearing the field means each link is acted on once. A later call with no new deep link
        // takes the plain launch path.
        currentLink = null;
    }

    private void launch() {
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            MainActivity.launch(this);
        } else {
            OOBEActivity.launch(this);
        }
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero enter and exit animations suppress the transition as the splash leaves.
        overridePendingTransition(0, 0);
    }

    protected void evaluateIntent() {
        Intent intent = getIntent();
        if (intent == null)
            return;

        // Intents reopened from the recents list carry this flag. Dropping them keeps an old deep
        // link or launch intent from being replayed.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            // just drop intents
            return;
        }

        Parcelable launchIntent = intent.getParcelableExtra(EXTRA_KEY_LAUNCH_INTENT);
        if (launchIntent instanceof Intent) {
            Intent launchIntentObj = (Intent) launchIntent;
            ComponentName component = launchIntentObj.resolveActivity(getPackageManager());
            // The package name is compared case-insensitively. An intent that resolves to another
            // app's activity, or to none, is ignored.
            if (component != null && getPackageName().equalsIgnoreCase(component.getPackageName())) {
                // run new activity
                startActivity(launchIntentObj);
            }
        }

        Uri data = intent.getData();
        if (data == null) {
            return;
        }

        // Without Play services the raw URI is handled directly. With them, Firebase may supply
        // the dynamic link's target URI, and the raw URI is used otherwise.
        int availabilityResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (availabilityResult == ConnectionResult.SUCCESS) {
            // Only success is listened for. Because the listener is activity-scoped, it is dropped
            // when this activity stops.
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(this, (pendingDynamicLinkData) -> {
                    Uri link = null;
                    if (pendingDynamicLinkData != null) {
                        link = pendingDynamicLinkData.getLink();
                        handleDeeplink(link);
                    } else {
                        handleDeeplink(data);
                    }
            });
        } else {
            handleDeeplink(data);
        }
    }

    protected void handleDeeplink(Uri link) {
        final String stringUrl = link.toString();
        final Map<String, Object> parameters = new HashMap<>();

        try {
            // getQueryParameterNames throws for opaque URIs such as mailto:, and the catch leaves
            // the map empty or partly filled. A repeated name keeps only the first value that
            // getQueryParameter returns.
            Set<String> queryParameterNames = link.getQueryParameterNames();
            for (String parameterName : queryParameterNames) {
                parameters.put(parameterName, link.getQueryParameter(parameterName));
            }
        } catch (Exception e) {
        }

        // For example, a URI ending "?ltoken=abc&invite_id=7" passes the map {ltoken=abc,
        // invite_id=7}.
        handleDeepLinkData(stringUrl, parameters);
    }

    private void handleDeepLinkData(String deeplink, Map<String, Object> data) {
        boolean fallThroughUp = false;

        // Unsupported URLs stop here, before any link, token or referral handling.
        if (!AppLinkHelper.isSupported(this, deeplink)) {
            return;
        }

        // A null result means no app link is eligible; the token and referral handlers still run.
        AppLinkData link = AppLinkHelper.getEligibleAppLink(this, deeplink);
        if (link != null) {
            currentLink = link;
            fallThroughUp = true;
        }

        // every handler runs, regardless of earlier results
        fallThroughUp = handleLoginToken(data) || fallThroughUp;

        fallThroughUp = handleSsoToken(data) || fallThroughUp;

        fallThroughUp = handleReferral(data) || fallThroughUp;

        // If this splash is the task root, nothing is launched here, and any currentLink stays
        // held until runMainActivity is next called.
        if (fallThroughUp && !isTaskRoot()) {
            // go to main activity because current one is not task root
            runMainActivity();
        }
    }

    private boolean handleLoginToken(Map<String, Object> data) {
        // A missing key or an empty value returns false, which does not count toward an immediate
        // launch.
        String ltoken = data.get("ltoken") != null ? data.get("ltoken").toString() : null;
        if (TextUtils.isEmpty(ltoken))
            return false;

        AccountOnboardingHelper.queue(this, ltoken);

        return true;
    }

    private boolean handleSsoToken(Map<String, Object> data) {
        String token = data.get("sso") != null ? data.get("sso").toString() : null;
        if (TextUtils.isEmpty(token))
            return false;

        AccountSsoHelper.queue(this, token);

        return true;
    }

    private boolean handleReferral(Map<String, Object> data) {
        // The invite id alone is stored even when the fav part is missing or invalid. In that case
        // the method still returns false.
        String inviteCode = data.get("invite_id") != null ? data.get("invite_id").toString() : null;
        if (TextUtils.isEmpty(inviteCode))
            return false;

        ReferralHelper.setInviteId(inviteCode);

        String favString = data.get("fav") != null ? data.get("fav").toString() : null;
        if (TextUtils.isEmpty(favString))
            return false;

        // Splits on runs of spaces or runs of '+'. Both "12+34" and "12  34" give ["12", "34"],
        // and any parts beyond the first two are ignored.
        String[] favIds = favString.split(" +|\\++");
        if (favIds.length < 2)
            return false;

        // A parse failure leaves a value at 0, and the check below rejects it. For "12+abc",
        // providerId becomes 12, serviceTypeId stays 0, and the method returns false.
        long providerId = 0L, serviceTypeId = 0L;
        try {
            providerId = Long.parseLong(favIds[0]);
            serviceTypeId = Long.parseLong(favIds[1]);
        } catch (NumberFormatException nfe) {
            /* do nothing */
        }
        if (providerId <= 0 || serviceTypeId <= 0) {
            return false;
        }

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.inviteCode = inviteCode;
        shareInfo.providerId = providerId;
        shareInfo.serviceTypeId = serviceTypeId;

        // Only a referral with an invite id and two positive ids reaches this point and returns
        // true.
        ReferralHelper.setShareInfo(shareInfo);
        return true;
    }
}
