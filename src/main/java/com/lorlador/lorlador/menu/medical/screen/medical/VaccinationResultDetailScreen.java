/*
 * Shows one vaccination result: a header name, an image, a label and sub-label, and four lists for
 * patient, content, product and vaccination details. createView fills the view from the result
 * already cached by MedicalManager. Each onResume then asks MedicalManager to reload that result
 * and, on success, redraws from the cache again. The lists use two small adapters, one for
 * label/value pairs and one for plain strings, and both are rebuilt each time the detail is drawn.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenMyHealthVaccinationRecordDetailsBinding;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.menu.medical.db.VaccinationResultDetail;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.util.List;

public class VaccinationResultDetailScreen extends AppScreen {
    /**
     * Set in createView; every later method reaches the views through it, so none of them may run
     * before createView.
     */
    private ScreenMyHealthVaccinationRecordDetailsBinding binding;

    public static VaccinationResultDetailScreen newInstance(final long resultId, final long medicalId) {
        VaccinationResultDetailScreen screen = new VaccinationResultDetailScreen();
        // The keys written here are the ones getResultId and getMedicalId read back; a missing key
        // reads as 0 through Bundle.getLong.
        screen.getSafeArguments().putLong("resultId", resultId);
        screen.getSafeArguments().putLong("medicalId", medicalId);
        return screen;
    }

    protected long getResultId() {
        return getSafeArguments().getLong("resultId");
    }

    protected long getMedicalId() {
        return getSafeArguments().getLong("medicalId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_vaccination_record_details;
    }

    @Override
    public void createView(final View containerView, final Bundle savedInstanceState) {
        super.createView(containerView, savedInstanceState);
        binding = ScreenMyHealthVaccinationRecordDetailsBinding.bind(containerView);

        // The header name first comes from the cached medical profile, or is cleared when none is
        // cached; updateDetail may later replace it with the result owner's name.
        PersonalInfo personalInfo = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoById(getMedicalId());
        if (personalInfo != null) {
            binding.headerName.setText(personalInfo.getFullName());
        } else {
            binding.headerName.setText(null);
        }

        // Each of the four lists needs its own layout manager before its adapter can display rows.
        binding.patientListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.strainListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.productListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.vaccinationListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.backButton.setOnClickListener(v -> getAppActivity().onBackPressed());

        // Draws whatever is already cached right away, so the screen has content while the reload
        // started in onResume is still running.
        updateDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen fetches the result again.
        loadDetail();
    }

    private void loadDetail() {
        binding.progress.setVisibility(View.VISIBLE);
        MedicalManager.getSharedInstance().reloadVaccinationResultDetails(getResultId(), (response, errorResponse) -> {
            // The callback can arrive after the view is destroyed; this check stops it from
            // touching views that are no longer shown.
            if (getView() == null) {
                return;
            }
            binding.progress.setVisibility(View.GONE);
            // response is only a success flag, and updateDetail reads the data itself from the
            // cache. On failure a toast appears only when the error carries a non-empty message;
            // otherwise only the progress indicator is hidden.
            if (response) {
                updateDetail();
            } else if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getMessage())) {
                Toast.makeText(getActivity(), errorResponse.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void updateDetail() {
        VaccinationResultDetail result = MedicalManager.getSharedInstance().getVaccinationResultDetails(getResultId());
        // With no cached result the whole contents area is hidden and nothing else changes, so the
        // header keeps what createView set.
        binding.contents.setVisibility(result != null ? View.VISIBLE : View.GONE);
        if (result == null) {
            return;
        }

        // The owner's name overrides the profile name set in createView; with no owner the earlier
        // name stays.
        if (result.getOwner() != null) {
            binding.headerName.setText(result.getOwner().getFullName());
        }

        if (!TextUtils.isEmpty(result.getImageUrl())) {
            Picasso.with(binding.imgVaccine.getContext())
                .load(result.getImageUrl())
                .into(binding.imgVaccine);
        } else {
            // Clearing the drawable keeps a previously loaded image from lingering when the
            // reloaded result has no URL.
            binding.imgVaccine.setImageDrawable(null);
        }
        binding.txtVaccine.setText(result.getLabel());
        binding.txtSubLabel.setText(result.getSubLabel());

        // Each list is hidden when its source is empty, and a fresh adapter is set on every
        // redraw, so the rows always follow the latest cached result.
        binding.patientListView.setVisibility(result.getPatientDetails().size() > 0 ? View.VISIBLE : View.GONE);
        binding.patientListView.setAdapter(new ResultEntryAdapter(binding.patientListView.getContext(), result.getPatientDetails()));

        binding.strainListView.setVisibility(result.getContents().size() > 0 ? View.VISIBLE : View.GONE);
        binding.strainListView.setAdapter(new ResultContentAdapter(binding.strainListView.getContext(), result.getContents()));

        binding.productListView.setVisibility(result.getProductDetails().size() > 0 ? View.VISIBLE : View.GONE);
        binding.productListView.setAdapter(new ResultEntryAdapter(binding.productListView.getContext(), result.getProductDetails()));

        binding.vaccinationListView.setVisibility(result.getVaxDetails().size() > 0 ? View.VISIBLE : View.GONE);
        binding.vaccinationListView.setAdapter(new ResultEntryAdapter(binding.productListView.getContext(), result.getVaxDetails()));
    }

    /**
     * Row for one label/value pair; its views are looked up once here and reused on each bind.
     */
    static class ResultEntryViewHolder extends RecyclerView.ViewHolder {
        final View view;
        final TextView txtLabel;
        final TextView txtValue;

        ResultEntryViewHolder(final View itemView) {
            super(itemView);
            this.view = itemView;
            this.txtLabel = view.findViewById(R.id.txtLabel);
            this.txtValue = view.findViewById(R.id.txtValue);
        }

        ResultEntryViewHolder(final LayoutInflater layoutInflater, final ViewGroup parent) {
            this(layoutInflater.inflate(R.layout.viewholder_vax_result_entry, parent, false));
        }

        void update(final ResultLabelValueData data) {
            txtLabel.setText(data.getLabel());
            txtValue.setText(data.getValue());
        }
    }

    static class ResultContentViewHolder extends RecyclerView.ViewHolder {
        final View view;
        final TextView txtValue;

        ResultContentViewHolder(final View itemView) {
            super(itemView);
            this.view = itemView;
            this.txtValue = view.findViewById(R.id.txtValue);
        }

        ResultContentViewHolder(final LayoutInflater layoutInflater, final ViewGroup parent) {
            this(layoutInflater.inflate(R.layout.viewholder_vax_result_strain, parent, false));
        }

        void update(final String data) {
            txtValue.setText(data);
        }
    }

    /**
     * Reads the given list at bind time rather than copying it; the item count follows its size.
     */
    static class ResultEntryAdapter extends RecyclerView.Adapter<ResultEntryViewHolder> {
        private final LayoutInflater mInflater;
        private final List<ResultLabelValueData> data;

        ResultEntryAdapter(final Context context, final List<ResultLabelValueData> data) {
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
        }

        @Override
        public ResultEntryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new ResultEntryViewHolder(mInflater, parent);
        }

        @Override
        public void onBindViewHolder(final ResultEntryViewHolder holder, final int position) {
            holder.update(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Same pattern as ResultEntryAdapter, but for plain strings, used for the strain list.
     */
    static class ResultContentAdapter extends RecyclerView.Adapter<ResultContentViewHolder> {
        private final LayoutInflater mInflater;
        private final List<String> data;

        ResultContentAdapter(final Context context, final List<String> data) {
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
        }

        @Override
        public ResultContentViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new ResultContentViewHolder(mInflater, parent);
        }

        @Override
        public void onBindViewHolder(final ResultContentViewHolder holder, final int position) {
            holder.update(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
