/*
 * Drives sign-in flows end to end against the in-process ApiServer, seeding and inspecting its
 * Store directly. start removes the server rows holding LocalIdentity's Facebook id and signs out,
 * so each test that calls it begins with an unknown Facebook user. users reads matching rows back
 * as JSON while holding the store's lock. The tests cover a new Facebook user accepting the terms
 * and later signing in to the same id, and an email account flagged facebook_link_required being
 * routed to ForcedFBLoginDialog. They also cover deep links into SplashActivity whose ltoken or
 * sso parameter a fresh OOBEActivity turns into onboarding or SSO dialogs.
 */
package com.lorlador.lorlador.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.LocalIdentity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.onboarding.AccountOnboardingDialog;
import com.lorlador.lorlador.account.sso.AccountSsoFulfillDialog;
import com.lorlador.lorlador.account.sso.AccountSsoLinkingDialog;
import com.lorlador.lorlador.app.SplashActivity;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.oobe.OOBEActivity;
import com.lorlador.lorlador.login.dialog.ForcedFBLoginDialog;
import com.lorlador.lorlador.login.dialog.SignUpTermsDialog;
import com.lorlador.lorlador.login.screen.SignInScreen;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Facebook sign-up after the terms, sign-in, the forced Facebook link of an email account; magic-login and SSO links.
@RunWith(RobolectricTestRunner.class)
public class FacebookAndTokenSignInTest {

    /**
     * The server's shared store: rows inserted here are what the app's requests see, and they
     * outlive each test, which is why emails carry random UUIDs.
     */
    private final Store store = ApiServer.shared().store();

    /** The server's user rows (read as JSON text: the server lives outside the sandbox) holding a text. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<JsonObject> users(String text) {
        List<JsonObject> found = new ArrayList<>();
        // Raw predicate matched against each row's whole string form, so the text may appear in
        // any field.
        Predicate match = row -> row.toString().contains(text);
        synchronized (store) { // the server changes rows while holding the store
            // find's result is cast to a list of rows; each row is re-parsed from its text, so the
            // returned objects are parsed copies.
            for (Object row : (List<?>) store.find("users", match)) {
                found.add(JsonParser.parseString(row.toString()).getAsJsonObject());
            }
        }
        // Empty when nothing matches; callers that use get(0) rely on at least one row existing.
        return found;
    }

    /** Forgets the stand-in's Facebook user on the server and signs out. */
    private LoginActivity start() throws Exception {
        // Every row containing the Facebook user id is removed, so the next facebookLogin meets an
        // unknown user and goes through sign-up.
        for (JsonObject user : users(LocalIdentity.USER_ID)) {
            // remove is called reflectively with a String table and a primitive long id; getMethod
            // throws if no public method has exactly that signature.
            Store.class.getMethod("remove", String.class, long.class).invoke(store, "users", user.get("id").getAsLong());
        }
        // Signs out only if a session exists; the activity is built afterwards so it opens signed
        // out.
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            AccountManager.getSharedInstance().logoutUser();
        }
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void unknownFacebookUserSignsUpAfterTheTermsThenSignsIn() throws Exception {
        LoginActivity activity = start();
        // With no matching server row, the Facebook login is expected to open the sign-up terms
        // dialog rather than sign in.
        activity.facebookLogin();
        AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("sign_up_terms") != null);
        SignUpTermsDialog terms = (SignUpTermsDialog) activity.getSupportFragmentManager().findFragmentByTag("sign_up_terms");
        // Accepting the terms creates the account; the wait ends once the account manager reports
        // a session.
        terms.requireDialog().findViewById(R.id.acceptButton).performClick();
        AppTest.waitFor(() -> AccountManager.getSharedInstance().isLoggedIn());
        long id = AccountManager.getSharedInstance().getCurrentUserId();
        // The session's user id must equal the id of the first server row holding the Facebook id,
        // tying the new row to this sign-up.
        assertEquals(id, users(LocalIdentity.USER_ID).get(0).get("id").getAsLong());

