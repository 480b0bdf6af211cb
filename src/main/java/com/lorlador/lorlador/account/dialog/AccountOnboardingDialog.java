/*
 * Bottom sheet that takes a login token, looks up the account behind it, shows that account's
 * name, email and photo, and lets the user sign in as it. When the view is created, every content
 * view is hidden and the token details request starts. The callback does one of three things: it
 * fills and reveals the content, it dismisses when the token belongs to the signed-in user, or it
 * shows an error in the progress area. Proceed signs in with the same token and, on success,
 * launches MainActivity and finishes the host activity. Cancel just dismisses.
 */
package com.lorlador.lorlador.account.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.LoginResponseError;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.account.db.UserDetail;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToastUtil;

public class AccountOnboardingDialog extends BaseBottomSheetDialog {

    @BindView(R.id.txtTitle) View txtTitle;
    @BindView(R.id.progressView) View progressView;
    @BindView(R.id.progressText) TextView progressText;
    @BindView(R.id.txtDescription) View txtDescription;
    @BindView(R.id.imgPicture) ImageView imgPicture;
    @BindView(R.id.txtName) TextView txtName;
    @BindView(R.id.txtEmail) TextView txtEmail;
    @BindView(R.id.btnProceed) TextView btnProceed;
    @BindView(R.id.btnCancel) TextView btnCancel;

    /**
     * Set only by a successful details lookup; loadDetails returns early while it is null.
     */
    private UserDetail userDetail;

    public static AccountOnboardingDialog newInstance(String loginToken) {
        final AccountOnboardingDialog dialog = new AccountOnboardingDialog();
        // Stored under the "loginToken" key, which getLoginToken reads back.
        dialog.getSafeArguments().putString("loginToken", loginToken);
        return dialog;
    }

    public String getLoginToken() {
        return getSafeArguments().getString("loginToken");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // progressView and progressText are not hidden here, so only the loading state shows until
        // the details request answers.
        txtTitle.setVisibility(View.GONE);
        txtDescription.setVisibility(View.GONE);
        imgPicture.setVisibility(View.GONE);
        txtName.setVisibility(View.GONE);
        txtEmail.setVisibility(View.GONE);
        btnProceed.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);

        reloadDetails();
    }

    private void reloadDetails() {
        AccountManager.getSharedInstance().tokenDetails(getLoginToken(), (details, err) -> {
            // The answer can arrive after the view is gone, and the bound views may no longer be
            // usable then, so the result is dropped.
            if (getView() == null) return;

            if (details != null) {
                this.userDetail = details;

                //Make sure the current user isn't the same user
                final UserDetail currentUser = AccountManager.getSharedInstance().getCurrentUser();
                // When the token resolves to the account that is already signed in, the sheet
                // closes without showing anything.
                if (currentUser != null && currentUser.getUserId() == details.getUserId()) {
                    dismissAllowingStateLoss();
                    return;
                }

                loadDetails();
            } else {
                // An INVALID_USER_TOKEN code, in any case, ends loading with an expiry message. Any
                // other failure, including a null error, ends loading with a general message.
                if (err != null && "INVALID_USER_TOKEN".equalsIgnoreCase(err.getCode())) {
                    showError("Sorry, but this onboarding link is no longer available.");
                } else {
                    showError("Sorry, but the account details could not be loaded.");
                }
            }
        });
    }

    private void loadDetails() {
        if (userDetail == null) {
            return;
        }

        txtName.setText(userDetail.getFullName());
        txtEmail.setText(userDetail.getEmail());

        // For a gender other than Female or Male this is null, so Picasso gets no placeholder and
        // the no-photo branch clears the image.
        Drawable placeholder = getPlaceholder(userDetail.getGender());
        if (!TextUtils.isEmpty(userDetail.getPhotoUrl())) {
            Picasso.with(imgPicture.getContext())
                    .load(userDetail.getPhotoUrl())
                    .placeholder(placeholder)
                    .into(imgPicture);
        } else {
            imgPicture.setImageDrawable(placeholder);
        }

        // The spinner and loading text are swapped for the content only after every field has been
        // filled.
        txtTitle.setVisibility(View.VISIBLE);
        txtDescription.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        imgPicture.setVisibility(View.VISIBLE);
        txtName.setVisibility(View.VISIBLE);
        txtEmail.setVisibility(View.VISIBLE);
        btnProceed.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Title, details and Proceed stay hidden, so Cancel is the only action after an error; the
     * message replaces the loading text.
     */
    private void showError(String err) {
        progressView.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        progressText.setText(err);
    }

    private Drawable getPlaceholder(Gender gender) {
        if (gender == Gender.Female) {
            return new BitmapDrawable(imgPicture.getResources(), SVGUtil.bitmapFromAsset(imgPicture.getContext(), "LorladorStyleKit/icon_gender_female.svg", 75f, 80f, 1));
        } else if (gender == Gender.Male) {
            return new BitmapDrawable(imgPicture.getResources(), SVGUtil.bitmapFromAsset(imgPicture.getContext(), "LorladorStyleKit/icon_gender_male.svg", 75f, 80f, 1));
        }

        return null;
    }

    @OnClick(R.id.btnProceed)
    void btnProceedClicked() {
        // The indicator is hidden in both callbacks, but only while the view still exists.
        showActivityIndicator();

        AccountManager.getSharedInstance()
                .tokenSignIn(getLoginToken(), new AccountManager.LoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        if (getView() == null) return;

                        hideActivityIndicator();
                        // The host activity is finished after MainActivity starts, so pressing
                        // back does not return to it.
                        MainActivity.launch(getActivity());
                        getActivity().finish();
                    }

                    @Override
                    public void onError(LoginResponseError err) {
                        if (getView() == null) return;

                        hideActivityIndicator();
                        ToastUtil.show(getActivity(), err.getMessage(), Toast.LENGTH_LONG);
                    }
                });
    }

    @OnClick(R.id.btnCancel)
    void btnCancelClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_account_onboarding;
    }
}
