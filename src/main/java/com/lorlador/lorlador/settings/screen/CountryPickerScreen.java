/*
 * Lists countries from CountryUtil, lets the user narrow them by name, and returns the tapped
 * country to the calling activity. initializeData calls initList, which copies the full list into
 * countryList and filteredCountryList and wraps filteredCountryList in the adapter. createView
 * wires the search box so that every change or submit runs ItemFilter. The filter always scans
 * countryList and hands its matches to the adapter. A tap finishes the activity with RESULT_OK and
 * the extras "country", "dial_code" and "code".
 */
package com.lorlador.lorlador.settings.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenCountryPickerBinding;
import com.lorlador.lorlador.settings.data.Country;
import com.lorlador.lorlador.settings.viewholder.CountryViewHolder;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.CountryUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

public class CountryPickerScreen extends AppScreen
    implements AdapterView.OnItemClickListener{

    private ScreenCountryPickerBinding binding;
    /**
     * Full, unfiltered list and the only source the filter searches; it is never replaced.
     */
    List<Country> countryList = new ArrayList<>();
    /**
     * Rows the adapter currently shows; publishResults replaces this reference with each new
     * filter result.
     */
    List<Country> filteredCountryList = new ArrayList<>();
    CountryDataViewListAdapter listAdapter;

    /**
     * Created in initList and returned by the adapter's getFilter, so searching works only after
     * initList has run.
     */
    private ItemFilter mFilter;

    @Override
    public int getLayoutId() {
        return R.layout.screen_country_picker;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        initList();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        getActivity().getWindow().setBackgroundDrawableResource(android.R.color.white);
        binding = ScreenCountryPickerBinding.bind(view);
        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets SearchView go on with its default submit behaviour after
                // the list is filtered.
                listAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                listAdapter.getFilter().filter(s);
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no countries, the adapter is removed and set again, which makes the ListView
        // rebuild its rows from scratch.
        if (countryList.isEmpty()) {
            binding.listView.setAdapter(null);
            binding.listView.setAdapter(listAdapter);
            binding.listView.setOnItemClickListener(this);
        }
        else {
            // The adapter and click listener are attached on the first resume; later resumes only
            // refresh the rows.
            if(binding.listView.getAdapter()==null)
            {
                binding.listView.setAdapter(listAdapter);
                binding.listView.setOnItemClickListener(this);

            }
            else
            {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);
        getAppActivity().setCenterTitle(getActivity().getString(R.string.str_country));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the adapter, so position refers to the filtered rows on screen, not to
        // countryList.
        Country data = listAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("country", data.name);
        intent.putExtra("dial_code", data.dial_code);
        intent.putExtra("code", data.code);
        // The result is set before finish so it reaches the caller's onActivityResult.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    public void initList(){
        // addAll appends, so each call to initList adds the whole country list again.
        countryList.addAll(CountryUtil.getInstance().getCountryList());
        filteredCountryList.addAll(countryList);

        mFilter = new CountryPickerScreen.ItemFilter();

        // The first call creates the adapter; later calls hand the list to the existing adapter
        // instead.
        if (listAdapter==null)
            listAdapter = new CountryDataViewListAdapter(filteredCountryList);
        else
            listAdapter.updateList(filteredCountryList);

    }

    /**
     * Array adapter that creates a CountryViewHolder for each row and supplies the screen's
     * ItemFilter as its filter.
     */
    private class CountryDataViewListAdapter extends ViewHolderArrayAdapter<Country> implements Filterable {
        public CountryDataViewListAdapter(List<Country> items) {
            super(items);
        }

        @Override
        public ViewHolder<Country> getNewViewHolder(int viewType) {
            return new CountryViewHolder();
        }

        @Override
        public Filter getFilter() {
            return mFilter;
        }
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both the query and each name are lower-cased, so matching ignores case; an empty
            // query matches every country.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Scanning the full list rather than the previous result means deleting characters
            // widens the match again.
            final List<Country> list = countryList;

            int count = list.size();
            final ArrayList<Country> nlist = new ArrayList<Country>(count);

            String filterableString ;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).name;
                // Matches anywhere in the name, not only at the start; for example "an" keeps both
                // "Japan" and "Canada".
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }

            // performFiltering runs on a worker thread, so it only builds the result and leaves
            // the shared list untouched.
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, where it is safe to swap the shown list and refresh the
            // ListView.
            filteredCountryList = (ArrayList<Country>) results.values;
            listAdapter.updateList(filteredCountryList);
            listAdapter.notifyDataSetChanged();
        }

    }
}
