/*
 * Bottom-sheet dialog that takes a login token, looks up the account it belongs to, shows that
 * account's name, email and photo, and signs in with the token when the user proceeds. The token
 * is kept in the fragment arguments rather than a field, so a recreated dialog still has it.
 * onViewCreated hides the content and starts reloadDetails, whose callback fills the view through
 * loadDetails, shows a message through showError, or dismisses when the token belongs to the user
 * already signed in. Proceeding calls tokenSignIn and, on success, opens the main activity and
 * finishes the current one.
 */
package com.lorlador.lorlador.account.onboarding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.LoginResponseError;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.account.db.UserDetail;
import com.lorlador.lorlador.databinding.DialogAccountOnboardingBinding;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToastUtil;

/**
 * Account onboarding dialog
 */
public class AccountOnboardingDialog extends BaseBottomSheetDialog {

    /**
     * Stored under "loginToken", the same key getLoginToken reads back.
     */
    public static AccountOnboardingDialog newInstance(@NonNull String loginToken) {
        AccountOnboardingDialog dialog = new AccountOnboardingDialog();
        dialog.getSafeArguments().putString("loginToken", loginToken);
        return dialog;
    }

    public String getLoginToken() {
        return getSafeArguments().getString("loginToken");
    }

    /**
     * binding is set in onViewCreated; userDetail is set by the reloadDetails callback and read by
     * loadDetails.
     */
    private DialogAccountOnboardingBinding binding;
    private UserDetail userDetail;

    public AccountOnboardingDialog() {
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_account_onboarding;
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Content views start hidden so nothing half-filled appears; loadDetails or showError
        // later decides which of them become visible.
        binding = DialogAccountOnboardingBinding.bind(view);
        binding.txtTitle.setVisibility(View.GONE);
        binding.txtDescription.setVisibility(View.GONE);
        binding.imgPicture.setVisibility(View.GONE);
        binding.txtName.setVisibility(View.GONE);
        binding.txtEmail.setVisibility(View.GONE);
        binding.btnProceed.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.GONE);

        reloadDetails();

        binding.btnProceed.setOnClickListener(v -> this.btnProceedClicked());
        binding.btnCancel.setOnClickListener(v -> this.btnCancelClicked());
    }

    /**
     * Reload account details
     */
    @SuppressWarnings("Convert2MethodRef")
    private void reloadDetails() {
        AccountManager.getSharedInstance().tokenDetails(getLoginToken(), (userDetail, error) -> {
            // The lookup answers asynchronously and may arrive after the view is destroyed; a null
            // view means the result is dropped instead of touching detached views.
            if (getView() == null) return; // Gone

            if (userDetail != null) {
                this.userDetail = userDetail;

                // Check
                UserDetail existingUser = AccountManager.getSharedInstance().getCurrentUser();
                // A token for the account already signed in needs no onboarding, so the dialog
                // closes; for example, signed in as user 7 with a token for user 7 dismisses,
                // while no user or user 8 shows the details.
                if (existingUser == null || existingUser.getUserId() != userDetail.getUserId()) {
                    loadDetails();
                } else {
                    // Dismiss
                    dismissAllowingStateLoss();
                }
            } else if (error != null && "INVALID_USER_TOKEN".equalsIgnoreCase(error.getCode())) {
                // INVALID_USER_TOKEN ends the lookup with this message. Any other failure, or an
                // empty response, ends it with a general message.
                showError("Sorry, but this onboarding link is no longer available.");
            } else {
                // Failed
                showError("Sorry, but this onboarding link could not be loaded. Please try again later.");
            }
        });
    }

    /**
     * Load current user detail
     */
    private void loadDetails() {
        // Guards against being called before the lookup has stored a result.
        if (userDetail == null) return;

        binding.txtName.setText(userDetail.getFullName());
        binding.txtEmail.setText(userDetail.getEmail());

        // getPlaceholder gives null for genders other than Female and Male, so with no photo URL
        // the image view is simply cleared.
        Drawable placeHolder = getPlaceholder(userDetail.getGender());
        if (!TextUtils.isEmpty(userDetail.getPhotoUrl())) {
            Picasso.with(binding.imgPicture.getContext()).load(userDetail.getPhotoUrl())
                .placeholder(placeHolder)
                .into(binding.imgPicture);
        } else {
            binding.imgPicture.setImageDrawable(placeHolder);
        }

        // Reveals the account details and the two buttons and hides the progress views together,
        // so loading and content never show at once.
        binding.txtTitle.setVisibility(View.VISIBLE);
        binding.txtDescription.setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.GONE);
        binding.progressText.setVisibility(View.GONE);
        binding.imgPicture.setVisibility(View.VISIBLE);
        binding.txtName.setVisibility(View.VISIBLE);
        binding.txtEmail.setVisibility(View.VISIBLE);
        binding.btnProceed.setVisibility(View.VISIBLE);
        binding.btnCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Show error
     */
    private void showError(String message) {
        // Title, details and the proceed button stay hidden, leaving only the message and cancel
        // so the user can close the dialog.
        binding.progressView.setVisibility(View.VISIBLE);
        binding.progressText.setVisibility(View.VISIBLE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.progressText.setText(message);
    }

    /**
     * Renders a new bitmap from the matching gender SVG asset on every call.
     */
    private Drawable getPlaceholder(Gender gender) {
        if (gender == Gender.Female) {
            return new BitmapDrawable(binding.imgPicture.getResources(),
                SVGUtil.bitmapFromAsset(binding.imgPicture.getContext(),
                    "LorladorStyleKit/icon_gender_female.svg",
                    75, 80, 1));
        } else if (gender == Gender.Male) {
            return new BitmapDrawable(binding.imgPicture.getResources(),
                SVGUtil.bitmapFromAsset(binding.imgPicture.getContext(),
                    "LorladorStyleKit/icon_gender_male.svg",
                    75, 80, 1));
        }

        return null;
    }

    @SuppressWarnings("Convert2MethodRef")
    void btnProceedClicked() {
        // The indicator stays up until one of the two sign-in callbacks hides it.
        showActivityIndicator();

        AccountManager.getSharedInstance().tokenSignIn(getLoginToken(), new AccountManager.LoginCallback() {
            @Override
            public void onSuccess(@NonNull User user) {
                if (getView() == null) return; // Gone

                hideActivityIndicator();

                // On success the main activity is opened and the current host activity is
                // finished.
                MainActivity.launch(getActivity());
                getActivity().finish();
            }

            @Override
            public void onError(@NonNull LoginResponseError error) {
                if (getView() == null) return; // Gone

                hideActivityIndicator();

                // On failure the dialog stays open with its buttons, so the user can try again or
                // cancel after reading the toast.
                ToastUtil.show(getActivity(), error.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    void btnCancelClicked() {
        dismissAllowingStateLoss();
    }
}
