/*
 * Shows the current assessment's terms text and accept label, lets the user flip between two
 * languages, and blocks moving on until an agreement checkbox is checked. The assessment is read
 * from the shared AssessmentManager in initializeData, and createView uses it afterwards. The
 * manager also holds the current language index, which the switch state, the label cross-fade and
 * the text lookup all read. Proceeding goes to the location screen or straight to the questions,
 * depending on the manager's location flag.
 */
package com.lorlador.lorlador.assessment.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.assessment.manager.AssessmentManager;
import com.lorlador.lorlador.assessment.model.Assessment;
import com.lorlador.lorlador.assessment.model.AssessmentLanguage;
import com.lorlador.lorlador.assessment.model.Translation;
import com.lorlador.lorlador.databinding.ScreenAssessmentTermsBinding;
import com.lorlador.lorlador.ui.transition.Transition;

import java.util.List;

public class AssessmentTermsScreen extends AssessmentBaseScreen {

    private ScreenAssessmentTermsBinding binding;

    /**
     * Null when the manager has no current assessment; createView then stops right after wiring
     * the two click handlers.
     */
    private Assessment assessment;

    @Override
    public int getLayoutId() {
        return R.layout.screen_assessment_terms;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        //Get assessment from AssessmentManager
        assessment = AssessmentManager.getSharedInstance().getCurrentAssessment();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenAssessmentTermsBinding.bind(view);
        // Wired before the null guard, so the agree text and proceed button respond even without
        // assessment data; txtAgreeClicked checks for null itself.
        setupClickListeners();

        //If we don't have assessment data, do nothing
        if (assessment == null) return;

        // Proceed starts disabled and at half opacity, and only the checkbox listener below
        // changes that, so it mirrors the checked state: checked gives alpha 1.0 and enabled.
        binding.btnProceed.setAlpha(0.5f);
        binding.btnProceed.setEnabled(false);

        binding.cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.btnProceed.setAlpha(buttonView.isChecked() ? 1.0f : 0.5f);
            binding.btnProceed.setEnabled(buttonView.isChecked());
        });

        updateTranslatedText();
        initSwitch(assessment, binding.contLanguageToggle,
                binding.swLanguage, binding.txtLanguageLeft, binding.txtLanguageRight);
        initSwitchForScreen();
        initSwitchClicker();
    }

    private void setupClickListeners() {
        binding.txtAgree.setOnClickListener(v -> txtAgreeClicked());
        binding.btnProceed.setOnClickListener(v -> btnProceedClicked());
    }

    private void initSwitchClicker() {
        binding.swLanguage.setOnClickListener(v -> {
            // Order matters: animateSwitchTexts flips the manager's language index first, so
            // updateTranslatedText reads the newly chosen language before the switch's own checked
            // state is toggled.
            animateSwitchTexts();
            updateTranslatedText();

            binding.swLanguage.toggle();
        });
    }

    /**
     * Index 0 maps to a checked switch with only the left label shown; any other index unchecks it
     * and shows only the right label.
     */
    private void initSwitchForScreen() {
        int index = AssessmentManager.getSharedInstance().getCurrentLanguageIndex();
        binding.swLanguage.setChecked(index == 0);
        binding.txtLanguageRight.setVisibility(index==0 ? View.GONE : View.VISIBLE);
        binding.txtLanguageLeft.setVisibility(index==0 ? View.VISIBLE : View.GONE);
    }

    public void animateSwitchTexts() {
        int index = AssessmentManager.getSharedInstance().getCurrentLanguageIndex();

        AssessmentManager.getSharedInstance().updateLanguage(index==0 ? 1 : 0);

        // True when leaving a non-zero index, that is, going to index 0, which the left label
        // stands for; e.g. old index 1 fades the right label to 0 and the left to 1.
        boolean isLanguageSwitched = index!=0;
        // Both labels are made visible first so the fade can run on each; the end listeners then
        // set the faded-out one to GONE.
        binding.txtLanguageLeft.setVisibility(View.VISIBLE);
        binding.txtLanguageRight.setVisibility(View.VISIBLE);
        binding.txtLanguageRight.animate()
                .alpha(isLanguageSwitched ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.txtLanguageRight.setVisibility(isLanguageSwitched ? View.GONE : View.VISIBLE);
                    }
                }).start();
        binding.txtLanguageLeft.animate()
                .alpha(isLanguageSwitched ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.txtLanguageLeft.setVisibility(isLanguageSwitched ? View.VISIBLE : View.GONE);
                    }
                }).start();
    }

    /**
     * Helper method to get assessment text data based on the user's preferred language
     */
    private void updateTranslatedText() {
        //Get base data first
        String details  = assessment.getTerms().getDetails();
        String aggree   = assessment.getTerms().getAcceptLabel();
        //Get language
        AssessmentLanguage assessmentLanguage = AssessmentManager.getSharedInstance().getCurrentLanguage();

        //Check if an assessment language exists
        if( assessmentLanguage!= null){
            //Get the translations
            List<Translation> translations = assessment.getTerms().getTranslations();
            //Loop through to look for user's selected language
            for(Translation translation : translations){
                // The loop does not break, so if several translations match the language name
                // ignoring case, the last one wins; with no match or no current language the base
                // terms text stays.
                if( translation.getLanguageName().equalsIgnoreCase(assessmentLanguage.getName()) ){
                    details = translation.getDetails();
                    aggree = translation.getAcceptLabel();
                }
            }
        }
        //Set the text
        binding.txtDetails.setText(details);
        binding.txtAgree.setText(aggree);
    }

    void txtAgreeClicked() {
        if (assessment == null) return;
        // Only a non-empty external URL opens a view intent; otherwise tapping the label does
        // nothing.
        String url = assessment.getTerms().getExternalUrl();
        if( !TextUtils.isEmpty(url) ){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    void btnProceedClicked() {
        binding.swLanguage.removeSwitchObservers();

        //Check if we need to go to the location screen or questions screen
        boolean needsLocation = AssessmentManager.getSharedInstance().getNeedsLocation();
        if(  needsLocation ){
            //Goto location question
            Transition.nextScreen(this, new AssessmentLocationScreen());
        }else{
            //Goto assessment question
            Transition.nextScreen(this, new AssessmentQuestionScreen());
        }
    }
}
