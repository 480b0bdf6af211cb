/*
 * Shows the current question of the assessment held by the shared AssessmentManager, lets the user
 * toggle answers and switch the display language, then moves on. initializeData takes the current
 * question and builds an empty adapter, and createView fills the header, attaches the adapter,
 * renders the question text and wires the language switch. The screen keeps questionInfo as its
 * own state but re-reads it from the manager whenever it redraws, and the inner adapter's view
 * holders read that same field. On Next, the manager decides whether the answer needs evaluation
 * through a callback, and the resulting status decides whether the screen replaces itself with a
 * fresh question screen or opens the result screen.
 */
package com.lorlador.lorlador.assessment.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.assessment.info.AssessmentQuestionInfo;
import com.lorlador.lorlador.assessment.manager.AssessmentManager;
import com.lorlador.lorlador.assessment.model.Assessment;
import com.lorlador.lorlador.assessment.model.AssessmentAnswer;
import com.lorlador.lorlador.assessment.model.AssessmentLanguage;
import com.lorlador.lorlador.assessment.model.AssessmentQuestionType;
import com.lorlador.lorlador.assessment.model.AssessmentResult;
import com.lorlador.lorlador.assessment.model.AssessmentStatus;
import com.lorlador.lorlador.assessment.model.Translation;
import com.lorlador.lorlador.assessment.view.AssessmentAnswerViewHolder;
import com.lorlador.lorlador.databinding.ScreenAssessmentQuestionBinding;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for displaying assessment questions/answers
 *
 */
public class AssessmentQuestionScreen extends AssessmentBaseScreen {

    /**
     * View binding, set in createView; the click handlers and updateTranslatedText depend on
     * createView having run first.
     */
    private ScreenAssessmentQuestionBinding binding;

    /**
     * Question state shown on screen; reassigned from the manager by reloadQuestion and
     * updateTranslatedText, and read by the selection handlers and the adapter's view holders.
     */
    private AssessmentQuestionInfo questionInfo;
    private AnswerAdapter answerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.screen_assessment_question;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        // Only a first value; createView re-reads it through reloadQuestion, so this mainly sets
        // the field before any view callback can read it.
        questionInfo = AssessmentManager.getSharedInstance().getCurrentQuestion();
        // Starts with an empty list; the answers arrive through updateList once the view is built.
        answerAdapter = new AnswerAdapter();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenAssessmentQuestionBinding.bind(view);

        setupClickListeners();

        Assessment assessment = AssessmentManager.getSharedInstance().getCurrentAssessment();
        // With no current assessment the screen stays blank: the adapter is never attached and no
        // question is loaded, yet the Next listener set just above is already live and reads
        // questionInfo from initializeData.
        if (assessment == null) {
            return;
        }

        // Setup all views
        binding.nameText.setText(assessment.getPersonalInfo().getFirstName());
        binding.titleText.setText(assessment.getType().getLabel());
        binding.answerListView.setAdapter(answerAdapter);
        binding.answerListView.setOnItemClickListener((parent, view1, position, id) -> {
            answerPositionClicked(position);
        });

