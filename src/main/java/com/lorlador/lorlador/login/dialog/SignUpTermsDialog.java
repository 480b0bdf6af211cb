/*
 * Full-screen terms gate shown before Facebook sign-up. The user can open the privacy policy,
 * terms of service and app permissions, then must accept or deny. Back presses and outside taps
 * don't close it; each choice dismisses it and then reports to the listener set through
 * withListener. Because that listener is held only in a field, it must be set before showing, and
 * an instance without one closes itself in onCreate.
 */
package com.lorlador.lorlador.login.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.util.LorladorLink;
import com.lorlador.lorlador.databinding.DialogSignUpTermsBinding;
import com.lorlador.lorlador.legal.AppPermissionsActivity;
import com.lorlador.lorlador.ui.dialog.BaseDialog;

public class SignUpTermsDialog extends BaseDialog {

    //<editor-fold desc="Variables">

    private DialogSignUpTermsBinding binding;
    /**
     * Not saved in arguments or state, so it is null in any instance the framework recreates.
     */
    private Listener listener;

    //</editor-fold>

    //<editor-fold desc="Initialization">

    /**
     * Sets listener
     *
     * @param listener Listener
     * @return This, for chaining
     */
    public SignUpTermsDialog withListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_up_terms;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built directly with the interstitial theme instead of a default dialog.
        Dialog d = new Dialog(requireActivity(), R.style.DialogInterstitialTheme);

        //this can only be cancelled through button click
        d.setCancelable(false);
        // Together with setCancelable(false), only the accept and deny buttons can close the
        // dialog.
        d.setCanceledOnTouchOutside(false);

        return d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No listener to report to
        if (listener == null) {
            // A recreated instance has no listener, so the choice would reach nobody and the
            // dialog closes at once. State loss is allowed because this can run while state is
            // being restored.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //We want to make this dialog full screen so that
        //it look like a full screen activity.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window may not exist yet, so the layout is set only when it does, stretching it
            // to fill the screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = DialogSignUpTermsBinding.bind(view);

        binding.privacyButton.setOnClickListener(v -> privacyButtonClicked());

        binding.tosButton.setOnClickListener(v -> tosButtonClicked());

        binding.appPermissionsButton.setOnClickListener(v -> appPermissionsButtonClicked());

        binding.acceptButton.setOnClickListener(v -> acceptButtonClicked());

        binding.denyButton.setOnClickListener(v -> denyButtonClicked());
    }

    private void privacyButtonClicked() {
        // Opening a link, like the permissions screen below, leaves the dialog in place so the
        // user returns to it.
        LorladorLink.PRIVACY_POLICY.open(requireActivity());
    }

    private void tosButtonClicked() {
        LorladorLink.TERMS_OF_SERVICE.open(requireActivity());
    }

    private void appPermissionsButtonClicked() {
        AppPermissionsActivity.launch(requireActivity());
    }

    private void acceptButtonClicked() {
        // The dialog is dismissed first and then the listener is told, so the listener's work
        // starts with the dialog already closing.
        dismissAllowingStateLoss();
        if (listener != null)
            listener.onAccept(this);
    }

    private void denyButtonClicked() {
        // Deny follows the same order as accept.
        dismissAllowingStateLoss();
        if (listener != null)
            listener.onDeny(this);
    }

    //</editor-fold>

    //<editor-fold desc="Listener pattern">

    public interface Listener {

        void onAccept(SignUpTermsDialog dialog);

        void onDeny(SignUpTermsDialog dialog);
    }

    //</editor-fold>

}
