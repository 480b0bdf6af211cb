/*
 * Runs a four-step wizard (gender, birthday, name, photo) that collects a medical profile for one
 * booking profile. It hosts one child step at a time in a container and swaps it with a fade
 * whenever the step changes. Child steps report edits through the listener methods, which write
 * into the shared savedInfo object; a gender choice also advances the step. Saving first sends
 * savedInfo through MedicalProfilesManager, then uploads any attached photo, then leaves the
 * screen. In Update mode only the starting step is shown, and Next saves at once.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenMedicalProfileCreationBinding;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.util.Date;

public class MedicalProfileCreationScreen extends AppScreen implements MedicalProfileCreationListener {

    /**
     * Wizard steps in display order. Each value equals its constant's ordinal, and the bundle
     * round trip relies on that: the value is stored as an int and read back with values()[int].
     */
    public enum ScreenState {

        Gender(0),
        Birthday(1),
        Name(2),
        Photo(3);

        private final int value;
        private static final ScreenState[] vals  = values();

        ScreenState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Wraps at the end: from Photo, (3 + 1) % 4 = 0 gives Gender.
         */
        public ScreenState next() {
            return vals[(this.ordinal() + 1 ) % vals.length];
        }

        /**
         * Precondition: the ordinal is 1 to 3. Java's % keeps the sign, so from Gender this would
         * index -1. onBack returns before reaching here on the first step.
         */
        public ScreenState prev() {
            return vals[(this.ordinal() - 1 ) % vals.length];
        }
    }

    /**
     * How the wizard was entered. As with ScreenState, each value equals its ordinal because it is
     * read back with values()[int]. Add and AddOnBook walk through all steps, while Update edits a
     * single step.
     */
    public enum UpdateMode {

        Add(0),
        AddOnBook(1),
        Update(2);

        private final int value;

        UpdateMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private ScreenMedicalProfileCreationBinding binding;

    private BookingProfileInfo bookingProfileInfo;
    /**
     * Starts empty so that child steps have an object to write into before the load finishes. It
     * is replaced wholesale on a successful load.
     */
    private NewProfileInfo savedInfo = new NewProfileInfo();
    /**
     * The photo chosen on the photo step. It stays null when none was attached, and then the
     * upload is skipped.
     */
    private UploadFileInfo photoFileInfo = null;

    private ScreenState state;
    private UpdateMode mode;

    private MedicalProfileGenderScreen genderScreen;
    private MedicalProfileNameScreen nameScreen;
    private MedicalProfileBirthdayScreen birthdayScreen;
    private MedicalProfilePhotoScreen photoScreen;

    /**
     * Sets only the profile id, so state and mode both read back as 0 and the wizard starts at
     * Gender in Add mode.
     */
    public static MedicalProfileCreationScreen newInstance(long profileId) {
        MedicalProfileCreationScreen screen = new MedicalProfileCreationScreen();
        screen.getSafeArguments().putLong("profileId", profileId);

        return screen;
    }

    public static MedicalProfileCreationScreen newInstance(long profileId, int state, int updateMode) {
        MedicalProfileCreationScreen screen = new MedicalProfileCreationScreen();
        screen.getSafeArguments().putLong("profileId", profileId);
        screen.getSafeArguments().putInt("state", state);
        screen.getSafeArguments().putInt("mode", updateMode);

        return screen;
    }

    private long getProfileId() {
        return getSafeArguments().getLong("profileId");
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so an absent state maps to Gender. An int outside
     * 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    private ScreenState getScreenStateFromBundle() {
        return ScreenState.values()[getSafeArguments().getInt("state")];
    }

    private UpdateMode getUpdateModeFromBundle() {
        return UpdateMode.values()[getSafeArguments().getInt("mode")];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window resize when the soft keyboard opens, instead of letting the keyboard
        // cover the content.
        getAppActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_profile_creation;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // UI state and child steps are set up before the load starts, because the load callback
        // pushes data into the child steps.
        initializeUIStates();
        initializeFragments();

        final long profileId = getProfileId();

        // bookingProfileInfo is set only when the profile is already cached. Its id is used later
        // as the target of both save calls.
        BookingProfile cachedProfile = BookingProfilesManager.getSharedInstance().getCachedProfile(profileId);
        if (cachedProfile != null) {
            bookingProfileInfo = new BookingProfileInfo(cachedProfile);
        }

        // Runs after the load and returns early if this screen's view is gone. On failure nothing
        // changes, so the wizard keeps the empty savedInfo.
        BaseManager.FinishCallback finishCallback = (success, errorMsg) -> {

            if (getView() == null) {
                return;
            }

            if (success) {
                // Builds a fresh NewProfileInfo from the cached medical info for this profile,
                // then hands it to every child step and redraws the current step.
                savedInfo = new NewProfileInfo(MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoByProfileId(profileId));
                updateViewWithMedicalInfo();
            }

        };

        MedicalProfilesManager.getSharedInstance().loadMedicalProfile(profileId, finishCallback);

    }

    private void initializeUIStates() {
        state = getScreenStateFromBundle() != null ? getScreenStateFromBundle() : ScreenState.Gender;
        mode = getUpdateModeFromBundle() != null ? getUpdateModeFromBundle() : UpdateMode.Add;

        Log.e("State", state.getValue() + "");
        Log.e("Mode", mode.getValue() + "");

    }

    private void initializeFragments() {
        genderScreen = new MedicalProfileGenderScreen();
        nameScreen = new MedicalProfileNameScreen();
        birthdayScreen = new MedicalProfileBirthdayScreen();
        photoScreen = new MedicalProfilePhotoScreen();
    }

    /**
     * All children share the same savedInfo instance, so a value written through any listener
     * method is seen by every step. The photo step gets no file here; a newly attached file
     * arrives only through onAttachPhoto.
     */
    private void updateViewWithMedicalInfo() {
        genderScreen.setData(savedInfo);
        nameScreen.setData(savedInfo);
        birthdayScreen.setData(savedInfo);

        photoScreen.setData(savedInfo, null);

        onStateChange();
    }

    @Override
    public void createView(View v, Bundle savedInstanceState) {
        binding = ScreenMedicalProfileCreationBinding.bind(v);
        binding.backButton.setOnClickListener(v1 -> onBack());

        onStateChange();

    }

    /**
     * Maps the step to a 1-based page number and a header. For example, Birthday gives page 2 and
     * the label "2 of 4". In Update mode the page label and indicator are hidden, since only one
     * step is shown.
     */
    private void onStateChange() {

        int currentPage = 0;
        String title = "";

        switch (state) {
            case Gender:
                currentPage = 1;
                title = "What's your gender?";
                break;
            case Birthday:
                currentPage = 2;
                title = "What's your birthdate?";
                break;
            case Name:
                currentPage = 3;
                title = "Please add your complete name";
                break;
            case Photo:
                currentPage = 4;
                title = "Upload your recent photo";
                break;
        }

        binding.lblPageTitle.setVisibility(mode == UpdateMode.Update ? View.GONE : View.VISIBLE);
        binding.progressPageIndicator.setVisibility(mode == UpdateMode.Update ? View.GONE : View.VISIBLE);

        String pages = "" + currentPage + " of 4";
        binding.progressPageIndicator.setCurrentPage(currentPage);
        binding.progressPageIndicator.setNumberOfPages(4);
        binding.progressPageIndicator.invalidate();
        binding.lblPageTitle.setText(pages);
        binding.lblHeaderTitle.setText(title);

        updateSelectedFragment();
    }

    /**
     * refreshView runs right after commit, which is asynchronous, so the target child may not have
     * its view yet. The gender and name steps return early without a binding and call refreshView
     * again from their own createView.
     */
    private void updateSelectedFragment() {
        switch (state) {
            case Photo:
                transactionWithFadeAnimation(photoScreen);
                photoScreen.refreshView();
                break;
            case Name:
                transactionWithFadeAnimation(nameScreen);
                nameScreen.refreshView();
                break;
            case Birthday:
                transactionWithFadeAnimation(birthdayScreen);
                birthdayScreen.refreshView();
                break;
            case Gender:
                transactionWithFadeAnimation(genderScreen);
                genderScreen.refreshView();
                break;
        }
    }

    /**
     * Replaces whatever step is in llContainerView without adding it to the back stack. Moving
     * back between steps is therefore handled by onBack, not by the fragment manager.
     */
    private void transactionWithFadeAnimation(AppScreen toScreen) {
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.ac_anim_fade_in, R.animator.ac_anim_fade_out)
                .replace(R.id.llContainerView, toScreen, null)
                .commit();
    }

    /**
     * In Update mode Next means save; otherwise it moves one step forward.
     */
    @Override
    public void onNext() {
        if (mode == UpdateMode.Update) {
            onDone();
            return;
        }

        Log.e("MedicalProfileListener", "onNext");

        state = state.next();
        onStateChange();
    }

    /**
     * Leaves the screen on the first step or in Update mode. Otherwise it steps back one, which
     * keeps prev() from ever being called on Gender.
     */
    @Override
    public void onBack() {
        if (state.getValue() == 0) {
            getAppActivity().onBackPressed();
            return;
        }

        if (mode == UpdateMode.Update) {
            getAppActivity().onBackPressed();
            return;
        }

        state = state.prev();
        onStateChange();
    }

    @Override
    public void onDone() {
        updateProfile();
    }

    /**
     * Second stage of saving, reached only after the profile data was saved. With no photo it
     * exits at once: AddOnBook reloads the booking profiles and finishes the activity, and other
     * modes pop back. With a photo it uploads first and exits the same way on success.
     */
    private void updateProfilePhoto() {
        if (photoFileInfo == null) {
            if (mode == UpdateMode.AddOnBook) {
                BookingProfilesManager.getSharedInstance().reloadProfiles(null);
                getAppActivity().finish();
                return;
            }
            popToPreviousParentFragment();
            return;
        }

        showActivityIndicator();

        BaseManager.FinishCallback finishCallback = (success, errorMsg) -> {

            hideActivityIndicator();

            if (success) {

                if (mode == UpdateMode.AddOnBook) {
                    BookingProfilesManager.getSharedInstance().reloadProfiles(null);
                    getAppActivity().finish();
                    return;
                }

                popToPreviousParentFragment();
            } else {
                // A failed upload still leaves the screen, since the profile data is already
                // saved. The dialog goes to the parent fragment manager because this screen is
                // removed right after.
                LorladorErrorDialog.createBasicErrorMessage("Save\nError", errorMsg)
                        .showSafe(getParentFragmentManager(), "SaveError");
                popToPreviousParentFragment();
            }

        };

        MedicalProfilesManager.getSharedInstance().addMedicalProfilePhoto(bookingProfileInfo.getId(),
                photoFileInfo, finishCallback);
    }

    /**
     * First stage of saving: sends savedInfo for the booking profile. A non-null medicalInfo means
     * success and moves on to the photo upload. A null result shows errorMsg and keeps the user on
     * the current step.
     */
    private void updateProfile() {

        showActivityIndicator();

        MedicalProfilesManager.PersonalInfoCallback personalInfoCallback = (medicalInfo, errorMsg) -> {

            if (getView() == null) {
                return;
            }

            hideActivityIndicator();

            if (medicalInfo != null)
            {
                updateProfilePhoto();
                LorladorAnalytics.getSharedInstance().trackCreatedMedicalId();

            }
            else
            {
                LorladorErrorDialog.createBasicErrorMessage("Save\nError", errorMsg)
                        .showSafe(getChildFragmentManager(), "SaveError");
            }

        };

        MedicalProfilesManager.getSharedInstance().addMedicalProfile(bookingProfileInfo.getId(), savedInfo, personalInfoCallback);
    }

    /**
     * Update mode just goes back one entry. Otherwise it searches the parent back stack for the
     * booking profile details entry and pops everything above it while keeping that entry, since
     * flag 0 is not inclusive. If no such entry exists, it goes back once.
     */
    private void popToPreviousParentFragment(){
        if (mode == UpdateMode.Update) {
            getAppActivity().onBackPressed();
            return;
        }

        FragmentManager fm = getParentFragmentManager();
        for(int i = 0; i < fm.getBackStackEntryCount(); i++){
            FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(i);
            String str = backEntry.getName();
            if("Booking Profile Details Screen".equalsIgnoreCase(str)){
                fm.popBackStack("Booking Profile Details Screen", 0);
                return;
            }
        }
        getAppActivity().onBackPressed();
    }

    /**
     * Stores the raw gender value and advances at once, so picking a gender needs no Next button;
     * in Update mode that advance saves.
     */
    @Override
    public void onGenderChange(Gender gender) {
        savedInfo.setGender(gender.raw);
        genderChanged();
    }

    private void genderChanged() {
        genderScreen.setData(savedInfo);
        genderScreen.refreshView();

        onNext();
    }

    /**
     * Stores the date and redraws the birthday step, but does not advance.
     */
    @Override
    public void onBirthdayChange(Date date) {
        savedInfo.setBirthday(date);

        birthdayScreen.setData(savedInfo);
        birthdayScreen.refreshView();
    }

    /**
     * The name setters only reassign data and do not call refreshView, so the name fields are not
     * rewritten here. The name step calls all three before onNext.
     */
    @Override
    public void onFirstNameChange(String newFirstName) {
        savedInfo.setFirstName(newFirstName);
        nameScreen.setData(savedInfo);
    }

    @Override
    public void onMiddleNameChange(String newMiddleName) {
        savedInfo.setMiddleName(newMiddleName);
        nameScreen.setData(savedInfo);
    }

    @Override
    public void onLastNameChange(String newLastName) {
        savedInfo.setLastName(newLastName);
        nameScreen.setData(savedInfo);
    }


    /**
     * Keeps the file for the upload in updateProfilePhoto and passes it to the photo step to
     * display.
     */
    @Override
    public void onAttachPhoto(UploadFileInfo newImageFile) {
        photoFileInfo = newImageFile;

        photoScreen.setData(savedInfo, newImageFile);
        photoScreen.refreshView();
    }

}
