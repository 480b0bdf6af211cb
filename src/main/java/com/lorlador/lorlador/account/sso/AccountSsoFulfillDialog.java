/*
 * Bottom-sheet dialog that shows the result of a fulfilled SSO request: its message and, when it
 * carries a web link, a proceed button that opens that link. The fulfillment is kept in a field
 * and also stored in the arguments, so getFulfillment can restore it after the fragment is
 * recreated and the field is lost. When relaunch is set, closing the dialog by either button opens
 * the main activity and finishes the current one; AccountSsoLinkingDialog passes false.
 */
package com.lorlador.lorlador.account.sso;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.api.data.SsoRequestFulfillment;
import com.lorlador.lorlador.databinding.DialogAccountSsoFulfillBinding;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.util.IntentUtil;

/**
 * Account SSO Fulfill
 */
public class AccountSsoFulfillDialog extends BaseBottomSheetDialog {

    public static AccountSsoFulfillDialog newInstance(@NonNull SsoRequestFulfillment fulfillment, boolean relaunch) {
        AccountSsoFulfillDialog dialog = new AccountSsoFulfillDialog();
        dialog.setArgumentsObject("fulfillment", fulfillment);
        dialog.getSafeArguments().putBoolean("relaunch", relaunch);
        dialog.fulfillment = fulfillment;
        return dialog;
    }

    /**
     * Reads the arguments only when the field is empty, which happens after recreation; later
     * calls reuse the restored object.
     */
    protected SsoRequestFulfillment getFulfillment() {
        if (fulfillment == null) {
            fulfillment = getArgumentsObject("fulfillment", SsoRequestFulfillment.class);
        }

        return fulfillment;
    }
    private SsoRequestFulfillment fulfillment;

    protected boolean getReLaunch() {
        return getSafeArguments().getBoolean("relaunch");
    }

    private DialogAccountSsoFulfillBinding binding;

    public AccountSsoFulfillDialog() {
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_account_sso_fulfill;
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = DialogAccountSsoFulfillBinding.bind(view);

        // Without a fulfillment there is nothing to show, so the dialog closes before any views
        // are filled.
        if (getFulfillment() == null) {
            dismissAllowingStateLoss();
            return;
        }

        binding.txtDescription.setText(getFulfillment().getMessage());
        // With no web link the proceed button is hidden; with one, cancel is hidden instead and
        // proceed becomes the way to close.
        if (TextUtils.isEmpty(getFulfillment().getWebLink())) {
            binding.btnProceed.setVisibility(View.GONE);
        } else {
            binding.btnCancel.setVisibility(View.GONE);
        }

        binding.btnProceed.setOnClickListener(v -> this.btnProceedClicked());
        binding.btnCancel.setOnClickListener(v -> this.btnCancelClicked());
    }

    void btnProceedClicked() {
        // Dismissal and any relaunch run first, then the link is opened; getFulfillment still
        // works because it reads the field or the arguments.
        btnCancelClicked();

        // OPEN
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getFulfillment().getWebLink()));
        IntentUtil.startActivityExcludingApp(getAppActivity(), intent);
    }

    void btnCancelClicked() {
        dismissAllowingStateLoss();

        // The relaunch flag comes from newInstance and defaults to false when missing from the
        // arguments.
        if (getReLaunch()) {
            MainActivity.launch(getActivity());
            getAppActivity().finish();
        }
    }
}
