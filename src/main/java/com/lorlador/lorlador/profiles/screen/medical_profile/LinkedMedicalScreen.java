/*
 * Shows the name, photo, gender and birth date of a linked profile and lets the user remove the
 * link. initializeData keeps a BookingProfileInfo built from the cached booking profile, to serve
 * as a name fallback. createView asks MedicalProfilesManager to load the medical profile; on
 * success it reads the profile from that manager's cache and fills the views. Load errors and
 * remove errors appear in an alert whose Ok button leaves the screen. Removing asks for
 * confirmation, calls cancelLink and goes back on success. binding is cleared in onDestroyView,
 * and updateViewWithMedicalInfo and the remove callback check it before touching views.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenLinkedMedicalProfileBinding;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.PicassoUtil;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class LinkedMedicalScreen extends AppScreen {

    private ScreenLinkedMedicalProfileBinding binding;

    /**
     * Puts the profile id in a new arguments Bundle. getProfileId reads it with no explicit
     * default, so a missing key gives 0.
     */
    public static LinkedMedicalScreen newInstance(long profileId) {
        LinkedMedicalScreen screen = new LinkedMedicalScreen();
        screen.setArguments(new Bundle());

        screen.getArguments().putLong("profileId", profileId);

        return screen;
    }

    private long getProfileId() {
        return getArguments().getLong("profileId");
    }

    /**
     * Set only when the booking profile is in the cache; updateName uses it when no medical
     * profile has loaded.
     */
    private BookingProfileInfo info;
    private PersonalInfo medicalProfile;
    /**
     * Built on each successful load; it is used both as the initial image and as Picasso's
     * placeholder.
     */
    private BitmapDrawable myselfPlaceholder;

    /**
     * Day, full English month name and four-digit year, formatted in UTC rather than the device
     * zone; the time zone is set once in the static block below.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd/MMMM/yyyy", Locale.US);

    static {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_linked_medical_profile;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        final long profileId = getProfileId();

        // If the profile isn't cached, info stays null and updateName can fall back only to an
        // empty name.
        BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfile(profileId);
        if (profile != null) {
            info = new BookingProfileInfo(profile);
        }
    }

    @Override
    public void createView(View view, final Bundle savedInstanceState) {
        binding = ScreenLinkedMedicalProfileBinding.bind(view);

        binding.backButton.setOnClickListener(v -> {
            backButtonOnClick();
        });

        binding.btnRemove.setOnClickListener(v -> {
            btnRemoveClicked();
        });

        MedicalProfilesManager manager = MedicalProfilesManager.getSharedInstance();

        // The callback reports only success or failure; on success the data is read from the
        // manager's cache by profile id.
        manager.loadMedicalProfile(getProfileId(), (success, errorMsg) -> {
            if (success) {
                medicalProfile = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoByProfileId(getProfileId());
                updateViewWithMedicalInfo();
            } else {
                showLorladorError(errorMsg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks arriving after the view is gone find null and skip their work.
        binding = null;
    }

    private void updateViewWithMedicalInfo() {
        // The load may finish after the view is destroyed; in that case nothing is drawn.
        if (binding == null) {
            return;
        }

        // The placeholder is rendered from an SVG asset at 86 by 86.
        myselfPlaceholder = new BitmapDrawable(getActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/menu_avatar_placeholder.svg", 86.0f, 86.0f, 1));

        updatePhoto();
        updateName();
        updateGender();
        updateBirthday();
    }

    private void updatePhoto() {
        // The placeholder is set first, so a profile whose photo URL is null or empty still shows
        // an image.
        binding.imgProfileIcon.setImageDrawable(myselfPlaceholder);
        if (medicalProfile != null && medicalProfile.getPhotoUrl() != null && !medicalProfile.getPhotoUrl().equals("")) {
            // OFFLINE makes Picasso read from its cache first; on a cache miss the photo is
            // fetched over the network.
            PicassoUtil.loadCachedFirst(binding.imgProfileIcon, medicalProfile.getPhotoUrl(), myselfPlaceholder, true);
        }
    }

    private void updateName() {
        // Prefers the medical profile's joined name, then the booking profile's name, then an
        // empty string.
        binding.lblName.setText(medicalProfile != null ? joinName(medicalProfile.getFirstName(), medicalProfile.getMiddleName(), medicalProfile.getLastName()) : (info != null ? info.getName() : ""));
    }

    /**
     * Joins the trimmed, non-blank parts with single spaces. For example, "Ann", null and " Lee "
     * give "Ann Lee", and all-blank parts give an empty result.
     */
    private static String joinName(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.trim().isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part.trim());
        }
        return sb.toString();
    }

    private void updateGender() {
        // Only Female shows as female. Any other value, a null gender or a missing medical profile
        // all show Male.
        if (medicalProfile != null && medicalProfile.getGender() == Gender.Female) {
            binding.lblGender.setText("Gender: Female");
        } else {
            binding.lblGender.setText("Gender: Male");
        }
    }

    private void updateBirthday() {
        // The label stays empty when there is no birth date.
        StringBuilder sb = new StringBuilder();
        if (medicalProfile != null && medicalProfile.getBirthDate() != null) {
            sb.append("DOB: ");
            // Gives text such as "05/March/1990". This formatter uses UTC, like the one on the
            // birthday screen.
            sb.append(DATE_FORMAT.format(medicalProfile.getBirthDate()));
            // The age comes from the medical profile; it is not computed from the date here.
            sb.append(String.format(Locale.US, " (%d yrs old)", medicalProfile.getAge()));
        }

        binding.lblBirthday.setText(sb.toString());
    }

    /**
     * Shows the message as the dialog title; pressing Ok backs out of the screen, while cancelling
     * the dialog leaves the screen open.
     */
    private void showLorladorError(String message) {
        new LorladorAlertDialog().setTitle(message)
                .setPositiveButton("Ok")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onClick(int button, String tag) {
                        getActivity().onBackPressed();
                    }
                })
                .showSafe(getFragmentManager(), "error");
    }

    void backButtonOnClick() {
        getAppActivity().onBackPressed();
    }

    void btnRemoveClicked() {
        // Yes sits on the negative button, which is why the click handler tests for
        // BUTTON_NEGATIVE; Cancel is neutral and does nothing.
        new LorladorAlertDialog()
                .setMessage("Are you sure you want to remove the link to this profile?")
                .setNegativeButton("Yes")
                .setNeutralButton("Cancel")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onClick(int button, String tag) {
                        if (button == DialogInterface.BUTTON_NEGATIVE) {
                            showActivityIndicator();
                            BookingProfilesManager.getSharedInstance().cancelLink(getProfileId(), (success, errorMsg) -> {
                                // Once the view is destroyed, binding is null and a late result is
                                // dropped.
                                if (binding == null) {
                                    return;
                                }
                                hideActivityIndicator();
                                if (success) {
                                    getAppActivity().onBackPressed();
                                } else {
                                    showLorladorError(errorMsg);
                                }
                            });
                        }
                    }
                })
                .showSafe(getChildFragmentManager(), "RemoveLinkAlertDialog");
    }
}
