/*
 * Shows one person's medical ID (photo, name, gender, birthday and linked Maxicare and corporate
 * cards) and lets the user edit fields, manage cards or delete the ID. The profile id travels in
 * the fragment arguments; the booking profile and medical info are both read from shared manager
 * caches. createView draws from the cache at once, asks MedicalProfilesManager to reload, and
 * redraws on success or shows an error dialog that leaves the screen. Field taps open
 * MedicalProfileCreationScreen in Update mode on the matching step. Deleting goes through a
 * confirm dialog whose onConfirm starts the delete, and onFinish handles the result by returning
 * to the profile details entry.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenMedicalProfileViewBinding;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.personal_info.model.PersonalInfoCardLinkStatus;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.MaxicareTermsScreen;
import com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.corporate.CorporateCardLinkingScreen;
import com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.maxicare.MaxicareLinkingScreen;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorGradientDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.PicassoUtil;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class ViewMedicalProfileScreen extends AppScreen implements LorladorGradientDialog.Listener, BaseManager.FinishCallback {
    /**
     * Formats with English month names in UTC, so 5 March 1990 prints as "05/March/1990" and the
     * calendar day does not shift with the device time zone.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd/MMMM/yyyy", Locale.US);

    static {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private ScreenMedicalProfileViewBinding binding;
    private PersonalInfo medicalProfile;
    private BookingProfileInfo info;
    private BitmapDrawable myselfPlaceholder;

    /**
     * The id is stored in arguments so it survives the fragment being recreated; getProfileId
     * reads it back.
     */
    public static ViewMedicalProfileScreen newInstance(long profileId) {
        ViewMedicalProfileScreen screen = new ViewMedicalProfileScreen();
        screen.setArguments(new Bundle());
        screen.getArguments().putLong("profileId", profileId);
        return screen;
    }

    private long getProfileId() {
        return getArguments().getLong("profileId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_profile_view;
    }

    /**
     * info only backs the name fallback when no medical profile is cached yet.
     */
    @Override
    public void initializeData(Bundle state) {
        // Get profile from cache first
        long profileId = getProfileId();
        BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfile(profileId);
        if (profile != null) {
            this.info = new BookingProfileInfo(profile);
        }
    }

    @Override
    public void createView(final View view, final Bundle savedInstanceState) {
        binding = ScreenMedicalProfileViewBinding.bind(view);
        binding.imgProfileIcon.setOnClickListener(v -> imgProfileIconOnClick());
        binding.lblName.setOnClickListener(v -> lblNameOnClick());
        binding.lblGender.setOnClickListener(v -> lblGenderOnClick());
        binding.lblBirthday.setOnClickListener(v -> lblBirthdayOnClick());
        binding.maxicareContainer.setOnClickListener(v -> maxicareContainerOnClick());
        binding.corporateIdContainer.setOnClickListener(v -> corporateIdContainerOnClick());
        binding.backButton.setOnClickListener(v -> backButtonOnClick());
        binding.btnDelete.setOnClickListener(v -> btnDeleteOnClick());

        LorladorAnalytics.getSharedInstance().trackScreen("View Medical ID");

        // Read again here so info reflects the cache at the time the view is built.
        long profileId = getProfileId();
        BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfile(profileId);
        if (profile != null) {
            this.info = new BookingProfileInfo(profile);
        }

        // When the reload succeeds the screen re-reads the refreshed cache and redraws; on failure
        // the error dialog's button leaves the screen.
        MedicalProfilesManager.getSharedInstance().loadMedicalProfile(profileId, (success, error) -> {
            if (success) {
                medicalProfile = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoByProfileId(profileId);
                updateViewWithMedicalInfo();

            } else {
                showLorladorError(error);
            }
        });

        // Renders whatever is already cached right away, so the screen is not blank while the
        // reload runs; medicalProfile may be null here.
        medicalProfile = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoByProfileId(profileId);

        updateViewWithMedicalInfo();

    }

    private void updateViewWithMedicalInfo() {
        // Returns early when the reload callback arrives after the view has been destroyed.
        if (getView() == null)
            return;

        // The placeholder is rendered from the SVG asset at 86 by 86 on each update and is also
        // passed to the photo loader as its fallback.
        myselfPlaceholder = new BitmapDrawable(getActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/menu_avatar_placeholder.svg", 86f, 86f, 1));

        updatePhoto();
        updateName();
        updateGender();
        updateBirthday();
        updateCardContainer();
        updateMaxicare();
        updateCorporateCard();
    }

    private void updatePhoto() {
        // The placeholder is set first so it stays visible when there is no photo URL or while the
        // cached-first load runs.
        binding.imgProfileIcon.setImageDrawable(myselfPlaceholder);

        if (medicalProfile != null && medicalProfile.getPhotoUrl() != null && !medicalProfile.getPhotoUrl().equals("")) {
            // OFFLINE reads only Picasso's caches first; on a cache miss the photo is fetched over the network.
            PicassoUtil.loadCachedFirst(binding.imgProfileIcon, medicalProfile.getPhotoUrl(), myselfPlaceholder, true);
        }
    }

    private void updateName() {
        String name;
        if (medicalProfile != null) {
            // The middle name and its trailing space are added only when present: "Ana", null,
            // "Cruz" gives "Ana Cruz", while middle "B" gives "Ana B Cruz".
            name = String.format("%s%s%s",
                    medicalProfile.getFirstName() + " ",
                    medicalProfile.getMiddleName() != null ? medicalProfile.getMiddleName() + " " : "",
                    medicalProfile.getLastName());
        } else {
            // Without medical info the booking profile name is used, and an empty string when
            // neither is cached.
            name = info != null ? info.getName() : "";
        }

        binding.lblName.setText(name);
    }

    private void updateGender() {

        String text;

        // Any case other than an explicit Female, including a missing profile, shows Male.
        if (medicalProfile != null && medicalProfile.getGender() == Gender.Female) {
            text = "Gender: Female";
        } else {
            text = "Gender: Male";
        }

        binding.lblGender.setText(text);
    }

    private void updateBirthday() {
        String text;
        if (medicalProfile != null && medicalProfile.getBirthDate() != null) {
            text = "DOB: " + DATE_FORMAT.format(medicalProfile.getBirthDate());
        } else {
            // With no birth date the date pattern itself is shown as placeholder text.
            text = "dd/MMMM/yyyy";
        }

        binding.lblBirthday.setText(text);
    }

    private void updateCardContainer() {
        // The personal ID container is shown in every state.
        binding.personalIdContainer.setVisibility(View.VISIBLE);
    }

    private void updateMaxicare() {
        // The Maxicare row is shown only when a card is linked; its status label comes from
        // getMaxicareLabel.
        if (medicalProfile != null && medicalProfile.getMaxicare() != null) {
            binding.maxicareContainer.setVisibility(View.VISIBLE);

            binding.lblMaxicareStatus.setText(getMaxicareLabel(medicalProfile.getMaxicare().getStatus()));
            binding.imgMaxicareIcon.setSvgSrc("LorladorStyleKit/icon_remove_medical_card.svg");
        } else {
            // Without a card the row is hidden and reset to the add icon with no image, so nothing
            // from an earlier card remains.
            binding.maxicareContainer.setVisibility(View.GONE);

            binding.lblMaxicareStatus.setText("");
            binding.imgMaxicareIcon.setSvgSrc("LorladorStyleKit/icon_add_medical_card.svg");
            binding.imgMaxicareIcon.setImageDrawable(null);
        }
    }

    private void updateCorporateCard() {
        BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfileSafe(getProfileId());
        // The corporate row is shown only when the cached booking profile's id is 0, regardless of
        // whether a corporate card exists.
        binding.corporateIdContainer.setVisibility(profile.getId() == 0 ? View.VISIBLE : View.GONE);

        if (medicalProfile != null && medicalProfile.getCorporate() != null) {
            binding.lblCorporateIdStatus.setText(getMaxicareLabel(medicalProfile.getCorporate().getStatus()));
            binding.imgCorporateIdIcon.setSvgSrc("LorladorStyleKit/icon_remove_medical_card.svg");
        } else {
            binding.lblCorporateIdStatus.setText("");
            binding.imgCorporateIdIcon.setSvgSrc("LorladorStyleKit/icon_add_medical_card.svg");
        }
    }

    private String getMaxicareLabel(PersonalInfoCardLinkStatus status) {
        // Shared by both the Maxicare and corporate rows; any status not listed below maps to an
        // empty label.
        switch (status) {
            case Valid:
                return "Card is Valid";
            case Expired:
                return "Card is Expired";
            case Invalid:
                return "Card is Invalid";
            case Pending:
                return "Pending for Approval";
        }

        return "";
    }

    private void showLorladorError(String error) {
        new LorladorAlertDialog()
                .setTitle(error)
                .setPositiveButton("Ok")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onClick(int which, String price) {
                        // After the view is gone, tapping Ok does nothing instead of navigating
                        // back.
                        if (getView() == null)
                            return;

                        getAppActivity().onBackPressed();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .showSafe(getFragmentManager(), "error");
    }

    private void imgProfileIconOnClick() {
        transitionToUpdateScreen(MedicalProfileCreationScreen.ScreenState.Photo);
    }

    private void lblNameOnClick() {
        transitionToUpdateScreen(MedicalProfileCreationScreen.ScreenState.Name);
    }

    private void lblGenderOnClick() {
        transitionToUpdateScreen(MedicalProfileCreationScreen.ScreenState.Gender);
    }

    private void lblBirthdayOnClick() {
        transitionToUpdateScreen(MedicalProfileCreationScreen.ScreenState.Birthday);
    }

    /**
     * Nothing happens until medical info has loaded; a linked card opens the linking screen in
     * View mode, otherwise the terms screen opens first.
     */
    private void maxicareContainerOnClick() {
        if (medicalProfile != null) {

            if (medicalProfile.getMaxicare() != null) {
                Transition.nextScreen(this, MaxicareLinkingScreen.newInstance(getProfileId(), MaxicareLinkingScreen.UIState.View.getValue()), "Maxicare Linking Screen");
            } else {
                Transition.nextScreen(this, MaxicareTermsScreen.newInstance(getProfileId()), "Maxicare Terms Screen");
            }
        }
    }

    private void corporateIdContainerOnClick() {
        if (medicalProfile != null) {

            // Both branches open CorporateCardLinkingScreen, in View mode when a card exists and
            // in Add mode otherwise, using MaxicareLinkingScreen's UIState values.
            if (medicalProfile.getCorporate() != null) {
                Transition.nextScreen(this, CorporateCardLinkingScreen.newInstance(getProfileId(),
                        MaxicareLinkingScreen.UIState.View.getValue()), "Maxicare Linking Screen");
            } else {
                Transition.nextScreen(this, CorporateCardLinkingScreen.newInstance(getProfileId(),
                        MaxicareLinkingScreen.UIState.Add.getValue()), "Maxicare Linking Screen");
            }
        }
    }

    private void backButtonOnClick() {
        getAppActivity().onBackPressed();
    }

    private void btnDeleteOnClick() {
        LorladorAnalytics.getSharedInstance().trackScreen("Delete Medical ID");
        // This screen is the dialog's listener, so DELETE leads to onConfirm and CANCEL to
        // onCancel.
        LorladorGradientDialog.newInstance(
                this, "LorladorStyleKit/icon_medical_header.svg",
                "DELETE MEDICAL ID",
                "Deleting your medical ID will  permanently remove all your health history and medical records with us and you will not be able to book for medical services.\n\nAre you sure you want to delete this Medical ID?",
                "DELETE", "CANCEL", R.drawable.bg_gradient_blue, R.drawable.bg_round_rect_medical_blue, R.color.transparent)
                .showSafe(getChildFragmentManager(), "Lorlador Gradient Dialog");

    }

    @Override
    public void onFinish(boolean success, String error) {
        // Pairs with showActivityIndicator in onConfirm; the indicator is hidden on success and on
        // error.
        hideActivityIndicator();

        if (error == null) {
            LorladorAnalytics.getSharedInstance().trackRemovedMedicalId();
            // Flags 0 pops every entry above the one named "Booking Profile Details Screen" but
            // keeps that entry, returning the user to it.
            getFragmentManager().popBackStack("Booking Profile Details Screen", 0);
        } else {
            LorladorErrorDialog.createBasicErrorMessage("Delete\nError", error)
                    .showSafe(getChildFragmentManager(), "DeleteError");
        }
    }

    @Override
    public void onConfirm() {

        showActivityIndicator();
        // This screen is the FinishCallback, so the result comes back through onFinish.
        MedicalProfilesManager.getSharedInstance().deleteMedicalProfile(getProfileId(), this);
    }

    @Override
    public void onCancel() {
    }

    /**
     * Opens the creation screen in Update mode starting at the given step for this profile id.
     */
    private void transitionToUpdateScreen(MedicalProfileCreationScreen.ScreenState state) {
        Transition.nextScreen(this, MedicalProfileCreationScreen.newInstance(getProfileId(),
                state.getValue(), MedicalProfileCreationScreen.UpdateMode.Update.getValue()), "Medical Profile Creation Screen");

    }
}
