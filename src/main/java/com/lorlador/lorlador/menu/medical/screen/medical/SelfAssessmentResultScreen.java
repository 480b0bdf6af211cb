/*
 * Lists a profile's COVID self-assessment records and opens a detail overlay when a record is
 * tapped. onCreateView resolves the profile id from the arguments, shows the cached profile's name
 * and attaches an empty InternalAdapter. It then asks MedicalManager for the records and shows a
 * progress bar until the callback arrives. The callback either fills the adapter or switches to
 * the empty state or the access-denied state. Clicks read their item from the adapter, so they
 * always use the list that was last loaded.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.assessment.model.CovidAssessment;
import com.lorlador.lorlador.databinding.ScreenMyHealthSelfAssessmentResultBinding;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SelfAssessmentResultScreen extends AppScreen {

    private long profileId;

    /**
     * Shared by every instance; it writes the full English month name, a two-digit day and a
     * four-digit year, whatever the device locale.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);

    private ScreenMyHealthSelfAssessmentResultBinding binding;

    private InternalAdapter internalAdapter;

    public SelfAssessmentResultScreen() {
    }

    /**
     * profileId is kept in the arguments bundle so it survives recreation of the fragment.
     */
    public static SelfAssessmentResultScreen newInstance(long profileId) {
        // The id is kept both in the arguments and in the field; onCreateView prefers the
        // arguments.
        Bundle args = new Bundle();
        args.putLong("profileId", profileId);
        SelfAssessmentResultScreen fragment = new SelfAssessmentResultScreen();
        fragment.setArguments(args);
        fragment.profileId = profileId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_my_health_self_assessment_result, container, false);
        binding = ScreenMyHealthSelfAssessmentResultBinding.bind(view);

        // Tracking
        LorladorAnalytics.getSharedInstance().trackScreen("COVID Self Assessment Result Screen");

        // Init header profile short details
        if (getArguments() != null) profileId = getArguments().getLong("profileId", profileId);
        // The profile is looked up once here, and the click listener below captures it, so the
        // detail screen shows this name.
        BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfile(profileId);
        binding.headerName.setText(profile.getName());

        // Init list
        internalAdapter = new InternalAdapter();
        binding.listRecords.setAdapter(internalAdapter);

        // Open the details of a clicked record
        binding.listRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taps that arrive after the view is destroyed, or while the fragment is detached,
                // are ignored so no overlay is pushed without a host.
                if (getView() == null) return;
                if (getActivity() == null) return;

                // Display details
                CovidAssessment covidAssessment = internalAdapter.getItem(position);

                // The detail screen gets the profile name, the image URL of the result's first
                // content entry and the creation date in the long format above. It uses its class
                // name as its tag, so display refuses a second copy while one is open.
                SelfAssessmentResultDetailScreen.newInstance(
                        profile.getName(),
                        covidAssessment.getResult().getContent().get(0).getImageUrl(),
                        sdf.format(covidAssessment.getDateCreated()))
                        .display(
                                getActivity().getSupportFragmentManager(),
                                R.id.fragmentOverlay,
                                SelfAssessmentResultDetailScreen.class.getSimpleName()
                        );
            }
        });

        // Get records
        MedicalManager.SelfAssessmentCallback resultsCallback = (items, errorData) -> {
            // The progress bar is hidden for both outcomes.
            binding.progressBar.setVisibility(View.GONE);
            if (items != null) {
                // The empty state is shown only when the list is empty. A non-empty result hides
                // it, even if an earlier call had shown it.
                binding.llEmptyState.setVisibility((items.size() == 0) ? View.VISIBLE : View.GONE);
                // The adapter's list is replaced and then the list view is told to redraw.
                internalAdapter.updateList(items);
                internalAdapter.notifyDataSetChanged();
            } else {
                // A null list always shows the empty state. Only the access-denied code swaps the
                // title, details and icon; any other error keeps the plain empty view.
                binding.llEmptyState.setVisibility(View.VISIBLE);
                if (errorData != null && errorData.code.equals("MEDICAL_HISTORY_ACCESS_DENIED")) {
                    binding.tvErrorTitle.setText(R.string.str_my_health_list_access_error_title);
                    binding.alErrorDetails.setVisibility(View.VISIBLE);
                    binding.tvErrorDetails.setText(errorData.getDetails());
                    binding.ivError.setVisibility(View.VISIBLE);
                    binding.ivEmpty.setVisibility(View.GONE);
                }
            }
        };
        MedicalManager.getSharedInstance().getSelfAssessmentRecords(resultsCallback);

        // Show progress
        binding.progressBar.setVisibility(View.VISIBLE);

        // Init buttons
        binding.btnBack.setOnClickListener(v -> backButtonPressed());

        return view;
    }

    @Override
    public int getLayoutId() {
        // This names the same layout that onCreateView inflates directly.
        return R.layout.screen_my_health_self_assessment_result;
    }

    /**
     * Displays this screen on a container
     */
    public void display(FragmentManager fragmentManager, int containerId, String stackTag) {
        // This follows the same tag check, animations and back-stack rules as the detail screen's
        // display.
        if(fragmentManager == null) return;

        Fragment fragmentByTag = fragmentManager.findFragmentByTag(stackTag);
        if(fragmentByTag == null) {
            // The same fragment is not loaded, we can proceed
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // Enable transitions
                transaction.setCustomAnimations(R.animator.enter_from_left, R.animator.exit_to_right, R.animator.enter_from_right, R.animator.exit_to_left);

                // Set this as the current fragment
                transaction.replace(containerId, this, stackTag);

                // Add this transaction to back stack
                transaction.addToBackStack(stackTag);

                // Commit the changes
                transaction.commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }


    void backButtonPressed() {
        // This uses the host activity's back handling, which pops whatever display pushed.
        getActivity().onBackPressed();
    }

    //=================================================================================================================
    // ADAPTER
    //=================================================================================================================

    private class InternalAdapter extends ViewHolderArrayAdapter<CovidAssessment> {
        /**
         * The adapter starts empty and gets its content from updateList in the records callback.
         */
        private InternalAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public ViewHolder<CovidAssessment> getNewViewHolder(int type) {
            return new SelfAssessmentResultViewHolder();
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the assessment ids, not the positions.
            return getItem(position).getId();
        }

    }

}
