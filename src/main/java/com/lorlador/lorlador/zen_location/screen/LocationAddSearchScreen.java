/*
 * Lets the user type a place query and pick one result, which is passed back through the Callback
 * given to newInstance along with the latitude and longitude sent with each search. Each text
 * change cancels the pending search and, for non-empty text, schedules a new one 500 ms later on a
 * main-thread Handler. reloadSearch then asks ZenLocationManager for matches and ignores any
 * answer that is not for the latest query. Results fill InnerAdapter, whose rows show name and
 * address, and tapping a row passes that SearchedLocation to the callback.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenLocationAddSearchBinding;
import com.lorlador.lorlador.ui.adapter.TextWatcherAdapter;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.zen_location.db.SearchedLocation;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationAddSearchScreen extends AppScreen {
    private ScreenLocationAddSearchBinding binding;

    private double latitude;
    private double longitude;
    private Handler searchHandler;
    private String latestSearch;

    private Callback callback;
    private InnerAdapter searchAdapter;

    /**
     * The callback and coordinates are stored in fields, not in arguments, so a screen created any
     * other way has a null callback and closes itself in createView.
     */
    public static LocationAddSearchScreen newInstance(double latitude, double longitude, Callback callback) {
        LocationAddSearchScreen screen = new LocationAddSearchScreen();
        screen.callback = callback;
        screen.latitude = latitude;
        screen.longitude = longitude;
        return screen;
    }

    public interface Callback {
        void onSelect(LocationAddSearchScreen screen, SearchedLocation selected);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_location_add_search;
    }

    @Override
    public void initializeData(Bundle savedState) {
        super.initializeData(savedState);
        // Created before the view, on the main looper, so the delayed searches and their view
        // updates run on the UI thread.
        searchHandler = new Handler(requireActivity().getMainLooper());
    }

    @Override
    public void createView(View view, Bundle savedState) {
        super.createView(view, savedState);

        // Without a callback no selection can be delivered, so the screen goes back at once and
        // skips the view setup.
        if (callback == null) {
            backClicked();
            return;
        }

        binding = ScreenLocationAddSearchBinding.bind(view);

        setupClickListeners();
        searchRequestFocus();
        appBarOnOffSetChange();

        binding.searchList.setAdapter(searchAdapter = new InnerAdapter());
        binding.searchList.setOnItemClickListener((parent, searchView, position, id) -> selectAt(position));

        binding.search.addTextChangedListener(new TextWatcherAdapter() {
            // The search runnable still pending, or null when none is pending.
            Runnable delayed;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (delayed != null) {
                    // Clears everything queued on this handler, which only this watcher posts to.
                    searchHandler.removeCallbacksAndMessages(null);
                    delayed = null;
                }

                String command = null;
                if (s != null) {
                    command = s.toString();
                }

                // Empty text hides the spinner and schedules no search; the list keeps its last
                // results.
                if (TextUtils.isEmpty(command)) {
                    binding.searchProgress.setVisibility(View.GONE);
                    return;
                }

                binding.searchProgress.setVisibility(View.VISIBLE);

                final String searchText = command;

                delayed = new Runnable() {
                    @Override
                    public void run() {
                        // A runnable replaced by a later keystroke does nothing. For example,
                        // typing "ca" and then "caf" within 500 ms runs only the "caf" search.
                        if (this != delayed) {
                            return;
                        }
                        reloadSearch(searchText);
                    }
                };

                // Run the search only after typing has paused
                searchHandler.postDelayed(delayed, 500);
            }
        });
    }

    private void setupClickListeners() {
        binding.back.setOnClickListener(v -> backClicked());
    }

    private void backClicked() {
        requireActivity().onBackPressed();
    }

    private void appBarOnOffSetChange() {
        binding.appBar.appBarOnOffSetChange(binding.title);
    }

    private void searchRequestFocus() {
        binding.search.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) getAppActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.search, InputMethodManager.SHOW_IMPLICIT);
    }

    private void reloadSearch(String command) {
        // Recorded so that the answer to an older query, arriving late, is dropped.
        latestSearch = command;
        ZenLocationManager.getSharedInstance().loadSearchedLocationList(command,latitude,longitude, (list, error) -> {
            if (getView() == null || !command.equals(latestSearch)) {
                return;
            }

            binding.searchProgress.setVisibility(View.GONE);
            // A null list, as on error, clears the results rather than leaving the old ones shown.
            searchAdapter.updateList(list == null ? new ArrayList<>() : list);
        });
    }

    private void selectAt(int position) {
        // The position from the list view indexes the adapter's items directly.
        final SearchedLocation location = searchAdapter.getItems().get(position);
        if (callback != null) {
            callback.onSelect(this, location);
        }
    }

    static class InnerViewHolder extends ViewHolder<SearchedLocation> {
        private TextView address1;
        private TextView address2;

        @Override
        protected int getResourceId() {
            return R.layout.viewholder_city_search;
        }

        @Override
        public void createAndHoldView(Context context) {
            super.createAndHoldView(context);

            address1 = (TextView) getView().findViewById(R.id.address1);
            address2 = (TextView) getView().findViewById(R.id.address2);
        }

        @Override
        public void updateObject(SearchedLocation location) {
            address1.setText(location.getName());
            address2.setText(location.getAddress());
        }
    }

    private static class InnerAdapter extends ViewHolderArrayAdapter<SearchedLocation> {

        @Override
        public ViewHolder<SearchedLocation> getNewViewHolder(int viewType) {
            return new InnerViewHolder();
        }

        @Override
        public void updateList(List<SearchedLocation> list) {
            super.updateList(list);
            // Called after replacing the items so the list view redraws with them.
            notifyDataSetChanged();
        }
    }
}
