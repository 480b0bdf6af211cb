/*
 * Lists the vaccination results of one medical profile and opens a result's detail screen when a
 * row is tapped. initializeData creates an empty adapter and reads the profile id, and createView
 * wires up the views and starts the fetch. The MedicalManager callback then either fills the
 * adapter or switches the screen to an empty, access-denied or connection-lost state. A collapsing
 * app bar fades the title label as it scrolls.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenMyHealthVaccinationRecordsBinding;
import com.lorlador.lorlador.menu.medical.db.VaccinationResult;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VaccinationResultsScreen extends AppScreen {
    /**
     * Read from the arguments in initializeData, before createView uses it for the header and the
     * fetch.
     */
    private long medicalId;
    /**
     * Created empty before the view exists, so the list can be attached at once and shows no rows
     * until the first response arrives.
     */
    private InternalAdapter internalAdapter;
    private ScreenMyHealthVaccinationRecordsBinding binding;

    public static VaccinationResultsScreen newInstance(final long medicalId) {
        VaccinationResultsScreen screen = new VaccinationResultsScreen();
        screen.getSafeArguments().putLong("medicalId", medicalId);
        return screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_vaccination_records;
    }

    @Override
    public void initializeData(final Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        this.internalAdapter = new InternalAdapter(getContext(), new ArrayList<>());
        this.medicalId = getSafeArguments().getLong("medicalId");
    }

    @Override
    public void createView(final View containerView, final Bundle savedInstanceState) {
        super.createView(containerView, savedInstanceState);
        binding = ScreenMyHealthVaccinationRecordsBinding.bind(containerView);

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // getTotalScrollRange is positive and verticalOffset runs from 0 down to minus that
            // range, so negating the range makes the ratio grow from 0 as the bar collapses, and
            // doubling it makes the label fade twice as fast. Example: with range 200, an offset
            // of -50 gives -50 / -200 = 0.25, times 2 = 0.5, so alpha 0.5; at -100 the label is
            // fully transparent.
            final float scrollRange = - appBarLayout.getTotalScrollRange();
            float range = (verticalOffset / scrollRange) * 2;

            //Fade out animation
            binding.vaccinationLabel.setAlpha(1.0f - range);

        });

        PersonalInfo personalInfo = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoById(medicalId);
        if (personalInfo != null) {
            binding.headerName.setText(personalInfo.getFullName());
        } else {
            // Without a cached profile the header is hidden rather than left blank.
            binding.headerName.setVisibility(View.GONE);
        }

        this.binding.listRecords.setAdapter(this.internalAdapter);
        this.binding.listRecords.setLayoutManager(new LinearLayoutManager(getContext()));

        // Try again repeats the same fetch, which shows the progress bar again.
        binding.tryAgain.setOnClickListener(v -> getVaccinationRecord());
        binding.btnBack.setOnClickListener(v -> getAppActivity().onBackPressed());

        this.getVaccinationRecord();
    }

    private void getVaccinationRecord() {
        binding.progressBar.setVisibility(View.VISIBLE);
        MedicalManager.getSharedInstance().getVaccinationResults(medicalId, (response, errorResponse) -> {
            // A non-null list means success: the error views are hidden, and the empty state shows
            // only when the list has no items.
            if (response != null) {
                binding.connectionLostLayout.setVisibility(View.GONE);
                binding.tryAgain.setVisibility(View.GONE);
                binding.llEmptyState.setVisibility(response.size() == 0 ? View.VISIBLE : View.GONE);
                this.internalAdapter.updateData(response);
            } else {
                // On failure the empty state always shows. The access-denied code swaps in the
                // error title, details and error icon, "UNKNOWN_ERROR" shows the connection-lost
                // layout with the try-again button, and any other error keeps the plain empty
                // state.
                binding.llEmptyState.setVisibility(View.VISIBLE);
                if (errorResponse != null && errorResponse.code.equals("MEDICAL_HISTORY_ACCESS_DENIED")){
                    binding.tvErrorTitle.setText(R.string.str_my_health_list_access_error_title);
                    binding.tvErrorDetails.setText(errorResponse.getDetails());

                    binding.ivError.setVisibility(View.VISIBLE);
                    binding.ivEmpty.setVisibility(View.GONE);
                } else if (errorResponse != null && errorResponse.code.equals("UNKNOWN_ERROR")){
                    binding.connectionLostLayout.setVisibility(View.VISIBLE);
                    binding.tryAgain.setVisibility(View.VISIBLE);
                }
            }

            // The progress bar is hidden after success and failure alike.
            binding.progressBar.setVisibility(View.GONE);
        });
    }

    private void onResultSelected(final VaccinationResult data) {
        // Passes the tapped result's id along with this screen's profile id, which the detail
        // screen uses for its header name.
        Transition.nextScreen(this, VaccinationResultDetailScreen.newInstance(data.getId(), medicalId));
    }

    private class InternalAdapter extends RecyclerView.Adapter<InternalAdapter.ViewHolder> {
        private List<VaccinationResult> data;
        private final LayoutInflater mInflater;
        /**
         * Uses a day/month/four-digit-year pattern, with Locale.US keeping the format the same
         * whatever the device locale is.
         */
        private final DateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        private InternalAdapter(final Context context, List<VaccinationResult> data) {
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
        }

        /**
         * Replaces the list reference with the one from the callback and redraws every row,
         * without comparing old and new items.
         */
        void updateData(final List<VaccinationResult> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_vaccination_result_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final VaccinationResult item = data.get(position);
            holder.txtLabel.setText(item.getLabel());
            holder.txtSubLabel.setText(item.getSubLabel());
            holder.txtDateAdded.setText(DATE_FORMAT.format(item.getDateAdded()));
            // Each bind sets a new listener that captures this position's item, so a recycled row
            // opens the result it currently shows.
            holder.container.setOnClickListener(view -> onResultSelected(item));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtLabel, txtSubLabel, txtDateAdded;
            View container;

            ViewHolder(View itemView) {
                super(itemView);
                txtLabel = itemView.findViewById(R.id.txtLabel);
                txtSubLabel = itemView.findViewById(R.id.txtSubLabel);
                txtDateAdded = itemView.findViewById(R.id.txtDateAdded);
                container = itemView.findViewById(R.id.container);
            }
        }
    }
}
