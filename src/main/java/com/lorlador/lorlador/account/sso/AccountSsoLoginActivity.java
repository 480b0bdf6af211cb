/*
 * Presents the account-linking screen for one SSO request carried in the launching Intent,
 * offering Facebook sign-in, a hand-off to email sign-in, and support chat. The request is read
 * lazily from the Intent extra and cached, and a missing request closes the screen at once. A
 * Facebook login goes further only when its Facebook id matches one of the request's Facebook
 * clients. The app then signs in, and on success asks the server to fulfil the request by its id
 * and shows the result in a dialog. Email sign-in is passed to AccountSsoLoginEmailActivity with
 * the same request.
 */
package com.lorlador.lorlador.account.sso;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.api.data.SsoClient;
import com.lorlador.lorlador.account.api.data.SsoRequestDetail;
import com.lorlador.lorlador.account.db.LoginResponseError;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ActivityAccountSsoLoginBinding;
import com.lorlador.lorlador.facebook.FacebookAppActivityHelper;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorBottomDialog;
import com.lorlador.lorlador.util.AppTextUtils;
import com.lorlador.lorlador.util.IntentBundleExtraUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AccountSsoLoginActivity extends AppActivity {

    /**
     * The request is stored under the "requestDetail" key, the same key getRequest reads back;
     * with a null request no extra is set, so the launched screen finishes straight away in
     * onCreateContent.
     */
    public static Intent getLaunchIntent(Context context, SsoRequestDetail request) {
        Intent intent = new Intent(context, AccountSsoLoginActivity.class);

        if (request != null) {
            IntentBundleExtraUtil.setIntentObject(intent, "requestDetail", request);
        }

        return intent;
    }

    private ActivityAccountSsoLoginBinding binding;

    /**
     * Cached copy of the Intent extra, filled on the first getRequest call that finds it.
     */
    private SsoRequestDetail requestDetail;
    /**
     * Facebook client whose id matched the latest login; reset to null before each match attempt.
     */
    private SsoClient ssoClientMatch;

    private FacebookAppActivityHelper facebookAppActivityHelper;

    /**
     * Reads and caches the request on first use; returns null when the Intent has no such extra,
     * and in that case repeats the read on every later call.
     */
    protected SsoRequestDetail getRequest() {
        if (requestDetail == null) {
            requestDetail = IntentBundleExtraUtil.getIntentObject(getIntent(), "requestDetail", SsoRequestDetail.class);
        }

        return requestDetail;
    }

    @Override
    public void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);

        binding = ActivityAccountSsoLoginBinding.bind(findViewById(R.id.rootLayout));

        // Must come before any use of the request below, which dereferences it without further
        // checks.
        if (getRequest() == null) {
            finish();
            return;
        }

        facebookAppActivityHelper = new FacebookAppActivityHelper(this);

        // Keeps each distinct display email once, in first-seen order: clients showing a, b, a
        // give the text "a\nb".
        List<String> possibleEmails = new ArrayList<>();
        Set<String> emailHashSet = new HashSet<>();
        for (SsoClient c : getRequest().getAndroidPossibleClients()) {
            if (!emailHashSet.contains(c.getDisplayEmail())) {
                possibleEmails.add(c.getDisplayEmail());
                emailHashSet.add(c.getDisplayEmail());
            }
        }
        binding.txtEmails.setText(AppTextUtils.joinSafe("\n", possibleEmails));

        List<SsoClient> facebookClients = getRequest().getFacebookLoginClients();
        List<SsoClient> emailClients = getRequest().getEmailLoginClients();

        // A button is hidden when its login kind has no clients, so the user is offered only the
        // kinds this request supports.
        binding.btnFacebook.setVisibility(facebookClients.size() == 0 ? View.GONE : View.VISIBLE);
        binding.btnEmail.setVisibility(emailClients.size() == 0 ? View.GONE : View.VISIBLE);

        binding.btnFacebook.setOnClickListener(btn -> btnFacebookClicked());
        binding.btnEmail.setOnClickListener(btn -> btnEmailClicked());
        binding.btnSupport.setOnClickListener(btn -> btnSupportClicked());
        binding.btnBack.setOnClickListener(btn -> backButtonClicked());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sso_login;
    }

    /**
     * Runs the Facebook login through the helper, then compares the returned Facebook id
     * case-insensitively with each Facebook client and stops at the first match.
     */
    void btnFacebookClicked() {
        facebookAppActivityHelper.login(info -> {
            AccountSsoLoginActivity.this.ssoClientMatch = null;
            for (SsoClient c : getRequest().getFacebookLoginClients()) {
                if (c.getFacebookId().equalsIgnoreCase(info.fbId)) {
                    AccountSsoLoginActivity.this.ssoClientMatch = c;
                    break;
                }
            }

            // Only a matching account goes on to sign in; otherwise a warning sheet is shown and
            // no sign-in request is sent.
            if (AccountSsoLoginActivity.this.ssoClientMatch != null) {
                AccountSsoLoginActivity.this.hideActivityIndicator();

                AccountManager.LoginCallback callback = new AccountManager.LoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        // The reply can arrive after the screen has closed; it is dropped then, so
                        // no dialog is shown on a closing activity.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        // sso!
                        AccountSsoLoginActivity.this.fulfill();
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
                // Signs in with the Facebook id, token and email from the login result, passing
                // the result object as well; success leads to fulfill.
                AccountManager.getSharedInstance().facebookSignIn(info.fbId, info.token, info.email, info, null, callback);


            } else {
                // invalid facebook sso
                AccountSsoLoginActivity.this.showError(
                    "Incorrect Facebook Account",
                    "Unfortunately this is not the facebook account that matches your lorlador-registered email address.");
            }
        });
    }

    void btnEmailClicked() {
        AccountSsoLoginEmailActivity.launch(this, getRequest());
    }

    void btnSupportClicked() {
        SupportChatHelper.launch(this, SupportChatChannel.CUSTOMER, SupportChatContextBuilder
            .create("Account Linking")
            .withPayload(LinkingDetailsChatPayload.create(getRequest(), null))
            .build());
    }

    void backButtonClicked() {
        finish();
    }

    /**
     * Second step after a successful sign-in: asks the server to fulfil this request by its id. A
     * returned fulfilment opens AccountSsoFulfillDialog; otherwise the error message is shown when
     * present, and with neither only the indicator is hidden.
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
     * Warning sheet with the purple warning icon, used here for a Facebook account that matches no
     * client.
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
