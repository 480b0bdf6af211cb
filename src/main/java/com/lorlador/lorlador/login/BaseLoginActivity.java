/*
 * Drives Facebook sign-in for the login screens and falls back to Facebook sign-up when the server
 * reports a non-existing account. facebookLogin hands a callback to the Facebook helper, and the
 * helper's result goes to AccountManager sign-in. The sign-in error path may route to
 * facebookSignUp, which gates on the terms dialog, and then to facebookSignUpChecked, which asks
 * for a valid email if needed before calling AccountManager sign-up. Success on either path
 * launches MainActivity and finishes this activity, as does onResume when an account is already
 * logged in. The terms flag and the forced token are the state carried across these callbacks.
 */
package com.lorlador.lorlador.login;

import android.content.DialogInterface;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.LoginResponseError;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.account.info.FacebookInfo;
import com.lorlador.lorlador.app.UpdateHelper;
import com.lorlador.lorlador.facebook.FacebookAppActivityHelper;
import com.lorlador.lorlador.login.dialog.SignUpTermsDialog;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.util.SVGUtil;

/**
 * Login/signup base activity with Facebook login/signup
 */
public abstract class BaseLoginActivity extends AppActivity {

    //<editor-fold desc="Variables">

    /**
     * Helper to process Facebook login
     */
    private FacebookAppActivityHelper facebookAppActivityHelper;

   /**
    * Whether the sign up terms were accepted in the current session
    */
    private boolean acceptedTerms;

    /**
     * Token given to facebookLogin, held only between that call and the helper's callback, which
     * passes it to sign-in and then resets it to null.
     */
    private String forcedFBLoginToken;

    //</editor-fold>

