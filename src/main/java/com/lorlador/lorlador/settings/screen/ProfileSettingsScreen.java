/*
 * Shows the signed-in user's profile and switches it between a read-only view and an edit mode
 * tracked by enableEditFlag. createView fills the fields from AccountManager's current user, wires
 * the buttons and registers a listener for the gender picker's result. The edit button enters edit
 * mode, and the next tap calls saveDetails. Saving checks the text fields, uploads any pending
 * photo through evalUploadPhoto, then sends the details, and only on success returns to read-only
 * mode and reloads the fields. The screen also leads to sign-out and to account deletion, which
 * starts by fetching the info that SettingsDeleteInfoScreen shows.
 */
package com.lorlador.lorlador.settings.screen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentResultListener;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenSettingsProfileBinding;
import com.lorlador.lorlador.helper.PhotoPickerHelper;
import com.lorlador.lorlador.legal.LegalActivity;
import com.lorlador.lorlador.oobe.OOBEActivity;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

public class ProfileSettingsScreen extends AppScreen {

    private ScreenSettingsProfileBinding binding;
    private Drawable imagePlaceholder;
    /**
     * True while the screen is in edit mode and changed only through setEditing. It lives on the
     * fragment, not the view, so it outlasts a recreated view, and createView then skips reloading
     * the fields.
     */
    boolean enableEditFlag;
    /**
     * Email field background captured by updateDetails. setEditing(true) puts it back on the three
     * text fields after read-only mode made them transparent. It stays null if updateDetails has
     * not yet run for a logged-in user.
     */
    private Drawable defaultEditTextDrawable;

    private PhotoPickerHelper photoPickerHelper;

    /**
     * Photo picked but not yet uploaded, or null. saveDetails uploads it first, and leaving edit
     * mode discards it.
     */
    private UploadFileInfo pendingPhotoUpload;

