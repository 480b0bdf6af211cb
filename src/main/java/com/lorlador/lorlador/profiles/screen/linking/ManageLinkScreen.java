/*
 * Shows a profile's account link requests in two lists, one for pending requests and one for
 * linked accounts, and opens a dialog for any row the user taps. newInstance stores the profile id
 * in the arguments. createView builds one adapter per list, wires the item clicks and then calls
 * reload. reload asks BookingProfilesManager for the requests and sorts them by the link status of
 * each request's owner profile. Each dialog is handed reload as its callback, so both lists can be
 * rebuilt from fresh data.
 */
package com.lorlador.lorlador.profiles.screen.linking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenManageLinkBinding;
import com.lorlador.lorlador.personal_info.model.PersonalInfoLinkRequest;
import com.lorlador.lorlador.profiles.db.BookingProfileLinkStatus;
import com.lorlador.lorlador.profiles.dialog.linking.RequestLinkDialog;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.profiles.ui.LinkRequestViewHolder;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ManageLinkScreen extends AppScreen {

    /**
     * Stores the profile id under "profileId" in a new arguments Bundle, which getProfileId reads
     * back; a screen built without this factory has no arguments to read.
     */
    public static ManageLinkScreen newInstance(long profileId) {
        ManageLinkScreen manageLinkScreen = new ManageLinkScreen();
        manageLinkScreen.setArguments(new Bundle());

        manageLinkScreen.getArguments().putLong("profileId", profileId);

        return manageLinkScreen;
    }

    private long getProfileId() {
        // Falls back to 0 when the key is absent.
        return getArguments().getLong("profileId", 0);
    }

    private ScreenManageLinkBinding binding;
    private List<PersonalInfoLinkRequest> requests;
    private InternalAdapter linkedAdapter;

    /**
     * One adapter type serves both lists; it starts empty and is filled by reload. Item ids are
     * request ids, so the id handed to the click listeners is the tapped request's id.
     */
    private class InternalAdapter extends ViewHolderArrayAdapter<PersonalInfoLinkRequest> {
        private InternalAdapter() {
            super(new ArrayList<PersonalInfoLinkRequest>());
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getId();
        }

        @Override
        public ViewHolder<PersonalInfoLinkRequest> getNewViewHolder(int viewType) {
            // Every row in either list is drawn by a LinkRequestViewHolder.
            return new LinkRequestViewHolder();
        }
    }

    private InternalAdapter pendingAdapter;

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ScreenManageLinkBinding.inflate(inflater, container, false);
    }

    @Override
    public void createView(View view, final Bundle savedInstanceState) {
        binding = ScreenManageLinkBinding.bind(view);

        LorladorAnalytics.getSharedInstance().trackScreen("Manage Account Link Requests");

        // Both adapters must exist before reload runs, since its callback writes to them.
        pendingAdapter = new InternalAdapter();
        linkedAdapter = new InternalAdapter();

        binding.listPending.setAdapter(pendingAdapter);
        binding.listLinked.setAdapter(linkedAdapter);

        binding.listPending.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // false opens the dialog for a pending request, while the linked list passes true;
                // reload is given to the dialog so both lists can be rebuilt afterwards.
                RequestLinkDialog dialog = RequestLinkDialog.newInstance(pendingAdapter.getItem(position), false,
                        () -> reload());

                dialog.showSafe(getFragmentManager(), "RequestLinkDialog");
            }
        });

        binding.listLinked.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                LorladorAnalytics.getSharedInstance().trackScreen("Retain link account / Remove link");
                RequestLinkDialog dialog = RequestLinkDialog.newInstance(linkedAdapter.getItem(position), true,
                        () -> reload());

                dialog.showSafe(getFragmentManager(), "RequestLinkDialog");
            }
        });

        binding.backButton.setOnClickListener(v -> {
            backButtonClicked();
        });


        // The first load runs only after both adapters are attached.
        reload();
    }

    private void reload() {
        // The two false flags are passed through unchanged. The callback ignores the error value
        // and returns early when the view is gone, since binding then belongs to a destroyed view.
        // It also returns early when no list came back, which leaves the previous rows on screen.
        BookingProfilesManager.getSharedInstance().loadLinkedAccounts(getProfileId(), false, false, (requests, error) -> {
            if (getView() == null) {
                return;
            }

            if (requests == null) {
                return;
            }

            ManageLinkScreen.this.requests = requests;

            List<PersonalInfoLinkRequest> requestsLinked = new ArrayList<>();
            List<PersonalInfoLinkRequest> requestsPending = new ArrayList<>();
            // Each request goes to at most one list. For example, requests with statuses Linked,
            // Pending and None give one linked row and one pending row; the None request is shown
            // in neither list.
            for (PersonalInfoLinkRequest request : requests) {
                if (request.getRequestOwnerProfile().getLinkStatus() == BookingProfileLinkStatus.Linked) {
                    requestsLinked.add(request);
                }
                if (request.getRequestOwnerProfile().getLinkStatus() == BookingProfileLinkStatus.Pending) {
                    requestsPending.add(request);
                }
            }

            // Each adapter receives its new list and is then notified, so its ListView redraws.
            pendingAdapter.updateList(requestsPending);
            pendingAdapter.notifyDataSetChanged();
            linkedAdapter.updateList(requestsLinked);
            linkedAdapter.notifyDataSetChanged();

            // The empty state shows when neither list has any rows.
            binding.llEmptyState.setVisibility(requestsPending.size() == 0 && requestsLinked.size() == 0 ? View.VISIBLE : View.GONE);

            // Each label is shown only while its list has rows.
            binding.lblPending.setVisibility(requestsPending.size() == 0 ? View.GONE : View.VISIBLE);
            binding.lblLinked.setVisibility(requestsLinked.size() == 0 ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_manage_link;
    }

    void backButtonClicked() {
        // Leaves the screen the same way the system back key would.
        getActivity().onBackPressed();
    }
}
