/*
 * Shows the outcome of a finished assessment: loads each result image from the manager's result
 * into a container, hides the progress bar once every image has loaded or failed, and reports
 * completion to analytics. When the start info carries a consult type, a call-to-action button
 * opens a payment dialog, then verifies a consultation schedule and, on success, launches the
 * booking confirmation and finishes the activity. The urls list and the loaded counter are the
 * state shared between createView and the image load callbacks.
 */
package com.lorlador.lorlador.assessment.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.assessment.api.data.AssessmentEvaluationData;
import com.lorlador.lorlador.assessment.info.AssessmentStartInfo;
import com.lorlador.lorlador.assessment.manager.AssessmentManager;
import com.lorlador.lorlador.assessment.model.Assessment;
import com.lorlador.lorlador.assessment.model.AssessmentResult;
import com.lorlador.lorlador.assessment.model.AssessmentResultContent;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.info.ConsultationItemInfo;
import com.lorlador.lorlador.databinding.ScreenAssessmentResultBinding;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.scheduling.ScheduledBookingActivity;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.telemed.screen.ConsultPaymentDialog;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.util.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for displaying assessment result
 *
 */
public class AssessmentResultScreen extends AssessmentBaseScreen {

    private ScreenAssessmentResultBinding binding;
    /**
     * Image URLs of the result content, empty ones skipped; its size is the number of loads that
     * must finish before the progress bar hides.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Count of finished image loads, failures included, so a broken URL cannot keep the progress
     * bar up.
     */
    private int loaded;

    @Override
    public int getLayoutId() {
        return R.layout.screen_assessment_result;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenAssessmentResultBinding.bind(view);

        setupClickListeners();

        // Reset on each createView so a rebuilt view counts only its own loads.
        urls = new ArrayList<>();
        loaded = 0;

        AssessmentManager assessmentManager = AssessmentManager.getSharedInstance();
        AssessmentResult result = assessmentManager.getResult();
        if(result != null && result.getContent() != null) {
            for (AssessmentResultContent content : result.getContent()) {
                // Content without an image URL adds no view and is not counted.
                if(TextUtils.isEmpty(content.getImageUrl())) {
                    continue;
                }

                urls.add(content.getImageUrl());
            }
        }

        final Context context = binding.resultsContainer.getContext();

        for (String url : urls) {
            final AppCompatImageView imageView = new AppCompatImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);
            // Views are added in content order before loading starts, so layout order follows the
            // result content whichever image finishes first.
            binding.resultsContainer.addView(imageView);

            Picasso.with(context)
                    .load(url)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Both outcomes count: with three URLs, two successes and one error
                            // bring loaded to 3, and that third callback hides the bar.
                            loaded++;
                            evaluateHideProgressBar();
                        }

