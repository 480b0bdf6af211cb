/*
 * Signs a fresh user up and then in against the replacement server, checks that Segment's traits
 * and Branch's request metadata both hold that user's id, then opens Settings and waits for a
 * Settings screen event in Segment's queue file.
 */
package com.lorlador.lorlador.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.settings.SettingsActivity;
import com.segment.analytics.Analytics;

import io.branch.referral.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Analytics: signing in identifies the user to Segment and Branch; a screen shown is tracked in Segment's
// own event queue (kept on disk until it can be uploaded; no network here).
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private static String read(File file) {
        try {
            // ISO-8859-1 maps every byte to one char, so any file content decodes without error; a
            // missing file reads as empty, which lets waitFor keep polling until Segment creates
            // it.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1) : "";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void signInIdentifiesTheUserAndScreensAreTracked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String email = AppTest.signUp();
        AccountManager accounts = AccountManager.getSharedInstance();
        AppTest.signIn(email);
        String userId = Long.toString(accounts.getCurrentUser().getUserId());
        // The email trait is polled for rather than read once; once it matches, userId is compared
        // from the same traits.
        AppTest.waitFor(() -> email.equals(Analytics.with(app).getAnalyticsContext().traits().email()));
        assertEquals(userId, Analytics.with(app).getAnalyticsContext().traits().userId());
        // Branch must carry the same id under the $mixpanel_distinct_id metadata key.
        assertEquals(userId, PrefHelper.getInstance(app).getRequestMetadata().getString("$mixpanel_distinct_id"));
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // Segment names its queue file after the write key, inside the app's private
        // segment-disk-queue folder.
        File queue = new File(app.getDir("segment-disk-queue", 0), LorladorAnalytics.getSharedInstance().getSegmentWriteKey());
        AppTest.waitFor(() -> read(queue).contains("\"name\":\"Settings\""));
    }
}
