/*
 * Lists the providers eligible for the host's booking or consultation and filters them by name as
 * the user types. An eligible pick or a close is reported back through the listener. The list is
 * fetched once with an anyone search and kept in a field, so a recreated view, such as after
 * returning from the slot screen, reuses it without reloading. updateViews is the single place
 * that rebuilds the adapter from the stored list and current filter and chooses which empty-state
 * message to show.
 */
package com.lorlador.lorlador.scheduling.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SearchView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.databinding.ScheduleSelectProviderInitialScreenBinding;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.services.api.data.EligibleProvider;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppFragment;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleSelectProviderInitialScreen extends AppFragment {

    public interface Listener {
        NewScheduleInfo getInfo(ScheduleSelectProviderInitialScreen screen);
        void onBack(ScheduleSelectProviderInitialScreen screen);
        void onSelect(ScheduleSelectProviderInitialScreen screen, EligibleProvider eligibleProvider);
    }

    private Listener listener;

    private ScheduleSelectProviderInitialScreenBinding binding;

    private InternalAdapter adapter;

    /**
     * Kept trimmed and lowercased by setTextFilter and never null. It starts empty, meaning no
     * filtering.
     */
    private String filter = "";

    /**
     * Null until a fetch returns a list, so null means not loaded, while an empty list means
     * loaded with no providers.
     */
    private List<EligibleProvider> eligibleProviders;

    public ScheduleSelectProviderInitialScreen listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_select_provider_initial_screen;
    }

    @Override
    public void createView(View view, Bundle state) {
        super.createView(view, state);

        this.binding = ScheduleSelectProviderInitialScreenBinding.bind(view);

        // A fresh adapter is made on each view creation. updateViews refills it from
        // eligibleProviders.
        this.binding.listView.setAdapter(this.adapter = new InternalAdapter());
        this.binding.listView.setOnItemClickListener((parent, view1, position, id) -> {
            this.onSelect(position);
        });

        // Restores the current filter into the search view without submitting it.
        this.binding.searchView.setQuery(filter, false);
        this.binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                ScheduleSelectProviderInitialScreen.this.setTextFilter(query);
                // Returning false leaves the search view's default handling in place. Submit and
                // change both filter the same way.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                ScheduleSelectProviderInitialScreen.this.setTextFilter(query);
                return false;
            }
        });

        this.binding.closeBtn.setOnClickListener(v -> {
            this.closeButtonClicked();
        });

        // Already-loaded providers are shown directly, and the progress indicator is hidden.
        if (this.eligibleProviders != null) {
            this.binding.listProgress.getRoot().setVisibility(View.GONE);
            this.updateViews();
        } else {
            this.reloadData();
        }
    }

    private void reloadData() {
        final Listener oListener = this.listener;
        // With no listener there is no info to fetch for, so nothing loads.
        if (oListener == null) {
            return;
        }

        final NewScheduleInfo info = oListener.getInfo(this);
        // Asks for every eligible provider rather than a specific one. The host narrows the search
        // to one provider only after a pick.
        final BookingSearchInfo searchInfo = BookingSearchInfo.asAnyone();

        this.binding.listProgress.getRoot().setVisibility(View.VISIBLE);
        // Search is disabled while loading, and any earlier error text is hidden.
        this.binding.searchView.setEnabled(false);
        this.displayError(null);

        ScheduleManager.EligibleProviderListCallback callback = (list, error) -> {
            // A late callback does nothing once there is no binding.
            if (this.binding == null) {
                return;
            }

            this.binding.listProgress.getRoot().setVisibility(View.GONE);
            this.binding.searchView.setEnabled(true);

            // A returned list replaces the stored one. A failed reload after an earlier success
            // keeps the old list and shows no error.
            if (list != null) {
                this.eligibleProviders = list.getList();
                this.updateViews();
            }

            // Error text is used only when no list has ever loaded. For example, an error with an
            // empty message falls back to the default text.
            if (this.eligibleProviders == null) {
                String message = null;

                if (error != null) {
                    message = error.getMessage();
                }

                if (TextUtils.isEmpty(message)) {
                    message = "Unable to load the list of providers.";
                }

                this.displayError(message);
            }
        };

        // Only the booking and consult types trigger a fetch.
        if (info.getType() == NewScheduleInfo.Type.BOOKING) {
            ScheduleManager.getSharedInstance().fetchBookingEligibleProviders(
                    info.getBookingInfo().copy().searchInfo(searchInfo), callback);
        } else if (info.getType() == NewScheduleInfo.Type.CONSULT) {
            ScheduleManager.getSharedInstance().fetchConsultEligibleProviders(
                    info.getConsultInfo().copy().searchInfo(searchInfo), callback);
        }
    }

    private void setTextFilter(String filter) {
        if (filter == null) {
            filter = "";
        }

        // Normalized before comparing. For example, "  Smith " becomes "smith", which equals the
        // current filter "smith", so the list is not rebuilt.
        filter = filter.trim().toLowerCase();
        if (!this.filter.equalsIgnoreCase(filter)) {
            this.filter = filter;
            this.updateViews();
        }
    }

    private void updateViews() {
        String filter = this.filter;
        List<EligibleProvider> filteredResults = new ArrayList<>();
        List<EligibleProvider> generalList = this.eligibleProviders;

        if (generalList != null) {
            // Matches a substring of the lowercased full name. For example, filter "an" keeps
            // "Anna Lee" and drops "Tom Hill".
            if (filter != null && !TextUtils.isEmpty(filter)) {
                List<EligibleProvider> result = ListUtil.findAll(generalList,
                        obj -> obj.getProvider().getFullName().toLowerCase().contains(filter));
                filteredResults.addAll(result);
            } else {
                filteredResults.addAll(generalList);
            }
        }

        // Message priority: no providers at all first, then no matches for the filter, otherwise
        // the empty view is hidden.
        if (generalList == null || generalList.isEmpty()) {
            this.displayError("You currently don't have any providers for this booking.");
        } else {
            if (filteredResults.isEmpty()) {
                this.displayError("There are no providers matching your search.");
            } else {
                this.displayError(null);
            }
        }

        this.adapter.updateListAntNotify(filteredResults, true);
    }

    private void displayError(String error) {
        // A null or empty message hides the empty view.
        this.binding.emptyView.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
        this.binding.emptyTextView.setText(error);
    }

    private void onSelect(int position) {
        // Ineligible rows stay listed, dimmed by the view holder, but tapping them does nothing.
        if (!this.adapter.getItem(position).isEligible()) {
            return;
        }

        this.listener.onSelect(this, this.adapter.getItem(position));
    }

    private void closeButtonClicked() {
        Listener oListener = this.listener;
        if (oListener != null) {
            oListener.onBack(this);
        }
    }

    /**
     * Every row uses the same view holder, whatever the view type.
     */
    private static class InternalAdapter extends ViewHolderArrayAdapter<EligibleProvider> {

        @Override
        public ViewHolder<EligibleProvider> getNewViewHolder(int viewType) {
            return new ScheduleSelectProviderItemViewHolder();
        }

    }
}
