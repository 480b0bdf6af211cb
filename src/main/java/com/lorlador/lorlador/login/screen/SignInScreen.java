/*
 * Runs an email sign-in and sign-up screen as a small state machine. Each Next tap, or the
 * keyboard action on the current field, validates the fields reached so far and asks
 * AccountManager whether the email exists. The answer picks the branch. A known email reveals the
 * password field and then signs in. An unknown one reveals the password, first-name and last-name
 * fields one at a time, then shows a terms dialog and signs up. The state field decides which
 * fields are visible and validated and what Next reads, and editing the email sends the flow back
 * to its first step.
 */
package com.lorlador.lorlador.login.screen;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.api.data.EmailExistsData;
import com.lorlador.lorlador.account.db.LoginResponseError;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ScreenSignInBinding;
import com.lorlador.lorlador.legal.LegalActivity;
import com.lorlador.lorlador.login.LoginActivity;
import com.lorlador.lorlador.login.dialog.ForcedFBLoginDialog;
import com.lorlador.lorlador.login.dialog.SignUpTermsDialog;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.ui.adapter.TextWatcherAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class SignInScreen extends AppScreen implements TextView.OnEditorActionListener {
    /**
     * Current step of the flow. The constant order Email, Password, FirstName, LastName matters
     * because validateAndContinue compares ordinals to validate every field up to the current
     * step.
     */
    RetrievalState state;
    /**
     * Starts true and is set to false only in the sign-in and sign-up success callbacks, just
     * before MainActivity is launched.
     */
    private boolean cancelled = true;
    private boolean acceptedTerms;
    private ScreenSignInBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_sign_in;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        // The binding must exist before the first setState call, because setState, the label
        // methods and every click handler reach the views through it.
        binding = ScreenSignInBinding.bind(view);

        binding.emailEditText.configure(getString(R.string.str_email), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Any edit to the email returns the flow to the Email step and hides the later fields. The
        // non-forced call skips the view work when the state is already Email, which is the usual
        // case while typing on a fresh screen.
        binding.emailEditText.getEditText().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                SignInScreen.this.setState(RetrievalState.Email, false);
            }
        });
        binding.passwordEditText.configure(getString(R.string.str_password), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        binding.firstNameEditText.configure(getString(R.string.str_first_name), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        binding.lastNameEditText.configure(getString(R.string.str_last_name), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // All four fields share onEditorAction, which reacts only to the field that belongs to the
        // current step.
        binding.emailEditText.getEditText().setOnEditorActionListener(this);
        binding.passwordEditText.getEditText().setOnEditorActionListener(this);
        binding.firstNameEditText.getEditText().setOnEditorActionListener(this);
        binding.lastNameEditText.getEditText().setOnEditorActionListener(this);

        binding.btnBack.setOnClickListener(v -> backButtonClicked());
        binding.nextButton.setOnClickListener(v -> nextButtonClicked());
        binding.forgotPassword.setOnClickListener(v -> forgotButtonClicked());
        binding.contactUsButton.setOnClickListener(v -> contactUsButtonClicked());
        binding.legalButton.setOnClickListener(v -> legalButtonClicked());

        // Every new view starts at the email step, with the password, name and forgot-password
        // views hidden.
        setState(RetrievalState.Email);
    }

    private void setState(RetrievalState state) {
        setState(state, true);
    }
    /**
     * With force false and an unchanged state, returns without touching any view. The new state is
     * stored even when there is no view, so the flow position is kept, but the visibilities are
     * applied only by a later call. Each step shows the fields of all earlier steps plus its own.
     */
    private void setState(RetrievalState state, boolean force) {
        if(!force && this.state == state)
            return;

        this.state = state;
        if(getView() == null)
            return;

        switch (this.state) {
            case Email:
                binding.passwordEditText.setVisibility(View.GONE);
                binding.firstNameEditText.setVisibility(View.GONE);
                binding.lastNameEditText.setVisibility(View.GONE);
                // Only the Email step hides forgotPassword here. Other steps leave it as it was,
                // and setToLoginState or setToSignUpState set it.
                binding.forgotPassword.setVisibility(View.GONE);
                break;
            case Password:
                binding.passwordEditText.setVisibility(View.VISIBLE);
                binding.firstNameEditText.setVisibility(View.GONE);
                binding.lastNameEditText.setVisibility(View.GONE);
                break;
            case FirstName: {
                binding.passwordEditText.setVisibility(View.VISIBLE);
                binding.firstNameEditText.setVisibility(View.VISIBLE);
                binding.lastNameEditText.setVisibility(View.GONE);
                break;
            }
            case LastName: {
                binding.passwordEditText.setVisibility(View.VISIBLE);
                binding.firstNameEditText.setVisibility(View.VISIBLE);
                binding.lastNameEditText.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Reads state, so it must run after setState. For example, after moving to Password, Next
     * reads sign in.
     */
    public void setToLoginState() {
        binding.passwordEditText.getEditText().setHint(R.string.str_password);
        binding.forgotPassword.setVisibility(View.VISIBLE);

        switch (state) {
            case Email:
                binding.nextButtonText.setText(R.string.str_next);
                break;
            default:
                binding.nextButtonText.setText(R.string.str_sign_in);
        }

    }

    /**
     * Only the LastName step labels Next as sign up, because only from that step does
     * emailAddressValidated call continueSignUp.
     */
    public void setToSignUpState() {
        binding.passwordEditText.getEditText().setHint(R.string.str_create_password);
        binding.forgotPassword.setVisibility(View.GONE);

        switch (state) {
            case Email:
            case Password:
            case FirstName:
                binding.nextButtonText.setText(R.string.str_next);
                break;
            case LastName:
                binding.nextButtonText.setText(R.string.str_sign_up);
                break;
        }

    }

    /**
     * Disabling nextButton is what makes validateAndContinue ignore taps and keyboard actions
     * while an email check is running.
     */
    public void showButtonActivity() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.nextButtonText.setVisibility(View.GONE);
        binding.nextButton.setEnabled(false);
    }
    public void hideButtonActivity() {
        binding.progressBar.setVisibility(View.GONE);
        binding.nextButtonText.setVisibility(View.VISIBLE);
        binding.nextButton.setEnabled(true);
    }

    public void continueSignIn()
    {
        // The email is trimmed, but the password is sent exactly as typed, including spaces.
        String email = binding.emailEditText.getText().toString().trim();
        String password = binding.passwordEditText.getText().toString();

        dismissKeyboard();
        showActivityIndicator();
        AccountManager.getSharedInstance().emailSignIn(email, password, new AccountManager.LoginCallback() {
            @Override
            public void onSuccess(User user) {
                if(getActivity() == null)
                    return;
                hideActivityIndicator();
                cancelled = false;
                MainActivity.launch(getActivity());
            }
            @Override
            public void onError(LoginResponseError e) {
                if(getActivity() == null)
                    return;
                hideActivityIndicator();

                // An error with this code carries a token and opens the forced Facebook login
                // dialog instead of a plain error dialog.
                if ("SIGNIN_FACEBOOK_LINK".equals(e.getCode())) {
                    showForceFacebookError(email, e.getMessage(), e.getForceFacebookToken());
                }
                else
                    showError("ERROR", e.getMessage());
            }
        });
    }

    private void continueSignUp()
    {
        final String email = binding.emailEditText.getText().toString().trim();
        final String password = binding.passwordEditText.getText().toString();
        final String firstName = binding.firstNameEditText.getText().toString().trim();
        final String lastName = binding.lastNameEditText.getText().toString().trim();

        dismissKeyboard();

        // The indicator stays up while the terms dialog is open. Deny hides it, while accept
        // leaves it for proceedSignUp's callbacks to hide.
        showActivityIndicator();
        new SignUpTermsDialog()
                .withListener(new SignUpTermsDialog.Listener() {
                    @Override
                    public void onAccept(SignUpTermsDialog dialog) {
                        proceedSignUp(email, password, firstName, lastName);
                    }

                    @Override
                    public void onDeny(SignUpTermsDialog dialog) {
                        hideActivityIndicator();
                    }
                })
                .showSafe(getChildFragmentManager(), "SignInScreenDialog");
    }

    /**
     * Reached only after the terms are accepted. The field values were read before the dialog
     * opened, so edits made while it is open do not change what is sent.
     */
    private void proceedSignUp(String email, String password, String firstName, String lastName)
    {
        AccountManager.getSharedInstance().emailSignUp(email, password, firstName, lastName, new AccountManager.LoginCallback() {
            @Override
            public void onSuccess(User user) {
                if(getActivity() == null)
                    return;
                hideActivityIndicator();
                cancelled = false;
                MainActivity.launch(getActivity());
            }
            @Override
            public void onError(LoginResponseError e) {
                if(getActivity() == null)
                    return;
                hideActivityIndicator();

                showError("ERROR", e.getMessage());
            }
        });
    }

    /**
     * Moves the flow one step from the email-check result. Example for a known email address: from
     * Email it goes to Password with login labels, and from Password it signs in. For an unknown
     * address it walks Email, Password, FirstName, LastName and then starts sign-up.
     */
    public void emailAddressValidated(EmailExistsData data) {
        if (data.exists) {
            if (data.type.equalsIgnoreCase("email")) {
                if (state == RetrievalState.Password)
                    continueSignIn();
                else {
                    setState(RetrievalState.Password);
                    // Clears any password typed earlier, because moving back from a sign-up step
                    // to login should not reuse it.
                    binding.passwordEditText.getEditText().setText("");
                    binding.passwordEditText.getEditText().requestFocus();
                    setToLoginState();
                }

            } else {
                // An existing address whose type is anything other than "email" ends here with a
                // message, and the state is left unchanged.
                showError(null, "Email address is already bound to a facebook account, please login via facebook");
            }

            return;
        }

        switch (state) {
            case Email:
                binding.passwordEditText.getEditText().setHint(R.string.str_create_password);
                setState(RetrievalState.Password);

                binding.passwordEditText.getEditText().requestFocus();
                break;
            case Password:
                setState(RetrievalState.FirstName);
                binding.firstNameEditText.getEditText().requestFocus();
                break;
            case FirstName:
                setState(RetrievalState.LastName);
                binding.lastNameEditText.getEditText().requestFocus();
                // Waits 300 ms before scrolling to the bottom and refocusing the last-name field,
                // so the newly shown field has had time to be laid out. The null check guards the
                // case where the binding's scroll view is gone when the delay ends.
                binding.scrollView.postDelayed(() -> {
                    if (binding.scrollView != null) {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN);
                        binding.lastNameEditText.getEditText().requestFocus();
                    }
                }, 300);

                break;
            case LastName:
                continueSignUp();
                break;
        }

        // Runs after the switch so the label matches the new step. For example, FirstName moves to
        // LastName, and Next becomes sign up.
        setToSignUpState();
    }

    private void showForceFacebookError(String email, String message, String facebookToken)
    {
        if(getActivity() == null)
            return;

        ForcedFBLoginDialog.newInstance(email, message)
                .listener(() -> {
                    ((LoginActivity)getActivity()).facebookLogin(facebookToken);
                    return false;
                })
                .showSafe(getChildFragmentManager(), "SignInScreenDialog");

    }
    private void showError(String title, String message)
    {
        if(getActivity() == null)
            return;
        // Every dialog from this screen uses the same tag, "SignInScreenDialog".
        LorladorErrorDialog.createBasicErrorMessage(title, message)
                .showSafe(getChildFragmentManager(), "SignInScreenDialog");
    }

    /**
     * Entry point for both the Next button and the keyboard action. Example in the FirstName step:
     * it checks the email format, then that the password is non-empty, then that the trimmed first
     * name is non-empty, and it stops at the first failure with an error dialog.
     */
    public void validateAndContinue() {
        if (!binding.nextButton.isEnabled())
            return;

        String email = binding.emailEditText.getText().toString().trim();
        // Email is the first constant, so the email format is checked in every state.
        if (state.ordinal() >= RetrievalState.Email.ordinal() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError("ERROR", "Please enter a valid email address");
            return;
        }

        if (state.ordinal() >= RetrievalState.Password.ordinal() && binding.passwordEditText.getText().toString().length() < 1) {
            showError("ERROR", "Please provide your password.");
            return;
        }
        if (state.ordinal() >= RetrievalState.FirstName.ordinal() && binding.firstNameEditText.getText().toString().trim().length() == 0) {
            showError("ERROR", "First Name is required");
            return;
        }
        if (state.ordinal() >= RetrievalState.LastName.ordinal() && binding.lastNameEditText.getText().toString().trim().length() == 0) {
            showError("ERROR", "Last Name is required");
            return;
        }

        showButtonActivity();
        // The existence check runs at every step, including the name steps, and its answer decides
        // the next move. The Next button stays disabled until the callback runs.
        AccountManager.getSharedInstance().checkIfEmailExists(email, (success, data, message) -> {
            if(getActivity() == null)
                return;
            hideButtonActivity();

            if (success) {
                emailAddressValidated(data);
            } else {
                showError(null, message);
            }
        });
    }

    private void backButtonClicked() {
        dismissScreen();
    }

    private void nextButtonClicked() {
        validateAndContinue();
    }

    private void forgotButtonClicked() {
        String email = binding.emailEditText.getText().toString().trim();
        // The address must be well formed before a reset is requested, in every state.
        if (state.ordinal() >= RetrievalState.Email.ordinal() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError("ERROR", "Please enter a valid email address");
            return;
        }

        LorladorAnalytics.getSharedInstance().trackForgotPassword();

        showActivityIndicator();
        AccountManager.getSharedInstance().resetPassword(email, (success, message) -> {
            if(getActivity() == null)
                return;

            hideActivityIndicator();
            if (success)
                showError("CHECK YOUR INBOX", "A password reset email is on its way to\n" + email);
            else
                showError("ERROR", message);

        });
    }

    private void contactUsButtonClicked() {
        // Opens the customer support chat, with context labelled "Login via Email".
        SupportChatHelper.launch(getAppActivity(), SupportChatChannel.CUSTOMER, SupportChatContextBuilder.create("Login via Email").build());
    }

    private void legalButtonClicked() {
        LegalActivity.launch(getActivity());
    }

    /**
     * Returns true only when the action came from the current step's field. For example, in
     * Password, an action from the email field returns false and leaves the default handling in
     * place.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (state) {
            case Email:
                if(textView == binding.emailEditText.getEditText()) {
                    validateAndContinue();
                    return true;
                }
                break;
            case Password:
                if (textView == binding.passwordEditText.getEditText()) {
                    validateAndContinue();
                    return true;
                }
                break;
            case FirstName:
                if (textView == binding.firstNameEditText.getEditText()) {
                    validateAndContinue();
                    return true;
                }
                break;
            case LastName:
                if (textView == binding.lastNameEditText.getEditText()) {
                    validateAndContinue();
                    return true;
                }
                break;
        }

        return false;
    }

    private enum RetrievalState {
        Email, Password, FirstName, LastName;
    }
}
