/*
 * Shows the details of one prescription and lets the user download, email, book or cancel it. The
 * ids come from the arguments, and the header first shows the cached profile name. MedicalManager
 * then fetches the detail asynchronously. On success the result is stored in `prescription` and
 * the header, patient details, items and attachments are filled from it. On failure a toast is
 * shown and the screen navigates back. The click handlers read `prescription`, so they rely on
 * that fetch having completed.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMyHealthConsultationPrescriptionBinding;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.menu.medical.api.data.UploadPrescriptionAttachmentData;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResultDetail;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResultItem;
import com.lorlador.lorlador.menu.medical.db.PrescriptionStatus;
import com.lorlador.lorlador.menu.medical.db.PrescriptionType;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.menu.medical.ui.COVIDPatientDetailViewHolder;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.ReadWriteFilePermissionRule;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.util.Arrays;
import java.util.List;

public class PrescriptionResultDetailScreen extends AppScreen {

    private ScreenMyHealthConsultationPrescriptionBinding binding;
    /**
     * Id of the prescription passed to getPrescriptionDetail.
     */
    private long resultId;
    /**
     * Profile id used only to look up the cached name shown before the detail arrives.
     */
    private long medicalId;
    /**
     * Null until getPrescriptionDetail succeeds; every load* method and the download, email, book
     * and cancel handlers read it.
     */
    private PrescriptionResultDetail prescription;

    /**
     * Wraps downloads in the medical-download file permission rule; the download runs only inside
     * its evaluate callback.
     */
    private AppPermissionsHelper downloadPermissionsHelper;

    /**
     * The ids go into the argument bundle, which initializeData reads back under the same keys.
     */
    public static PrescriptionResultDetailScreen newInstance(long resultId, long medicalId) {
        PrescriptionResultDetailScreen instance = new PrescriptionResultDetailScreen();
        instance.getSafeArguments().putLong("resultId", resultId);
        instance.getSafeArguments().putLong("medicalId", medicalId);
        return instance;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        resultId = getSafeArguments().getLong("resultId");
        medicalId = getSafeArguments().getLong("medicalId");
        // Created before createView so that downloadFile always finds it ready.
        this.downloadPermissionsHelper = new AppPermissionsHelper(this, ReadWriteFilePermissionRule.forMedicalDownload());
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_consultation_prescription;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        this.binding = ScreenMyHealthConsultationPrescriptionBinding.bind(view);

        // Shows the cached profile name straight away, or clears it when there is no cached entry;
        // loadHeader later overwrites or hides it once the owner is known.
        PersonalInfo medicalInfo = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoById(medicalId);
        if (medicalInfo != null) {
            binding.txtHeaderName.setText(medicalInfo.getFullName());
        } else {
            binding.txtHeaderName.setText(null);
        }

        setupClickListeners();
        loadDetails();

        LorladorAnalytics.getSharedInstance().trackScreen("Doctor Prescription Detail Screen");
    }

    private void setupClickListeners() {
        binding.btnDownload.setOnClickListener(v -> {
            // Ignores taps that arrive after the view has been destroyed.
            if (getView() == null) return;
            AppAlertDialog.newInstance()
                    .setNegativeButton("Cancel")
                    .setItemsList(Arrays.asList("Download as PDF", "Download as Image", "Send PDF to Email"))
                    .setListener(new AppDialogListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only non-negative indices are list positions. 0, 1 and 2 follow the
                            // order of the items list above, so reordering that list means
                            // reordering these branches.
                            if (which < 0) return;
                            if (which == 0) downloadFile(false);
                            else if (which == 1) downloadFile(true);
                            else if (which == 2) sendFile();
                        }
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    })
                    .showSafe(getChildFragmentManager(), "DownloadSelect");
        });
        // This button is made visible only when the lab test booking and its booking are both
        // non-null (see loadHeader and loadPrescription).
        binding.btnBook.setOnClickListener(v -> 
                PrescribedTestActivity.launch(getAppActivity(), prescription.getLabTestBooking(), prescription.getLabTestBooking().getProfileId()));
        binding.backButton.setOnClickListener(v -> getAppActivity().onBackPressed());

        binding.btnCancel.setOnClickListener(v -> {
            // The indicator stays up until the cancel callback runs. Success closes the whole
            // activity, not just this screen; failure shows the server message.
            showActivityIndicator();
            MedicalManager.getSharedInstance().cancelUploadedPrescription(prescription.getRequestId(), (success, message) -> {
                hideActivityIndicator();
                if (success) {
                    getAppActivity().finish();
                } else {
                    Toast.makeText(getAppActivity(), message, Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    private void loadDetails() {
        // The spinner is hidden only on success; the failure path leaves the screen instead.
        binding.contProgressBar.setVisibility(View.VISIBLE);
        MedicalManager.getSharedInstance().getPrescriptionDetail(resultId, (result, error) -> {
            // The response can arrive after the view is gone, and touching the binding then must
            // be avoided.
            if (getView() == null) return;
            if (result != null) {
                binding.contProgressBar.setVisibility(View.GONE);
                // Stored before the load* calls because each of them reads the field rather than
                // taking a parameter.
                prescription = result;
                loadHeader();
                loadPatientDetails();
                loadPrescription();
                loadAttachments();
            } else {
                // A null or empty error skips the toast, but the screen still navigates back.
                if (error != null && !error.isEmpty()) {
                    Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
                }
                getAppActivity().onBackPressed();
            }
        });
    }

    private void loadHeader() {
        if (prescription == null) return;

        PersonalInfo owner = prescription.getOwner();

        if (owner != null) {
            binding.txtHeaderName.setText(owner.getFullName());
        }

        // Only DRUG gets the medicine texts; every other type gets the laboratory label and
        // download text.
        binding.txtTestLabel.setText(prescription.getType() == PrescriptionType.DRUG ?
                getString(R.string.str_medical_prescription) : getString(R.string.str_lab_prescription));

        binding.btnDownload.setText(prescription.getType() == PrescriptionType.DRUG ?
                getString(R.string.str_download_medicine_prescription) : getString(R.string.str_download_laboratory_prescription));

        // When the owner is null, this hides the header name, including any cached name set in
        // createView.
        initializeProfile();

        if (prescription != null) {

            if (prescription.getStatusLabel() != null) {

                // The badge is hidden when the label is null or the category is NONE. Otherwise
                // the category picks its colours, for example REJECTED gives the pink background
                // with the rejected text colour.
                if (prescription.getStatusCategory() == PrescriptionStatus.NONE) {
                    binding.txtPrescriptionStatus.setVisibility(View.GONE);
                } else {
                    binding.txtPrescriptionStatus.setText(prescription.getStatusLabel());

                    Drawable bgDrawable = getBgDrawableByStatus(prescription.getStatusCategory());
                    int textColor = getTextColorByStatus(prescription.getStatusCategory());

                    binding.txtPrescriptionStatus.setTextColor(textColor);
                    binding.txtPrescriptionStatus.setBackground(bgDrawable);
                }

            } else {
                binding.txtPrescriptionStatus.setVisibility(View.GONE);
            }

            // Book is shown only when a booking exists. loadPrescription recomputes the same rule.
            boolean showBook = prescription.getLabTestBooking() != null && prescription.getLabTestBooking().getBooking() != null;
            binding.btnBook.setVisibility((showBook)? View.VISIBLE : View.GONE);
        } else {
            binding.txtPrescriptionStatus.setVisibility(View.GONE);
        }
    }

    private void initializeProfile() {
        if (prescription != null && prescription.getOwner() != null) {
            binding.txtHeaderName.setText(prescription.getOwner().getFullName());
        } else {
            binding.txtHeaderName.setVisibility(View.GONE);
        }
    }


    /**
     * Each item gets its own view holder inserted at index 0, so rows end up in reverse order:
     * items A, B, C display as C, B, A. The download button is hidden when the item list is null
     * or empty.
     */
    private void loadPrescription() {
        if (prescription != null && prescription.getItems() != null) {
            List<PrescriptionResultItem> items = prescription.getItems();
            for (PrescriptionResultItem item : items) {
                // Every row receives the prescription's HMO partner alongside its item.
                PrescriptionDetailViewHolder viewHolder = new PrescriptionDetailViewHolder(prescription.getHmoPartner());
                viewHolder.createAndHoldView(getAppActivity());
                viewHolder.updateObject(item);
                binding.contPrescription.addView(viewHolder.getView(), 0);
            }
            //Hide the download button if no items.
            if (items.size() == 0) {
                binding.btnDownload.setVisibility(View.GONE);
            }
        } else {
            //Hide the download button if no items.
            binding.btnDownload.setVisibility(View.GONE);
        }

        // With at least one attachment, Cancel shows only for PENDING status. Without attachments
        // its visibility is left as the layout set it.
        if(prescription != null && prescription.getAttachmentDetail() != null
                && prescription.getAttachmentDetail().size() > 0){

            binding.btnCancel.setVisibility((prescription.getStatusCategory() == PrescriptionStatus.PENDING)?
                    View.VISIBLE : View.GONE);
        }

        boolean showBook = prescription != null  && prescription.getLabTestBooking() != null && prescription.getLabTestBooking().getBooking() != null;
        binding.btnBook.setVisibility((showBook)? View.VISIBLE : View.GONE);
    }

    /**
     * Runs only from the loadDetails success path after `prescription` is set, so it reads the
     * field without a null check. Attachments are appended in list order.
     */
    private void loadAttachments() {
        if (prescription.getAttachmentDetail() != null) {
            for(UploadPrescriptionAttachmentData item : prescription.getAttachmentDetail()){
                UploadPrescriptionViewHolder viewHolder = new UploadPrescriptionViewHolder();
                viewHolder.createAndHoldView(getAppActivity());
                viewHolder.updateObject(item);
                binding.contAttachments.addView(viewHolder.getView());
            }
        }

        if(prescription.getAttachmentDetail() != null
                && prescription.getAttachmentDetail().size() > 0){

            binding.btnCancel.setVisibility((prescription.getStatusCategory() == PrescriptionStatus.PENDING)?
                    View.VISIBLE : View.GONE);
        }
    }

    private void loadPatientDetails() {
        List<ResultLabelValueData> detailsList = prescription != null ? prescription.getPatientDetails() : null;

        // An empty list hides the whole section. A null list leaves the section as the layout set
        // it and adds nothing.
        if (detailsList != null && detailsList.size() == 0) {
            binding.contPatientDetails.setVisibility(View.GONE);
        }

        if (detailsList == null) {
            return;
        }

        for (ResultLabelValueData item : detailsList) {
            COVIDPatientDetailViewHolder viewHolder = new COVIDPatientDetailViewHolder();
            viewHolder.createAndHoldView(getActivity());
            viewHolder.updateObject(item);
            binding.contPatientDetails.addView(viewHolder.getView());
        }
    }

    /**
     * Does nothing when there is no manager or a fragment with this tag is already attached, so
     * repeated calls don't stack copies. Otherwise it replaces the container content and pushes
     * the transaction onto the back stack under the tag. An IllegalStateException from commit,
     * such as one after the state is saved, is only printed.
     */
    public void display(FragmentManager fm, int containerId, String tag) {
        if (fm == null || fm.findFragmentByTag(tag) != null) return;
        try {
            fm.beginTransaction()
                    .setCustomAnimations(R.animator.enter_from_left, R.animator.exit_to_right, R.animator.enter_from_right, R.animator.exit_to_left)
                    .replace(containerId, this, tag)
                    .addToBackStack(tag)
                    .commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void downloadFile(boolean asImage) {
        // Copies the field into a local so the permission callback uses the prescription as it was
        // at click time.
        PrescriptionResultDetail result = prescription;
        if (getView() == null || result == null) return;
        downloadPermissionsHelper.evaluate(helper -> {
            // asImage selects the image variant of the download link instead of the PDF one.
            MedicalManager.getSharedInstance().getDownloadHelper()
                    .smartDownload(getAppActivity(), result.generateDownloadApiLink(asImage));
        });
    }

    private void sendFile() {
        PrescriptionResultDetail result = prescription;
        if (getView() == null || result == null) return;

        // The dialog supplies the entered address and its own callback; the manager sends the
        // prescription id to that address and reports back through the same callback.
        new MedicalDocumentEmailDialog().withListener((dialog, email, callback) -> {
            MedicalManager.getSharedInstance().prescriptionEmail(result.getId(), email, callback);
        }).show(getChildFragmentManager(), "EmailDocument");

        LorladorAnalytics.getSharedInstance().trackScreen("Get Prescription via Email");
    }

    /**
     * PARTIAL, REJECTED and DONE each have their own text colour; PENDING and any other value fall
     * back to the pending colour. The list row view holder uses the same mapping.
     */
    private int getTextColorByStatus(PrescriptionStatus status) {
        switch (status) {
            case PARTIAL:
                return getAppActivity().getResources().getColor(R.color.status_partial_text);
            case REJECTED:
                return getAppActivity().getResources().getColor(R.color.status_rejected_text);
            case DONE:
                return getAppActivity().getResources().getColor(R.color.status_done_text);
            case PENDING:
            default:
                return getAppActivity().getResources().getColor(R.color.status_pending_text);
        }
    }

    /**
     * The background uses the same category mapping: purple, pink and green, with gray for PENDING
     * and anything else.
     */
    private Drawable getBgDrawableByStatus(PrescriptionStatus status) {
        switch (status) {
            case PARTIAL:
                return ContextCompat.getDrawable(getAppActivity(), R.drawable.bg_round_rect_light_purple);
            case REJECTED:
                return ContextCompat.getDrawable(getAppActivity(), R.drawable.bg_round_rect_light_pink);
            case DONE:
                return ContextCompat.getDrawable(getAppActivity(), R.drawable.bg_round_rect_light_green);
            case PENDING:
            default:
                return ContextCompat.getDrawable(getAppActivity(), R.drawable.bg_round_rect_light_gray);
        }
    }
}
