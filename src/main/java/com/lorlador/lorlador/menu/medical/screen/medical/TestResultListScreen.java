/*
 * Lists the lab results for one medical id and opens ResultActivity for the tapped result.
 * initializeData reads medicalId from the arguments before createView uses it for the header
 * lookup and the load. getMedicalOrders runs when the view is created and again from the try-again
 * button. Its callback fills the adapter and sets the click listener, or it shows the
 * access-denied or connection-lost state. An app bar offset listener fades the top toolbar
 * container as the header collapses.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMyHealthTestResultListBinding;
import com.lorlador.lorlador.menu.medical.db.LabResult;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;

public class TestResultListScreen extends AppScreen {

    private long medicalId;
    private ScreenMyHealthTestResultListBinding binding;
    private InternalAdapter medicalOrdersAdapter;

    public static TestResultListScreen newInstance(long medicalId) {
        TestResultListScreen fragment = new TestResultListScreen();
        // The id is stored only in the arguments; initializeData copies it into the field.
        fragment.getSafeArguments().putLong("medicalId", medicalId);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_test_result_list;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        // Initialize stuff
        medicalId = getArguments() != null ? getArguments().getLong("medicalId") : 0;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenMyHealthTestResultListBinding.bind(view);

        // Tracking
        LorladorAnalytics.getSharedInstance().trackScreen("Test Results");

        // Init header profile short details
        PersonalInfo medicalInfo = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoById(medicalId);
        // If no medical info for this id is cached, the header name is hidden instead of being
        // left blank.
        if (medicalInfo != null) {
            binding.headerName.setText(medicalInfo.getFullName());
        } else {
            binding.headerName.setVisibility(View.GONE);
        }

        // Initialize list
        medicalOrdersAdapter = new InternalAdapter();
        binding.listMedicalOrders.setAdapter(medicalOrdersAdapter);

        // Set the state
        binding.progressBar.setVisibility(View.VISIBLE);

        // Get medical orders
        getMedicalOrders();

        // Set button click events
        binding.backButton.setOnClickListener(v -> backButtonClicked());

        // Try again
        binding.tryAgain.setOnClickListener(v -> tryAgainOnClick());

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset goes from 0 down to minus the scroll range. With a range of 200 and
            // an offset of -50, the percentage is 0.25 and the alpha is 0.5; at half collapse the
            // alpha reaches 0.
            float positionPercentage = verticalOffset / (float) -appBarLayout.getTotalScrollRange();
            binding.toolbarTopContainer.setAlpha(1 - positionPercentage * 2);
        });
    }

    private void getMedicalOrders() {
        MedicalManager.LabResultListCallback labResultListCallback = (items, error) -> {
            // A callback that arrives after the view is destroyed returns before touching the
            // binding.
            if (getView() == null) return;

            if (items != null) {

                // A successful load clears the connection-lost layout and the try-again button
                // left by an earlier failure.
                binding.connectionLostLayout.setVisibility(View.GONE);
                binding.tryAgain.setVisibility(View.GONE);
                binding.llEmptyState.setVisibility((items.size() == 0) ? View.VISIBLE : View.GONE);
                medicalOrdersAdapter.updateList(items);
                medicalOrdersAdapter.notifyDataSetChanged();

                // The listener is re-set on each load and captures this load's list, so position
                // matches the adapter filled from the same list.
                binding.listMedicalOrders.setOnItemClickListener((adapterView, view, position, l) -> {
                    ResultActivity.launch(getAppActivity(), items.get(position), medicalId);
                });

            } else {

                // A failed load shows the empty state. The access-denied code replaces the title,
                // details and icon, UNKNOWN_ERROR shows the retry controls, and any other error
                // shows only the empty view.
                binding.llEmptyState.setVisibility(View.VISIBLE);
                // Access denied error
                if (error != null && error.code.equals("MEDICAL_HISTORY_ACCESS_DENIED")) {
                    binding.tvErrorTitle.setText(R.string.str_my_health_list_access_error_title);
                    binding.tvErrorDetails.setText(error.getDetails());
                    binding.ivError.setVisibility(View.VISIBLE);
                    binding.ivEmpty.setVisibility(View.GONE);
                } else if (error != null && error.code.equals("UNKNOWN_ERROR")) {
                    binding.connectionLostLayout.setVisibility(View.VISIBLE);
                    binding.tryAgain.setVisibility(View.VISIBLE);
                }

            }

            // Hide progress
            binding.progressBar.setVisibility(View.GONE);
        };

        // The medical id read in initializeData chooses which results are loaded.
        MedicalManager.getSharedInstance().loadLabResultList(medicalId, labResultListCallback);
    }

    private void tryAgainOnClick() {
        // A retry runs the same request and callback as the first load.
        getMedicalOrders();
    }

    private void backButtonClicked() {
        // This goes through the host activity's own back handling.
        getAppActivity().onBackPressed();
    }

    /**
     * Static, so it holds no reference to the screen; it starts empty and gets content from
     * updateList.
     */
    private static class InternalAdapter extends ViewHolderArrayAdapter<LabResult> {
        private InternalAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public ViewHolder<LabResult> getNewViewHolder(int type) {
            return new TestResultViewHolder();
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the lab result ids.
            return getItem(position).getId();
        }
    }

}
