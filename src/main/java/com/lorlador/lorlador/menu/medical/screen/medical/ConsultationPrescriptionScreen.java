/*
 * Builds a prescription detail screen from a prescription list entry, a consultation result, or
 * both; wherever both are read, the list entry wins. createView restores the fields from the
 * arguments Bundle and then fills the header, patient rows, prescription items and attachments in
 * that order, showing or hiding buttons from the data. The download button queues a PDF with the
 * system DownloadManager and keeps its id in downloadId. A broadcast receiver matches completion
 * broadcasts against that id to re-enable the button and report success or failure. Book and
 * cancel hand off to PrescribedTestActivity and MedicalManager.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.menu.medical.api.GetPrescriptionPdfRequest;
import com.lorlador.lorlador.menu.medical.api.data.ConsultationPrescriptionData;
import com.lorlador.lorlador.menu.medical.api.data.ConsultationPrescriptionListData;
import com.lorlador.lorlador.menu.medical.api.data.ConsultationResultData;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.menu.medical.api.data.UploadPrescriptionAttachmentData;
import com.lorlador.lorlador.menu.medical.db.PrescriptionStatus;
import com.lorlador.lorlador.menu.medical.db.PrescriptionType;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.menu.medical.ui.COVIDPatientDetailViewHolder;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one drug or lab prescription: patient details, items, uploaded attachments, a status
 * badge, and download, book and cancel actions. newInstance sets the plain fields and keeps the
 * same values in the arguments Bundle, which a re-created screen reads them back from.
 */
public class ConsultationPrescriptionScreen extends AppScreen {

    @BindView(R.id.contPatientDetails) LinearLayout contPatientDetails;
    @BindView(R.id.contPrescription) LinearLayout contPrescription;
    @BindView(R.id.contAttachments) LinearLayout contAttachments;
    @BindView(R.id.btnDownload) TextView btnDownload;
    @BindView(R.id.txtHeaderName) TextView txtHeaderName;
    @BindView(R.id.txtTestLabel) TextView txtTestLabel;
    @BindView(R.id.txtPrescriptionStatus) TextView txtPrescriptionStatus;
    @BindView(R.id.btnBook) View btnBook;
    @BindView(R.id.btnCancel) View btnCancel;
    @BindView(R.id.contButtons) View contButtons;
    @BindView(R.id.cardContent) FrameLayout cardContent;

    /**
     * Picks the header label, the download button text and which prescription id a download uses;
     * DRUG selects the medicine variants and any other value the laboratory ones.
     */
    private PrescriptionType prescriptionType;

    private ConsultationPrescriptionAdapter consultationPrescriptionAdapter;
    /**
     * Either data field may be null; the second newInstance leaves the list entry null, so the
     * readers below fall back to this result.
     */
    private ConsultationResultData consultationResultData;
    private ConsultationPrescriptionListData consultationPrescriptionListData;

    /**
     * A negative value makes initializeProfile look for a profile on the list entry's lab test
     * booking; only a positive value shows a name in the header.
     */
    private long profileId;

    /**
     * The type comes from the result data when it is given, otherwise from the list entry, so at
     * least one of the two must be non-null. Every value is also written into the arguments so
     * createView can restore it after re-creation.
     */
    public static ConsultationPrescriptionScreen newInstance(long profileId, ConsultationResultData consultationResultData, ConsultationPrescriptionListData consultationPrescriptionListData) {
        ConsultationPrescriptionScreen screen = new ConsultationPrescriptionScreen();
        screen.setArguments(new Bundle());
        screen.profileId = profileId;
        screen.prescriptionType = (consultationResultData != null) ? consultationResultData.getType() : consultationPrescriptionListData.getType();
        screen.consultationResultData = consultationResultData;
        screen.consultationPrescriptionListData = consultationPrescriptionListData;
        screen.getArguments().putLong("profileId", profileId);
        screen.getArguments().putSerializable("prescriptionType", screen.prescriptionType);
        screen.setArgumentsObject("consultationResultData", consultationResultData);
        screen.setArgumentsObject("consultationPrescriptionListData", consultationPrescriptionListData);
        return screen;
    }