        // Signing out and logging in with Facebook again must reach the same id, now that the row
        // exists.
        AccountManager.getSharedInstance().logoutUser();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.facebookLogin();
        AppTest.waitFor(() -> AccountManager.getSharedInstance().isLoggedIn());
        assertEquals(id, AccountManager.getSharedInstance().getCurrentUserId());
    }

    @Test
    public void accountThatMustLinkFacebookOpensTheForcedLoginDialog() throws Exception {
        LoginActivity activity = start();
        // A random email keeps this row apart from rows left by earlier tests.
        String email = "linked-" + UUID.randomUUID() + "@mail.example";
        // insert returns the new row's id; the row sets facebook_link_required, and the test
        // expects the password sign-in to open ForcedFBLoginDialog.
        long id = store.insert("users", "{\"type\": \"client\", \"email\": \"" + email
                + "\", \"first_name\": \"Ana\", \"last_name\": \"Cruz\", \"facebook_link_required\": true,"
                + " \"password_hash\": \"fcf0f34c786142dd1cb3b73e560252dd84f28fc63369dcd01939e5a83c6e50ae\"}"); // SHA-256 of secret123
        SignInScreen screen = (SignInScreen) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        ((com.lorlador.lorlador.ui.widget.ClearableAppEditText) screen.requireView().findViewById(R.id.emailEditText)).getEditText().setText(email);
        // The first call checks the email; waiting for nextButton to be enabled marks that the
        // check has answered before the password is typed.
        screen.validateAndContinue();
        AppTest.waitFor(() -> screen.requireView().findViewById(R.id.nextButton).isEnabled());
        ((com.lorlador.lorlador.ui.widget.ClearableAppEditText) screen.requireView().findViewById(R.id.passwordEditText)).getEditText().setText("secret123");
        // The second call submits the password; instead of a session, the screen is expected to
        // show the dialog under its child tag.
        screen.validateAndContinue();
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("SignInScreenDialog") != null);
        ForcedFBLoginDialog dialog = (ForcedFBLoginDialog) screen.getChildFragmentManager().findFragmentByTag("SignInScreenDialog");
        assertNotNull(dialog);
        // Tapping the Facebook button is expected to sign in as the email account and attach the
        // Facebook id to that same row.
        dialog.requireDialog().findViewById(R.id.fbButton).performClick();
        AppTest.waitFor(() -> AccountManager.getSharedInstance().isLoggedIn());
        assertEquals(email, AccountManager.getSharedInstance().getCurrentUser().getEmail());
        assertEquals(id, users(LocalIdentity.USER_ID).get(0).get("id").getAsLong());
    }

    @Test
    public void magicLoginLinkShowsTheAccountOnTheNextStartAndSignsIn() throws Exception {
        // Called for its cleanup and sign-out only.
        start();
        String email = "magic-" + UUID.randomUUID() + "@mail.example";
        long id = store.insert("users", "{\"type\": \"client\", \"email\": \"" + email
                + "\", \"first_name\": \"Mia\", \"last_name\": \"Reyes\", \"mobile_number\": \"+15550100\"}");
        String token = "ltoken-" + UUID.randomUUID();
        // A login token row tied to the user id; its value becomes the link's ltoken query
        // parameter.
        store.insert("login_tokens", "{\"token\": \"" + token + "\", \"user_id\": " + id + "}");
        // The link names SplashActivity by class, so no intent resolution is involved.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lorlador.com/app?ltoken=" + token))
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        // Lets the work queued by the splash screen finish before the next activity is built.
        AppTest.waitFor(() -> true);
        // Robolectric only records started activities, so OOBEActivity is built by hand and is
        // expected to show the account_onboarding dialog for the token.
        OOBEActivity oobe = Robolectric.buildActivity(OOBEActivity.class).setup().get();
        AppTest.waitFor(() -> oobe.getSupportFragmentManager().findFragmentByTag("account_onboarding") != null);
        AccountOnboardingDialog dialog = (AccountOnboardingDialog) oobe.getSupportFragmentManager().findFragmentByTag("account_onboarding");
        // Waiting for btnProceed to show gives the dialog time to fill txtEmail before it is read.
        AppTest.waitFor(() -> dialog.requireView().findViewById(R.id.btnProceed).getVisibility() == View.VISIBLE);
        assertEquals(email, ((TextView) dialog.requireView().findViewById(R.id.txtEmail)).getText().toString());
        dialog.requireView().findViewById(R.id.btnProceed).performClick();
        AppTest.waitFor(() -> AccountManager.getSharedInstance().isLoggedIn());
        assertEquals(id, AccountManager.getSharedInstance().getCurrentUserId());
        // Proceeding signs in as the token's user and records MainActivity as the next activity.
        assertEquals(MainActivity.class.getName(), shadowOf(oobe).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ssoLinkOfTheSignedInAccountIsConfirmedAndFulfilled() {
        // AppTest.signUp returns the email of the newly signed-in account, which the SSO request
        // row is then keyed to.
        String email = AppTest.signUp();
        String identifier = "sso-" + UUID.randomUUID();
        // The request's email equals the signed-in account's, which the expected Matching Accounts
        // title reflects.
        store.insert("sso_requests", "{\"identifier\": \"" + identifier + "\", \"partner\": \"Acme Health\", \"email\": \""
                + email + "\", \"web_link\": \"https://partner.example/done\"}");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lorlador.com/app?sso=" + identifier))
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        AppTest.waitFor(() -> true);
        OOBEActivity host = Robolectric.buildActivity(OOBEActivity.class).setup().get();
        // As with the magic link, the splash screen takes the sso parameter and a fresh
        // OOBEActivity shows the account_sso dialog.
        AppTest.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("account_sso") != null);
        AccountSsoLinkingDialog dialog = (AccountSsoLinkingDialog) host.getSupportFragmentManager().findFragmentByTag("account_sso");
        AppTest.waitFor(() -> dialog.requireView().findViewById(R.id.btnProceed).getVisibility() == View.VISIBLE);
        assertEquals("Matching Accounts", ((TextView) dialog.requireView().findViewById(R.id.txtTitle)).getText().toString());
        dialog.requireView().findViewById(R.id.btnProceed).performClick();
        // The fulfill dialog's fragment can be found before its view exists, hence the second wait
        // before reading its text.
        AppTest.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("fulfill") != null);
        AccountSsoFulfillDialog fulfill = (AccountSsoFulfillDialog) host.getSupportFragmentManager().findFragmentByTag("fulfill");
        AppTest.waitFor(() -> fulfill.getView() != null);
        assertEquals("Your lorlador account is now linked to Acme Health.",
                ((TextView) fulfill.requireView().findViewById(R.id.txtDescription)).getText().toString());
    }
}
