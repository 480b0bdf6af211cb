/*
 * Bottom-sheet dialog that takes an SSO request token, loads the request through AccountManager,
 * and checks whether the signed-in account is one of the request's Android clients. On a match the
 * proceed button fulfills the request and hands the result to AccountSsoFulfillDialog; with no
 * match, or with nobody signed in, it opens AccountSsoLoginActivity through an activity-result
 * launcher and closes when that activity returns. ssoRequestDetail and ssoClientMatch are filled
 * by the loading path and read by the button handlers, so proceed is shown only after loadDetails
 * has set them.
 */
package com.lorlador.lorlador.account.sso;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.api.data.SsoClient;
import com.lorlador.lorlador.account.api.data.SsoRequestDetail;
import com.lorlador.lorlador.account.db.UserDetail;
import com.lorlador.lorlador.databinding.DialogAccountSsoLinkingBinding;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.util.AppTextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Account SSO Linking Dialog
 */
public class AccountSsoLinkingDialog extends BaseBottomSheetDialog {

    /**
     * Stored under "token", the key getLoginToken reads back.
     */
    public static AccountSsoLinkingDialog newInstance(@NonNull String loginToken) {
        AccountSsoLinkingDialog dialog = new AccountSsoLinkingDialog();
        dialog.getSafeArguments().putString("token", loginToken);
        return dialog;
    }

    public String getLoginToken() {
        return getSafeArguments().getString("token");
    }

    private DialogAccountSsoLinkingBinding binding;

    private ActivityResultLauncher<Intent> ssoLoginLauncher;

    private SsoRequestDetail ssoRequestDetail;
    private SsoClient ssoClientMatch;

    public AccountSsoLinkingDialog() {
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_account_sso_linking;
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = DialogAccountSsoLinkingBinding.bind(view);

        // Registered here, before the fragment starts, as the activity-result API requires; the
        // callback ignores the result code, so any return from the login activity, even a
        // cancelled one, closes this dialog.
        ssoLoginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> dismissAllowingStateLoss()
        );

        // Cancel stays visible, so the user can close the dialog while the request is still
        // loading.
        binding.txtTitle.setVisibility(View.GONE);
        binding.txtDescription.setVisibility(View.GONE);
        binding.btnProceed.setVisibility(View.GONE);

        binding.btnProceed.setOnClickListener(v -> this.btnProceedClicked());
        binding.btnCancel.setOnClickListener(v -> this.btnCancelClicked());

