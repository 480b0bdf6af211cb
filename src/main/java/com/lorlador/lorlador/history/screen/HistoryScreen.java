/*
 * Shows past bookings in two tabs: services, read from HistoryManager's cached transactions and
 * fetched from the server in pages of PageSize, and consultations, loaded in a single request when
 * the data is first initialized. initializeData builds both adapters; the first createView after
 * it reloads the first page, and updateList copies the cache into the services adapter, then
 * decides whether the empty indicator and the Load More button show, using listTotal from the last
 * successful response. Tapping a row opens HistoryDetailsScreen. Selecting a tab slides one list
 * out and the other in, and the chosen tab is remembered so onResume can select it again.
 */
package com.lorlador.lorlador.history.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenHistoryBinding;
import com.lorlador.lorlador.history.db.PastAppointment;
import com.lorlador.lorlador.history.manager.HistoryManager;
import com.lorlador.lorlador.history.viewholder.HistoryViewHolder;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.animation.AnimationListenerAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.AnimationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HistoryScreen extends AppScreen implements AdapterView.OnItemClickListener {

    /**
     * Number of rows requested per server call, both for the first reload and for each Load More.
     */
    private static final long PageSize = 50;

    private ServiceHistoryViewHolder serviceHistoryViewHolder;
    private ConsultationHistoryViewListAdapter consultationHistoryViewListAdapter;

    /**
     * The last tab chosen while the screen was visible; its text is matched again in onResume.
     */
    private TabLayout.Tab cachedTab;

    private ScreenHistoryBinding binding;

    /**
     * True from an item click until the next onResume, so tab events fired while this screen is
     * hidden don't overwrite cachedTab.
     */
    private boolean onHide;
    /**
     * Set by initializeData and cleared by the first createView after it, so a view created again
     * without a fresh initializeData shows the cache without reloading.
     */
    private boolean initial;
    /**
     * Becomes true when the first reload finishes, whether it succeeded or not; until then an
     * empty list is not reported as empty history.
     */
    private boolean loaded;

    /**
     * Record count from the server's last successful response; it starts at 0, so any row count is
     * at least as large and Load More stays hidden until a response arrives.
     */
    private long listTotal;

	@Override
	public void initializeToolbar(Toolbar toolbar) { toolbar.setVisibility(View.GONE); }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        this.initial = true;
        this.loaded = false;

        //prepare the service history list
        serviceHistoryViewHolder = new ServiceHistoryViewHolder(HistoryManager.getSharedInstance().getCachedTransactions());

        //prepare the consultation history list
        consultationHistoryViewListAdapter = new ConsultationHistoryViewListAdapter(new ArrayList<>());
        // The consultation list is filled whenever the response arrives, and the error message is
        // not used.
        HistoryManager.getSharedInstance().loadConsultationTransactions((transactions, errorMessage) -> consultationHistoryViewListAdapter.updateList(transactions));

    }

    @Override
    public int getLayoutId() { return R.layout.screen_history; }

	@Override
	public void createView(View view, Bundle savedInstanceState) {

        binding = ScreenHistoryBinding.bind(view);

        getAppActivity().getWindow().setBackgroundDrawableResource(R.color.prenatalBackground);

        binding.lvServices.setAdapter(serviceHistoryViewHolder);
        binding.lvServices.setOnItemClickListener(this);
        binding.lvConsultations.setAdapter(consultationHistoryViewListAdapter);
        binding.lvConsultations.setOnItemClickListener(this);

        View footerView = view.findViewById(R.id.footer);
        if (footerView != null) {
            if (footerView.getParent() != null)
                ((ViewGroup) footerView.getParent()).removeView(footerView);

            footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT, 0));

            // The footer goes on the services list only, with no data and not selectable, so
            // tapping it never reaches onItemClick.
            binding.lvServices.addFooterView(footerView, null, false);
        }

        if (initial) {
            initial = false;
            binding.progress.setVisibility(View.VISIBLE);

            // Reload the list, replacing the cached items, with the number of rows limited by PageSize.
            // The ReloadCallback will be invoked once the server's response has arrived.
            HistoryManager.getSharedInstance().reloadTransactions(PageSize, new HistoryManager.ReloadCallback() {
                @Override
                public void onFinish(boolean success, long numRecords, String errorMessage) {
                    // View is null if the fragment is destroyed while the action is in progress
                    if (getView() == null) return;
                    // Set before the success check, so a failed first load still lets the empty
                    // indicator show; listTotal changes only on success.
                    loaded = true;

                    binding.progress.setVisibility(View.GONE);
                    if (success) listTotal = numRecords;
                    updateList();
                }
            });
        }
        // Runs at once with what is already cached, so rows appear while the reload is still in
        // flight.
        updateList();

        initTabs();
        setupClickListeners();

        //Report screen
        LorladorAnalytics.getSharedInstance().trackScreen("History");
    }

    private void setupClickListeners() {
        // Load more button click
        binding.loadMoreButton.setOnClickListener(v -> {
                loadMoreButtonClicked();
        });

        binding.bookBtn.setOnClickListener(v -> {
                bookButtonClicked();
        });

        binding.backButton.setOnClickListener(v -> {
                backButtonClicked(v);
        });
    }

	@Override
	public void onResume() {
		super.onResume();
        onHide = false;
        setCachedTabIndex();
	}

    /**
     * Tabs are built anew by initTabs on each createView, so the remembered tab is found by its
     * text, ignoring case, rather than by identity.
     */
    private void setCachedTabIndex() {
        for (int i = 0; i < binding.tabHistory.getTabCount(); i++) {
            final TabLayout.Tab tab = binding.tabHistory.getTabAt(i);
            if (tab == null) return;
            if (Objects.requireNonNull(tab.getText()).toString().equalsIgnoreCase(Objects.requireNonNull(cachedTab.getText()).toString())) {
                tab.select();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before the transition so tab events during the move to the details screen leave
        // cachedTab as it was.
        onHide = true;
        // The clicked item is the adapter's PastAppointment for either list; the services footer
        // is excluded because it is not selectable.
        Transition.nextScreen(this, HistoryDetailsScreen.newInstance((PastAppointment) parent.getItemAtPosition(position)), "History Details Screen");
    }

    private void initTabs() {
        binding.tabHistory.setSelectedTabIndicatorColor(getResources().getColor(R.color.gray));

        // The listener is added before the tabs so it also sees the selection that adding the
        // first tab to an empty TabLayout makes, which puts the Services tab in cachedTab.
        binding.tabHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Only the tab whose text equals the services string shows the services list; any
                // other tab shows consultations.
                if (tab.getText() != null && tab.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_services))) {
                    animateServicesIn();
                    animateConsultationsOut();
                }

                else {
                    animateServicesOut();
                    animateConsultationsIn();
                }

                cachedTab = (onHide) ? cachedTab : tab;

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Clears any tabs already present so exactly the two below exist.
        binding.tabHistory.removeAllTabs();
        binding.tabHistory.addTab(binding.tabHistory.newTab().setText(getResources().getString(R.string.str_services)));
        binding.tabHistory.addTab(binding.tabHistory.newTab().setText(getResources().getString(R.string.str_consultations)));

        // Each tab gets an inflated TextView carrying the tab's own text, so the label uses that
        // layout's styling.
        for (int i = 0; i < binding.tabHistory.getTabCount(); i++) {
            final TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_dashboard_typeface, null);
            final TabLayout.Tab tab = binding.tabHistory.getTabAt(i);
            if (tab != null) {
                view.setText(tab.getText());
                tab.setCustomView(view);
            }
        }

    }

    private void animateServicesIn() {

        binding.lvServices.setVisibility(View.VISIBLE);
        // Both lists slide over 300 ms; the incoming list is made visible before its animation
        // starts so the slide can be seen.
        final Animation animation = AnimationUtil.inFromLeftAnimation(300);

        animation.setAnimationListener(new AnimationListenerAdapter(){

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);

                binding.lvServices.setVisibility(View.VISIBLE);
            }

        });

        binding.lvServices.startAnimation(animation);
    }


    private void animateServicesOut() {

        // The outgoing list must be visible while it slides out; it is set to GONE only when the
        // animation ends.
        binding.lvServices.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtil.outToLeftAnimation(300);
        animation.setAnimationListener(new AnimationListenerAdapter(){
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                binding.lvServices.setVisibility(View.GONE);
            }
        });

        binding.lvServices.startAnimation(animation);
    }


    private void animateConsultationsIn() {

        binding.lvConsultations.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtil.inFromRightAnimation(300);
        animation.setAnimationListener(new AnimationListenerAdapter(){
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                binding.lvConsultations.setVisibility(View.VISIBLE);
            }
        });

        binding.lvConsultations.startAnimation(animation);
    }


    private void animateConsultationsOut() {

        // Same slide-out as the services list, in the other direction, hiding the consultations
        // list at the end.
        binding.lvConsultations.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtil.outToRightAnimation(300);
        animation.setAnimationListener(new AnimationListenerAdapter(){
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                binding.lvConsultations.setVisibility(View.GONE);
            }
        });

        binding.lvConsultations.startAnimation(animation);
    }

    private void updateList() {

        // The adapter is always refreshed from HistoryManager's cache, which both the reload and
        // Load More fill.
        serviceHistoryViewHolder.updateList(HistoryManager.getSharedInstance().getCachedTransactions());
        // If the list is empty and has been loaded at least once, show the empty list indicator

        if (binding.emptyHistoryContainer != null)
            binding.emptyHistoryContainer.setVisibility((serviceHistoryViewHolder.getCount() == 0) && loaded ? View.VISIBLE : View.GONE);

        // Only show the Load More button when there are more records that need to be loaded
        if (binding.loadMoreButton != null)
            binding.loadMoreButton.setVisibility(serviceHistoryViewHolder.getCount() >= listTotal ? View.GONE : View.VISIBLE);

    }

    void loadMoreButtonClicked() {
        binding.progress.setVisibility(View.VISIBLE);

        // Load more transactions, continuing right after the current last position, and limiting to PageSize items.
        // The ReloadCallback will be invoked once the server's response has arrived.
        final int offset = HistoryManager.getSharedInstance().getCachedTransactions().size();
        HistoryManager.getSharedInstance().loadMoreTransactions(offset, PageSize, new HistoryManager.ReloadCallback() {
            @Override
            public void onFinish(boolean success, long numRecords, String errorMessage) {
                // View is null if the fragment is destroyed while the action is in progress
                if (getView() == null) return;

                binding.progress.setVisibility(View.GONE);
                if (success) {
                    listTotal = numRecords;
                    updateList();
                }
            }
        });
    }

    void bookButtonClicked() {
        // The book button leaves this screen through the activity's back handling.
        getAppActivity().onBackPressed();
    }

    void backButtonClicked(View v) {
        getAppActivity().onBackPressed();
    }

    private static class ServiceHistoryViewHolder extends ViewHolderArrayAdapter<PastAppointment> implements HistoryViewHolder.Listener {

        /**
         * Provider photo URLs fetched by this adapter, keyed by provider id.
         */
        Map<Long, String> urlMap = new HashMap<>();

        public ServiceHistoryViewHolder(List<PastAppointment> list) {
            super(list);
        }

        @Override
        public ViewHolder<PastAppointment> getNewViewHolder(int position) {
            // Every row uses the same holder type, which calls back into this adapter for provider
            // photos.
            return new HistoryViewHolder(this);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are appointment ids, so a row keeps its id when the list is replaced.
            return getItem(position).getAppointmentId();
        }

        @Override
        public void updateList(List<PastAppointment> list) {
            super.updateList(list);
            // Tells the ListView to redraw from the replaced list.
            notifyDataSetChanged();
        }

        @Override
        public void fetchProviderPhotoUrl(long providerId, HistoryViewHolder.FetchCallback callback) {
            // Check for a cached URL for the specified provider, downloading if unavailable.
            // The callback is invoked when the URL is determined.

            String photoUrl = urlMap.get(providerId);
            // Falls back to the URL ServicesManager has cached when this adapter has none.
            if (photoUrl == null) photoUrl = ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(providerId);
            // The callback can run here with a cached URL and again when the fetch below finishes,
            // so it may be called twice.
            if (photoUrl != null) callback.onFinish(photoUrl);

            // A fetch is skipped only when this adapter's own map has the URL; a URL found only in
            // ServicesManager's cache is still fetched again.
            if (urlMap.get(providerId) != null) return;

            ServicesManager.getSharedInstance().fetchProviderPhotoUrl(providerId, new ServicesManager.FetchPhotoCallback() {
                @Override
                public void onFinish(String photoUrl, String errorMessage) {
                    // A failed fetch falls back to any URL stored earlier, and the callback is
                    // still called, with null if there was none.
                    if (photoUrl != null)
                        urlMap.put(providerId, photoUrl);
                    else
                        photoUrl = urlMap.get(providerId);

                    callback.onFinish(photoUrl);
                }
            });
        }
    }

    private static class ConsultationHistoryViewListAdapter extends ViewHolderArrayAdapter<PastAppointment> implements HistoryViewHolder.Listener {

        /**
         * Same lookup as the services adapter, with its own map, so each list fetches a provider's
         * URL separately.
         */
        Map<Long, String> urlMap = new HashMap<>();

        public ConsultationHistoryViewListAdapter(List<PastAppointment> list) {
            super(list);
        }

        @Override
        public ViewHolder<PastAppointment> getNewViewHolder(int position) {
            return new HistoryViewHolder(this);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getAppointmentId();
        }

        @Override
        public void updateList(List<PastAppointment> list) {
            super.updateList(list);
            notifyDataSetChanged();
        }

        @Override
        public void fetchProviderPhotoUrl(long providerId, HistoryViewHolder.FetchCallback callback) {
            // Check for a cached URL for the specified provider, downloading if unavailable.
            // The callback is invoked when the URL is determined.

            String photoUrl = urlMap.get(providerId);
            if (photoUrl == null) photoUrl = ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(providerId);
            // As in the services adapter, the callback may run now from a cache and again after
            // the fetch.
            if (photoUrl != null) callback.onFinish(photoUrl);

            if (urlMap.get(providerId) != null) return;

            ServicesManager.getSharedInstance().fetchProviderPhotoUrl(providerId, new ServicesManager.FetchPhotoCallback() {
                @Override
                public void onFinish(String photoUrl, String errorMessage) {
                    // A successful fetch is kept in this adapter's map; a failed one passes on any
                    // earlier stored URL, or null.
                    if (photoUrl != null)
                        urlMap.put(providerId, photoUrl);
                    else
                        photoUrl = urlMap.get(providerId);

                    callback.onFinish(photoUrl);
                }
            });
        }
    }

}
