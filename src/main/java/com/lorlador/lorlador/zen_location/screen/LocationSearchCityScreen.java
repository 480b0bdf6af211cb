/*
 * Lets the user type a city name and pick one of the matches, passing the pick back through a
 * Callback supplied at creation. Each text change cancels any pending search and schedules a new
 * one 500 ms later on a main-thread Handler. When that search fires, the text goes to the shared
 * location manager, and the reply fills the list only if it still matches the latest query.
 * Tapping a row reports the city name to analytics and then hands the city to the callback.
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
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenLocationSearchCityBinding;
import com.lorlador.lorlador.ui.adapter.TextWatcherAdapter;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.zen_location.api.data.SearchedCity;
import com.lorlador.lorlador.zen_location.api.data.SelectedCity;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchCityScreen extends AppScreen {

    /**
     * The callback is held only in a field, so an instance built any other way has none and closes
     * itself in createView.
     */
    public static LocationSearchCityScreen newInstance(Callback callback) {
        LocationSearchCityScreen s = new LocationSearchCityScreen();
        s.callback = callback;
        return s;
    }

    private ScreenLocationSearchCityBinding binding;

    /**
     * Bound to the main looper, so delayed searches run on the UI thread and can touch the
     * binding's views.
     */
    private Handler searchHandler;
    private Callback callback;
    /**
     * Text of the last search sent; reloadSearch compares each reply's query with it.
     */
    private String latestSearchText;

    @Override
    public int getLayoutId() {
        return R.layout.screen_location_search_city;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        this.searchHandler = new Handler(requireActivity().getMainLooper());
    }

    @Override
    public void createView(View v, Bundle savedInstanceState) {
        super.createView(v, savedInstanceState);

        // Without a callback a selection would go nowhere, so the screen goes back before binding
        // any views.
        if (callback == null) {
            backClicked();
            return;
        }
        
        binding = ScreenLocationSearchCityBinding.bind(v);

        setupClickListeners();

        searchRequestFocus();

        appBarOnOffSetChange();

        binding.searchList.setAdapter(searchAdapter = new InnerAdapter());
        binding.searchList.setOnItemClickListener((parent, view, position, id) -> selectCityAt(position));

        binding.search.addTextChangedListener(new TextWatcherAdapter() {
            Runnable delayed;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (delayed != null) {
                    // Clears every pending runnable on this handler, and the handler holds only
                    // search runnables. Typing "L", "Lo", "Lon" within 500 ms therefore ends in
                    // one search, for "Lon".
                    searchHandler.removeCallbacksAndMessages(null);
                    delayed = null;
                }

                String enteredText = s == null ? null : s.toString();
                // An empty field hides the spinner and schedules nothing, so the list keeps
                // whatever it last showed.
                if (TextUtils.isEmpty(enteredText)) {
                    binding.searchProgress.setVisibility(View.GONE);
                    return;
                } else {
                    binding.searchProgress.setVisibility(View.VISIBLE);
                }

                // Debounce: only the most recently posted search runs
                delayed = new Runnable() {
                    @Override
                    public void run() {
                        // A runnable that was replaced but still got to run does nothing.
                        if (this != delayed)
                            return;

                        reloadSearch(enteredText);
                    }
                };

                searchHandler.postDelayed(delayed, 500);
            }

        });
    }

    /* BINDING METHODS */

    private void setupClickListeners() {
        binding.back.setOnClickListener(view -> backClicked());
    }

    /* SCREEN ACTIONS */

    private void backClicked() {
        requireActivity().onBackPressed();
    }

    /* FUNCTIONAL METHODS */

    private void appBarOnOffSetChange() {
        binding.appBar.appBarOnOffSetChange(binding.title);
    }

    private void searchRequestFocus() {
        binding.search.requestFocus();
        InputMethodManager imm = (InputMethodManager) getAppActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flag 1 is InputMethodManager.SHOW_IMPLICIT, which asks for the keyboard without
        // forcing it.
        imm.showSoftInput(binding.search, 1);
    }

    private void reloadSearch(String input) {
        latestSearchText = input;
        ZenLocationManager.getSharedInstance().loadSearchedCityList(input, (data, error) -> {
            // The reply can arrive after the view is gone, and then nothing is updated.
            if (getView() == null)
                return;

            // Replies for a query that has since been replaced are ignored.
            if (!input.equals(latestSearchText))
                return;

            binding.searchProgress.setVisibility(View.GONE);

            // A failed reply becomes an empty list, so earlier results are cleared rather than
            // kept on screen.
            if (data == null)
                data = new ArrayList<>();

            searchAdapter.updateList(data);
        });
    }

    /* SELECTION METHODS */

    private InnerAdapter searchAdapter;

    private void selectCityAt(int position) {
        // position comes straight from the list's click, so it indexes the adapter's current
        // items.
        SearchedCity result = searchAdapter.getItems().get(position);

        LorladorAnalytics.getSharedInstance().trackSelectedCity(result.getName());

        if (callback != null)
            callback.onSelect(this, SelectedCity.fromSearch(result));
    }

    /* HELPER CLASSES */

    static class InnerViewHolder extends ViewHolder<SearchedCity> {

        private TextView address1;
        private TextView address2;

        @Override
        protected int getResourceId() {
            return R.layout.viewholder_city_search;
        }

        @Override
        public void createAndHoldView(Context context) {
            super.createAndHoldView(context);

            address1 = getView().findViewById(R.id.address1);
            address2 = getView().findViewById(R.id.address2);
        }

        @Override
        public void updateObject(SearchedCity object) {
            address1.setText(object.getName());
            // The second line puts the city's country name under the city name.
            address2.setText(object.getCountry().getName());
        }
    }

    private static class InnerAdapter extends ViewHolderArrayAdapter<SearchedCity> {
        @Override
        public ViewHolder<SearchedCity> getNewViewHolder(int flag) {
            return new InnerViewHolder();
        }

        @Override
        public void updateList(List<SearchedCity> newData) {
            super.updateList(newData);
            // Tells the list view that the data changed, so its rows are rebuilt from the new
            // items.
            notifyDataSetChanged();
        }

    }

    public interface Callback {
        void onSelect(LocationSearchCityScreen screen, SelectedCity city);
    }

}