    @Override
    public int getLayoutId() {
        return R.layout.screen_settings_profile;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        setHasOptionsMenu(true);
        photoPickerHelper = new PhotoPickerHelper(this, 512, "ProfileSettings");
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        requireActivity().getWindow().setBackgroundDrawableResource(R.color.prenatalBackground);

        this.binding = ScreenSettingsProfileBinding.bind(view);

        // App bar set up
        this.binding.appBar.appBarOnOffSetChange(this.binding.title);

        Context context = view.getContext();

        imagePlaceholder = ContextCompat.getDrawable(context, R.drawable.icon_avatar_placeholder);

        Bitmap attachImg = SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_camera.svg", 36, 28, 1);
        binding.settingCamera.setImageDrawable(ToolbarUtil.navigationIcon(context.getResources(), attachImg));

        // Loading is skipped while editing so stored values do not replace what is in the fields.
        // updateDetails also has to run before setEditing, because it captures the email
        // background that setEditing(false) then makes transparent.
        if(!enableEditFlag){
            updateDetails();
        }

        setEditing(enableEditFlag);
        // The gender listener is tied to the view lifecycle, so it has to be registered again for
        // each new view.
        onGenderSelected();

        LorladorAnalytics.getSharedInstance().trackScreen("Settings");

        binding.closeButton.setOnClickListener(v -> {
            requireActivity().finish();
        });

        // The same button enters edit mode and, while editing, saves. The screen only leaves edit
        // mode when saveDetails succeeds.
        binding.edit.setOnClickListener(v -> {
            if (!enableEditFlag) {
                setEditing(true);
            } else {
                saveDetails();
            }
        });

        // The picked bitmap is only previewed and kept as pending. Nothing is uploaded until save.
        binding.settingCamera.setOnClickListener(v -> photoPickerHelper.showDialog((photoBmp, photoUri) -> {
            setPendingPhoto(new UploadFileInfo(photoBmp, photoUri));
        }));

        binding.mobileNumberBtn.setOnClickListener(v ->{
            Transition.nextScreen(this, new UpdateMobileNumberScreen());
            LorladorAnalytics.getSharedInstance().trackScreen("Activate Mobile Number", Prop.start()
                    .set("Source", "Settings").end());
        });

        binding.genderButton.setOnClickListener(v -> {
            // Passes the gender text now shown. The picker's answer comes back through the
            // "gender" listener set in onGenderSelected.
            GenderSelectScreen screen = new GenderSelectScreen().newInstance(binding.gender.getText().toString());
            Transition.nextScreen(this, screen);
        });

        binding.btnSignOut.setOnClickListener(v -> AppAlertDialog.newInstance()
                .setMessage("Are you sure you want to sign out?")
                .setNegativeButton("Cancel")
                .setPositiveButton("Yes, sign me out")
                .setListener(new AppDialogListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            signOut();
                        }
                    }
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                })
                .showSafe(getChildFragmentManager(), "sign_out")
        );
        // The indicator stays up until fetchInfo answers. If the view is gone by then, the
        // callback returns before touching anything.
        binding.deleteAccountBtn.setOnClickListener(v -> {
            showActivityIndicator();
            AccountManager.getSharedInstance().fetchInfo((response, message) -> {
                if(getView() == null) return;

                if(response != null){
                    Transition.nextScreen(this, SettingsDeleteInfoScreen.newInstance(response));
                }else{
                    Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
                }

                hideActivityIndicator();
            });

        });

        binding.legalButton.setOnClickListener(v -> {
            LegalActivity.launch(getActivity());
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the cached photo at once, then asks AccountManager to reload the user's photo. The
        // icon is redrawn only if that succeeds and the view still exists.
        updatePhoto();

        AccountManager am = AccountManager.getSharedInstance();
        if (am.isLoggedIn()) {
            am.reloadCurrentUserPhoto((success, result) -> {
                if(getView() == null) return;
                if (success) {
                    updatePhoto();
                }
            });
        }
    }

    /**
     * Copies the current user's name, email and mobile number into the fields, or blanks them when
     * nobody is logged in. The gender icon and text are set only for Female or Male; any other
     * value leaves whatever they showed before.
     */
    private void updateDetails(){
        AccountManager am = AccountManager.getSharedInstance();
        if(am.isLoggedIn()){
            User user = am.getCurrentUser();
            binding.settingFirstName.setText(user.getFirstName());
            binding.settingLastName.setText(user.getLastName());
            binding.settingEmail.setText(user.getEmail());

            binding.settingMobileNumber.setText(user.getMobileNumber());


            defaultEditTextDrawable = binding.settingEmail.getBackground();

            if(user.getGender() == Gender.Female){
                binding.genderIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_female));
                binding.gender.setText(Gender.Female.name());
            }else if(user.getGender() == Gender.Male){
                binding.genderIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_male));
                binding.gender.setText(Gender.Male.name());
            }

        }else{
            binding.settingFirstName.setText("");
            binding.settingLastName.setText("");
            binding.settingEmail.setText("");
            binding.settingMobileNumber.setText("");
        }
    }

    /**
     * Resets the icon to the placeholder first. When the user has a photo URL, Picasso fills the
     * icon from its cache only (NetworkPolicy.OFFLINE), so an uncached URL keeps the placeholder.
     * After an upload the placeholder is the new bitmap, so the new photo shows either way.
     */
    private void updatePhoto(){
        if(binding.settingProfileIcon == null) return;

        binding.settingProfileIcon.setImageDrawable(imagePlaceholder);

        AccountManager am = AccountManager.getSharedInstance();
        if (am.isLoggedIn()) {
            User user = am.getCurrentUser();
            if (!TextUtils.isEmpty(user.getPhotoUrl())) {
                Picasso.with(binding.settingProfileIcon.getContext())
                        .load(user.getPhotoUrl())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(imagePlaceholder)
                        .noFade()
                        .into(binding.settingProfileIcon);
            }
        }
    }

    /**
     * Logs out, then starts OOBEActivity in a new task that replaces the current one (CLEAR_TASK
     * with NEW_TASK), so back cannot return to these screens.
     */
    private void signOut(){
        AccountManager.getSharedInstance().logoutUser();
        Intent intent = new Intent(getActivity(), OOBEActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    private void onGenderSelected(){
        // Listens on the activity's fragment manager for key "gender" and reads the value stored
        // under that same key. Each result is saved at once through saveDetails, so it goes
        // through the same checks and photo upload as the save button.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("gender", getViewLifecycleOwner(), new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                binding.gender.setText(result.getString(requestKey));
                saveDetails();
            }
        });
    }

    /**
     * Stores the pending photo and shows its bitmap in the temporary icon. Passing null clears
     * both.
     */
    private void setPendingPhoto(UploadFileInfo pendingPhoto) {
        pendingPhotoUpload = pendingPhoto;
        if (binding.settingProfileIconTemp != null) {
            binding.settingProfileIconTemp.setImageBitmap(pendingPhoto != null ? pendingPhoto.imageBitmap : null);
        }
    }

    /**
     * Does nothing without a view. Blocking descendant focus stops the fields from taking focus or
     * input in read-only mode. The email field stays disabled in both modes and is only dimmed to
     * 0.7 alpha while editing. Sign-out and delete are hidden while editing.
     */
    private void setEditing(boolean editFlag) {
        if(getView() == null) return;

        if(editFlag){
            binding.editSaveLabel.setText(getResources().getString(R.string.str_save));
        }

        this.enableEditFlag = editFlag;
        ((ViewGroup) getView()).setDescendantFocusability(editFlag ?
                ViewGroup.FOCUS_BEFORE_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        binding.settingProfileIconTemp.setVisibility(editFlag ? View.VISIBLE : View.GONE);
        binding.settingCamera.setVisibility(editFlag ? View.VISIBLE : View.GONE);

        binding.settingFirstName.setEnabled(editFlag);
        binding.settingLastName.setEnabled(editFlag);
        binding.settingEmail.setEnabled(false);
        binding.settingEmail.setAlpha(editFlag ? 0.7f: 1f);

        binding.settingMobileNumber.setFreezesText(editFlag);

        binding.btnSignOut.setVisibility(editFlag ? View.GONE : View.VISIBLE);
        binding.deleteAccountBtn.setVisibility(editFlag ? View.GONE : View.VISIBLE);

        // Leaving edit mode moves focus to the root, drops any unsaved photo and makes the
        // backgrounds transparent. Entering it focuses the first name with the cursor after its
        // last character, toggles the soft keyboard and restores the captured background.
        if (!editFlag) {
            getView().requestFocus();
            setPendingPhoto(null);

            binding.settingEmail.setBackgroundColor(Color.TRANSPARENT);
            binding.settingFirstName.setBackgroundColor(Color.TRANSPARENT);
            binding.settingLastName.setBackgroundColor(Color.TRANSPARENT);
        } else {
            binding.settingFirstName.requestFocus();
            binding.settingFirstName.setSelection(binding.settingFirstName.getText().length());

            InputMethodManager imm = (InputMethodManager)requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);

            binding.settingEmail.setBackground(defaultEditTextDrawable);
            binding.settingFirstName.setBackground(defaultEditTextDrawable);
            binding.settingLastName.setBackground(defaultEditTextDrawable);
        }

        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Reports success at once when no photo is pending, so saveDetails can always go through here.
     * Otherwise it uploads the photo. On success the uploaded bitmap becomes the placeholder and
     * the icon is redrawn before the caller is told. The result is passed on unchanged, but if the
     * view is gone the caller is never called.
     */
    private void evalUploadPhoto(BaseManager.FinishCallback callback) {
        if (pendingPhotoUpload == null) {
            callback.onFinish(true, null);
            return;
        }

        final Bitmap updatedBmp = pendingPhotoUpload.imageBitmap;
        BaseManager.FinishCallback finishCallback = (success, message) -> {
            if(getView() == null) return;

            if (success) {
                imagePlaceholder = new BitmapDrawable(requireActivity().getResources(), updatedBmp);
                updatePhoto();
            }

            callback.onFinish(success, message);
        };

        AccountManager.getSharedInstance().uploadImage(pendingPhotoUpload, finishCallback);
    }

    /**
     * Reads and trims the fields before any async step, so the values sent are the ones present at
     * the tap. First name, last name and an email matching Patterns.EMAIL_ADDRESS are required.
     * The first failing check shows its error and nothing is sent. Gender is sent as the text
     * shown, which may be empty.
     */
    private void saveDetails(){
        final String firstNameToUse = binding.settingFirstName.getText().toString().trim();
        final String lastNameToUse = binding.settingLastName.getText().toString().trim();
        final String emailToUse = binding.settingEmail.getText().toString().trim();
        final String genderToUse = binding.gender.getText().toString().trim();

        if(firstNameToUse.length() == 0){
            showError("Error", "First Name is required");
            return;
        }

        if(lastNameToUse.length() == 0){
            showError("Error", "Last Name is required");
            return;
        }

        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailToUse).matches()) {
            showError("Error", "Please enter a valid email address");
            return;
        }

        showActivityIndicator();

        // Runs after the details update. It hides the indicator and resets the label to Edit
        // either way, and only on success leaves edit mode and reloads the fields from
        // AccountManager's current user.
        BaseManager.FinishCallback finishCallback = (success, error) -> {

            if(getView() == null) return;

            hideActivityIndicator();
            binding.editSaveLabel.setText(getResources().getString(R.string.str_edit));

            if (success) {
                setEditing(false);
                updateDetails();
            } else {
                showError("Unable to update profile", error);
            }
        };

        // The photo goes up first. A failed upload stops the save, so the details are not sent.
        evalUploadPhoto((success, error) -> {

            if (success) {
                AccountManager.getSharedInstance().updateDetails(emailToUse, firstNameToUse, lastNameToUse, genderToUse, finishCallback);
            } else {
                hideActivityIndicator();
                showError("Unable to upload photo", error);
            }
        });
    }

    private void showError(String title, String message) {
        LorladorErrorDialog.createBasicErrorMessage(title, message).showSafe(getChildFragmentManager(), "ProfileSettingsScreenError");
    }
}
