/*
 * Fragment listing the prescriptions of one medical record for one booking profile. onCreateView
 * binds the views, restores the two ids, records the default error texts and icon visibility, and
 * starts a list load; onResume loads again. Each load's callback first restores those defaults,
 * then draws the list, the empty state or an access-denied error. Tapping a row fetches that
 * prescription's consultation data and opens ConsultationPrescriptionActivity with it, and the
 * upload button opens UploadPrescriptionActivity for the same ids.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.menu.medical.api.data.ConsultationPrescriptionListData;
import com.lorlador.lorlador.menu.medical.api.data.PrescriptionData;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MedicalPrescriptionListScreen extends Fragment {

    /**
     * Both ids are set by newInstance and read again from the arguments in onCreateView. They key
     * the list request, the profile header and both launched activities.
     */
    private long profileId;
    private long medicalId;
    private InternalAdapter prescriptionListAdapter;
    @BindView(R.id.listPrescription)
    ListView lvPrescription;
    @BindView(R.id.tvErrorTitle)
    TextView tvErrorTitle;
    @BindView(R.id.tvErrorDetails)
    TextView tvErrorDetails;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.ivError)
    ImageView ivError;

    private View progressBar;
    /**
     * Captured from the layout in onCreateView so every list callback can undo an earlier
     * access-denied error.
     */
    private CharSequence defaultErrorTitle;
    private CharSequence defaultErrorDetails;
    private int defaultErrorVisibility;
    private int defaultEmptyVisibility;
    private View llEmptyState;
    private Button btnUpload;

    /**
     * The ids are stored in the arguments bundle, so they survive the fragment being recreated.
     */
    public static MedicalPrescriptionListScreen newInstance(long medicalId, long profileId) {

        Bundle bundle = new Bundle();
        bundle.putLong("profileId", profileId);
        bundle.putLong("medicalId", medicalId);
        MedicalPrescriptionListScreen myFragment = new MedicalPrescriptionListScreen();
        myFragment.setArguments(bundle);

        // Also set directly so the fields are filled before onCreateView, where they serve as
        // fallbacks if a key is missing from the arguments.
        myFragment.profileId = profileId;
        myFragment.medicalId = medicalId;
        return (myFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;

        view = inflater.inflate(R.layout.screen_my_health_prescription_list, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            profileId = args.getLong("profileId", profileId);
            medicalId = args.getLong("medicalId", medicalId);
        }
        // These must be read before any load runs, while the views still hold their layout values.
        defaultErrorTitle = tvErrorTitle.getText();
        defaultErrorDetails = tvErrorDetails.getText();
        defaultErrorVisibility = ivError.getVisibility();
        defaultEmptyVisibility = ivEmpty.getVisibility();

        LorladorAnalytics.getSharedInstance().trackScreen("Test Results");
        BookingProfile bookingProfile = BookingProfilesManager.getSharedInstance().getCachedProfile(profileId);
        ((TextView) view.findViewById(R.id.headerName)).setText(bookingProfile.getName());

        prescriptionListAdapter = new InternalAdapter();
        lvPrescription.setAdapter(prescriptionListAdapter);
        // The adapter item at the tapped position is passed on; the row id is not used.
        lvPrescription.setOnItemClickListener((parent, view1, position, id) -> getConsultResult(prescriptionListAdapter.getItem((position))));

        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        llEmptyState = view.findViewById(R.id.llEmptyState);
        btnUpload = view.findViewById(R.id.btnUpload);
        View btnBack = view.findViewById(R.id.backButton);
        btnBack.setOnClickListener(v -> getActivity().onBackPressed());
        getPrescriptionList();

        return (view);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after every resume, including right after the first onCreateView, so a newly shown
        // screen requests the list from both places.
        getPrescriptionList();
    }

    private void getConsultResult(PrescriptionData prescription) {

        // The list is disabled while the request is in flight so a second tap cannot start another
        // fetch. The callback re-enables it and hides the progress bar on both outcomes.
        progressBar.setVisibility(View.VISIBLE);
        lvPrescription.setEnabled(false);

        MedicalManager.getSharedInstance().getConsultationPrescription(prescription.getId(), (ConsultationPrescriptionListData result, String message) -> {
            lvPrescription.setEnabled(true);
            progressBar.setVisibility(View.GONE);

            if (result != null) {

                Activity activity = getActivity();
                // The callback can arrive after the fragment has left its activity, so nothing is
                // launched or shown once getActivity returns null.
                if (activity == null) {
                    return;
                }

                ConsultationPrescriptionActivity.launch(
                        activity,
                        profileId,
                        prescription.getType().serverStr,
                        prescription,
                        result);

            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void getPrescriptionList() {

        MedicalManager.PrescriptionDataListCallback callback = (List<PrescriptionData> list, ResponseErrorData error) -> {

            // Resetting to the layout defaults first keeps an access-denied state from an earlier
            // load from staying on screen after a later success.
            tvErrorTitle.setText(defaultErrorTitle);
            tvErrorDetails.setText(defaultErrorDetails);
            ivError.setVisibility(defaultErrorVisibility);
            ivEmpty.setVisibility(defaultEmptyVisibility);

            if (list != null) {
                btnUpload.setVisibility(View.VISIBLE);
                // The empty state is shown only for an empty list; a non-empty list hides it and
                // replaces the adapter's contents.
                llEmptyState.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                prescriptionListAdapter.updateList(list);
                prescriptionListAdapter.notifyDataSetChanged();
            } else {
                llEmptyState.setVisibility(View.VISIBLE);

                // Only the MEDICAL_HISTORY_ACCESS_DENIED code swaps in the access error title, the
                // server's details and the error icon, and hides upload. Any other failure, or no
                // reported error, keeps the default empty texts with upload available.
                if (error != null && error.code.equals("MEDICAL_HISTORY_ACCESS_DENIED")) {

                    tvErrorTitle.setText(R.string.str_my_health_list_access_error_title);
                    tvErrorDetails.setText(error.getDetails());
                    ivError.setVisibility(View.VISIBLE);
                    ivEmpty.setVisibility(View.GONE);
                    btnUpload.setVisibility(View.GONE);
                } else {
                    btnUpload.setVisibility(View.VISIBLE);
                }
            }

            progressBar.setVisibility(View.GONE);
        };

        MedicalManager.getSharedInstance().getPrescriptionList(medicalId, profileId, callback);
    }

    /**
     * Shows this fragment in the given container with slide animations and a back-stack entry
     * under the tag. Nothing happens if the manager is null or a fragment with that tag already
     * exists, so repeated calls do not stack duplicate screens.
     */
    public void display(FragmentManager manager, int containerViewId, String tag) {

        if (manager != null && manager.findFragmentByTag(tag) == null) {
            try {
                manager.beginTransaction()
                        .setCustomAnimations(
                                R.animator.enter_from_left,
                                R.animator.exit_to_right,
                                R.animator.enter_from_right,
                                R.animator.exit_to_left
                        )
                        .replace(containerViewId, this, tag)
                        .addToBackStack(tag)
                        .commit();
            } catch (IllegalStateException e) {
                // commit throws IllegalStateException when it is called after the host's state is
                // saved; the exception is printed and the screen is simply not shown.
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.backButton)
    void backButtonClicked() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnUpload)
    void btnUploadClicked() {
        UploadPrescriptionActivity.launch(getActivity(), profileId, medicalId);
    }

    /**
     * Adapter over PrescriptionData that starts empty, is filled by updateList from the list
     * callback, and creates a PrescriptionListViewHolder for each row view.
     */
    private class InternalAdapter extends ViewHolderArrayAdapter<PrescriptionData> {

        private InternalAdapter() {
            super(new ArrayList<>());
        }

        public long getItemId(int position) {
            return (getItem(position).getId());
        }

        @Override
        public ViewHolder<PrescriptionData> getNewViewHolder(int viewType) {
            return (new PrescriptionListViewHolder());
        }
    }
}
