/*
 * Shows a list of vaccination results for one medical id, under a header that names the profile.
 * The ids arrive through newInstance and are restored from the arguments in initializeData, which
 * also builds the adapter. createView sets that adapter on the list and asks MedicalManager for
 * the results. Its callback then fills the list or shows the empty or access-error state.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.menu.medical.db.VaccinationResult;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;

public class VaccinationRecordScreen extends AppScreen {


    /**
     * The ids are kept in fields and in the arguments bundle, so they survive recreation.
     */
    public static VaccinationRecordScreen newInstance(long profileId, long medicalId) {

        VaccinationRecordScreen fragment = new VaccinationRecordScreen();
        Bundle args = new Bundle();
        args.putLong(ARG_PROFILE_ID, profileId);
        args.putLong(ARG_MEDICAL_ID, medicalId);
        fragment.setArguments(args);

        fragment.profileId = profileId;
        fragment.medicalId = medicalId;

        return fragment;
    }


    private static final String ARG_PROFILE_ID = "profileId";
    private static final String ARG_MEDICAL_ID = "medicalId";

    private long profileId;
    private long medicalId;

    private InternalAdapter internalAdapter;

    @BindView(R.id.listRecords)
    ListView listRecords;
    @BindView(R.id.llEmptyState)
    View llEmptyState;

    @BindView(R.id.headerName)
    TextView profileName;


    @BindView(R.id.tvErrorTitle)
    TextView tvErrorTitle;
    @BindView(R.id.tvErrorDetails)
    TextView tvErrorDetails;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.ivError)
    ImageView ivError;


    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        // Reading the ids back from the arguments restores them when the screen is recreated
        // without newInstance. The field values serve as defaults, so a missing key keeps what the
        // field holds, which is 0 on a fresh instance.
        Bundle args = getArguments();
        if (args != null) {
            profileId = args.getLong(ARG_PROFILE_ID, profileId);
            medicalId = args.getLong(ARG_MEDICAL_ID, medicalId);
        }

        internalAdapter = new InternalAdapter();
    }

    @Override
    public void createView(View theInflatedView, Bundle savedInstanceState) {
        super.createView(theInflatedView, savedInstanceState);


        listRecords.setAdapter(internalAdapter);




        // The callback handles records first and uses errorData only when records is null. An
        // empty list shows the empty state with no rows, and a non-empty list hides it. With no
        // records the empty state is shown. Its title, details and image switch to the access
        // error only when the code is MEDICAL_HISTORY_ACCESS_DENIED, and any other error keeps the
        // default empty content.
        MedicalManager.getSharedInstance().getVaccinationResults(medicalId, (records, errorData) -> {
            if(records!=null) {
                llEmptyState.setVisibility(records.size()==0 ? View.VISIBLE : View.GONE);

                // The adapter's data is updated first, and then notifyDataSetChanged tells the
                // ListView to redraw from it.
                internalAdapter.updateList(records);
                internalAdapter.notifyDataSetChanged();
            }else{


                llEmptyState.setVisibility(View.VISIBLE);

                if(errorData!=null && errorData.code.equals("MEDICAL_HISTORY_ACCESS_DENIED")) {

                    tvErrorTitle.setText(R.string.str_my_health_list_access_error_title);
                    tvErrorDetails.setText(errorData.getDetails());

                    ivError.setVisibility(View.VISIBLE);
                    ivEmpty.setVisibility(View.GONE);

                }


            }

        });

        // A profile id of 0 or below means there is no profile, so the header is hidden instead of
        // looking up a cached profile.
        if(profileId>0) {
            BookingProfile bookingProfile = BookingProfilesManager.getSharedInstance().getCachedProfile(profileId);
            profileName.setText(bookingProfile.getDisplayName());
        }else{
            profileName.setVisibility(View.GONE);
        }




    }


    @OnClick(R.id.btnBack)void backButtonPressed(){
        getActivity().onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_vaccination_records;
    }



    private class InternalAdapter extends ViewHolderArrayAdapter<VaccinationResult> {
        private InternalAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public long getItemId(int position) {

            // Row ids come from each result's own id, not from its position.
            VaccinationResult item = getItem(position);

            return item.getId();
        }

        @Override
        public ViewHolder<VaccinationResult> getNewViewHolder(int itemType) {
            return new VaccinationResultViewHolder();
        }


    }


}