    //<editor-fold desc="Setup">

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // Initialize
        facebookAppActivityHelper = new FacebookAppActivityHelper(this);

    }

    @Override
    protected void onResume() {
        // Runs on every return to the activity, so a login completed elsewhere also skips this
        // screen.
        super.onResume();

        // Check for updates
        UpdateHelper.getSharedInstance().getCurrentVersion(this);

        // User is logged in
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            // An account is already logged in, so the user goes straight to the main screen and
            // this activity is closed so back doesn't return to login.
            MainActivity.launch(this);
            finish();
        }
    }

    //</editor-fold>

    //<editor-fold desc="Facebook login/signup">

    public void facebookLogin() {
        // Plain login carries no forced token.
        facebookLogin(null);
    }

    public void facebookLogin(String forcedFBLoginToken) {
        // Listener
        this.forcedFBLoginToken = forcedFBLoginToken;
        facebookAppActivityHelper.login(new FacebookAppActivityHelper.InfoCallback() {

            @Override
            public void onCompletion(FacebookInfo fbInfo) {
                // Validate sign in
                facebookSignIn(fbInfo.fbId, fbInfo.token, fbInfo.email, fbInfo, BaseLoginActivity.this.forcedFBLoginToken);
                // Cleared once the sign-in request is started, so the token is used for a single
                // attempt.
                BaseLoginActivity.this.forcedFBLoginToken = null;
            }

        });
    }

    private void facebookSignIn(final String fbId, final String fbToken, final String email, final FacebookInfo fbInfo,
                                String forcedFBLoginToken) {
        // Listener
        AccountManager.LoginCallback loginCallback = new AccountManager.LoginCallback() {

            // Both handlers return early if the activity is closing, because launching screens or
            // showing dialogs from a dead activity has no target.
            @Override
            public void onSuccess(User user) {
                // Finished
                if (isFinishing() || isDestroyed())
                    return;

                // Go to main activity
                hideActivityIndicator();

                MainActivity.launch(BaseLoginActivity.this);
                finish();
            }

            @Override
            public void onError(LoginResponseError error) {
                // Finished
                if (isFinishing() || isDestroyed() || error == null)
                    return;

                // Error
                if (error.getMessage() != null && error.getMessage().contains("Non-existing")) {
                    // An error message containing "Non-existing" means no account matches this
                    // Facebook identity, so the same data goes to sign-up. The activity indicator
                    // is left showing for that flow.
                    facebookSignUp(fbId, fbToken, email, fbInfo);
                    return;
                }

                // Error
                hideActivityIndicator();
                // Any other error hides the indicator and shows the message, but only when the
                // error has one.
                if (error.getMessage() != null)
                    showError(error.getMessage());
            }

        };

        // Facebook sign in
        AccountManager.getSharedInstance().facebookSignIn(fbId, fbToken, email, fbInfo, forcedFBLoginToken, loginCallback);
    }

    /**
     * Makes sure the sign up terms are accepted before completing the sign up.
     *
     * @param fbId    Facebook ID
     * @param fbToken Created token
     * @param email   Email (may be null)
     * @param fbInfo  Facebook info
     */
    private void facebookSignUp(final String fbId, final String fbToken, final String email,
                                final FacebookInfo fbInfo) {
        //Check if terms were accepted in the current session.
        if (acceptedTerms) {
            // Once the terms are accepted in this activity, later sign-ups skip the dialog.
            facebookSignUpChecked(fbId, fbToken, email, fbInfo);
        } else {
            // Show dialog
            final SignUpTermsDialog dialog = new SignUpTermsDialog()
                    // Listener
                    .withListener(new SignUpTermsDialog.Listener() {
                        @Override
                        public void onAccept(SignUpTermsDialog dialog) {
                            // Accepting records the choice and continues the sign-up with the data
                            // captured by this closure.
                            acceptedTerms = true;
                            facebookSignUpChecked(fbId, fbToken, email, fbInfo);
                        }

                        @Override
                        public void onDeny(SignUpTermsDialog dialog) {
                            // Denying ends the flow here, and nothing further is called.
                            acceptedTerms = false;
                        }
                    });
            // The listener is attached before showing, because the dialog dismisses itself when it
            // has none.
            dialog.showSafe(getSupportFragmentManager(), "sign_up_terms");
        }
    }

    /**
     * Signs up only with a valid email. Otherwise it prompts for one and re-enters itself with the
     * typed text, repeating until a valid address is given or the prompt is cancelled. For
     * example, a null email shows the prompt; typing a well-formed address and pressing DONE
     * re-calls this method, which now passes the check and reaches AccountManager sign-up.
     */
    private void facebookSignUpChecked(final String fbId, final String fbToken, final String email,
                                       final FacebookInfo fbInfo) {
        //Validate email
        if (!isValidEmail(email)) {
            // Hide activity indicator
            hideActivityIndicator();

            // Listener
            final LorladorAlertDialog.Listener emailListener = new LorladorAlertDialog.Listener() {

                @Override
                public void onCancel() {
                    // No op
                }

                @Override
                public void onClick(int which, String input) {
                    // No op
                    if (which != DialogInterface.BUTTON_POSITIVE)
                        return;

                    // Check input
                    if (!isValidEmail(input)) {
                        // Listener
                        final LorladorAlertDialog.Listener errorListener = new LorladorAlertDialog.Listener() {

                            @Override
                            public void onCancel() {
                                // This calls the error listener's own onClick, so closing the
                                // error dialog by either route re-enters with the invalid input.
                                // That input fails validation again and reopens the email prompt
                                // prefilled with it.
                                onClick(DialogInterface.BUTTON_POSITIVE, null);
                            }

                            @Override
                            public void onClick(int errorWhich, String errorInput) {
                                facebookSignUpChecked(fbId, fbToken, input, fbInfo);
                            }

                        };
                        // Show error
                        LorladorErrorDialog.createBasicErrorMessage("VERIFY ACCOUNT", "Invalid email address")
                                .setListener(errorListener)
                                .showSafe(getSupportFragmentManager(), "BaseLoginActivityError");

                        return;
                    }

                    // Sign up
                    showActivityIndicator();
                    // The indicator was hidden when the prompt opened, so it is shown again before
                    // re-entering. The re-entry passes validation and goes on to sign-up.
                    facebookSignUpChecked(fbId, fbToken, input, fbInfo);
                }

            };

            // Show sanity check dialog
            PictureDrawable verify = SVGUtil.drawableFromAsset(this, "LorladorStyleKit/icon_email_verification.svg");
            (new LorladorAlertDialog())
                    .setTitle("VERIFY ACCOUNT")
                    .setMessage("We need your email address to notify you about any account related concerns.")
                    .setIcon(verify)
                    .setNegativeButton("CANCEL")
                    .setPositiveButton("DONE")
                    .setInput(new LorladorAlertDialog.InputListener() {

                        @Override
                        public void onCustomize(EditText editText) {
                            editText.setHint("email address");
                            // Prefilled with the email currently being tried, which may be empty
                            // or invalid, so the user can correct it instead of retyping.
                            editText.setText(email);
                            // Flags are combined with bitwise OR: a text field with the email
                            // keyboard variation and no suggestions.
                            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                        }

                    }).setListener(emailListener)
                    .showSafe(getSupportFragmentManager(), "BaseLoginActivityFacebookEmailError");

            // Sign-up waits for the prompt's answer, which re-enters this method.
            return;
        }

        //sign up
        // Listener
        AccountManager.LoginCallback loginCallback = new AccountManager.LoginCallback() {

            @Override
            public void onSuccess(User user) {

                // Launch main
                hideActivityIndicator();
                MainActivity.launch(BaseLoginActivity.this);
                finish();
            }

            @Override
            public void onError(LoginResponseError error) {
                hideActivityIndicator();
                showError(error.getMessage());
            }

        };

        // Sign up
        AccountManager.getSharedInstance().facebookSignUp(fbId, fbToken, email, fbInfo, loginCallback);
    }

    //</editor-fold>

    //<editor-fold desc="Helpers">

    /**
     * Generic error message
     */
    private void showError(String message) {
        // Nothing is shown once the activity is finishing.
        if (isFinishing())
            return;

        // Show error
        LorladorErrorDialog.createBasicErrorMessage("Facebook Login", message)
                .showSafe(getSupportFragmentManager(), "BaseLoginActivityError");
    }

    /**
     * Checks whether the given email is usable for sign up
     *
     * @param email Email entry. Null or empty entries are invalid; otherwise it must match an email address
     */
    private boolean isValidEmail(String email) {
        // Empty
        if (TextUtils.isEmpty(email))
            return false;

        // Is valid
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    //</editor-fold>

}