    /**
     * Used when only a consultation result is known; the caller supplies the type directly and the
     * list entry stays null.
     */
    public static ConsultationPrescriptionScreen newInstance(long profileId, PrescriptionType type, ConsultationResultData consultationResultData) {
        ConsultationPrescriptionScreen screen = new ConsultationPrescriptionScreen();
        screen.setArguments(new Bundle());
        screen.profileId = profileId;
        screen.consultationResultData = consultationResultData;
        screen.prescriptionType = type;
        screen.getArguments().putLong("profileId", profileId);
        screen.getArguments().putSerializable("prescriptionType", type);
        screen.setArgumentsObject("consultationResultData", consultationResultData);
        return screen;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        // The arguments always hold the id written by newInstance, so this restores it after
        // re-creation; the field value is only the default when the key is absent.
        profileId = getArguments().getLong("profileId", profileId);
        // Fields survive when the same instance is shown again, so the arguments are read only for
        // values still null, as after re-creation.
        if (prescriptionType == null) prescriptionType = (PrescriptionType) getArguments().getSerializable("prescriptionType");
        if (consultationResultData == null) consultationResultData = getArgumentsObject("consultationResultData", ConsultationResultData.class);
        if (consultationPrescriptionListData == null) consultationPrescriptionListData = getArgumentsObject("consultationPrescriptionListData", ConsultationPrescriptionListData.class);
        loadDetails();
        LorladorAnalytics.getSharedInstance().trackScreen("Prescription Screen");
    }

