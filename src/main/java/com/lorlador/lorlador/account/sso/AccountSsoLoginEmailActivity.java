/*
 * Email-and-password step of the account-linking flow: the user must type an email that matches
 * one of the request's email-login clients, then a password, before the app signs in and asks the
 * server to fulfil the SSO request. The request travels in the Intent under "requestDetail" and is
 * cached by getRequest. The view binding is created in initializeViewBinding and kept in the
 * inherited binding field, which each handler casts back to this screen's binding type. A
 * forgot-password path sends a reset email for the typed address, and support chat receives the
 * typed email along with the request details.
 */
package com.lorlador.lorlador.account.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.content.res.ResourcesCompat;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.api.data.SsoClient;
import com.lorlador.lorlador.account.api.data.SsoRequestDetail;
import com.lorlador.lorlador.account.db.LoginResponseError;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ActivityAccountSsoLoginEmailBinding;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorBottomDialog;
import com.lorlador.lorlador.util.IntentBundleExtraUtil;

public class AccountSsoLoginEmailActivity extends AppActivity {

    /**
     * Starts this screen from another activity; AccountSsoLoginActivity uses it to hand over its
     * request.
     */
    public static void launch(Activity activity, SsoRequestDetail request) {
        activity.startActivity(getLaunchIntent(activity, request));
    }

    public static Intent getLaunchIntent(Context context, SsoRequestDetail request) {
        Intent intent = new Intent(context, AccountSsoLoginEmailActivity.class);

        if (request != null) {
            IntentBundleExtraUtil.setIntentObject(intent, "requestDetail", request);
        }

        return intent;
    }

    /**
     * Filled lazily from the Intent by getRequest.
     */
    private SsoRequestDetail requestDetail;
    /**
     * Email client matched by the last proceed attempt; null when none matched.
     */
    private SsoClient ssoClientMatch;

    protected SsoRequestDetail getRequest() {
        if (requestDetail == null) {
            requestDetail = IntentBundleExtraUtil.getIntentObject(getIntent(), "requestDetail", SsoRequestDetail.class);
        }

        return requestDetail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sso_login_email;
    }

    /**
     * Inflates the layout and makes it the content view, storing the binding in the inherited
     * field that every handler below casts to ActivityAccountSsoLoginEmailBinding.
     */
    @Override
    protected void initializeViewBinding() {
        binding = ActivityAccountSsoLoginEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);

        // Without a request the screen closes; the handlers below dereference getRequest() without
        // a null check.
        if (getRequest() == null) {
            finish();
            return;
        }

        ActivityAccountSsoLoginEmailBinding binding = (ActivityAccountSsoLoginEmailBinding) this.binding;

