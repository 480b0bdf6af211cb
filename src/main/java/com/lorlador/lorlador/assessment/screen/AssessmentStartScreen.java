/*
 * Introduces an assessment: shows the intro details of the manager's current assessment in the
 * selected language and lets the user switch language. The assessment is cached once in
 * initializeData; the language switch updates the manager's language and redraws the details. Next
 * detaches the switch observers and opens, in order of preference, the terms screen, the location
 * screen or the first question screen, each pushed on top of this one.
 */
package com.lorlador.lorlador.assessment.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.assessment.manager.AssessmentManager;
import com.lorlador.lorlador.assessment.model.Assessment;
import com.lorlador.lorlador.assessment.model.AssessmentLanguage;
import com.lorlador.lorlador.assessment.model.Translation;
import com.lorlador.lorlador.databinding.ScreenAssessmentStartBinding;
import com.lorlador.lorlador.ui.transition.Transition;

/**
 * Screen to begin an assessment for a user
 */
public class AssessmentStartScreen extends AssessmentBaseScreen {

    private ScreenAssessmentStartBinding binding;

    /**
     * Cached once from the manager; unlike the question screen, updateTranslatedText reads this
     * copy rather than re-fetching.
     */
    private Assessment assessment;
    @Override
    public int getLayoutId() {
        return R.layout.screen_assessment_start;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        assessment = AssessmentManager.getSharedInstance().getCurrentAssessment();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenAssessmentStartBinding.bind(view);

        setupClickListeners();

        // Without an assessment the details and the switch stay unset, yet the Next listener above
        // is already attached, so navigation still works.
        if (assessment == null) {
            return;
        }

        updateTranslatedText();

        initSwitch(assessment, binding.contLanguageToggle,
                binding.swLanguage, binding.txtLanguageLeft, binding.txtLanguageRight);

        initSwitchForScreen();
        initSwitchClicker();
    }

    private void setupClickListeners() {
        binding.nextButton.setOnClickListener(v -> nextButtonClicked());
    }

    //SWITCH
    private void initSwitchClicker() {
        // The manager's language flips inside animateSwitchTexts before updateTranslatedText reads
        // it, and the switch is toggled last.
        binding.swLanguage.setOnClickListener(v -> {
            animateSwitchTexts();
            updateTranslatedText();
            binding.swLanguage.toggle();
        });
    }
    //SWITCH
    private void initSwitchForScreen() {
        int langIndex = AssessmentManager.getSharedInstance().getCurrentLanguageIndex();
        // Index 0 checks the switch and shows the left label; any other index shows the right one.
        binding.swLanguage.setChecked(langIndex == 0);
        binding.txtLanguageRight.setVisibility(langIndex != 0 ? View.VISIBLE : View.GONE);
        binding.txtLanguageLeft.setVisibility(langIndex != 0 ? View.GONE : View.VISIBLE);
    }
    //SWITCH
    public void animateSwitchTexts(){
        boolean isChecked;

        int langIndex = AssessmentManager.getSharedInstance().getCurrentLanguageIndex();

        //Adjust the langIndex value to reflect the new language
        AssessmentManager.getSharedInstance().updateLanguage((langIndex == 0) ? 1 : 0 );

        // True when the new language index is 0: old index 1 flips to 0, so the right label fades
        // out and the left fades in.
        isChecked = (langIndex != 0);

        //Make all visible for animation
        binding.txtLanguageLeft.setVisibility(View.VISIBLE);
        // Both labels are made visible first so the fade can be seen; the end listeners then hide
        // the faded one.
        binding.txtLanguageRight.setVisibility(View.VISIBLE);

        //Animate the text item based on isChecked
        binding.txtLanguageRight.animate()
                .alpha(isChecked ? 0f : 1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.txtLanguageRight.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                    }
                }).start();
        binding.txtLanguageLeft.animate()
                .alpha(isChecked ? 1f : 0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.txtLanguageLeft.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    }
                }).start();
    }

    private void updateTranslatedText() {
        // The default text is the intro details; a translation whose language name matches
        // case-insensitively replaces it, and since the loop does not stop, the last match wins.
        String translatedText = assessment.getIntro().getDetails();
        AssessmentLanguage currentLang = AssessmentManager.getSharedInstance().getCurrentLanguage();

        if(currentLang != null) {
            for (Translation trans : assessment.getIntro().getTranslations()) {
                if (trans.getLanguageName().equalsIgnoreCase(currentLang.getName())) {
                    translatedText = trans.getDetails();                    
                }
            }
        }
        
        binding.detailsText.setText(translatedText);
    }

    void nextButtonClicked() {

        // Switch observers are detached before any of the transitions below.
        binding.swLanguage.removeSwitchObservers();

        // Terms take priority over location; when neither is needed the questions begin directly.
        if (AssessmentManager.getSharedInstance().getNeedTermsOfService()) {
            Transition.nextScreen(this, new AssessmentTermsScreen());
        } else if (AssessmentManager.getSharedInstance().getNeedsLocation()) {
            Transition.nextScreen(this, new AssessmentLocationScreen());
        } else {
            Transition.nextScreen(this, new AssessmentQuestionScreen());
        }
    }

}
