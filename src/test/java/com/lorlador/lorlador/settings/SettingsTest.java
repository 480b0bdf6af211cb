/*
 * Drives the settings screens through a signed-up account and checks the results against both the
 * UI and the in-process API server's stored rows. The helper top reads whichever fragment was
 * added last, and the tests use it to follow each screen change. The helper storedCode pulls the
 * verification code the server saved, so each flow can enter a wrong code first and then the right
 * one. The helper wrong builds that wrong code.
 */
package com.lorlador.lorlador.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.settings.screen.EnterVerificationCodeScreen;
import com.lorlador.lorlador.settings.screen.SettingsDeleteConfirmationScreen;
import com.lorlador.lorlador.settings.screen.SettingsDeleteInfoFinalScreen;
import com.lorlador.lorlador.settings.screen.SettingsDeleteInfoScreen;
import com.lorlador.lorlador.settings.screen.VerifyAccountDeletionScreen;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Settings: profile details saved, a new mobile number verified by code, the account removed for a picked reason.
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns the last fragment in the support manager's list, which the tests treat as the screen
     * currently on top, or null when no fragment has been added.
     */
    private static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** The latest code the server stored in the table for a row whose text holds the key:value pair. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String storedCode(String table, String key, String value) {
        // Builds the JSON-like text the row must contain. For key "number" and value
        // "\"+639170000001\"", the pair is "number":"+639170000001". Callers that pass an id
        // append "}", so id 12 becomes "id":12}, which does not also match a row with id 123.
        String pair = "\"" + key + "\":" + value;
        Predicate filter = row -> row.toString().contains(pair);
        // The filter matches on each row's whole toString text. The last match is read as the
        // latest one, and an empty result throws IndexOutOfBoundsException in the next statement.
        List rows = ApiServer.shared().store().find(table, filter);
        // Captures only the digits quoted after "code". The assertTrue below fails the test if the
        // row holds no such field.
        Matcher code = Pattern.compile("\"code\":\"(\\d+)\"").matcher(rows.get(rows.size() - 1).toString());
        assertTrue(code.find());
        return code.group(1);
    }

    /**
     * Always returns a code that differs from the given one: "1111" gives "2222", and anything
     * else gives "1111".
     */
    private static String wrong(String code) {
        return code.equals("1111") ? "2222" : "1111";
    }

    @Test
    public void profileSettingsSaveTheNames() {
        // The first-name assertion below expects "Ana", so it relies on the account that signUp
        // creates.
        AppTest.signUp();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("Ana", ((EditText) root.findViewById(R.id.setting_first_name)).getText().toString());
        // The first click on edit makes the name fields editable. The second click, after the new
        // names are typed, submits them.
        root.findViewById(R.id.edit).performClick();
        ((EditText) root.findViewById(R.id.setting_first_name)).setText("Bea");
        ((EditText) root.findViewById(R.id.setting_last_name)).setText("Lopez");
        root.findViewById(R.id.edit).performClick();
        // Saving is asynchronous, so the test waits until the shared current user reports the new
        // first name. Only then does it check that the field has been locked again.
        AppTest.waitFor(() -> "Bea".equals(AccountManager.getSharedInstance().getCurrentUser().getFirstName()));
        assertFalse(root.findViewById(R.id.setting_first_name).isEnabled());
    }

    @Test
    public void mobileNumberIsVerifiedByItsCode() {
        AppTest.signUp();
        UpdateMobileNumberActivity activity = Robolectric.buildActivity(UpdateMobileNumberActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.number)).setText("09171234567");
        // Sending the number leads to the code-entry screen, which receives the number in its
        // "number_string" argument.
        root.findViewById(R.id.btn_send).performClick();
        AppTest.waitFor(() -> top(activity) instanceof EnterVerificationCodeScreen);
        String number = top(activity).getArguments().getString("number_string");
        // Only the suffix is checked, because the stored number may be in a different format from
        // the typed "09171234567". The exact value is then used to look up the code.
        assertTrue(number.endsWith("9171234567"));
        String code = storedCode("number_codes", "number", "\"" + number + "\"");
        EditText field = top(activity).getView().findViewById(R.id.verification_code);
        // A wrong code must clear the field and leave the user's mobile number empty. Typing into
        // the field is enough to submit it, since no button is clicked.
        field.setText(wrong(code));
        AppTest.waitFor(() -> field.getText().length() == 0);
        assertTrue(android.text.TextUtils.isEmpty(AccountManager.getSharedInstance().getCurrentUser().getMobileNumber()));
        field.setText(code);
        // The right code closes the activity, and after that the user holds the full number.
        AppTest.waitFor(activity::isFinishing);
        assertEquals(number, AccountManager.getSharedInstance().getCurrentUser().getMobileNumber());
    }

    @Test
    public void accountRemovalSignsOut() {
        AppTest.signUp();
        AccountManager accounts = AccountManager.getSharedInstance();
        // A one-slot array lets the callbacks, which can only capture effectively final locals,
        // report their result back to the test.
        Object[] done = new Object[1];
        // Removal needs a verified mobile number first, so the test sets one directly through
        // AccountManager, bypassing the UI.
        accounts.updateMobileNumber("+639170000001", null, (ok, m) -> done[0] = ok);
        AppTest.waitFor(() -> done[0] != null);
        // The slot is reset so that the next wait cannot pass on the first call's result.
        done[0] = null;
        accounts.validateCode("+639170000001", storedCode("number_codes", "number", "\"+639170000001\""), (ok, m) -> done[0] = ok);
        AppTest.waitFor(() -> done[0] != null);

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.deleteAccountBtn).performClick();
        AppTest.waitFor(() -> top(activity) instanceof SettingsDeleteInfoScreen);
        // The reasons list; picking one asks the server for a removal code.
        top(activity).getView().findViewById(R.id.agree).performClick();
        AppTest.waitFor(() -> top(activity) instanceof SettingsDeleteConfirmationScreen);
        RecyclerView reasons = top(activity).getView().findViewById(R.id.reasonsRecycler);
        AppTest.waitFor(() -> reasons.getChildCount() > 0);
        assertEquals("I no longer use the app", ((TextView) reasons.getChildAt(0).findViewById(R.id.reason)).getText().toString());
        // The user taps the reason's own words; no bare "Reason" stands beside them.
        assertNull(AppTest.withText(reasons, "Reason"));
        AppTest.tap(AppTest.withText(reasons.getChildAt(0), "I no longer use the app"));
        AppTest.waitFor(() -> top(activity) instanceof VerifyAccountDeletionScreen);

        String code = storedCode("removal_confirmations", "id", accounts.getRemovalConfirmation().getId() + "}");
        // The code is typed under the screen's title, in the field its hint names; a wrong one is cleared.
        View verify = top(activity).getView();
        assertEquals(activity.getString(R.string.verify_account_delete), ((TextView) verify.findViewById(R.id.title)).getText().toString());
        EditText field = verify.findViewById(R.id.code);
        assertEquals(activity.getString(R.string.str_enter_verification_code), field.getHint().toString());
        field.setText(wrong(code));
        AppTest.tap(verify.findViewById(R.id.verify));
        AppTest.waitFor(() -> field.getText().length() == 0);
        field.setText(code);
        AppTest.tap(verify.findViewById(R.id.verify));
        AppTest.waitFor(() -> top(activity) instanceof SettingsDeleteInfoFinalScreen);
        AppTest.tap(top(activity).getView().findViewById(R.id.delete));
        // The last step's notice says what happened above its OK.
        Fragment last = top(activity);
        AppTest.waitFor(() -> last.getChildFragmentManager().findFragmentByTag("accountDeletionRequestDialog") != null);
        DialogFragment notice = (DialogFragment) last.getChildFragmentManager().findFragmentByTag("accountDeletionRequestDialog");
        assertEquals(activity.getString(R.string.account_deletion_request), ((TextView) notice.requireView().findViewById(R.id.title)).getText().toString());
        assertFalse(accounts.isLoggedIn());
    }
}
