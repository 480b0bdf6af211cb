/*
 * Lists four fixed entries for one profile's medical records in a RecyclerView: consultations, lab
 * results, vaccinations and prescriptions. Tapping a card opens the matching screen on top of the
 * root screen. The profile id comes from the arguments, and the medical id is looked up from it at
 * tap time rather than stored. The list is built before the adapter is attached, and the adapter
 * reads that field directly, so the list must exist whenever the adapter is asked for items.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenMyMedicalContentBinding;
import com.lorlador.lorlador.databinding.ViewholderMyMedicalContentBinding;
import com.lorlador.lorlador.menu.medical.api.data.MedicalContentData;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.ui.screen.AppFragment;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class MyHealthMedicalContentScreen extends AppFragment {

    private ScreenMyMedicalContentBinding binding;
    /**
     * Filled by setMedicalContentList. The titles stored here also serve as the keys the card
     * click handler switches on.
     */
    private List<MedicalContentData> medicalContentDataList;
    public static MyHealthMedicalContentScreen newInstance(long profileId) {
        MyHealthMedicalContentScreen screen = new MyHealthMedicalContentScreen();
        screen.getSafeArguments().putLong("profileId", profileId);

        return screen;
    }

    protected long getProfileId() {
        // Falls back to 0 when no profile id was put in the arguments.
        return getSafeArguments().getLong("profileId", 0);
    }

    /**
     * Looked up through the medical profiles manager on every call, so it reflects whatever that
     * manager holds at that moment.
     */
    protected long getMedicalId() {
        return MedicalProfilesManager.getSharedInstance().getMedicalInfoIdByProfileId(getProfileId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_medical_content;
    }

    @Override
    public void createView(View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenMyMedicalContentBinding.bind(view);

        // Pads the list with the system bar insets, the top inset above and the bottom inset
        // below, while keeping its own left and right padding. requestApplyInsets triggers a first
        // pass.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView, (v, insets) -> {
            int statusHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            int navigationHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;

            v.setPadding(v.getPaddingLeft(), statusHeight, v.getPaddingRight(), navigationHeight);

            return insets;
        });
        ViewCompat.requestApplyInsets(binding.recyclerView);

        setMedicalContentList();
        binding.recyclerView.setAdapter(new MedicalContentAdapter(requireContext()));
    }

    /**
     * The order here is the display order. Each title must exactly match a case in
     * ViewHolder.bind, or tapping that card does nothing.
     */
    private void setMedicalContentList() {
        medicalContentDataList = new ArrayList<>();

        MedicalContentData medicalContentData = new MedicalContentData();
        medicalContentData.setIcon("LorladorStyleKit/icon_my_consultations.svg");
        medicalContentData.setTitle("Consultation Records");
        medicalContentDataList.add(medicalContentData);

        medicalContentData = new MedicalContentData();
        medicalContentData.setIcon("LorladorStyleKit/icon_my_health_test_results.svg");
        medicalContentData.setTitle("Laboratory Test Results");
        medicalContentDataList.add(medicalContentData);

        medicalContentData = new MedicalContentData();
        medicalContentData.setIcon("LorladorStyleKit/icon_my_health_vaccination_results.svg");
        medicalContentData.setTitle("Vaccination Records");
        medicalContentDataList.add(medicalContentData);

        medicalContentData = new MedicalContentData();
        medicalContentData.setIcon("LorladorStyleKit/icon_my_health_prescription.svg");
        medicalContentData.setTitle("Medical Prescriptions");
        medicalContentDataList.add(medicalContentData);
    }

    class MedicalContentAdapter extends RecyclerView.Adapter<MedicalContentAdapter.ViewHolder> {

        private final LayoutInflater inflater;

        MedicalContentAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewholderMyMedicalContentBinding binding = ViewholderMyMedicalContentBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Reads the fragment's list through the inner-class reference, so replacing or
            // changing that field only shows after the adapter is notified.
            MedicalContentData medicalContent = medicalContentDataList.get(position);
            holder.bind(medicalContent);
        }

        @Override
        public int getItemCount() {
            return medicalContentDataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ViewholderMyMedicalContentBinding binding;

            public ViewHolder(@NonNull ViewholderMyMedicalContentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            void bind(MedicalContentData medicalContentData) {
                binding.icon.setSvgSrc(medicalContentData.getIcon());
                binding.title.setText(medicalContentData.getTitle());

                // New screens are added on top of the root screen. If there is no root screen, the
                // tap is ignored.
                binding.card.setOnClickListener(v -> {
                    AppScreen fragment = getRootScreen();
                    if (fragment == null) {
                        return;
                    }

                    switch (medicalContentData.getTitle()) {
                        case "Consultation Records":
                            Transition.nextScreenAdd(fragment, ConsultationListScreen.newInstance(getMedicalId()));
                            break;
                        case "Laboratory Test Results":
                            Transition.nextScreenAdd(fragment, TestResultListScreen.newInstance(getMedicalId()));
                            break;
                        case "Vaccination Records":
                            Transition.nextScreenAdd(fragment, VaccinationResultsScreen.newInstance(getMedicalId()));
                            break;
                        case "Medical Prescriptions":
                            // Prescriptions also receive the profile id, while the other three
                            // entries need only the medical id.
                            Transition.nextScreenAdd(fragment, PrescriptionResultListScreen.newInstance(getMedicalId(), getProfileId()));
                            break;
                    }
                });
            }
        }
    }

}