        reloadDetails();
    }

    /**
     * Reload SSO Request Detail
     */
    @SuppressWarnings("Convert2MethodRef")
    private void reloadDetails() {
        // If the request has no Android clients, the dialog closes. SSO_REQUEST_INVALID shows a
        // message. Any other failure shows a general message.
        AccountManager.getSharedInstance().ssoRequestDetails(getLoginToken(), (ssoRequestDetail, error) -> {
            // The request answers asynchronously and may arrive after onDestroyView has released
            // the binding, so results for a destroyed view are dropped.
            if (getView() == null) return; // Gone

            if (ssoRequestDetail != null) {
                this.ssoRequestDetail = ssoRequestDetail;

                if (ssoRequestDetail.getAndroidPossibleClients().size() > 0) {
                    loadDetails();
                } else {
                    dismissAllowingStateLoss();
                }
            } else if (error != null && "SSO_REQUEST_INVALID".equalsIgnoreCase(error.getCode())) {
                showError("Sorry, but this link is no longer available.");
            } else {
                // Failed
                showError("Sorry, but this link could not be loaded. Please try again later.");
            }
        });
    }

    /**
     * Load current SSO Request Detail
     */
    private void loadDetails() {
        // With nobody signed in there is no account to compare, so the login activity opens
        // straight away without showing details.
        UserDetail user = AccountManager.getSharedInstance().getCurrentUser();
        if (user == null) {
            proceedToLogin();
            return;
        }

        // Lists keep first-seen order while the sets drop repeats; clients labelled Google,
        // Google, Apple with emails a, a, b give "Google/Apple" and "a b" in the message.
        List<String> listId = new ArrayList<>();
        Set<String> seenId = new HashSet<>();
        List<String> listEmail = new ArrayList<>();
        Set<String> seenEmail = new HashSet<>();
        ssoClientMatch = null;

        for (SsoClient client : ssoRequestDetail.getAndroidPossibleClients()) {
            if (!seenId.contains(client.getMatchTypeLabel())) {
                listId.add(client.getMatchTypeLabel());
                seenId.add(client.getMatchTypeLabel());
            }

            if (!seenEmail.contains(client.getDisplayEmail())) {
                listEmail.add(client.getDisplayEmail());
                seenEmail.add(client.getDisplayEmail());
            }

            // Only the first client whose user id equals the signed-in user's becomes the match;
            // later matches are ignored.
            if (ssoClientMatch == null && client.getUserId() == user.getUserId()) {
                ssoClientMatch = client;
            }
        }

        if (ssoClientMatch == null) {
            binding.txtTitle.setText("Verify Your Credentials");
            // Html.fromHtml turns the <b> tag into bold text, so the expected emails stand out.
            binding.txtDescription.setText(Html.fromHtml(String.format(
                "This is not the lorlador account linked to the %s you are using. " +
                    "Please login with the correct email: " +
                    "<b>%s</b>", AppTextUtils.joinSafe("/", listId),
                AppTextUtils.joinSafe(" ", listEmail))));
            binding.btnProceed.setText("LOGIN");
        } else {
            binding.txtTitle.setText("Matching Accounts");
            binding.txtDescription.setText(Html.fromHtml(String.format("We noticed that " +
                    "this lorlador account is linked to the %s you are using. " +
                    "Please verify account linking.",
                ssoClientMatch.getMatchTypeLabel())));
            binding.btnProceed.setText("VERIFY ACCOUNT LINKING");
        }

        binding.txtTitle.setVisibility(View.VISIBLE);
        binding.txtDescription.setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.GONE);
        binding.btnProceed.setVisibility(View.VISIBLE);
    }

    /**
     * Show error
     */
    private void showError(String message) {
        // Unlike the onboarding dialog, the message reuses the description view and the progress
        // view is hidden; proceed stays hidden, leaving only cancel.
        binding.progressView.setVisibility(View.GONE);
        binding.txtDescription.setVisibility(View.VISIBLE);
        binding.txtDescription.setText(message);
    }

    void btnProceedClicked() {
        // This branch matches the label set in loadDetails: "VERIFY ACCOUNT LINKING" fulfills and
        // "LOGIN" opens the login activity.
        if (ssoClientMatch != null) {
            fulfill();
        } else {
            proceedToLogin();
        }
    }

    void btnCancelClicked() {
        dismissAllowingStateLoss();
    }

    @SuppressWarnings("Convert2MethodRef")
    private void fulfill() {
        showActivityIndicator();

        AccountManager.getSharedInstance().ssoRequestFulfillment(
            ssoRequestDetail.getRequestId(), (ssoRequestFulfillment, error) -> {
                if (getView() == null) return; // Gone
                hideActivityIndicator();

                // This dialog closes and the fulfillment dialog opens in the same fragment manager
                // with relaunch false, so closing it does not restart the main activity.
                if (ssoRequestFulfillment != null) {
                    dismissAllowingStateLoss();
                    AccountSsoFulfillDialog.newInstance(ssoRequestFulfillment, false)
                        .showSafe(getParentFragmentManager(), "fulfill");
                }
                else if (error != null && error.getMessage() != null) {
                    new LorladorAlertDialog()
                        .setMessage(error.getMessage())
                        .setPositiveButton("Ok")
                        .showSafe(getChildFragmentManager(), "error");
                }
            });
    }

    private void proceedToLogin() {
        // The loaded request detail is passed to the login activity, and its return comes back
        // through ssoLoginLauncher.
        ssoLoginLauncher.launch(AccountSsoLoginActivity.getLaunchIntent(getAppActivity(),
            ssoRequestDetail));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view; callbacks that arrive later stop at their
        // getView() check.
        binding = null;
    }
}
