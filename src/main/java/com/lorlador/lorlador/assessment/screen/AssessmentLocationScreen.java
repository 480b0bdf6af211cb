/*
 * Location step of the assessment flow: it shows the location intro's icon and details, lets the
 * user switch between the first two supported languages, and then opens the question screen. The
 * language choice lives in the shared AssessmentManager, so the switch starts at the stored index.
 * Each click flips that index before the details text is translated again. Next copies the last
 * known device location into the shared AssessmentInfo that evaluateCurrent later sends, while
 * Skip leaves it untouched.
 */
package com.lorlador.lorlador.assessment.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.assessment.manager.AssessmentManager;
import com.lorlador.lorlador.assessment.model.Assessment;
import com.lorlador.lorlador.assessment.model.AssessmentLanguage;
import com.lorlador.lorlador.assessment.model.Translation;
import com.lorlador.lorlador.databinding.ScreenAssessmentLocationBinding;
import com.lorlador.lorlador.location.LocationManager;
import com.lorlador.lorlador.ui.transition.Transition;

public class AssessmentLocationScreen extends AssessmentBaseScreen {

    private Assessment assessment;
    private ScreenAssessmentLocationBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_assessment_location;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        // Read once here; the view setup below relies on this snapshot.
        assessment = AssessmentManager.getSharedInstance().getCurrentAssessment();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenAssessmentLocationBinding.bind(view);

        // Without a started assessment only the binding is set, and no button gets a listener.
        if (assessment == null) {
            return;
        }

        if (assessment.getLocationIntro() != null
                && assessment.getLocationIntro().getIconUrl() != null) {

            // The image view's current drawable serves as the placeholder until the icon loads.
            Picasso.with(binding.iconImage.getContext()).
                    load(assessment.getLocationIntro().getIconUrl())
                    .placeholder(binding.iconImage.getDrawable())
                    .into(binding.iconImage);
        }

        // The untranslated details are set first; updateTranslatedText then replaces them when a
        // translation matches the current language.
        final String introDetails = assessment.getLocationIntro() != null ? assessment.getLocationIntro().getDetails() : null;
        binding.detailsText.setText(introDetails);

        updateTranslatedText();

        initSwitch(assessment, binding.contLanguageToggle, binding.swLanguage, binding.txtLanguageLeft, binding.txtLanguageRight);

        // Runs after initSwitch so the switch state and label visibility reflect the stored index.
        initSwitchForScreen();

        initSwitchClicker();

        binding.nextButton.setOnClickListener(v -> nextButtonClicked());
        binding.skipButton.setOnClickListener(v -> skipButtonClicked());
    }

    /**
     * Add a switch click listener
     */
    private void initSwitchClicker() {
        binding.swLanguage.setOnClickListener(v -> {
            // Must run before updateTranslatedText, because it changes the manager's language,
            // which that method reads.
            animateSwitchTexts();
            updateTranslatedText();
            binding.swLanguage.toggle();
        });
    }

    /**
     * Sets the toggle to the previously known value
     */
    private void initSwitchForScreen() {
        int currentIndex = AssessmentManager.getSharedInstance().getCurrentLanguageIndex();
        // Index 0 is the checked side and shows only the left label; any other index, including
        // -1, shows only the right label.
        binding.swLanguage.setChecked(currentIndex == 0);
        binding.txtLanguageRight.setVisibility(currentIndex != 0 ? View.VISIBLE : View.GONE);
        binding.txtLanguageLeft.setVisibility(currentIndex != 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Update the assessment text based on the selected language
     */
    private void updateTranslatedText() {

        if (assessment.getLocationIntro() == null) {
            return;
        }

        String detailsText = assessment.getLocationIntro().getDetails();

        AssessmentLanguage assessmentLanguage = AssessmentManager.getSharedInstance().getCurrentLanguage();
        // With no language (index -1), the untranslated details stay.
        if (assessmentLanguage != null) {

            // Names match case-insensitively; the loop does not stop at a match, so the last
            // matching translation wins, and no match keeps the default.
            for (Translation translation : assessment.getLocationIntro().getTranslations()) {
                if (translation.getLanguageName().equalsIgnoreCase(assessmentLanguage.getName())) {
                    detailsText = translation.getDetails();
                }
            }
        }

        binding.detailsText.setText(detailsText);
    }

    /**
     * Animate the switch label texts to move them across the switch
     */
    public void animateSwitchTexts() {
        int currentIndex = AssessmentManager.getSharedInstance().getCurrentLanguageIndex();
        // Flips 0 to 1 and every other index to 0, so only the first two languages can be reached.
        AssessmentManager.getSharedInstance().updateLanguage(currentIndex == 0 ? 1 : 0);
        // True when the new index is 0; for example, going from 1 to 0 fades the left label in and
        // the right label out.
        final boolean isChecked = currentIndex != 0;
        // Both labels are made visible so both fades can run; each end listener then hides the
        // label that faded out.
        binding.txtLanguageLeft.setVisibility(View.VISIBLE);
        binding.txtLanguageRight.setVisibility(View.VISIBLE);
        binding.txtLanguageRight.animate().alpha(isChecked ? 0.0f : 1.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.txtLanguageRight.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        }).start();
        binding.txtLanguageLeft.animate().alpha(isChecked ? 1.0f : 0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.txtLanguageLeft.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        }).start();
    }

    void nextButtonClicked() {
        // Next shares the device's last known location with the evaluation; Skip goes on without it.
        Location location = LocationManager.getSharedInstance().retrieveLastKnownLocation(requireContext());
        // With no known location, the previously stored coordinates stay and the flow still moves
        // on.
        if (location != null) {
            AssessmentManager.getSharedInstance().getAssessmentInfo().latitude = location.getLatitude();
            AssessmentManager.getSharedInstance().getAssessmentInfo().longitude = location.getLongitude();
        }
        Transition.nextScreen(this, new AssessmentQuestionScreen());
    }

    void skipButtonClicked() {
        Transition.nextScreen(this, new AssessmentQuestionScreen());
    }
}
