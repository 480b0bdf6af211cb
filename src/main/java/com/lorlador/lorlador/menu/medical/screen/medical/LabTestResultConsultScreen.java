/*
 * Shows a bottom sheet for a lab-result consultation. The first content item becomes a collapsing
 * header image, each later item is added below it through a view holder, and one button either
 * opens the booked schedule or starts payment. The requirement is stored in the fragment
 * arguments, so it is set once through newInstance and read back lazily after recreation. Payment
 * runs from showPaymentDialog, which builds a one-item ConsultationInfo, to the payment dialog's
 * onProceed, then to verifyScheduledConsult. On success, that last step opens the scheduled
 * booking screen and closes this sheet.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.info.ConsultationItemInfo;
import com.lorlador.lorlador.databinding.ScreenMyHealthLabResultConsultBinding;
import com.lorlador.lorlador.menu.medical.db.LabResultConsultRequirement;
import com.lorlador.lorlador.menu.medical.ui.COVIDImageInterpretationViewHolder;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.scheduling.ScheduledBookingActivity;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.telemed.screen.ConsultPaymentDialog;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;

import java.util.Collections;

public class LabTestResultConsultScreen extends BaseBottomSheetDialog {

    /**
     * Cache of the argument value. It is null until it is set or first read, and it is refilled
     * from the arguments after the fragment is recreated.
     */
    private LabResultConsultRequirement consultRequirement;
    private ScreenMyHealthLabResultConsultBinding binding;

    public static LabTestResultConsultScreen newInstance(
            LabResultConsultRequirement requirement) {
        LabTestResultConsultScreen screen = new LabTestResultConsultScreen();
        screen.setConsultRequirement(requirement);
        return screen;
    }

    /**
     * Returns the cached requirement, or reads it from the arguments under the key that
     * setConsultRequirement writes. It can still return null when no requirement was ever stored.
     */
    protected LabResultConsultRequirement getConsultRequirement() {
        if (consultRequirement == null) {
            consultRequirement = (LabResultConsultRequirement) getSafeArguments()
                    .getParcelable("consultRequirement");
        }

        return consultRequirement;
    }

    /**
     * Writes both the field and the arguments so the value survives recreation. The key must match
     * the one read in getConsultRequirement.
     */
    protected void setConsultRequirement(LabResultConsultRequirement consultRequirement) {
        this.consultRequirement = consultRequirement;
        getSafeArguments().putParcelable("consultRequirement",
                consultRequirement);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_lab_result_consult;
    }

    @Override
    public void createView(View view, @Nullable Bundle savedInstanceState) {
        binding = ScreenMyHealthLabResultConsultBinding.bind(view);

        // A missing requirement or an empty content list leaves the sheet blank with no click
        // listeners. These checks must run first because loadImgHeader reads item 0.
        if (getConsultRequirement() == null) {
            return;
        }

        if (getConsultRequirement().getContents() == null) {
            return;
        }

        if (getConsultRequirement().getContents().size() <= 0) {
            return;
        }

        setupClickListeners();
        setHeaderListener();
        loadImgHeader();
        loadImgContent();
        loadBtnBook();
    }

    private void setupClickListeners() {
        binding.btnBack.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        binding.btnBook.setOnClickListener(v -> {
            // A booked consultation skips payment: it opens the schedule screen with no booking
            // info and closes this sheet.
            if (getConsultRequirement().isBooked()) {
                ScheduledBookingActivity.launch(getAppActivity(), null);
                dismissAllowingStateLoss();

                return;
            }

            showPaymentDialog();
        });
    }

    private void setHeaderListener() {
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 when expanded down to minus the scroll range when
            // collapsed, so value goes from 0 to 1. With a range of 300 and an offset of -150,
            // value is 0.5 and the header is drawn at half opacity.
            float offset = -appBarLayout.getTotalScrollRange();
            float value = verticalOffset / offset;

            binding.header.setAlpha(1.0f - value);
        });
    }

    private void loadImgHeader() {
        // Item 0 is always the header. An empty URL skips
        // loading, so the header view keeps whatever it already shows.
        if (!TextUtils.isEmpty(getConsultRequirement().getContents().get(0).getImageUrl())) {
            Picasso.with(binding.header.getContext())
                    .load(getConsultRequirement().getContents().get(0).getImageUrl())
                    .noFade()
                    .into(binding.header);
        }
    }

    private void loadImgContent() {
        // Starts at 1 because item 0 is used for the header. Each remaining item gets its own
        // holder, whose view is appended in list order. A URL reported by a holder opens through
        // an ACTION_VIEW intent.
        for (int i = 1; i < getConsultRequirement().getContents().size(); i++) {
            COVIDImageInterpretationViewHolder holder = new COVIDImageInterpretationViewHolder();
            holder.createAndHoldView(getActivity());
            holder.setListener((url) -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                requireActivity().startActivity(browserIntent);
            });
            holder.updateObject(getConsultRequirement().getContents().get(i));
            binding.contImgContent.addView(holder.getView());
        }
    }

    private void loadBtnBook() {
        // The label uses the same isBooked check as the button's click handler, so the text
        // matches what a tap will do.
        if (getConsultRequirement().isBooked()) {
            binding.btnBookText.setText(R.string.str_view_schedule);

            return;
        }

        binding.btnBookText.setText(R.string.str_book_now);
    }

    private void showPaymentDialog() {
        LabResultConsultRequirement requirement = getConsultRequirement();

        // The request carries one item holding this profile, the consult type and a one-element
        // requirement list. That item is appended to the list getItems returns.
        ConsultationInfo consultationInfo = new ConsultationInfo();
        consultationInfo.setLorladorBookingId(requirement.getLorladorBookingId());

        ConsultationItemInfo consultationItemInfo = new ConsultationItemInfo();
        consultationItemInfo.setProfileId(requirement.getProfileId());
        consultationItemInfo.setTypeId(requirement.getConsult().getTypeId());
        consultationItemInfo.setRequirements(Collections.singletonList(requirement));

        consultationInfo.getItems().add(consultationItemInfo);

        ConsultPaymentDialog.newInstance(consultationInfo, requirement.getConsultFee())
                .listener(new ConsultPaymentDialog.SimpleListener() {
                    @Override
                    public void onProceed(ConsultPaymentDialog dialog,
                                          PaymentMethod paymentMethod,
                                          PromoInfo promoInfo) {
                        // Without a payment method the token is left unset, and verification still
                        // runs.
                        if (paymentMethod != null) {
                            consultationInfo.setPaymentMethodToken(paymentMethod.getToken());
                        }

                        verifyScheduledConsult(consultationInfo, promoInfo);
                    }
                })
                .showSafe(getChildFragmentManager(), "consult_payment");
    }

    private void verifyScheduledConsult(ConsultationInfo consultationInfo, PromoInfo promoInfo) {
        // Both callbacks hide the indicator, but only while the view still exists. Once the view
        // is gone they return at once and leave the sheet untouched.
        showActivityIndicator();

        ScheduleManager.getSharedInstance().verifyConsultationSchedule(consultationInfo, promoInfo,
                new ScheduleManager.VerifyBookingScheduleCallback() {
                    @Override
                    public void onSuccess(NewScheduleInfo bookingInfo) {
                        if (getView() == null) {
                            return;
                        }
                        hideActivityIndicator();

                        ScheduledBookingActivity.launch(getAppActivity(), bookingInfo);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(ResponseError error) {
                        if (getView() == null) {
                            return;
                        }
                        hideActivityIndicator();

                        // An error without a message shows nothing beyond hiding the indicator.
                        if (error != null && error.getMessage() != null) {
                            LorladorErrorDialog.createBasicErrorMessage(null, error.getMessage())
                                    .showSafe(getChildFragmentManager(), "error_dialog");
                        }
                    }
                });
    }

}
