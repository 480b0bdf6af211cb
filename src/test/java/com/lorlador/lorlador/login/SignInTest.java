/*
 * Drives the email sign-in screen of LoginActivity through sign-up, sign-in, password reset and
 * the legal pages. open signs out and rebuilds the activity, and helpers type into the screen's
 * fields, tap Next and wait for the answer, or read the dialog the screen shows under
 * SignInScreenDialog. mainStarted accepts either the main screen or the mobile-number step as the
 * destination after login, read from the activity's started intents.
 */
package com.lorlador.lorlador.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.legal.AppPermissionsActivity;
import com.lorlador.lorlador.legal.LegalActivity;
import com.lorlador.lorlador.login.dialog.SignUpTermsDialog;
import com.lorlador.lorlador.login.screen.SignInScreen;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.settings.UpdateMobileNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

// Email sign-up, sign-in with a wrong then right password, forgot password, legal: all from the sign-in screen.
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Both fields are set by open, which each test calls first.
     */
    private LoginActivity activity;
    private SignInScreen screen;

    private void open() {
        // Signing out first makes the screen start at the email step even if an earlier test left
        // a session.
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            AccountManager.getSharedInstance().logoutUser();
        }
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sign-in screen is taken to be the fragment already in fragmentContainer after setup.
        screen = (SignInScreen) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * The id must name a ClearableAppEditText; the text goes to its inner EditText.
     */
    private void type(int id, String text) {
        ((com.lorlador.lorlador.ui.widget.ClearableAppEditText) screen.requireView().findViewById(id)).getEditText().setText(text);
    }

    /** Taps Next and waits for the email check to come back. */
    private void next() {
        screen.requireView().findViewById(R.id.nextButton).performClick();
        // nextButton becoming enabled again is used as the sign that the request has answered.
        AppTest.waitFor(() -> screen.requireView().findViewById(R.id.nextButton).isEnabled());
    }

    private DialogFragment dialog() {
        // The terms dialog and the error and reset messages in these tests are all found under
        // SignInScreenDialog in the screen's child manager.
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("SignInScreenDialog") != null);
        return (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("SignInScreenDialog");
    }

    private String dialogMessage() {
        DialogFragment dialog = dialog();
        // Works only for dialogs whose layout has a dialog_message view.
        return ((TextView) dialog.requireDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    /** MainActivity.launch: Main, or first the mobile number step for a user without one. */
    private boolean mainStarted() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With no started intent the name is empty, so the method returns false instead of
        // throwing.
        String name = next == null ? "" : next.getComponent().getClassName();
        return name.equals(MainActivity.class.getName()) || name.equals(UpdateMobileNumberActivity.class.getName());
    }

    @Test
    public void unknownEmailSignsUpAfterTheTerms() {
        open();
        // A random email is unknown to the server, so the Next taps walk through password, first
        // name and last name before the terms.
        String email = "new-" + UUID.randomUUID() + "@mail.example";
        type(R.id.emailEditText, email);
        next();
        type(R.id.passwordEditText, "secret123");
        next();
        type(R.id.firstNameEditText, "Ana");
        next();
        type(R.id.lastNameEditText, "Cruz");
        next();
        // After the last name, the terms dialog appears under the shared tag; accepting it creates
        // the account.
        SignUpTermsDialog terms = (SignUpTermsDialog) dialog();
        terms.requireDialog().findViewById(R.id.acceptButton).performClick();
        AppTest.waitFor(() -> AccountManager.getSharedInstance().isLoggedIn());
        assertEquals(email, AccountManager.getSharedInstance().getCurrentUser().getEmail());
        assertTrue(mainStarted());
    }

    @Test
    public void knownEmailSignsInAndWrongPasswordShowsTheServerError() {
        // signUp leaves an account whose password is secret123, as the later successful sign-in
        // shows; open then signs out.
        String email = AppTest.signUp();
        open();
        type(R.id.emailEditText, email);
        next();
        type(R.id.passwordEditText, "wrong");
        next();
        // The wrong password keeps the user signed out and shows the server's error text.
        assertEquals("The email or password you entered is incorrect.", dialogMessage());
        // The dialog must be gone before retrying, or dialog() would return this old one.
        dialog().dismissAllowingStateLoss();
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("SignInScreenDialog") == null);
        type(R.id.passwordEditText, "secret123");
        next();
        AppTest.waitFor(() -> AccountManager.getSharedInstance().isLoggedIn());
        assertTrue(mainStarted());
    }

    @Test
    public void forgotPasswordConfirmsOrShowsTheServerError() {
        String email = AppTest.signUp();
        open();
        // forgotPassword is tapped without Next, so it uses whatever email is in the field.
        type(R.id.emailEditText, "nobody-" + UUID.randomUUID() + "@mail.example");
        screen.requireView().findViewById(R.id.forgotPassword).performClick();
        assertEquals("There is no account with this email address.", dialogMessage());
        dialog().dismissAllowingStateLoss();
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("SignInScreenDialog") == null);
        type(R.id.emailEditText, email);
        screen.requireView().findViewById(R.id.forgotPassword).performClick();
        // The confirmation ends with the email on its own line.
        assertEquals("A password reset email is on its way to\n" + email, dialogMessage());
    }

    @Test
    public void legalOpensTheLinksAndAppPermissions() {
        open();
        screen.requireView().findViewById(R.id.legalButton).performClick();
        Intent legalIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LegalActivity.class.getName(), legalIntent.getComponent().getClassName());
        // The recorded intent is replayed into a built LegalActivity, because Robolectric does not
        // launch started activities.
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class, legalIntent).setup().get();
        View legalView = legal.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView();
        // Parallel arrays: the button at index i must open the page at the same index of pages.
        int[] buttons = {R.id.btnTos, R.id.btnPrivacy, R.id.btnRefund, R.id.btnDataSharing};
        String[] pages = {"terms-of-service", "privacy-policy", "refund-policy", "patient-agreement"};
        for (int i = 0; i < buttons.length; i++) {
            legalView.findViewById(buttons[i]).performClick();
            Intent page = shadowOf(legal).getNextStartedActivity();
            assertEquals("https://www.lorlador.com/" + pages[i], page.getData().toString());
        }
        legalView.findViewById(R.id.btnAppPermissions).performClick();
        Intent permissions = shadowOf(legal).getNextStartedActivity();
        assertEquals(AppPermissionsActivity.class.getName(), permissions.getComponent().getClassName());
        // Only checks that the permissions screen can be built from the intent without failing.
        Robolectric.buildActivity(AppPermissionsActivity.class, permissions).setup();
    }
}
