/*
 * Lists a medical profile's consultation results and opens the detail activity for a tapped row.
 * createView binds the layout, names the header from the cached profile, attaches an array adapter
 * and starts the fetch, and the try-again button repeats that fetch. The callback either loads the
 * list into the adapter or switches to an access-denied or connection-lost state. The app bar's
 * scroll offset fades the consultation label as the bar collapses.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMyHealthConsultationListBinding;
import com.lorlador.lorlador.menu.medical.db.ConsultationResult;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;

public class ConsultationListScreen extends AppScreen {

    private ScreenMyHealthConsultationListBinding binding;

    /**
     * Starts empty and is refilled in place by each successful fetch.
     */
    private InternalAdapter consultationDetailAdapter;
    private long medicalId;

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_consultation_list;
    }

    public static ConsultationListScreen newInstance(long medicalId) {

        ConsultationListScreen screen = new ConsultationListScreen();

        screen.getSafeArguments().putLong("medicalId", medicalId);

        return screen;

    }

    @Override
    public void initializeData(Bundle args) {

        super.initializeData(args);

        medicalId = getSafeArguments().getLong("medicalId");

    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {

        super.createView(view, savedInstanceState);

        binding = ScreenMyHealthConsultationListBinding.bind(view);

        LorladorAnalytics.getSharedInstance().trackScreen("Doctor Consultation Result List");

        final PersonalInfo pi = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoById(medicalId);

        if(pi != null) {
            binding.headerName.setText(pi.getFullName());
        } else {
            // Without a cached profile the header is hidden rather than left blank.
            binding.headerName.setVisibility(View.GONE);
        }

        consultationDetailAdapter = new InternalAdapter();

        binding.listConsultations.setAdapter(consultationDetailAdapter);
        binding.listConsultations.setOnItemClickListener((parent, view1, position, id) -> {

            // The adapter reports each consultation's id as its item id, and that id is passed on
            // together with the profile id.
            ConsultationResult consult = consultationDetailAdapter.getItem(position);

            ConsultationDetailActivity.launch(getAppActivity(), consult.getId(), medicalId);

        });

        setupClickListeners();

        getConsultationList();

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {

            // verticalOffset runs from 0 when the bar is fully expanded down to minus the total
            // scroll range, so dividing by the negated range gives 0 to 1. Doubling that makes the
            // label fully transparent at half collapse: with a range of 200 and an offset of -50,
            // the ratio is 0.25 and alpha is 0.5.
            final float max = -appBarLayout.getTotalScrollRange();

            binding.consultLabel.setAlpha(1.0f - ((verticalOffset / max) * 2.0f));

        });

    }

    private void setupClickListeners() {

        binding.tryAgain.setOnClickListener(view -> {
            getConsultationList();
        });

        binding.backButton.setOnClickListener(view -> {
            getAppActivity().onBackPressed();
        });

    }

    private void getConsultationList() {

        // The callback hides the spinner again at its end on both paths, unless the view is
        // already gone.
        binding.progressBar.setVisibility(View.VISIBLE);

        MedicalManager.ConsultationListCallback callback = (list, error) -> {

            if(getView() == null) { return; }

            if(list != null) {

                // A success clears any earlier error layout, and the empty state appears only for
                // a zero-length list.
                binding.connectionLostLayout.setVisibility(View.GONE);
                binding.tryAgain.setVisibility(View.GONE);
                binding.llEmptyState.setVisibility(list.size() == 0 ? View.VISIBLE: View.GONE);

                consultationDetailAdapter.updateList(list);
                consultationDetailAdapter.notifyDataSetChanged();

            } else {

                // On failure the empty state is shown. The access-denied code swaps in the error
                // title, details and image. The unknown-error code adds the connection-lost layout
                // and the retry button. Any other code, or a null error, leaves only the empty
                // state.
                binding.llEmptyState.setVisibility(View.VISIBLE);

                if(error != null && error.code.equals("MEDICAL_HISTORY_ACCESS_DENIED")) {

                    binding.tvErrorTitle.setText(R.string.str_my_health_list_access_error_title);
                    binding.tvErrorDetails.setText(error.getDetails());
                    binding.ivError.setVisibility(View.VISIBLE);
                    binding.ivEmpty.setVisibility(View.GONE);
                } else if(error != null && error.code.equals("UNKNOWN_ERROR")) {
                    binding.connectionLostLayout.setVisibility(View.VISIBLE);
                    binding.tryAgain.setVisibility(View.VISIBLE);
                }

            }

            binding.progressBar.setVisibility(View.GONE);

        };

        MedicalManager.getSharedInstance().getConsultationList(medicalId, callback);

    }

    /**
     * Array adapter whose rows are ConsultationResultViewHolder instances and whose item ids are
     * consultation ids.
     */
    private static class InternalAdapter extends ViewHolderArrayAdapter<ConsultationResult> {

        private InternalAdapter() {

            super(new ArrayList<>());

        }

        @Override
        public long getItemId(int i) {
            return getItem(i).getId();
        }

        @Override
        public ViewHolder<ConsultationResult> getNewViewHolder(int i) {
            return new ConsultationResultViewHolder();
        }

    }

}
