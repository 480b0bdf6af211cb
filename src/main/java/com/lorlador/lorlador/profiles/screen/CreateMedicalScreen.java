/*
 * Shows a form for creating or editing the medical profile attached to one booking profile, whose
 * ID is stored in the screen's arguments. initializeData reads the booking and medical profiles
 * from the managers' caches and starts a reload whose callback refreshes the form. createView then
 * builds the header, gender icons and click handlers, and fills the fields. The fields start
 * read-only when a medical profile exists and editable when it does not. The bottom button first
 * switches to edit mode and then saves through MedicalProfilesManager, while the birth date picked
 * in a dialog is held in birthDate until the save reads it.
 */
package com.lorlador.lorlador.profiles.screen;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenMedicalProfileCreateBinding;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.profiles.dialog.ConfirmGenderDialog;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorInfoDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.DrawableUtil;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CreateMedicalScreen extends AppScreen {

    /**
     * Dates are handled as UTC midnights: the picker builds them in UTC and this formatter prints
     * them in UTC, so a stored date shows the same day whatever the device time zone; for example
     * 1990-03-05T00:00Z prints as "05/03/1990".
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    static {
        // Format using the UTC time zone.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The arguments bundle is attached before the ID is written, so getArguments() here returns
     * that same bundle; fragment arguments survive recreation of the screen, which is why
     * getProfileId reads the ID from them rather than from a field.
     */
    public static CreateMedicalScreen newInstance(long profileId) {
        CreateMedicalScreen createMedicalScreen = new CreateMedicalScreen();

        Bundle arguments = new Bundle();
        createMedicalScreen.setArguments(arguments);

        createMedicalScreen.getArguments().putLong("profileId", profileId);

        return createMedicalScreen;
    }

    /**
     * @return The profile ID that was passed in as an argument
     * during the construction of this screen.
     */
    private long getProfileId() {
        return getArguments().getLong("profileId");
    }

    private ScreenMedicalProfileCreateBinding binding;

    /**
     * Null until the medical profiles manager has a profile cached for this booking profile; every
     * view update below branches on it.
     */
    private PersonalInfo medicalProfile;

    /**
     * Holds the booking profile's name, ID and the gender chosen on this screen; the save sends
     * its ID and gender.
     */
    private BookingProfileInfo info;
    /**
     * True while the name fields are enabled; decides whether the bottom button saves or switches
     * into edit mode, and whether tapping the birthday opens the picker.
     */
    private boolean isEditing;

    private BitmapDrawable myselfPlaceholder;

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_profile_create;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // info copies the booking profile when it is cached; otherwise it is a blank profile with
        // this profile ID, so the form still opens and saves to the right profile.
        long profileId = getProfileId();
        // Data for the basic profile.
        BookingProfile profile = BookingProfilesManager.getSharedInstance()
                .getCachedProfile(profileId);
        if(profile != null) {
            info = new BookingProfileInfo(profile);
        } else {
            info = new BookingProfileInfo();
            info.setId(profileId);
        }
        // Data for the medical profile.
        medicalProfile = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoByProfileId(profileId);


        // Load the medical profile and refresh the view on success.
        BaseManager.FinishCallback callback = new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String errorMessage) {
                // The load can finish after the view is destroyed; returning here keeps the
                // callback away from a binding that no longer has a view.
                if(getView() == null) return;

                if(success) {
                    // The result is read back from the cache because the callback only reports
                    // success and an error message; on failure the form keeps whatever was shown.
                    medicalProfile = MedicalProfilesManager.getSharedInstance()
                            .getCachedMedicalInfoByProfileId(profileId);
                    updateViewWithMedicalInfo();
                }
            }
        };
        MedicalProfilesManager.getSharedInstance().loadMedicalProfile(profileId, callback);
        // Starts read-only; createView replaces this through updateViewWithMedicalInfo, which
        // turns editing on only when no medical profile exists.
        isEditing = false;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);


        binding = ScreenMedicalProfileCreateBinding.bind(view);

        // Specify the gradient.
        GradientDrawable shape = new GradientDrawable();
        // Two-colour linear gradient from bottom-left to top-right; setSize only gives the
        // drawable an intrinsic size of 450 by 150 pixels, and the view's bounds still decide how
        // it is stretched.
        shape.setColors(new int[]{Color.parseColor("#90B1D6"), Color.parseColor("#ABDCEA")});
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setOrientation(GradientDrawable.Orientation.BL_TR);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setSize(450,150);
        // Apply the gradient drawable.
        binding.llCreateMedical.setBackground(shape);

        // Rendered once from an SVG asset at 86 by 86 and reused both as the shown image and as
        // the Picasso placeholder.
        myselfPlaceholder = new BitmapDrawable(getActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/menu_avatar_placeholder.svg", 86, 86, 1));
        updatePhoto();

        // Shows the booking profile name straight away; updateViewWithMedicalInfo below overwrites
        // it with the medical profile's full name when one is cached.
        binding.myselfName.setText(info.getName());

        BitmapDrawable femaleNor = new BitmapDrawable(getActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_female_disabled.svg", 75, 90, 1));
        BitmapDrawable femaleSelected = new BitmapDrawable(getActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_female.svg", 75, 90, 1));

        // DrawableUtil combines a disabled and a selected SVG, each 75 by 90; genderChanged then
        // sets the activated state of the female and male views.
        binding.femaleIcon.setImageDrawable(DrawableUtil.createActivateDrawable(femaleNor, femaleSelected));

        BitmapDrawable maleNor = new BitmapDrawable(getActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_male_disabled.svg", 75, 90, 1));
        BitmapDrawable maleSelected = new BitmapDrawable(getActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_male.svg", 75, 90, 1));
        binding.maleIcon.setImageDrawable(DrawableUtil.createActivateDrawable(maleNor, maleSelected));
        // Marks the booking profile's gender and writes it back into info, where the save later
        // reads it.
        genderChanged(info.getGender());



        updateViewWithMedicalInfo();



        binding.txtBirthday.setOnClickListener(v -> txtBirthdayClicked());
        binding.female.setOnClickListener(v -> femaleButtonClicked(v));
        binding.male.setOnClickListener(v -> maleButtonClicked(v));
        binding.backButton.setOnClickListener(v -> backButtonClicked());
        binding.btnAdd.setOnClickListener(v -> btnAddClicked());
        binding.btnSenior.setOnClickListener(v -> btnSeniorClicked());

    }
    /**
     * Birth date being edited; reset from medicalProfile on each view update and replaced by the
     * date picker until the save sends it.
     */
    private Date birthDate;
    /**
     * Pushes medicalProfile into the form; runs on view creation and after each successful reload,
     * and overwrites any unsaved edits, including birthDate.
     */
    private void updateViewWithMedicalInfo(){
        birthDate = (medicalProfile!=null ? medicalProfile.getBirthDate() : null);
        binding.myselfName.setText(medicalProfile!=null ? String.format("%s %s %s", medicalProfile.getFirstName(),medicalProfile.getMiddleName(),medicalProfile.getLastName()) : info.getName());
        binding.etFirstName.setText(medicalProfile!=null ? medicalProfile.getFirstName(): "");
        binding.etMiddleName.setText(medicalProfile!=null ? medicalProfile.getMiddleName(): "");
        binding.etSurname.setText(medicalProfile!=null ? medicalProfile.getLastName(): "");


        // A female profile shows only the female button, a profile of any other gender only the
        // male one, and no profile shows both.
        if(medicalProfile!=null && medicalProfile.getGender() == Gender.Female){
            binding.male.setVisibility(View.GONE);
            binding.female.setVisibility(View.VISIBLE);
        }else{
            binding.male.setVisibility(View.VISIBLE);
            binding.female.setVisibility(medicalProfile==null ? View.VISIBLE: View.GONE);
        }

        // toggleViewEditable at the end sets the final label: Save when there is no medical
        // profile, Edit when there is.
        binding.btnAdd.setText(medicalProfile!=null ?  "Edit" : "Add");
        // Without a birth date the field shows the expected format as its text.
        binding.txtBirthday.setText(birthDate!=null ? DATE_FORMAT.format(medicalProfile.getBirthDate()) : "dd/MM/yyyy");
        toggleViewEditable(medicalProfile==null);

    }
    /**
     * Shows the placeholder first so the icon is never blank, then asks Picasso for the photo only
     * for a logged-in user with a non-empty photo URL.
     */
    private void updatePhoto() {
        if(binding.myselfIcon == null) return;

        binding.myselfIcon.setImageDrawable(myselfPlaceholder);

        // NetworkPolicy.OFFLINE limits Picasso to its cache, so with no cached copy the
        // placeholder stays.
        if(AccountManager.getSharedInstance().isLoggedIn()) {
            User currentUser = AccountManager.getSharedInstance().getCurrentUser();
            if(TextUtils.isEmpty(currentUser.getPhotoUrl())) return;

            // Request a Picasso instance and setup some properties.
            RequestCreator order = Picasso.with(binding.myselfIcon.getContext())
                    .load(currentUser.getPhotoUrl())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(myselfPlaceholder)
                    .noFade();

            // Load it into the target ImageView.
            order.into(binding.myselfIcon);
        }
    }

    /**
     * Only the matching gender view is activated; any other value, including null, leaves both
     * inactive. The choice is kept in info and sent only by btnAddClicked.
     */
    private void genderChanged(Gender gender) {
        binding.female.setActivated(gender == Gender.Female);
        binding.male.setActivated(gender == Gender.Male);
        info.setGender(gender);
    }
    /**
     * The parameter shadows the field and is copied into it at the end. Enabling shows both gender
     * buttons; disabling leaves their visibility as updateViewWithMedicalInfo set it.
     */
    private void toggleViewEditable(boolean isEditing){
        binding.etFirstName.setEnabled( isEditing);
        binding.etSurname.setEnabled(isEditing);
        binding.etMiddleName.setEnabled(isEditing);
        binding.male.setVisibility(isEditing ? View.VISIBLE: binding.male.getVisibility());
        binding.female.setVisibility(!isEditing ? binding.female.getVisibility(): View.VISIBLE);

        binding.btnAdd.setText(isEditing ?  "Save" : "Edit");
        this.isEditing = isEditing;

    }
    private void txtBirthdayClicked(){
        // In read-only mode, taps on the birthday are ignored.
        if(!isEditing) return;
        // The calendar starts at the current birth date, or today, cut to midnight UTC so it
        // matches the dates DATE_FORMAT prints.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(birthDate!=null ? birthDate:new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no conversion is needed in
        // either direction.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Show a DatePickerDialog for the user to select a birth date.
        DatePickerDialog datePicker =
                new DatePickerDialog(getAppActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year,
                                                  int month, int day) {

                                // Update the date selected and display new date.
                                calendar.set(Calendar.YEAR, year);
                                // Only the date fields change and the time stays at midnight UTC;
                                // picking 5 March 1990 arrives as month 2 and yields
                                // 1990-03-05T00:00Z, shown as "05/03/1990".
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                birthDate = calendar.getTime();
                                binding.txtBirthday.setText(DATE_FORMAT.format(birthDate));
                            }
                        }, year, month, day);
        datePicker.setTitle(R.string.select_date);
        datePicker.show();
    }
    private void femaleButtonClicked(View view) {
        ConfirmGenderDialog dialog = ConfirmGenderDialog.newInstance();

        dialog.listener(new ConfirmGenderDialog.Listener() {
            @Override
            public void onConfirm() {
                // genderChanged runs only from onConfirm, so the form changes only once the dialog
                // reports a confirmation.
                genderChanged(Gender.Female);
            }
        }).showSafe(getChildFragmentManager(), "confirm_family_dialog");
    }
    private void maleButtonClicked(View view) {
        ConfirmGenderDialog dialog = ConfirmGenderDialog.newInstance();

        dialog.listener(new ConfirmGenderDialog.Listener() {
            @Override
            public void onConfirm() {
                genderChanged(Gender.Male);
            }
        }).showSafe(getChildFragmentManager(), "confirm_family_dialog");
    }

    private void backButtonClicked() {
        getActivity().onBackPressed();
    }

    /**
     * In edit mode, sends the entered names, birthDate and info's gender as a new profile under
     * info's ID; outside edit mode it only enables the form.
     */
    private void btnAddClicked() {
        if(isEditing){
            NewProfileInfo newProfileInfo = new NewProfileInfo();
            newProfileInfo.setFirstName(binding.etFirstName.getText().toString());
            newProfileInfo.setMiddleName(binding.etMiddleName.getText().toString());
            newProfileInfo.setLastName(binding.etSurname.getText().toString());
            newProfileInfo.setBirthday(birthDate);
            newProfileInfo.setGender(info.getGender().raw);
            // Save the medical profile and report the result.

            showActivityIndicator();
            MedicalProfilesManager.PersonalInfoCallback callback = new MedicalProfilesManager.PersonalInfoCallback() {
                @Override
                public void onFinish(PersonalInfo newMedicalInfo, String errorMessage) {
                    // A result that arrives after the view is destroyed is dropped.
                    if(getView() == null) return;
                    hideActivityIndicator();
                    if(newMedicalInfo!=null){
                        // Keeps the returned profile and shows a confirmation whose dismissal
                        // leaves the screen.
                        medicalProfile = newMedicalInfo;
                        showInfoAndDismiss("Medical Profile\nSaved");
                    }else{
                        showError("Save\nError", errorMessage);
                    }


                }
            };
            MedicalProfilesManager.getSharedInstance().addMedicalProfile(info.getId(), newProfileInfo, callback);
        }else{
            // Switching modes does not refresh the fields; they keep their displayed values for
            // editing.
            toggleViewEditable(true);
        }

    }

    private void btnSeniorClicked() {
    }


    /**
     * Shown through the child fragment manager under a fixed tag, like the other dialogs here.
     */
    private void showError(String title, String msg){
        LorladorErrorDialog.createBasicErrorMessage(title, msg)
                .showSafe(getChildFragmentManager(), "ProfileError");
    }
    private void showInfoAndDismiss(String text){
        // Grab a reference the drawable we will use as an icon.
        PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(),
                "LorladorStyleKit/icon_alert_check.svg");

        new LorladorInfoDialog()
                .setTitle(text)
                .setIcon(icon)
                .setListener(new LorladorInfoDialog.Listener() {
                    @Override
                    public void onDismiss(LorladorInfoDialog dialog) {
                        // Two back presses follow the dialog's dismissal; the getActivity check
                        // covers the screen being detached by then.
                        if(getActivity()!=null){
                            getActivity().onBackPressed();
                            getActivity().onBackPressed();
                        }
                    }
                })
                .showSafe(getChildFragmentManager(), "ProfileInfo");
    }

}
