/*
 * Shows one COVID lab test result, fetched by medical order id, and offers a PDF download and a
 * follow-up doctor consult paid through an overlay payment dialog. createView starts a fetch that
 * fills the label, date, detail rows and buttons. onResume registers a download-complete receiver,
 * refreshes the default payment method and fetches the result again to price the consult, applying
 * the active promo when there is one. Booking wraps the consult requirement in a single-item
 * ConsultationInfo, sends it for schedule verification and maps error codes and messages to
 * specific dialogs. The shared field result is written by both fetches and read by the loaders and
 * by the booking and consult-findings handlers, so those need a completed fetch.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.analytics.PathwayHelper;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.info.ConsultationItemInfo;
import com.lorlador.lorlador.main.dialog.PaymentErrorBaseDialog;
import com.lorlador.lorlador.main.dialog.PaymentOutstandingDialog;
import com.lorlador.lorlador.main.overlay.LocationNotSupportedDialogScreen;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.menu.medical.api.GetPDFTestResultRequest;
import com.lorlador.lorlador.menu.medical.api.data.COVIDResultResponse;
import com.lorlador.lorlador.menu.medical.api.data.LabResultConsultRequirement;
import com.lorlador.lorlador.menu.medical.api.data.PostResultConsult;
import com.lorlador.lorlador.menu.medical.api.data.ResultImageURLData;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.menu.medical.ui.COVIDImageInterpretationViewHolder;
import com.lorlador.lorlador.menu.medical.ui.COVIDPatientDetailViewHolder;
import com.lorlador.lorlador.menu.medical.ui.COVIDProductDetailViewHolder;
import com.lorlador.lorlador.menu.medical.ui.COVIDResultDetailViewHolder;
import com.lorlador.lorlador.menu.medical.ui.COVIDTestDetailViewHolder;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.payment.manager.PaymentMethodUtil;
import com.lorlador.lorlador.promo.PromoActivity;
import com.lorlador.lorlador.promo.screen.PromoScreen;
import com.lorlador.lorlador.scheduling.ScheduledBookingActivity;
import com.lorlador.lorlador.scheduling.db.ConsultTotal;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.selection.ui.PaymentMethodOverlayDialog;
import com.lorlador.lorlador.ui.dialog.LorladorBottomDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.util.CurrencyUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class COVIDTestResultScreen extends AppScreen {

    /**
     * Id returned by DownloadManager.enqueue in downloadFileFromUrl; the receiver compares each
     * completion broadcast against it so that only this screen's download resets the button. It
     * stays 0 until a download is enqueued.
     */
    private long downloadId;
    /**
     * Set only by newInstance as a plain field; the arguments Bundle is left empty, so the id
     * lives only on this instance.
     */
    private long medicalOrderId;

    /**
     * Latest response from getCOVIDDetails, null until a fetch succeeds; both
     * loadCOVIDResultDetails and setDialogPaymentPromos overwrite it.
     */
    private COVIDResultResponse result;

    @BindView(R.id.progress)                View progress;
    @BindView(R.id.contents)                View contents;
    @BindView(R.id.btnBook)                 AppButton btnBook;
    @BindView(R.id.btnDownload)             AppButton btnDownload;
    @BindView(R.id.btnViewConsultFindings)  View btnViewConsultFindings;
    @BindView(R.id.txtTestLabel)            TextView txtTestLabel;
    @BindView(R.id.txtTestDate)             TextView txtTestDate;
    @BindView(R.id.txtInterpretation)       TextView txtInterpretation;
    @BindView(R.id.txtRecommendation)       TextView txtRecommendation;
    @BindView(R.id.contPatientDetails)      LinearLayout contPatientDetails;
    @BindView(R.id.contResults)             LinearLayout contResults;
    @BindView(R.id.contTestDetails)         LinearLayout contTestDetails;
    @BindView(R.id.contImgInterpretation)   LinearLayout contImgInterpretation;
    @BindView(R.id.contProductDetails)      LinearLayout contProductDetails;
    @BindView(R.id.contRecommendation)      LinearLayout contRecommendation;
    /**
     * Overlay that confirms payment for the consult; its listener is set in loadPaymentsDialog and
     * its total, subtotal and promo rows are filled by setDialogPaymentPromos and the promo
     * callback.
     */
    @BindView(R.id.dialogPaymentMethod)     PaymentMethodOverlayDialog dialogPaymentMethod;
    @BindView(R.id.txtSubTotalOverlayDialog) AppTextView txtSubTotalOverlayDialog;
    @BindView(R.id.txtAppliedPromoCodeOverlayDialog) AppTextView txtAppliedPromoCodeOverlayDialog;
    @BindView(R.id.txtTotalOverlayDialog) TextView txtTotalOverlayDialog;
    @BindView(R.id.paymentButton)           View paymentButton;
    @BindView(R.id.paymentCardView)         ImageView paymentCardView;
    @BindView(R.id.paymentInstructions)     TextView paymentInstructions;
    @BindView(R.id.promoCodeLayout)         LinearLayout promoCodeLayout;
    @BindView(R.id.subTotalLayout)          LinearLayout subTotalLayout;
    @BindView(R.id.appliedPromoLayout)      LinearLayout appliedPromoLayout;

    /**
     * Snapshot of the default payment method taken by updatePaymentMethod; when it is null,
     * booking and promo pricing both do nothing.
     */
    PaymentMethod paymentMethod;

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_covid_results;
    }

    /**
     * The Bundle is attached empty; the order id is written straight onto the fragment.
     */
    public static COVIDTestResultScreen newInstance(long medicalOrderId) {
        Bundle args = new Bundle();
        COVIDTestResultScreen fragment = new COVIDTestResultScreen();
        fragment.setArguments(args);
        fragment.medicalOrderId = medicalOrderId;

        return fragment;
    }

    /**
     * Restores the download button once DownloadManager reports the enqueued PDF as finished,
     * whether it succeeded or failed.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadId == id) {
                // Undoes the disabled, gray "downloading" state set in btnDownloadClicked.
                btnDownload.setEnabled(true);

                btnDownload.setText(R.string.str_download_result_pdf);
                btnDownload.setBackground(getResources().getDrawable(R.drawable.bg_round_rect_corporate_blue));

                // Success is decided by ConsultationPrescriptionScreen.isDownloadSuccessful; a
                // toast is shown in either case.
                Toast.makeText(getActivity(), ConsultationPrescriptionScreen.isDownloadSuccessful(ctxt, id) ? "Download Completed" : "Download Failed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onResume() {
        // The receiver is registered here and unregistered in onPause, so it listens only between
        // resume and pause.
        super.onResume();
        if (getActivity() == null) return;

        getActivity().registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Runs before setDialogPaymentPromos because that method's fetch callback reads
        // paymentMethod to decide whether to price the consult.
        updatePaymentMethod();
        setDialogPaymentPromos();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() == null) return;

        getActivity().unregisterReceiver(onDownloadComplete);
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        // Only the first load happens here; onResume triggers a second fetch through
        // setDialogPaymentPromos.
        super.createView(view, savedInstanceState);
        loadCOVIDResultDetails();
    }

    private void loadCOVIDResultDetails() {
        // Hides the contents and the download button until the callback decides what to show.
        setLoading(true);

        MedicalManager.getSharedInstance().getCOVIDDetails(medicalOrderId, (result, error) -> {
            // The callback can arrive after the view is destroyed; touching the bound views then
            // would fail, so it returns early.
            if (getView() == null) {
                return;
            }

            if (result != null) {
                setLoading(false);

                // Stored before the loaders run because each of them reads this.result rather than
                // the callback argument.
                this.result = result;

                loadLabel();
                loadPatientDetails();
                loadResultDetails();
                loadInterpretation();
                loadTestResultDetails();
                loadProductDetails();
                loadRecommendation();
                loadPaymentsDialog();
                loadConsultFindingsBtn();
                loadPdfDownload();
            } else {
                // On failure the progress view stays visible and the contents stay hidden; only
                // the error text is shown.
                Toast errorToast = Toast.makeText(getActivity(), error, Toast.LENGTH_LONG);
                errorToast.show();
            }
        });
    }

    private void loadLabel() {
        txtTestLabel.setText(result.getLabel());

        // The trailing Z is matched as a literal, so no zone is parsed and the time is read in the
        // formatter's default time zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // hh is a 12-hour clock with an AM/PM marker; for example "2021-03-05T14:07:00Z" is shown
        // as "2021-03-05 02:07 PM".
        @SuppressLint("SimpleDateFormat") SimpleDateFormat txtDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);

        String txtDate;
        try {
            Date date = inputFormat.parse(result.getDateAdded());

            if (date != null) {
                txtDate = txtDateFormat.format(date);
                txtTestDate.setText(txtDate);
            }
        } catch (Exception ignored) { }
    }

    /**
     * Adds one row per product entry to contProductDetails; nothing removes earlier rows, and the
     * list must be non-null for the loop.
     */
    private void loadProductDetails() {
        List<ResultLabelValueData> productDetails = result.getProductDetails();

        for (ResultLabelValueData productDetail : productDetails) {
            COVIDProductDetailViewHolder productDetailViewHolder = new COVIDProductDetailViewHolder();
            productDetailViewHolder.createAndHoldView(getActivity());
            productDetailViewHolder.updateObject(productDetail);

            contProductDetails.addView(productDetailViewHolder.getView());
        }
    }

    private void loadInterpretation() {
        String interpretation = result.getInterpretation();
        // With no interpretation text, the image container is hidden too, even if
        // getInterpretDetails has entries.
        if (interpretation == null || interpretation.isEmpty()) {
            txtInterpretation.setVisibility(View.GONE);
            contImgInterpretation.setVisibility(View.GONE);
            return;
        }

        txtInterpretation.setVisibility(View.VISIBLE);
        txtInterpretation.setText(interpretation);

        contImgInterpretation.setVisibility(View.VISIBLE);
        List<ResultImageURLData> images = result.getInterpretDetails();
        // Each image entry gets its own view holder, appended after any rows already in the
        // container.
        for (ResultImageURLData image : images) {
            COVIDImageInterpretationViewHolder imgInterpretVH = new COVIDImageInterpretationViewHolder();
            imgInterpretVH.createAndHoldView(getActivity());
            imgInterpretVH.updateObject(image);

            contImgInterpretation.addView(imgInterpretVH.getView());
        }
    }

    /**
     * Adds one result row per entry; the list must be non-null and rows are appended, never
     * cleared.
     */
    private void loadResultDetails() {
        List<ResultLabelValueData> details = result.getResults();

        for (ResultLabelValueData detail : details) {
            COVIDResultDetailViewHolder resultDetailViewHolder = new COVIDResultDetailViewHolder();
            resultDetailViewHolder.createAndHoldView(getActivity());
            resultDetailViewHolder.updateObject(detail);

            contResults.addView(resultDetailViewHolder.getView());
        }
    }

    /**
     * Adds one test-detail row per entry to contTestDetails, in list order.
     */
    private void loadTestResultDetails() {
        List<ResultLabelValueData> details = result.getTestDetails();

        for (ResultLabelValueData detail : details) {
            COVIDTestDetailViewHolder testDetailViewHolder = new COVIDTestDetailViewHolder();
            testDetailViewHolder.createAndHoldView(getActivity());
            testDetailViewHolder.updateObject(detail);

            contTestDetails.addView(testDetailViewHolder.getView());
        }
    }

    /**
     * Adds one patient-detail row per entry to contPatientDetails, in list order.
     */
    private void loadPatientDetails() {
        List<ResultLabelValueData> details = result.getPatientDetails();

        for (ResultLabelValueData detail : details) {
            COVIDPatientDetailViewHolder patientetailViewHolder = new COVIDPatientDetailViewHolder();
            patientetailViewHolder.createAndHoldView(getActivity());
            patientetailViewHolder.updateObject(detail);

            contPatientDetails.addView(patientetailViewHolder.getView());
        }
    }

    /**
     * Sets up two independent parts: the recommendation text block and the consult booking button.
     */
    private void loadRecommendation() {
        String recommendation = result.getRecommendation();
        if (null == recommendation || recommendation.isEmpty()) {
            contRecommendation.setVisibility(View.GONE);
        } else {
            contRecommendation.setVisibility(View.VISIBLE);
            txtRecommendation.setText(recommendation);
        }

        LabResultConsultRequirement consultRequirement = result.getConsultRequirement();
        if (null == consultRequirement){
            btnBook.setVisibility(View.GONE);
        } else {
            btnBook.setVisibility(View.VISIBLE);
            
            // A booked consult leaves the button visible but disabled, so no second booking can
            // start from here.
            if (consultRequirement.isBooked()) {
                btnBook.setEnabled(false);
                btnBook.setText(R.string.str_consultation_booked);
            } else {
                // The label is chosen by fee: 0 gives the free label and 500 gives the paid label.
                // btnBookClick later compares against the free label to switch the dialog to its
                // free layout.
                if (consultRequirement.getConsultFee() > 0) {
                    btnBook.setText(R.string.str_book_doctor_consult);
                } else {
                    btnBook.setText(R.string.str_free_doctor_consult);
                }
            }
        }
    }

    /**
     * Shows the full consult fee as the dialog total; setDialogPaymentPromos may replace it with
     * promo figures afterwards.
     */
    private void loadPaymentsDialog() {
        LabResultConsultRequirement consultRequirement = result.getConsultRequirement();
        if (consultRequirement != null) {
            String amountPrice = CurrencyUtils.formatPrice(consultRequirement.getConsultFee());
            txtTotalOverlayDialog.setText(amountPrice);
        }

        dialogPaymentMethod.setListener(new PaymentMethodOverlayDialog.Listener() {
            @Override
            public void onCancel() {
                dialogPaymentMethod.hide();
                // Brings back the download button that btnBookClick slid away when the dialog
                // opened.
                loadPdfDownload();
            }

            @Override
            public void onConfirm() {
                handleConsultationBooking();
            }

            @Override
            public void onPromoOnClick() {
                // Records the pathway before opening the promo screen; on return, onResume
                // re-prices with any newly active promo.
                PathwayHelper.set(PromoScreen.class,"Deep Link");
                startActivity(PromoActivity.getLaunchIntent(getActivity(), null));
            }
        });
    }

    /**
     * The findings button is shown only when the result carries a post-result consult.
     */
    private void loadConsultFindingsBtn() {
        PostResultConsult consultation = result.getPostResultConsult();
        if (null == consultation){
            btnViewConsultFindings.setVisibility(View.GONE);
        } else {
            btnViewConsultFindings.setVisibility(View.VISIBLE);
        }
    }

    private void loadPdfDownload() {
        // Hidden entirely when the result has no PDF; this also runs on dialog cancel, so it
        // re-checks the flag each time.
        if (!result.hasPdfDownload()) {
            btnDownload.setVisibility(View.GONE);
            return;
        }

        // Starts 100 pixels below and fully transparent, then slides up and fades in over 200 ms.
        btnDownload.setTranslationY(100);
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setAlpha(0f);
        btnDownload.animate()
                .setDuration(200)
                .translationY(0)
                .alpha(1f)
                .setListener(null)
                .start();
    }

    /**
     * Replaces the root container with this screen unless a fragment with the same tag is already
     * present, so repeated calls do not stack duplicates.
     */
    public void display(FragmentManager fragmentManager, int activityRootId, String tag) {
        if (null != fragmentManager) {
            Fragment confirmScreeFragment = fragmentManager.findFragmentByTag(tag);
            if (null == confirmScreeFragment) {
                try {
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(
                                    R.animator.enter_from_left, R.animator.exit_to_right,
                                    R.animator.enter_from_right, R.animator.exit_to_left)
                            .replace(activityRootId, this, tag)
                            .addToBackStack(tag)
                            .commit();
                } catch (IllegalStateException e) {
                    // commit throws IllegalStateException once the activity state is saved; the
                    // transaction is then dropped and only logged.
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.btnDownload)
    void btnDownloadClicked(){
        if (getActivity() == null) return;

        // Shows the in-progress state and blocks repeat taps until onDownloadComplete resets the
        // button.
        btnDownload.setText(R.string.str_downloading);
        btnDownload.setEnabled(false);
        btnDownload.setBackground(getResources().getDrawable(R.drawable.bg_round_rect_gray_30));

        // The file name is passed to GetPDFTestResultRequest, which builds the request for this
        // order id.
        downloadFileFromUrl("result.pdf");
    }

    @OnClick(R.id.paymentButton)
    void paymentButtonClicked() {
        // The payment method chosen there is picked up by updatePaymentMethod when this screen
        // resumes.
        PaymentsActivity.launch(getAppActivity(), true);
    }

    @OnClick(R.id.btnBook)
    void btnBookClick(){
        // Slides the download button down and fades it out so it does not sit over the payment
        // dialog; it becomes GONE only when the animation ends.
        if (btnDownload.getVisibility() == View.VISIBLE) {
            btnDownload.setAlpha(1f);
            btnDownload.animate()
                    .setDuration(200)
                    .translationY(100)
                    .alpha(0f)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) { }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            btnDownload.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) { }

                        @Override
                        public void onAnimationRepeat(Animator animation) { }
                    })
                    .start();
        }

        // Detects a free consult by the label set in loadRecommendation, hides the promo and
        // subtotal rows and shows "FREE". setDialogPaymentPromos checks that same text to skip
        // promo pricing.
        if (btnBook.getText().equals(getResources().getString(R.string.str_free_doctor_consult))) {
            promoCodeLayout.setVisibility(View.GONE);
            subTotalLayout.setVisibility(View.GONE);
            appliedPromoLayout.setVisibility(View.GONE);
            txtTotalOverlayDialog.setText("FREE");
        }

        dialogPaymentMethod.show();
    }

    @OnClick(R.id.btnViewConsultFindings)
    void btnViewConsultFindingsClicked() {
        // result must already be loaded here, because the tap reads its post-result consult and
        // owner.
        if (getActivity() == null) return;

        PostResultConsult consultResult = result.getPostResultConsult();
        if (null != consultResult){
            // Opens the consult detail using the consult id and the result owner's id.
            ConsultationDetailActivity.launch(getActivity(), consultResult.getId(), result.getOwner().getId());
        }
    }

    public void downloadFileFromUrl(String filename){
        if (getActivity() == null) return;

        // The request is built from the order id, not from a URL held by this screen; enqueue
        // returns the id the receiver later matches.
        DownloadManager.Request request = GetPDFTestResultRequest.getDownloadRequest(getActivity(), medicalOrderId, filename);
        DownloadManager downloadManager = (DownloadManager) getActivity().getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);

        //start download
        downloadId = downloadManager.enqueue(request);
    }

    @OnClick(R.id.layoutBack)
    void backButtonClicked() {
        //pass event to back button
        getActivity().onBackPressed();
    }

    /**
     * Clearing the loading state does not bring back the download button; loadPdfDownload decides
     * that separately.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            progress.setVisibility(View.VISIBLE);
            contents.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.GONE);
            contents.setVisibility(View.VISIBLE);
        }
    }

    private void updatePaymentMethod() {
        // Reads the default method again on each call so the dialog row and later bookings use the
        // current one.
        paymentMethod = PaymentManager.getSharedInstance().getDefaultPaymentMethod();

        if (paymentMethod != null) {
            paymentCardView.setImageBitmap(PaymentMethodUtil.imageIcon(paymentCardView.getContext(), paymentMethod));
            paymentInstructions.setText(PaymentMethodUtil.identifier(paymentMethod));
            paymentInstructions.setTextColor(ContextCompat.getColor(getAppActivity(), R.color.grayText));
        } else {
            // With no default method, the row shows a generic icon and an upper-cased prompt to
            // add card details in a lighter gray.
            paymentCardView.setImageBitmap(PaymentMethodUtil.imageIcon(paymentCardView.getContext()));
            paymentInstructions.setText(getAppActivity().getString(R.string.str_add_credit_card_details).toUpperCase());
            paymentInstructions.setTextColor(ContextCompat.getColor(getAppActivity(), R.color.grayText_40));
        }
    }

    /**
     * Builds a booking with one item holding this consult requirement and sends it for
     * verification. Without a requirement or a default payment method, it returns with no
     * indicator and no message.
     */
    private void handleConsultationBooking() {
        LabResultConsultRequirement consultRequirement = result.getConsultRequirement();
        if (consultRequirement == null) {
            return;
        }

        ConsultationInfo currentBookingConsult = new ConsultationInfo();
        ConsultationItemInfo consultationItem = new ConsultationItemInfo();
        consultationItem.setProfileId(consultRequirement.getProfileId());
        consultationItem.setTypeId(consultRequirement.getConsult().getTypeId());
        consultationItem.setRequirements(Collections.singletonList(consultRequirement));
        currentBookingConsult.setItems(Collections.singletonList(consultationItem));

        if (paymentMethod != null) {
            currentBookingConsult.setPaymentMethodToken(paymentMethod.getToken());

            showActivityIndicator();
            // The verification result reaches getVerifyCallback, which hides the indicator shown
            // just before this call.
            ScheduleManager.getSharedInstance().verifyConsultationSchedule(currentBookingConsult, null, getVerifyCallback());
        }
    }

    /**
     * onSuccess opens the scheduled booking screen. onError checks in order: two message phrases
     * matched case-insensitively, then specific codes, then a generic "Book Later" dialog, so a
     * message match wins over any code.
     */
    private ScheduleManager.VerifyBookingScheduleCallback getVerifyCallback() {
        return new ScheduleManager.VerifyBookingScheduleCallback() {
            @Override
            public void onSuccess(NewScheduleInfo response) {
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();
                ScheduledBookingActivity.launch(getAppActivity(), response);
            }

            @Override
            public void onError(ResponseError error) {
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();

                final String code = error.getCode();
                final String description = error.getMessage();
                final String details = error.getDetails();

                if (description.toLowerCase().contains("current location is not supported")) {
                    LocationNotSupportedDialogScreen dialogScreen = LocationNotSupportedDialogScreen.newInstance();
                    dialogScreen.showSafe(getChildFragmentManager(), "location_not_supported_view");
                    return;
                }

                if(description.toLowerCase().contains("there was a problem with payment")) {
                    MainScreenUIBuilder.displayPayment2ErrorDialog(COVIDTestResultScreen.this);
                    return;
                }

                // This code is compared ignoring case, while the two pre-order codes below must
                // match exactly.
                if ("DISABLED_BIN".equalsIgnoreCase(code)) {
                    LorladorAlertDialog dialog = LorladorErrorDialog.createBasicErrorMessage("Unsupported Bank ", description);
                    dialog.showSafe(getChildFragmentManager(), "error_dialog");
                    return;
                }

                // Offers another saved method to settle the balance; choosing one makes it the
                // default and reruns the booking. If no cached booking options exist, nothing is
                // shown.
                if ("PENDING_BALANCE_FROM_OTHER_ACCOUNT".equalsIgnoreCase(code)) {
                    BookingOptions cachedOptions = BookingOptions.getCachedBookingOptions(getAppActivity());
                    if (null != cachedOptions) {
                        PaymentOutstandingDialog paymentError = PaymentOutstandingDialog
                                .newInstance(cachedOptions.getPaymentMethodToken(), details)
                                .paymentSelectListener(new PaymentErrorBaseDialog.SelectListener() {
                                    @Override
                                    public void onSelect(String paymentToken) {
                                        updatePaymentAndRebook(paymentToken, new Runnable() {
                                            @Override
                                            public void run() {
                                                handleConsultationBooking();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onAdd() {
                                        PaymentsActivity.launch(getAppActivity(), true);
                                    }
                                });

                        paymentError.showSafe(getChildFragmentManager(), "error_dialog");
                    }

                    return;
                }

                // Both pre-order dialogs are informational only; their listeners do nothing and
                // the booking is not retried.
                if("BOOKING_PRE_ORDER_NOT_AVAILABLE".equals(code)) {
                    new LorladorBottomDialog()
                            .setTitle("Not Yet Available")
                            .setMessage(description)
                            .setPositiveButton("OK")
                            .setListener(new LorladorBottomDialog.Listener() {
                                @Override
                                public void onClick(int buttonId) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");

                    return;
                }

                if("BOOKING_PRE_ORDER_OUT_OF_STOCK".equals(code)) {
                    new LorladorBottomDialog()
                            .setTitle("We Are Out Of Stock")
                            .setMessage(description)
                            .setPositiveButton("OK")
                            .setListener(new LorladorBottomDialog.Listener() {
                                @Override
                                public void onClick(int buttonId) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");

                    return;
                }

                // Any code containing this text ends the flow silently, with no dialog.
                if (code.contains("REQUEST_NEEDS_SCREENING")) {
                    return;
                }

                LorladorAlertDialog dialog = LorladorErrorDialog.createBasicErrorMessage("Book Later", description);
                dialog.showSafe(getChildFragmentManager(), "error_dialog");
            }
        };
    }

    /**
     * Does nothing for an unknown token, rebooks at once when the method is already the default,
     * and otherwise makes it the default first and rebooks only if that succeeds.
     */
    private void updatePaymentAndRebook(String token, Runnable rebook) {
        PaymentManager paymentManager = PaymentManager.getSharedInstance();
        PaymentMethod method = paymentManager.getPaymentMethod(token);
        if (null == method) {
            return;
        }

        if (method.isDefaultMethod()) {
            rebook.run();
            return;
        }

        showActivityIndicator();
        paymentManager.updateDefaultPaymentMethod(method, (success, error) -> {
            if (getView() == null) {
                return;
            }

            hideActivityIndicator();
            if (!success) {
                // On failure the error is shown in a toast and the booking is not retried.
                Toast.makeText(getActivity(), "Sorry, " + error, Toast.LENGTH_SHORT).show();
                return;
            }

            // Must run before rebook because handleConsultationBooking takes the token from
            // paymentMethod.
            updatePaymentMethod();
            rebook.run();
        });
    }

    @SuppressLint("SetTextI18n")
    private void setDialogPaymentPromos() {
        MedicalManager.getSharedInstance().getCOVIDDetails(medicalOrderId, (result, error) -> {
            if (getView() == null) {
                return;
            }

            if (result != null) {
                // This fetch also ends the loading state and refreshes result, independently of
                // the first load.
                setLoading(false);

                this.result = result;

                LabResultConsultRequirement consultRequirement = result.getConsultRequirement();
                if (null == consultRequirement) {
                    return;
                }

                ConsultationInfo consultationInfo = new ConsultationInfo();
                ConsultationItemInfo item = new ConsultationItemInfo();
                item.setProfileId(consultRequirement.getProfileId());
                item.setTypeId(consultRequirement.getConsult().getTypeId());
                item.setRequirements(Collections.singletonList(consultRequirement));
                consultationInfo.setItems(Collections.singletonList(item));

                if (null != paymentMethod) {
                    consultationInfo.setPaymentMethodToken(paymentMethod.getToken());

                    showActivityIndicator();

                    PromoInfo promoInfo = AccountManager.getSharedInstance().getActivePromoInfo();

                    // Calls the promo calculation only when a promo is active and the dialog is
                    // not showing the free total; otherwise it shows the plain fee with no
                    // subtotal or discount rows.
                    if (promoInfo != null && !txtTotalOverlayDialog.getText().toString().equals("FREE")) {
                        dialogPaymentMethod.setPromo(promoInfo.getCode());
                        // The indicator shown above is hidden by getCalculatePromoCallback on both
                        // success and error.
                        ScheduleManager.getSharedInstance().calculatePromo(consultationInfo, promoInfo, getCalculatePromoCallback());
                    } else {
                        dialogPaymentMethod.setPromo("Add Promo Code");
                        subTotalLayout.setVisibility(View.GONE);
                        appliedPromoLayout.setVisibility(View.GONE);
                        // Uses the same formatting as loadPaymentsDialog, so without a promo the
                        // total matches the full consult fee.
                        String currentPrice = CurrencyUtils.formatPrice(consultRequirement.getConsultFee());
                        txtTotalOverlayDialog.setText(currentPrice);

                        hideActivityIndicator();
                    }
                }
            } else {
                // As in the first load, a failed fetch only shows the error toast.
                Toast errorToast = Toast.makeText(getActivity(), error, Toast.LENGTH_LONG);
                errorToast.show();
            }
        });
    }

    /**
     * onSuccess fills the three dialog rows with a peso prefix; for example, subTotal 500,
     * discount 100 and total 400 show as "₱  500", "₱  -100" and "₱  400".
     */
    private ScheduleManager.CalculatePromoCode getCalculatePromoCallback() {
        return new ScheduleManager.CalculatePromoCode() {
            @Override
            public void onSuccess(ConsultTotal response) {
                subTotalLayout.setVisibility(View.VISIBLE);
                appliedPromoLayout.setVisibility(View.VISIBLE);
                txtSubTotalOverlayDialog.setText("₱  " + response.subTotal);
                txtAppliedPromoCodeOverlayDialog.setText("₱  -" + response.discount);
                txtTotalOverlayDialog.setText("₱  " + response.total);
                hideActivityIndicator();
            }

            @Override
            public void onError(ResponseError error) {
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();

                final String description = error.getMessage();
                final String details = error.getDetails();

                // Only an expired promo is handled: it is cleared from the account and its details
                // are shown. Any other error just hides the indicator.
                if(description.toLowerCase().contains("promotion code has expired")) {
                    AccountManager.getSharedInstance().clearActivePromo();

                    LorladorAlertDialog dialog = LorladorErrorDialog.createBasicErrorMessage(null, details);
                    dialog.showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        };
    }

}
