/*
 * Lists the prescriptions of one medical profile and opens a detail screen or the upload flow from
 * it. The list is requested in createView and again in every onResume, so it refreshes when the
 * user returns from detail or upload; on first display it is requested by both. One callback
 * handles every response. It switches a single shared empty-state layout between plain empty,
 * access denied and connection lost. On success it restores the title and details text captured at
 * creation.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMyHealthPrescriptionListBinding;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResult;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;

public class PrescriptionResultListScreen extends AppScreen {

    private ScreenMyHealthPrescriptionListBinding binding;
    private long medicalId;
    /**
     * Passed only to the upload flow; the list itself is fetched by medicalId.
     */
    private long profileId;
    private InternalAdapter prescriptionListAdapter;
    private View progressBar;
    private Button btnUpload;
    private View llEmptyState;
    /**
     * The layout's original empty-state texts, kept so a successful load can undo the
     * access-denied text written into the same views.
     */
    private CharSequence emptyTitle;
    private CharSequence emptyDetails;

    public static PrescriptionResultListScreen newInstance(long medicalId, long profileId) {
        PrescriptionResultListScreen instance = new PrescriptionResultListScreen();
        instance.getSafeArguments().putLong("medicalId", medicalId);
        instance.getSafeArguments().putLong("profileId", profileId);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_prescription_list;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        this.binding = ScreenMyHealthPrescriptionListBinding.bind(view);
        LorladorAnalytics.getSharedInstance().trackScreen("Doctor Prescription List");

        this.medicalId = getSafeArguments().getLong("medicalId");
        this.profileId = getSafeArguments().getLong("profileId");

        TextView headerName = binding.headerName;
        PersonalInfo medicalInfo = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoById(medicalId);
        if (medicalInfo != null) {
            headerName.setText(medicalInfo.getFullName());
        } else {
            // Without a cached profile the header name is hidden, not cleared.
            headerName.setVisibility(View.GONE);
        }

        this.prescriptionListAdapter = new InternalAdapter();
        binding.listPrescription.setAdapter(prescriptionListAdapter);
        // The row's prescription id and this screen's medicalId are passed to the detail activity.
        binding.listPrescription.setOnItemClickListener((parent, element, position, id) -> {
            PrescriptionResult result = prescriptionListAdapter.getItem(position);
            PrescriptionResultDetailActivity.launch(getAppActivity(), result.getId(), medicalId);
        });

        this.progressBar = binding.progressBar;
        this.progressBar.setVisibility(View.VISIBLE);
        this.llEmptyState = binding.llEmptyState;
        this.emptyTitle = binding.tvErrorTitle.getText();
        this.emptyDetails = binding.tvErrorDetails.getText();
        this.btnUpload = binding.btnUpload;

        this.getPrescriptionList();

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The header fades at twice the scroll rate. For a total range of 200, an offset of
            // -50 gives 1 - 2 × 0.25 = 0.5, and -100 gives 0.
            float maxVerticalOffset = -1.0f * appBarLayout.getTotalScrollRange();
            binding.toolbarTopContainer.setAlpha(1 - (2 * (((float) verticalOffset) / maxVerticalOffset)));
        });

        binding.tryAgain.setOnClickListener(v -> tryAgainOnClick());
        binding.backButton.setOnClickListener(v -> backButtonClicked());
        binding.btnUpload.setOnClickListener(v -> btnUploadClicked());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getPrescriptionList();
    }

    private void getPrescriptionList() {
        MedicalManager.PrescriptionListCallback listCallback = (results, error) -> {
            // Responses arriving after the view is destroyed are dropped, and the progress bar is
            // left untouched.
            if (getView() == null) return;
            if (results != null) {
                // Success resets every error-specific change a previous failure may have made, so
                // a retry that works returns to the normal empty look.
                binding.connectionLostLayout.setVisibility(View.GONE);
                binding.tryAgain.setVisibility(View.GONE);
                btnUpload.setVisibility(View.VISIBLE);
                binding.tvErrorTitle.setText(emptyTitle);
                binding.tvErrorDetails.setText(emptyDetails);
                binding.ivError.setVisibility(View.GONE);
                binding.ivEmpty.setVisibility(View.VISIBLE);

                //Show or hide empty state.
                llEmptyState.setVisibility((results.size() == 0) ? View.VISIBLE : View.GONE);

                // updateList replaces the adapter contents with the new results rather than adding
                // to them.
                prescriptionListAdapter.updateList(results);
                prescriptionListAdapter.notifyDataSetChanged();
            } else {
                // Every failure shows the empty-state container; the error code then decides what
                // goes inside it.
                llEmptyState.setVisibility(View.VISIBLE);

                // Access denied shows the server's details with the error icon and hides upload.
                // UNKNOWN_ERROR shows the connection-lost view with a retry button. Any other or
                // null error keeps the plain empty look with upload available.
                if (error != null && error.code.equals("MEDICAL_HISTORY_ACCESS_DENIED")) {
                    binding.tvErrorTitle.setText(R.string.str_my_health_list_access_error_title);
                    binding.tvErrorDetails.setText(error.getDetails());
                    binding.ivError.setVisibility(View.VISIBLE);
                    binding.ivEmpty.setVisibility(View.GONE);
                    btnUpload.setVisibility(View.GONE);
                } else if (error != null && error.code.equals("UNKNOWN_ERROR")) {
                    binding.connectionLostLayout.setVisibility(View.VISIBLE);
                    binding.tryAgain.setVisibility(View.VISIBLE);
                    btnUpload.setVisibility(View.GONE);
                } else {
                    btnUpload.setVisibility(View.VISIBLE);
                }
            }
            // Reached for both success and failure, so the spinner from createView is always
            // hidden once a live response arrives.
            progressBar.setVisibility(View.GONE);
        };
        MedicalManager.getSharedInstance().getPrescriptionList(medicalId, listCallback);
    }

    void tryAgainOnClick() {
        getPrescriptionList();
    }

    void backButtonClicked() {
        getAppActivity().onBackPressed();
    }

    void btnUploadClicked() {
        UploadPrescriptionActivity.launch(getAppActivity(), profileId, medicalId);
    }

    /**
     * Starts empty and is filled by updateList. Item ids are prescription ids, and every row uses
     * the same view holder type regardless of viewType.
     */
    private static class InternalAdapter extends ViewHolderArrayAdapter<PrescriptionResult> {

        private InternalAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public long getItemId(int position) {
            return this.getItem(position).getId();
        }

        @Override
        public ViewHolder<PrescriptionResult> getNewViewHolder(int viewType) {
            return new PrescriptionResultListItemViewHolder();
        }
    }
}