                        @Override
                        public void onError() {
                            loaded++;
                            evaluateHideProgressBar();
                        }
                    });
        }

        // With no images no callback will ever fire, so the bar is hidden right away since 0 <= 0.
        if (urls.size() == 0) {
            evaluateHideProgressBar();
        }

        Assessment assessment = AssessmentManager.getSharedInstance().getCurrentAssessment();

        if(assessment != null && result != null) {
            // Tracked only when both the assessment and the result are present.
            LorladorAnalytics.getSharedInstance().trackAssessmentCompleted(assessment.getType().getLabel(),result.getTitle());
        }

        String headerTxt="";
        if (assessment != null) {
            headerTxt = assessment.getType().getLabel();
        }
        binding.txtHeader.setText(headerTxt);

        AssessmentStartInfo startInfo = assessmentManager.getStartInfo();
        // A consult type id above zero enables the button; it is then hidden only when an
        // evaluation exists and its result disables consults, and with no evaluation it stays
        // visible.
        if (startInfo.getConsultTypeId() > 0) {
            AssessmentEvaluationData evaluation = AssessmentManager.getSharedInstance().getEvaluation();

            if(evaluation != null){
                //if disable, hide the CTA
                if(evaluation.getResult().isDisableConsult()){
                    binding.btnCTA.setVisibility(View.GONE);
                }else{
                    binding.btnCTA.setVisibility(View.VISIBLE);
                }
            }else {
                binding.btnCTA.setVisibility(View.VISIBLE);
            }
            // The label puts the formatted consult fee on a second line.
            binding.btnCTA.setText(String.format("Schedule Doctor Consult\n%s",CurrencyUtils.formatPrice(startInfo.getConsultFee())));
        } else {
            binding.btnCTA.setVisibility(View.GONE);
        }

    }

    private void setupClickListeners() {
        binding.doneButton.setOnClickListener(v -> {doneButtonClicked();});
        binding.btnCTA.setOnClickListener(v -> {btnCTAClicked();});
    }

    private void evaluateHideProgressBar() {

        // Uses <= so the bar also hides if loaded ever exceeds the URL count.
        if (binding.progressBar != null && urls.size() <= loaded) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    void doneButtonClicked() {
        // RESULT_OK reports completion to whoever started the activity, and then the whole
        // activity closes, not just this screen.
        getAppActivity().setResult(Activity.RESULT_OK);
        getAppActivity().finish();
    }

    void btnCTAClicked() {

        AssessmentManager assessmentManager = AssessmentManager.getSharedInstance();
        AssessmentStartInfo startInfo = assessmentManager.getStartInfo();
        final Assessment currentAssessment = assessmentManager.getCurrentAssessment();

        final ConsultationInfo consultationInfo = new ConsultationInfo();
        final ConsultationItemInfo itemInfo = new ConsultationItemInfo();
        itemInfo.setTypeId(startInfo.getConsultTypeId());
        // Falls back to profile id 0 when no booking profile is set.
        itemInfo.setProfileId(startInfo.getBookingProfile() != null ? startInfo.getBookingProfile().getId() : 0);
        itemInfo.setCorporatePartnerId(startInfo.getCorporatePartnerId());
        itemInfo.setClinicPartnerId(startInfo.getClinicPartnerId());
        itemInfo.setAssessmentId(currentAssessment.getId());
        // The consultation carries exactly one item, tied to this assessment's id.
        consultationInfo.getItems().add(itemInfo);

        ConsultPaymentDialog.newInstance(consultationInfo,startInfo.getConsultFee())
                .listener(new ConsultPaymentDialog.SimpleListener() {
                    @Override
                    public void onProceed(ConsultPaymentDialog dialog, PaymentMethod pm, PromoInfo promoInfo) {
                        // The token is set only when a payment method was chosen; the promo info
                        // is passed on unchanged to the verification.
                        if(pm != null) {
                            consultationInfo.setPaymentMethodToken(pm.getToken());
                        }

                        verifyScheduledConsult(consultationInfo, promoInfo);
                    }
                }).showSafe(getChildFragmentManager(),"consult_payment");


    }

    private void verifyScheduledConsult(final ConsultationInfo consultationInfo, final PromoInfo promoInfo) {

        // The indicator stays up until a callback runs while the view still exists.
        showActivityIndicator();

        ScheduleManager.getSharedInstance().verifyConsultationSchedule(consultationInfo,promoInfo, new ScheduleManager.VerifyBookingScheduleCallback() {
            @Override
            public void onSuccess(NewScheduleInfo newSchedule) {
                // With the view gone the callback returns early, launching nothing and leaving the
                // indicator as it is.
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();

                //proceed directly to confirmation screen
                ScheduledBookingActivity.launch(getAppActivity(), newSchedule);

                // Finishing with RESULT_OK after the launch closes the assessment activity behind
                // the confirmation screen.
                doneButtonClicked();
            }

            @Override
            public void onError(ResponseError error) {
                if (getView() == null) {
                    return;
                }
                hideActivityIndicator();

                // An error without a message hides the indicator but shows no dialog.
                if(error != null && error.getMessage() != null) {
                    LorladorAlertDialog errorDialog = LorladorErrorDialog.createBasicErrorMessage(null, error.getMessage());
                    errorDialog.showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        });
    }


}
