/*
 * Lets the user pick one prescription file, upload it for a medical record, and then open the
 * created prescription's detail screen while closing this flow. initializeData restores both ids
 * from the arguments and creates the attachment picker helper. createView makes sure a positive
 * medical id is known, first from the cache and then by loading the medical profile. A picked file
 * fills attachment and replaces the library button with submit. Submitting uploads only once both
 * an attachment and a positive medical id exist.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.databinding.ScreenUploadPrescriptionBinding;
import com.lorlador.lorlador.helper.AttachmentPickerHelper;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UploadPrescriptionScreen extends AppScreen {

    // Static Members
    private static final String ARG_PROFILE_ID = "profileId";
    private static final String ARG_MEDICAL_ID = "medicalId";
    /**
     * These PNG, JPEG and PDF types are the only ones offered to the picker, and the list is
     * read-only.
     */
    private static final List<String> DEFAULT_ATTACHMENT_MIME_TYPES = Collections.unmodifiableList(Arrays.asList(
            "image/png",
            "image/jpeg",
            "application/pdf"
    ));

    // Attachments
    private AttachmentPickerHelper attachmentPickerHelper;
    /**
     * Null until a file is picked; each later pick replaces it.
     */
    private UploadFileInfo attachment;

    // UI
    private ScreenUploadPrescriptionBinding binding;

    // Data
    private long profileId;
    private long medicalId;
    //=================================================================================================================
    // STATICS
    //=================================================================================================================

    public static UploadPrescriptionScreen newInstance(long profileId, long medicalId) {
        // Both ids are kept in the arguments bundle so they survive recreation.
        Bundle args = new Bundle();
        args.putLong(ARG_PROFILE_ID, profileId);
        args.putLong(ARG_MEDICAL_ID, medicalId);
        UploadPrescriptionScreen fragment = new UploadPrescriptionScreen();
        fragment.setArguments(args);
        fragment.profileId = profileId;
        fragment.medicalId = medicalId;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_upload_prescription;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The current field values are the fallback, so ids set by newInstance survive
            // arguments that lack a key.
            profileId = args.getLong(ARG_PROFILE_ID, profileId);
            medicalId = args.getLong(ARG_MEDICAL_ID, medicalId);
        }

        //Attachments picker helper
        attachmentPickerHelper = new AttachmentPickerHelper(
                UploadPrescriptionScreen.this
                , 1024
                , "MedPres"
        );
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenUploadPrescriptionBinding.bind(view);
        super.createView(view, savedInstanceState);

        // The file card stays hidden until updateAttachmentViews runs after a pick.
        binding.cardFile.setVisibility(View.GONE);

        // Reset the VM policy to one without any checks
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // setVmPolicy is process-wide, so this removes VM checks for the whole app, not just this
        // screen.
        StrictMode.setVmPolicy(builder.build());

        // Make sure we have a medical info id
        if( medicalId <= 0 ) {
            // The cached mapping from profile to medical info is tried before falling back to a
            // network load.
            medicalId = MedicalProfilesManager.getSharedInstance()
                    .getMedicalInfoIdByProfileId(profileId);
        }

        // Load if still not loaded
        if( medicalId <= 0 ) {
            // Show loading
            showActivityIndicator();

            // Load the medical info
            MedicalProfilesManager.getSharedInstance().loadMedicalProfile(
                    profileId,
                    (success, error) -> {
                        // If view destroyed, hide and return now
                        if (getView() == null){
                            return;
                        }

                        // Hide the loading
                        hideActivityIndicator();

                        // On success the id is read again; if it is still 0 or less, submit keeps
                        // doing nothing.
                        if (success) {
                            // Update medical info id
                            medicalId = MedicalProfilesManager.getSharedInstance()
                                    .getMedicalInfoIdByProfileId(profileId);
                        } else {
                            // An error has occurred while loading the medical info
                            Toast.makeText(getAppActivity(), error, Toast.LENGTH_LONG).show();
                        }
                    }
            );
        }

        //Assign listeners
        binding.backButton.setOnClickListener(view1 -> backButtonClicked());
        binding.iconUpload.setOnClickListener(view12 -> iconUploadClicked());
        binding.btnFileLibrary.setOnClickListener(view13 -> btnFileLibraryClicked());
        binding.btnSubmit.setOnClickListener(view14 -> btnSubmitClicked());
    }

    private void updateAttachmentViews() {
        // The preview image is shown only when the picked file has image bytes.
        binding.imgFile.setVisibility(attachment.imageFileBytes != null ? View.VISIBLE : View.GONE);
        binding.cardFile.setVisibility(View.VISIBLE);
        // The library button is hidden after a pick, but the upload icon still opens the picker,
        // so the file can be replaced.
        binding.btnFileLibrary.setVisibility(View.GONE);
        binding.btnSubmit.setVisibility(View.VISIBLE);
    }

    // START EVENT LISTENERS
    private void backButtonClicked(){
        // Go back
        getAppActivity().onBackPressed();
    }

    private void iconUploadClicked() {
        showAttachDialog();
    }

    private void btnFileLibraryClicked() {
        showAttachDialog();
    }

    private void btnSubmitClicked() {
        uploadPrescription();
    }

    private void showAttachDialog() {

        // The picker is not opened while the host activity is missing or finishing.
        if ((getActivity() == null) || (getActivity().isFinishing())) {
            return;
        }
        attachmentPickerHelper.showDialog(DEFAULT_ATTACHMENT_MIME_TYPES, "attach from",
                (fileInfo, error) -> {
                    // The new file replaces any earlier attachment and its preview before the
                    // views are switched to the submit state.
                    this.attachment = fileInfo;
                    binding.imgFile.setImageBitmap(fileInfo.imageBitmap);
                    binding.txtFileName.setText(this.attachment.getSafeFileName());
                    updateAttachmentViews();
                });
    }

    private void uploadPrescription() {
        // Submitting without a picked file or a known medical id is ignored.
        if( attachment == null || medicalId <= 0 ){
            return;
        }
        // Show loading
        showActivityIndicator();

        // The upload uses the medical id resolved in createView and the attachment currently held.
        MedicalManager.getSharedInstance().uploadPrescription(medicalId, attachment, (detail, error) -> {
            // If view destroyed, hide and return now
            if (getView() == null) {
                return;
            }

            // Dismiss
            hideActivityIndicator();

            // If error, show alert
            if (detail == null) {
                Toast.makeText(getAppActivity(), error, Toast.LENGTH_SHORT).show();
                return;
            }

            // The detail screen opens with the new prescription's id, the upload is tracked, and
            // then this activity finishes so back from the detail screen skips the upload form.
            PrescriptionResultDetailActivity.launch(
                    getAppActivity() ,
                    detail.getId() ,
                    medicalId
            );

            //Analytics
            LorladorAnalytics.getSharedInstance().trackUploadedPrescription(medicalId);

            getAppActivity().finish();
        });

    }
    // END EVENT LISTENERS

}
