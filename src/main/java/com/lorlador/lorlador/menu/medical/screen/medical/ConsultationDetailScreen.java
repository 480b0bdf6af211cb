/*
 * Shows one consultation's result: patient details, assessment, plan, drug and lab prescriptions,
 * and downloadable medical certificates. The ids arrive in the arguments bundle and are read in
 * initializeData. createView fills the header from the cached profile and then fetches the full
 * detail through MedicalManager. When the detail arrives it is stored in consultationResultData,
 * which every load method and click listener reads; a failed fetch shows any message and goes
 * back. Certificate rows call evaluateDownload, which offers PDF, image or email, and each
 * download runs inside the file permission helper's evaluate callback.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMyHealthConsultationDetailBinding;
import com.lorlador.lorlador.menu.medical.api.data.MedicalCertificateData;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.menu.medical.db.ConsultationResultDetail;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResultDetail;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.menu.medical.ui.COVIDPatientDetailViewHolder;
import com.lorlador.lorlador.menu.medical.ui.MyHealthConsultationViewHolder;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.ReadWriteFilePermissionRule;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.util.Arrays;
import java.util.List;

public class ConsultationDetailScreen extends AppScreen {

    private long consultId;
    private long medicalId;

    private ScreenMyHealthConsultationDetailBinding binding;

    /**
     * Null until getConsultationDetail returns data, so the button listeners check it and taps
     * made before then do nothing.
     */
    private ConsultationResultDetail consultationResultData;

    public static ConsultationDetailScreen newInstance(long consultId, long medicalId) {

        ConsultationDetailScreen screen = new ConsultationDetailScreen();

        // The bundle is set before getSafeArguments is called, so both ids land in this fragment's
        // own arguments, where initializeData reads them back.
        screen.setArguments(new Bundle());
        screen.getSafeArguments().putLong("consultId", consultId);
        screen.getSafeArguments().putLong("medicalId", medicalId);

        return screen;

    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_consultation_detail;
    }

    @Override
    public void initializeData(Bundle args) {

        super.initializeData(args);

        consultId = getSafeArguments().getLong("consultId");
        medicalId = getSafeArguments().getLong("medicalId");

        // Built before any view exists because downloadFile calls evaluate on it; the rule it
        // checks comes from forMedicalDownload.
        downloadPermissionsHelper = new AppPermissionsHelper(
                this,
                ReadWriteFilePermissionRule.forMedicalDownload()
        );

    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {

        super.createView(view, savedInstanceState);

        binding = ScreenMyHealthConsultationDetailBinding.bind(view);

        // The cached profile gives the header a name at once, and null clears the text when the
        // cache has no entry. The name is replaced later by the consultation owner's name if the
        // fetch returns an owner.
        final PersonalInfo pi = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoById(medicalId);
        if(pi != null) {
            binding.txtHeaderName.setText(pi.getFullName());
        } else {
            binding.txtHeaderName.setText(null);
        }

        setupClickListeners();

        loadConsultationResultDetail();

    }

    private void setupClickListeners() {

        binding.backButton.setOnClickListener(view -> {
            getAppActivity().onBackPressed();
        });

        // The medication area and the lab area each have two buttons that open the same
        // PrescriptionResultDetailActivity. Each passes that prescription's id along with the
        // medical profile id.
        binding.btnViewPrescription.setOnClickListener(view -> {
            if (consultationResultData != null && consultationResultData.getDrugPrescription() != null) {
                PrescriptionResultDetailActivity.launch(getAppActivity(), consultationResultData.getDrugPrescription().getId(), medicalId);
            }
        });

        binding.btnMedicalPrescript.setOnClickListener(view -> {
            if (consultationResultData != null && consultationResultData.getDrugPrescription() != null) {
                PrescriptionResultDetailActivity.launch(getAppActivity(), consultationResultData.getDrugPrescription().getId(), medicalId);
            }
        });

        binding.btnViewLab.setOnClickListener(view -> {
            if(consultationResultData != null && consultationResultData.getLabPrescription() != null) {
                PrescriptionResultDetailActivity.launch(getAppActivity(), consultationResultData.getLabPrescription().getId(), medicalId);
            }
        });

        binding.btnLabPerscript.setOnClickListener(view -> {
            if(consultationResultData != null && consultationResultData.getLabPrescription() != null) {
                PrescriptionResultDetailActivity.launch(getAppActivity(), consultationResultData.getLabPrescription().getId(), medicalId);
            }
        });

    }

    private void loadConsultationResultDetail() {

        binding.contProgressBar.setVisibility(View.VISIBLE);

        // The lambda parameter shadows the field of the same name, and the field is assigned from
        // it only on success.
        MedicalManager.getSharedInstance().getConsultationDetail(consultId, (consultationResultData, errorMessage) -> {

            // The response can arrive after the view is destroyed; returning here keeps the
            // callback off a released binding.
            if(getView() == null) { return; }

            if(  consultationResultData != null ) {

                binding.contProgressBar.setVisibility(View.GONE);

                this.consultationResultData = consultationResultData;
                PersonalInfo owner = consultationResultData.getOwner();
                if(owner != null) {
                    binding.txtHeaderName.setText( owner.getFullName() );
                }

                // Each load method below reads consultationResultData without its own null check,
                // so they must run only after the field is set above.
                loadPatientDetails();
                loadAssessment();
                loadPlan();
                loadPrescription();
                loadMedicalCertificate();

            } else {

                // On this path the spinner is left visible, and the screen leaves through
                // onBackPressed whether or not a message was shown.
                if(errorMessage != null && !errorMessage.isEmpty()) {
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                }

                getAppActivity().onBackPressed();

            }

        });

    }

    private void loadPrescription() {

        // Each section is hidden when its prescription is absent. A prescription that is present
        // but has a null label shows "--".
        binding.contMedication.setVisibility(consultationResultData.getDrugPrescription() == null ? View.GONE : View.VISIBLE);
        binding.contLaboratory.setVisibility(consultationResultData.getLabPrescription() == null ? View.GONE : View.VISIBLE);

        if( consultationResultData.getDrugPrescription() != null) {
            String medications = consultationResultData.getDrugPrescription().getLabel() != null ? consultationResultData.getDrugPrescription().getLabel() : "--";
            binding.txtMedications.setText(medications);
        }

        if( consultationResultData.getLabPrescription() != null) {
            String labTest = consultationResultData.getLabPrescription().getLabel() != null ? consultationResultData.getLabPrescription().getLabel() : "--";
            binding.txtLabTest.setText(labTest);
        }

    }

    private void loadAssessment() {
        // When the assessment detail is null, the text view keeps the text the layout gives it;
        // loadPlan treats a missing plan the same way.
        if( consultationResultData.getAssessmentDetail() != null) {
            binding.txtAssessment.setText(consultationResultData.getAssessmentDetail().getValue());
        }
    }

    private void loadPlan() {
        if( consultationResultData.getPlanDetail() != null) {
            binding.txtPlan.setText(consultationResultData.getPlanDetail().getValue());
        }
    }

    private void loadPatientDetails() {

        // One view holder is built for each label/value pair and its view appended to the
        // container. The list is iterated without a null check, so getPatientDetails must return a
        // list, possibly empty.
        for(ResultLabelValueData patientDetailVal: consultationResultData.getPatientDetails()) {

            COVIDPatientDetailViewHolder patientDetailViewHolder = new COVIDPatientDetailViewHolder();
            patientDetailViewHolder.createAndHoldView(getActivity());
            patientDetailViewHolder.updateObject(patientDetailVal);

            binding.contPatientDetails.addView(patientDetailViewHolder.getView());

        }

    }

    private void loadMedicalCertificate() {

        // Hidden first, so a null or empty certificate list leaves the section hidden.
        binding.contMedicalCertificate.setVisibility(View.GONE);

        if( consultationResultData.getCertificates() != null && consultationResultData.getCertificates().size() > 0) {

            binding.contMedicalCertificate.setVisibility(View.VISIBLE);

            // The adapter is built once per screen instance and keeps the certificate list it was
            // first given; later calls only rebind that same adapter.
            if(adapter == null) {
                adapter = new MyHealthConsultationAdapter(getContext(), consultationResultData.getCertificates(), this::evaluateDownload);
            }

            binding.contCertificate.setAdapter(adapter);

        }

    }

    /**
     * Same guarded replace as COVIDResultListScreen.display: it is skipped when the tag is already
     * present, and a commit after state save is caught and logged.
     */
    public void display(FragmentManager fm, int viewId, String tag) {

        if(fm == null) { return; }

        if(fm.findFragmentByTag(tag) == null) {

            try {

                fm.beginTransaction()
                        .setCustomAnimations(
                                R.animator.enter_from_left,
                                R.animator.exit_to_right,
                                R.animator.enter_from_right,
                                R.animator.exit_to_left)
                        .replace(viewId, this, tag)
                        .addToBackStack(tag)
                        .commit();

            } catch (IllegalStateException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Lets the adapter hand a tapped row back to the screen; loadMedicalCertificate supplies
     * evaluateDownload as a method reference.
     */
    public interface CertificateCallback {
        void onCertificateClick(MyHealthConsultationViewHolder holder);
    }

    /**
     * Maps the certificate list to RecyclerView rows, reading the list it was given by index.
     */
    static class MyHealthConsultationAdapter extends RecyclerView.Adapter<MyHealthConsultationViewHolder> {

        private final List<MedicalCertificateData> data;
        private final LayoutInflater mInflater;
        private final CertificateCallback callback;

        MyHealthConsultationAdapter(Context context, List<MedicalCertificateData> data, CertificateCallback callback) {
            mInflater = LayoutInflater.from(context);
            this.data = data;
            this.callback = callback;
        }

        @Override
        public MyHealthConsultationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = mInflater.inflate(R.layout.viewholder_my_health_certificate_download, parent, false);
            // Each holder is an anonymous subclass whose onDownload forwards to the callback, so a
            // download tap on any row reaches evaluateDownload with that holder.
            return new MyHealthConsultationViewHolder(view) {
                @Override
                public void onDownload(MyHealthConsultationViewHolder holder) {
                    MyHealthConsultationAdapter.this.callback.onCertificateClick(holder);
                }
            };
        }

        @Override
        public void onBindViewHolder(MyHealthConsultationViewHolder holder, int position) {
            holder.bind(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private MyHealthConsultationAdapter adapter;
    private AppPermissionsHelper downloadPermissionsHelper;

    /**
     * Returns early when the view is gone. Otherwise it takes the certificate bound to the tapped
     * holder and shows a three-item chooser through the child fragment manager.
     */
    private void evaluateDownload(MyHealthConsultationViewHolder holder) {

        if(getView() == null) { return; }

        final MedicalCertificateData data = holder.data;

        final AppAlertDialog dialog = AppAlertDialog.newInstance()
                .setNegativeButton("Cancel")
                .setItemsList(Arrays.asList("Download as PDF", "Download as Image", "Send PDF to Email"))
                .setListener(new AppDialogListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Negative values are dialog button constants, such as the one for the
                        // Cancel button, not list rows. Rows map 0 to a PDF download, 1 to an
                        // image download and 2 to the email flow; any other index does nothing.
                        if(which < 0) { return; }

                        if(which == 0) {
                            downloadFile(data, false);
                        } else if (which == 1) {
                            downloadFile(data, true);
                        } else if (which == 2) {
                            sendFile(data);
                        }

                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }

                });

        dialog.showSafe(getChildFragmentManager(), "DownloadSelect");

    }

    private void downloadFile(MedicalCertificateData data, boolean isImage) {

        if(getView() == null || data == null) { return; }

        // The download starts only inside the permission helper's callback, and isImage picks
        // which link generateDownloadApiLink builds.
        downloadPermissionsHelper.evaluate((permissionsHelper) -> {

            MedicalManager.getSharedInstance().getDownloadHelper().smartDownload(
                    getAppActivity(),
                    data.generateDownloadApiLink(isImage)
            );

        });

    }

    private void sendFile(MedicalCertificateData data) {

        if(getView() == null || data == null) { return; }

        final MedicalDocumentEmailDialog emailDialog = new MedicalDocumentEmailDialog();

        // The dialog supplies the typed address and its own callback. The request goes out with
        // the certificate id, and the callback is passed to MedicalManager unchanged.
        emailDialog.withListener((dialog, email, callback) -> {

            MedicalManager.getSharedInstance().certificateEmail(data.getId(), email, callback);

        });

        emailDialog.show(getChildFragmentManager(), "EmailDocument");

        // The analytics screen event is recorded when the dialog opens, before any address is
        // sent.
        LorladorAnalytics.getSharedInstance().trackScreen("Get Medical Certificate via Email");

    }

}