        // reloadQuestion puts the untranslated label in place; updateTranslatedText right after
        // overwrites it with the current language's label when a translation matches.
        reloadQuestion();
        updateTranslatedText();
        //SWITCH
        initSwitch(assessment, binding.contLanguageToggle,
                binding.swLanguage, binding.txtLanguageLeft, binding.txtLanguageRight);
        //SWITCH
        initSwitchForScreen();
        initSwitchClicker();
    }

    private void setupClickListeners() {
        binding.nextButton.setOnClickListener(v -> nextButtonClicked());
    }

    //SWITCH
    private void initSwitchClicker() {
        // Order inside the handler matters: animateSwitchTexts flips the manager's language first,
        // so updateTranslatedText then reads the new language, and only after that is the switch
        // toggled.
        binding.swLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateSwitchTexts();
                updateTranslatedText();
                binding.swLanguage.toggle();
            }
        });
    }
    //SWITCH
    private void initSwitchForScreen() {
        // Index 0 maps to the checked switch with the left label shown; any other index unchecks
        // it and shows the right label, so one label is visible at a time.
        int langIndex = AssessmentManager.getSharedInstance().getCurrentLanguageIndex();
        binding.swLanguage.setChecked(langIndex == 0);
        binding.txtLanguageRight.setVisibility(langIndex != 0 ? View.VISIBLE : View.GONE);
        binding.txtLanguageLeft.setVisibility(langIndex != 0 ? View.GONE : View.VISIBLE);
    }
    //SWITCH
    public void animateSwitchTexts(){
        boolean isChecked;

        // Read before the update below, so this is the old language index.
        int langIndex = AssessmentManager.getSharedInstance().getCurrentLanguageIndex();

        //Adjust the langIndex value to reflect the new language
        AssessmentManager.getSharedInstance().updateLanguage((langIndex == 0) ? 1 : 0 );

        // True when the new index is 0. Example: old index 1 gives updateLanguage(0) and isChecked
        // true, so the right label fades to 0 and the left to 1, matching what initSwitchForScreen
        // shows for index 0; any nonzero old index also flips to 0.
        isChecked = (langIndex != 0);

        //Make all visible for animation
        binding.txtLanguageLeft.setVisibility(View.VISIBLE);
        // Both labels must be visible for the alpha fade to show; the end listeners below then
        // hide the faded one with GONE.
        binding.txtLanguageRight.setVisibility(View.VISIBLE);

        //Animate the text item based on isChecked
        binding.txtLanguageRight.animate()
                .alpha(isChecked ? 0f : 1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Runs after the fade finishes; the captured isChecked decides which label
                        // ends up GONE.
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
        // Re-read from the manager so the text follows whatever question the manager reports now
        // rather than the copy taken at initialisation.
        questionInfo = AssessmentManager.getSharedInstance().getCurrentQuestion();
        String translatedText = questionInfo.question.getLabel();
        AssessmentLanguage currentLang = AssessmentManager.getSharedInstance().getCurrentLanguage();

        // With no current language the default label stays. The loop has no break, so when several
        // translations match the name case-insensitively the last one wins, and with none matching
        // the default label stays.
        if(currentLang != null) {
            for (Translation trans : questionInfo.question.getTranslations()) {
                if (trans.getLanguageName().equalsIgnoreCase(currentLang.getName())) {
                    translatedText = trans.getLabel();
                }
            }
        }


        binding.questionText.setText(translatedText);
        // Also refreshes the answer list, so a language switch redraws the answers too.
        answerAdapter.updateList(questionInfo.allAnswers);
    }

    void nextButtonClicked() {
        // The message depends on the question type; any type other than the two selection kinds
        // gets the generic prompt, and the screen stays put.
        if(!questionInfo.hasAnswer()) {
            String message;
            if (questionInfo.question.getType() == AssessmentQuestionType.SINGLE_SELECTION) {
                message = "Please select an answer";
            } else if (questionInfo.question.getType() == AssessmentQuestionType.MULTI_SELECTION) {
                message = "Please select one or more answers";
            } else {
                message = "Please provide an answer";
            }

            showError(message);
            return;
        }

        proceed();
    }

    private void reloadQuestion() {
        questionInfo = AssessmentManager.getSharedInstance().getCurrentQuestion();

        // Sets the untranslated label only.
        binding.questionText.setText(questionInfo.question.getLabel());
        answerAdapter.updateList(questionInfo.allAnswers);
    }

    private void proceed() {
        // When the manager reports no evaluation is needed, the screen moves straight to the next
        // question without showing the progress indicator.
        if (!AssessmentManager.getSharedInstance().evaluateQuestionNeedsResult()) {
            transitionToNextQuestion();
            return;
        }

        showActivityIndicator();

        AssessmentManager.getSharedInstance().evaluateCurrent((success, error) -> {
            // The callback can arrive after the view is destroyed; then it returns before touching
            // the indicator or the bindings.
            if (getView() == null) {
                return;
            }

            hideActivityIndicator();

            // A failure with a null error shows nothing, leaving the user on the question with the
            // indicator hidden.
            if (!success) {
                if (error != null) {
                    showError(error.getMessage());
                }

                return;
            }

            AssessmentManager assessmentManager = AssessmentManager.getSharedInstance();
            AssessmentStatus assessmentStatus = assessmentManager.getCurrentStatus();

            // PENDING leads to the next question; DONE opens the result screen only when the
            // manager holds a result, and any other status, or DONE without a result, leaves the
            // screen as it is.
            if (assessmentStatus == AssessmentStatus.PENDING) {
                transitionToNextQuestion();
            } else if (assessmentStatus == AssessmentStatus.DONE) {
                AssessmentResult result = assessmentManager.getResult();
                if (result != null) {
                    transitionToResult();
                }
            }
        });
    }

    /**
     * The new instance reads the manager's current question in its own initializeData.
     */
    private void transitionToNextQuestion() {
        // Replace the current question screen instead of stacking a new one
        Transition.nextScreenNoStack(this, new AssessmentQuestionScreen());
    }

    private void transitionToResult() {
        Transition.nextScreen(this, new AssessmentResultScreen());
    }

    private void answerPositionClicked(int position) {
        // Flips the answer's selection: a selected answer is deselected and vice versa, applied
        // the same way for every question type.
        AssessmentAnswer answer = answerAdapter.getItem(position);
        boolean selected = !questionInfo.isAnswerSelected(answer);

        questionInfo.setAnswerSelected(answer, selected);

        // Redraws the rows so each view holder reads the new selection state through isSelected.
        answerAdapter.notifyDataSetChanged();
    }

    /**
     * Non-static inner class: its view holders read the screen's questionInfo field at bind time,
     * so reassigning that field changes what rows show after the next redraw.
     */
    private class AnswerAdapter extends ViewHolderArrayAdapter<AssessmentAnswer> {

        AnswerAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public ViewHolder<AssessmentAnswer> getNewViewHolder(int viewType) {
            return new AssessmentAnswerViewHolder() {
                @Override
                protected AssessmentQuestionType getQuestionType() {
                    return questionInfo.question.getType();
                }

                @Override
                protected boolean isSelected(AssessmentAnswer answer) {
                    return questionInfo.isAnswerSelected(answer);
                }
            };
        }

        @Override
        public void updateList(List<AssessmentAnswer> list) {
            super.updateList(list);
            // Notified after the list is replaced so the list view redraws with the new answers.
            notifyDataSetChanged();
        }

    }

}