    /**
     * Each step reads the fields restored in createView and must run after them; each adds its
     * views to its own container.
     */
    private void loadDetails() {
        loadHeader();
        loadPatientDetails();
        loadPrescription();
        loadAttachments();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() == null) return;
        getActivity().registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver added in onResume, skipped when the screen is no longer
        // attached to an activity.
        super.onDestroy();
        if(getActivity() == null) return;
        getActivity().unregisterReceiver(onDownloadComplete);
    }

    private void loadHeader() {
        txtTestLabel.setText(prescriptionType == PrescriptionType.DRUG ? getString(R.string.str_medical_prescription) : getString(R.string.str_lab_prescription));
        btnDownload.setText(prescriptionType == PrescriptionType.DRUG ? getString(R.string.str_download_medicine_prescription) : getString(R.string.str_download_laboratory_prescription));

        initializeProfile();

        // The status badge is hidden when there is no list entry, no label, or the category equals
        // NONE ignoring case; any other category gets the label plus colors chosen by the two
        // status helpers.
        if(consultationPrescriptionListData != null && consultationPrescriptionListData.getStatusLabel() != null) {
            if (consultationPrescriptionListData.getStatusCategory().equalsIgnoreCase(PrescriptionStatus.NONE.name())) {
                txtPrescriptionStatus.setVisibility(View.GONE);
            } else {
                txtPrescriptionStatus.setText(consultationPrescriptionListData.getStatusLabel());
                Drawable backgroundColor = getBgDrawableByStatus(consultationPrescriptionListData.getStatusCategory());
                int textColor = getTextColorByStatus(consultationPrescriptionListData.getStatusCategory());
                txtPrescriptionStatus.setTextColor(textColor);
                txtPrescriptionStatus.setBackground(backgroundColor);
            }
        } else {
            txtPrescriptionStatus.setVisibility(View.GONE);
        }

        // Book is shown only when the list entry carries a lab test booking with a booking object
        // inside it.
        boolean hasBooking = (consultationPrescriptionListData != null &&
                              consultationPrescriptionListData.getLabTestBooking() != null &&
                              consultationPrescriptionListData.getLabTestBooking().getBooking() != null);
        btnBook.setVisibility(hasBooking ? View.VISIBLE : View.GONE);
    }

    private void initializeProfile() {
        // For a negative id, the profile id of the lab test booking is used when there is one;
        // otherwise the id becomes -1, which hides the name below.
        if (profileId < 0) {
            if (consultationPrescriptionListData != null && consultationPrescriptionListData.getLabTestBooking() != null) {
                profileId = consultationPrescriptionListData.getLabTestBooking().getProfileId();
            } else {
                profileId = -1L;
            }
        }

        // Zero is treated like a missing profile. A positive id is looked up in the cached
        // profiles, and its name fills the header.
        if (profileId > 0) {
            BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfile(profileId);
            txtHeaderName.setText(profile.getName());
        } else {
            txtHeaderName.setVisibility(View.GONE);
        }
    }

    private void loadPrescription() {
        if (consultationPrescriptionListData == null) return;
        List<ConsultationPrescriptionData> prescriptions = consultationPrescriptionListData.getItems();
        // Each item is inserted at index 0, so the items end up in reverse list order above any
        // existing children; items [A, B, C] appear as C, B, A.
        for (ConsultationPrescriptionData prescription : prescriptions) {
            // Each view holder receives the list entry's HMO partner along with its item.
            ConsultationPrescriptionViewHolder consultationPrescriptionViewHolder = new ConsultationPrescriptionViewHolder(consultationPrescriptionListData.getHmoPartner());
            consultationPrescriptionViewHolder.createAndHoldView(getAppActivity());
            consultationPrescriptionViewHolder.updateObject(prescription);
            contPrescription.addView(consultationPrescriptionViewHolder.getView(), 0);
        }


        // With no items there is nothing to download, so the download button is removed.
        if(prescriptions.size() == 0) {
            btnDownload.setVisibility(View.GONE);
        }

        // Cancel is offered only for a prescription with uploaded attachments whose status
        // category is PENDING, ignoring case; with no attachments its visibility is left as the
        // layout sets it.
        if(consultationPrescriptionListData.getAttachmentDetail() != null && consultationPrescriptionListData.getAttachmentDetail().size() > 0) {
            btnCancel.setVisibility(consultationPrescriptionListData.getStatusCategory().equalsIgnoreCase("PENDING") ? View.VISIBLE : View.GONE);
        }

        boolean hasBooking = (consultationPrescriptionListData != null &&
                              consultationPrescriptionListData.getLabTestBooking() != null &&
                              consultationPrescriptionListData.getLabTestBooking().getBooking() != null);
        btnBook.setVisibility(hasBooking ? View.VISIBLE : View.GONE);
    }

    private void loadAttachments() {
        // Attachments exist only on a list entry, so a screen opened from a consultation result
        // alone shows none.
        if (consultationPrescriptionListData == null) return;
        if (consultationPrescriptionListData.getAttachmentDetail() != null) {
            // Attachment rows are appended, so they keep the order of the attachment list.
            for (UploadPrescriptionAttachmentData uploadPrescriptionAttachmentData : consultationPrescriptionListData.getAttachmentDetail()) {
                UploadPrescriptionViewHolder viewHolder = new UploadPrescriptionViewHolder();
                viewHolder.createAndHoldView(getAppActivity());
                viewHolder.updateObject(uploadPrescriptionAttachmentData);
                contAttachments.addView(viewHolder.getView());
            }
        }

        if(consultationPrescriptionListData.getAttachmentDetail() != null && consultationPrescriptionListData.getAttachmentDetail().size() > 0) {
            btnCancel.setVisibility(consultationPrescriptionListData.getStatusCategory().equalsIgnoreCase("PENDING") ? View.VISIBLE : View.GONE);
        }
    }

    private void loadPatientDetails() {
        List<ResultLabelValueData> patientDetails = null;

        // Patient rows come from the list entry when there is one, otherwise from the consultation
        // result.
        if(consultationPrescriptionListData == null) {
            patientDetails = consultationResultData.getPatientDetails();
        } else {
            patientDetails = consultationPrescriptionListData.getPatientDetails();
        }
        // An empty list hides the whole container, while a null list only skips adding rows and
        // leaves the container visible.
        if(patientDetails != null && patientDetails.size() == 0) {
            contPatientDetails.setVisibility(View.GONE);
        }
        if(patientDetails == null) {
            return;
        }
        for (ResultLabelValueData resultLabelValueData : patientDetails) {
            COVIDPatientDetailViewHolder resultLabelValueViewHolder = new COVIDPatientDetailViewHolder();
            resultLabelValueViewHolder.createAndHoldView(getActivity());
            resultLabelValueViewHolder.updateObject(resultLabelValueData);
            contPatientDetails.addView(resultLabelValueViewHolder.getView());
        }
    }

    public void display(FragmentManager fragmentManager, int containerId, String tag) {
        // Nothing happens when no manager is given or a fragment with this tag is already present,
        // so repeated calls do not stack copies. The transaction is added to the back stack under
        // the same tag, and an IllegalStateException, such as one from committing after the state
        // is saved, is printed instead of thrown.
        if (fragmentManager != null && fragmentManager.findFragmentByTag(tag) == null) {
            try {
                fragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.animator.enter_from_left, R.animator.exit_to_right,
                                R.animator.enter_from_right, R.animator.exit_to_left)
                        .replace(containerId, this, tag)
                        .addToBackStack(tag)
                        .commit();
            } catch (IllegalStateException exception) { exception.printStackTrace(); }
        }
    }

    @OnClick(R.id.btnDownload)
    void btnDownloadClicked() {
        if (getActivity() == null) return;
        // The button stays disabled and shows the downloading text until onDownloadComplete sees
        // the matching download id.
        btnDownload.setText(R.string.str_downloading);
        btnDownload.setEnabled(false);
        downloadFileFromUrl("prescription.pdf");
    }

    /**
     * Id of the most recently queued download; onDownloadComplete ignores broadcasts for any other
     * id.
     */
    private long downloadId;

    public void downloadFileFromUrl(String fileName) {

        // Both the download request and the DownloadManager lookup need the activity, so a
        // detached screen does nothing.
        if (getActivity() == null) return;

        DownloadManager downloadManager;

        if (prescriptionType == PrescriptionType.DRUG) {
            // The list entry's id is used first; without one, the result's drug prescription id,
            // or the result's own id when there is no drug prescription. For example, with no list
            // entry and a drug prescription of id 42, 42 is requested.
            long prescriptionId = consultationPrescriptionListData == null ?
                                  consultationResultData.getDrugPrescription() == null ?
                                  consultationResultData.getId() : consultationResultData.getDrugPrescription().getId()
                                  : consultationPrescriptionListData.getId();
            DownloadManager.Request request = GetPrescriptionPdfRequest.getDownloadRequest(getActivity(), prescriptionId, fileName);

            downloadManager = (DownloadManager) getActivity().getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = downloadManager.enqueue(request);
        } else {
            // Same choice as the drug branch but with the lab prescription: the list entry's id,
            // else the result's lab prescription id, else the result's own id.
            long prescriptionId = consultationPrescriptionListData == null ?
                                  consultationResultData.getLabPrescription() == null ?
                                  consultationResultData.getId() : consultationResultData.getLabPrescription().getId()
                                  : consultationPrescriptionListData.getId();
            DownloadManager.Request request = GetPrescriptionPdfRequest.getDownloadRequest(getActivity(), prescriptionId, fileName);

            downloadManager = (DownloadManager) getActivity().getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            // Keeping the returned id lets the receiver tell this download's completion apart from
            // other downloads on the device.
            downloadId = downloadManager.enqueue(request);
        }
    }

    /**
     * The system sends one completion broadcast per finished download, so the id check keeps other
     * downloads from resetting this button. On a match, the button gets back the text chosen in
     * loadHeader and a transparent background, and a toast reports the final status.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadId == id) {
                btnDownload.setEnabled(true);
                btnDownload.setText(prescriptionType == PrescriptionType.DRUG ? getString(R.string.str_download_medicine_prescription) : getString(R.string.str_download_laboratory_prescription));
                btnDownload.setBackground(getResources().getDrawable(R.drawable.slt_button_transparent));
                Toast.makeText(getActivity(), isDownloadSuccessful(context, id) ? "Download Completed" : "Download Failed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Looks up the download's row by id and reports success only when the row exists and its
     * status column equals STATUS_SUCCESSFUL. A null cursor or an empty result counts as failure,
     * and the finally block closes the cursor on every path.
     */
    static boolean isDownloadSuccessful(Context context, long id) {
        DownloadManager downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) return false;
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    @OnClick(R.id.btnBook)
    void btnBookClicked() {
        // Passes the profile id after initializeProfile may have replaced it with the booking's
        // profile; the button is only visible when the list entry has a booking.
        PrescribedTestActivity.launch(getAppActivity(), consultationPrescriptionListData.getLabTestBooking(), profileId);
    }

    @OnClick(R.id.backButton)
    void btnBackClicked() {
        getAppActivity().onBackPressed();
    }

    @OnClick(R.id.btnCancel)
    void btnCancelClicked() {
        showActivityIndicator();
        // The indicator stays up until the callback runs. Success finishes the whole host activity
        // rather than popping this screen; failure shows the returned message and leaves the
        // screen open.
        MedicalManager.getSharedInstance().cancelUploadedPrescription(consultationPrescriptionListData.getRequestId(), (success, errorMessage) -> {
            hideActivityIndicator();
            if (success) {
                getAppActivity().finish();
            } else {
                Toast.makeText(getAppActivity(), errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_consultation_prescription;
    }

    /**
     * Creates the same item view holder that loadPrescription builds by hand, handing each one the
     * list entry's HMO partner, so it needs a non-null list entry.
     */
    private class ConsultationPrescriptionAdapter extends ViewHolderArrayAdapter<ConsultationPrescriptionData> {

        private ConsultationPrescriptionAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public ViewHolder<ConsultationPrescriptionData> getNewViewHolder(int identifier) {
            return new ConsultationPrescriptionViewHolder(consultationPrescriptionListData.getHmoPartner());
        }
    }

    /**
     * The status string is upper-cased and matched to a PrescriptionStatus name. A name that
     * matches none falls back to the pending color, as does any constant other than PARTIAL,
     * REJECTED or DONE. For example, "done" becomes DONE and gets the done text color.
     */
    private int getTextColorByStatus(String status) {
        PrescriptionStatus statusCategory;
        try {
            statusCategory = PrescriptionStatus.valueOf(status.toUpperCase());
        } catch (IllegalArgumentException e) {
            return getContext().getResources().getColor(R.color.status_pending_text);
        }
        switch (statusCategory) {
            case PARTIAL:
                return getContext().getResources().getColor(R.color.status_partial_text);
            case REJECTED:
                return getContext().getResources().getColor(R.color.status_rejected_text);
            case DONE:
                return getContext().getResources().getColor(R.color.status_done_text);
            default:
                return getContext().getResources().getColor(R.color.status_pending_text);
        }
    }

    /**
     * Uses the same mapping as getTextColorByStatus, but returns backgrounds: purple for PARTIAL,
     * pink for REJECTED, green for DONE, and gray for unknown names and every other constant.
     */
    private Drawable getBgDrawableByStatus(String status) {
        PrescriptionStatus statusCategory;
        try {
            statusCategory = PrescriptionStatus.valueOf(status.toUpperCase());
        } catch (IllegalArgumentException e) {
            return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_gray);
        }
        switch (statusCategory) {
            case PARTIAL:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_purple);
            case REJECTED:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_pink);
            case DONE:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_green);
            default:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_gray);
        }
    }
}
