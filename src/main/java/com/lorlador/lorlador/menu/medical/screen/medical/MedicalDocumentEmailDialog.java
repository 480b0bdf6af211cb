/*
 * Collects an email address and hands it to a caller-supplied listener that sends a medical
 * document. On success it switches to a result view showing the file name and, when one is given,
 * a code. The dialog cannot be closed by the back key or an outside touch, only by its Cancel or
 * OK buttons. The listener is held only in a field, so onCreate closes the dialog when the
 * listener is missing. submitResult drives updateView, which switches between the pending and
 * result sections.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.DialogMedicalDocumentEmailBinding;
import com.lorlador.lorlador.menu.medical.api.data.MedicalDocumentEmail;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.ui.dialog.BaseDialog;
import com.lorlador.lorlador.util.ToastUtil;

public class MedicalDocumentEmailDialog extends BaseDialog {

    private Listener listener;
    private DialogMedicalDocumentEmailBinding binding;
    /**
     * Null until a submit succeeds. Once set, updateView shows the result section in place of the
     * input.
     */
    private MedicalDocumentEmail submitResult;

    /**
     * Must be called before the dialog is created, because onCreate dismisses a dialog that has no
     * listener.
     */
    public MedicalDocumentEmailDialog withListener(MedicalDocumentEmailDialog.Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_medical_document_email;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogInterstitialTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // this dialog is not meant to consume bundle state and so it does not
        // support restoring the dialog on configuration changes
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void createView(View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = DialogMedicalDocumentEmailBinding.bind(view);

        // Prefills the field with the signed-in user's email when there is a current user. The
        // user can still edit it.
        if (AccountManager.getSharedInstance().getCurrentUser() != null) {
            binding.emailEditText.setText(AccountManager.getSharedInstance().getCurrentUser().getEmail());
        }

        setupClickListeners();
        updateView();
    }

    private void setupClickListeners() {
        binding.btnSubmit.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }

            if (TextUtils.isEmpty(binding.emailEditText.getText()) ||
                    !Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.getText().toString().trim()).matches()) {
                binding.emailEditText.requestFocus();
                ToastUtil.show(getAppActivity(), "Please enter a valid email address", Toast.LENGTH_SHORT);
                return;
            }

            String email = binding.emailEditText.getText().toString().trim();

            showActivityIndicator();
            // The callback can arrive after the view is gone. In that case it returns before
            // touching the indicator or the binding.
            listener.onSubmit(this, email, (result, error) -> {
                if (getView() == null) {
                    return;
                }
                hideActivityIndicator();

                // A non-null result takes precedence. An error is shown as a toast only when it
                // carries a message, and the field stays editable for another try.
                if (result != null) {
                    LorladorAnalytics.getSharedInstance().trackEvent("Sent Document via Email",
                            Prop.start().opt("email", email).end());
                    this.submitResult = result;
                    updateView();
                } else if (error != null && error.getMessage() != null) {
                    ToastUtil.show(getAppActivity(), error.getMessage(), Toast.LENGTH_SHORT);
                }
            });
        });

        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.btnOk.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // Each time the dialog starts, its window is set to full width, with height following the
        // content.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void updateView() {
        binding.pendingSection.setVisibility(submitResult == null ? View.VISIBLE : View.GONE);
        binding.resultSection.setVisibility(submitResult != null ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps Cancel's space in the layout once the result is shown.
        binding.btnCancel.setVisibility(submitResult == null ? View.VISIBLE : View.INVISIBLE);

        if (submitResult != null) {
            binding.fileLabel.setText(submitResult.getFilename());
            // The code row appears only for a non-empty code.
            binding.passwordSection.setVisibility(
                    !TextUtils.isEmpty(submitResult.getCode()) ? View.VISIBLE : View.GONE);
            binding.passwordLabel.setText(submitResult.getCode());
        }
    }

    public interface Listener {

        void onSubmit(MedicalDocumentEmailDialog dialog,
                      String email,
                      MedicalManager.MedicalDocumentEmailCallback callback);
    }
}