        binding.emailEditText.requestFocus();
        binding.btnBack.setOnClickListener(btn -> backButtonClicked());
        binding.forgotPassword.setOnClickListener(btn -> forgotButtonClicked());
        binding.btnSupport.setOnClickListener(btn -> btnSupportClicked());
        binding.btnProceed.setOnClickListener(btn -> btnProceedClicked());
    }

    void backButtonClicked() {
        finish();
    }

    /**
     * Sends a password reset for the trimmed email once it passes Patterns.EMAIL_ADDRESS; an
     * invalid address refocuses the field and shows a warning, with no tracking or reset call.
     */
    void forgotButtonClicked() {
        ActivityAccountSsoLoginEmailBinding binding = (ActivityAccountSsoLoginEmailBinding) this.binding;
        String email = binding.emailEditText.getText().toString().trim();

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailEditText.requestFocus();
            showError(null, "Please enter a valid email address");
            return;
        }

        LorladorAnalytics.getSharedInstance().trackForgotPassword();

        showActivityIndicator();

        AccountManager.getSharedInstance().resetPassword(email, (success, message) -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }

            hideActivityIndicator();

            // On success the server's message is replaced by a fixed text naming the address; on
            // failure the server's message is shown as given.
            if (success) {
                message = "A password reset email is on its way to\n" + email;

                new LorladorAlertDialog()
                    .setTitle("CHECK YOUR INBOX")
                    .setMessage(message)
                    .setPositiveButton("OK")
                    .showSafe(getChildFragmentManager(), "error");

            } else {
                new LorladorAlertDialog()
                    .setMessage(message)
                    .setPositiveButton("Ok")
                    .showSafe(getChildFragmentManager(), "error");
            }
        });
    }

    /**
     * Passes the trimmed typed email into the support payload without validating it, so it can be
     * an empty string when the field is blank.
     */
    void btnSupportClicked() {
        ActivityAccountSsoLoginEmailBinding binding = (ActivityAccountSsoLoginEmailBinding) this.binding;

        SupportChatHelper.launch(this, SupportChatChannel.CUSTOMER, SupportChatContextBuilder
            .create("Account Linking")
            .withPayload(LinkingDetailsChatPayload.create(getRequest(), binding.emailEditText.getText().toString().trim()))
            .build());
    }

    /**
     * Checks run in a fixed order and stop at the first failure: email format, then a
     * case-insensitive match against the request's email clients, then a non-empty password. A
     * wrong email is therefore reported even when the password is blank.
     */
    void btnProceedClicked() {
        ActivityAccountSsoLoginEmailBinding binding = (ActivityAccountSsoLoginEmailBinding) this.binding;
        String email = binding.emailEditText.getText().toString().trim();

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailEditText.requestFocus();
            showError(null, "Please enter a valid email address");
            return;
        }

        ssoClientMatch = null;
        for (SsoClient c : getRequest().getEmailLoginClients()) {
            // Matching ignores letter case, so a typed address that differs from a client's email
            // only in capitals still matches.
            if (c.getEmail().equalsIgnoreCase(email)) {
                ssoClientMatch = c;
                break;
            }
        }

        if (ssoClientMatch == null) {
            binding.emailEditText.requestFocus();
            showError(
                "Incorrect Account",
                "Unfortunately this is not the email that matches your lorlador-registered email address.");
            return;
        }

        // The password is not trimmed, so leading or trailing spaces are sent as typed; only an
        // empty field is refused.
        String password = binding.passwordEditText.getText().toString();

        if (TextUtils.isEmpty(password)) {
            binding.passwordEditText.requestFocus();
            showError(null, "Please enter your account password");
            return;
        }

        // The indicator stays up through sign-in; on success fulfill shows it again and hides it
        // once the fulfilment reply arrives.
        showActivityIndicator();

        AccountManager.LoginCallback callback = new AccountManager.LoginCallback() {
            @Override
            public void onSuccess(User user) {
                // The reply can arrive after the screen has closed; it is dropped then, so no
                // dialog is shown on a closing activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                // sso!
                AccountSsoLoginEmailActivity.this.fulfill();
            }

            @Override
            public void onError(LoginResponseError error) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                if (error == null) {
                    return;
                }

                hideActivityIndicator();

                if (error.getMessage() != null) {
                    new LorladorAlertDialog()
                        .setMessage(error.getMessage())
                        .setPositiveButton("Ok")
                        .showSafe(getChildFragmentManager(), "error");
                }
            }
        };
        AccountManager.getSharedInstance().emailSignIn(email, password, callback);
    }

    /**
     * Runs after a successful sign-in and asks the server to fulfil the request by its id; a
     * fulfilment opens AccountSsoFulfillDialog, otherwise an error message is shown when there is
     * one.
     */
    private void fulfill() {
        showActivityIndicator();

        AccountManager.getSharedInstance().ssoRequestFulfillment(getRequest().getRequestId(), (fulfillment, error) -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }

            hideActivityIndicator();

            if (fulfillment != null) {
                AccountSsoFulfillDialog
                    .newInstance(fulfillment, true)
                    .showSafe(getChildFragmentManager(), "fulfill");

            } else if (error != null && error.getMessage() != null) {
                new LorladorAlertDialog()
                    .setMessage(error.getMessage())
                    .setPositiveButton("Ok")
                    .showSafe(getChildFragmentManager(), "error");
            }
        });
    }

    /**
     * Bottom-sheet warning; callers pass a null title for plain input errors.
     */
    private void showError(String title, String message) {
        new LorladorBottomDialog()
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK")
            .setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_warn_purple, null))
            .showSafe(getChildFragmentManager(), "error");
    }

}
