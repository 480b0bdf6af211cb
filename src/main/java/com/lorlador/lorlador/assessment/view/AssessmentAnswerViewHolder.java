/*
 * Binds one assessment answer to a row that shows a selection icon and a label in the current
 * assessment language. Subclasses decide the question type and whether the answer is selected.
 * updateObject turns those into the icon asset and opacity, then looks up the label translation
 * through the shared AssessmentManager.
 */
package com.lorlador.lorlador.assessment.view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.assessment.manager.AssessmentManager;
import com.lorlador.lorlador.assessment.model.AssessmentAnswer;
import com.lorlador.lorlador.assessment.model.AssessmentLanguage;
import com.lorlador.lorlador.assessment.model.AssessmentQuestionType;
import com.lorlador.lorlador.assessment.model.Translation;
import com.lorlador.lorlador.databinding.ViewAssessmentAnswerBinding;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.SVGUtil;

import java.util.List;

/**
 * Subclasses supply only the question type and the selection test; drawing the row and choosing
 * the text are done here for every subclass.
 */
public abstract class AssessmentAnswerViewHolder extends ViewHolder<AssessmentAnswer> {
    protected abstract AssessmentQuestionType getQuestionType();
    protected abstract boolean isSelected(AssessmentAnswer assessmentAnswer);
    @Override
    protected int getResourceId() {
        return R.layout.view_assessment_answer;
    }

    @Override
    protected ViewBinding initializeViewBinding(View itemView) {
        return ViewAssessmentAnswerBinding.bind(itemView);
    }

    @Override
    public void updateObject(final AssessmentAnswer object){
        final AssessmentQuestionType questionType = getQuestionType();
        boolean selected = isSelected(object);
        ViewAssessmentAnswerBinding binding = (ViewAssessmentAnswerBinding) this.binding;
        //Try to set the icon
        if (questionType == AssessmentQuestionType.SINGLE_SELECTION){
            if (selected) {
                binding.icon.setImageDrawable(SVGUtil.drawableFromAsset(binding.icon.getContext(), "LorladorStyleKit/icon_radio_selected.svg"));
            }
            else{
                binding.icon.setImageDrawable(SVGUtil.drawableFromAsset(binding.icon.getContext(), "LorladorStyleKit/icon_radio.svg"));
            }
        }
        else {
            if(selected){
                binding.icon.setImageDrawable(SVGUtil.drawableFromAsset(binding.icon.getContext(),"LorladorStyleKit/icon_checkbox_blue_selected.svg"));
            }
            else {
                binding.icon.setImageDrawable(SVGUtil.drawableFromAsset(binding.icon.getContext(),"LorladorStyleKit/icon_checkbox.svg"));
            }
        }
        // Unselected rows are dimmed to 0.7 and the label copies the icon's alpha, so both fade
        // together; a selected row gives 1.0 for each.
        binding.icon.setAlpha(selected ? 1.0f : 0.7f);
        binding.label.setAlpha(binding.icon.getAlpha());
        //Try to set the text
        String label         = object.getLabel();
        AssessmentLanguage assessmentLanguage = AssessmentManager.getSharedInstance().getCurrentLanguage();

        //If no language is selected, keep the default label. If not, find the translation.
        if( assessmentLanguage!= null){

            //Get the translations.
            List<Translation> translations = object.getTranslations();
            //Loop through to look for user's selected language
            for(Translation translation : translations){
                // No break: when several translations match the language name ignoring case, the
                // last match's label is used; with none, the answer's own label stays.
                if( translation.getLanguageName().equalsIgnoreCase(assessmentLanguage.getName()) ){
                    label = translation.getLabel();
                }
            }
        }
        binding.label.setText(label);
    }
}
