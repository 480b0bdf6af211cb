/*
 * An abstract base for multi-choice questions in which each chosen item can carry a diagnosis
 * date. Subclasses supply the header values, choices and listener. The base copies the choices
 * once into selectionItems, which the adapter reads and changes directly. Tapping an unselected
 * row does not select it; it is passed to the listener, which selects it by calling
 * setSelectionItemSelected. Tapping a selected row clears it. The None button clears every item,
 * and the Next button is left entirely to the listener.
 */
package com.lorlador.lorlador.screening.screens.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalScreeningSingleSelectionBinding;
import com.lorlador.lorlador.screening.data.SingleSelectionWithDateItem;
import com.lorlador.lorlador.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ScreeningMultipleSelectionBaseScreen extends ScreeningBaseScreen {

    /**
     * onItemSelected receives the tapped item and its index in selectionItems, and should call
     * setSelectionItemSelected with that index to select it; onNextClicked runs when Next is
     * pressed.
     */
    public interface MultipleSelectionListener {
        void onItemSelected(SingleSelectionWithDateItem selectionItem, int index);
        void onNextClicked();
    }

    /**
     * Set in initializeViewBinding and used by createView, the listeners and
     * toggleNoneButtonSelected.
     */
    private ScreenMedicalScreeningSingleSelectionBinding binding;

    private MultipleSelectionAdapter adapter;
    /**
     * A working copy of the choices, filled once; rows, getSelectedItems and the selection methods
     * all change and read these same item objects.
     */
    private List<SingleSelectionWithDateItem> selectionItems;

    /**
     * Returns a new list of the selected items in display order; it is empty when nothing is
     * selected, which is the None state.
     */
    public List<SingleSelectionWithDateItem> getSelectedItems() {

        List<SingleSelectionWithDateItem> selectedItems = new ArrayList<>();

        for(SingleSelectionWithDateItem singleSelectionWithDateItem : selectionItems) {
            if(singleSelectionWithDateItem.isSelected()) {
                selectedItems.add(singleSelectionWithDateItem);
            }
        }

        return selectedItems;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_screening_single_selection;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ScreenMedicalScreeningSingleSelectionBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        // super.initializeData must run first because the subclass getters read the screening data
        // it loads; getChoices is called only here, once per screen.
        selectionItems = new ArrayList<>();
        selectionItems.addAll(getChoices());

        // Built before the view exists so createView can attach it; it inflates rows using the
        // activity as its context.
        adapter = new MultipleSelectionAdapter(getActivity());
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        // Track fragment with analytics
        LorladorAnalytics.getSharedInstance().trackScreen("Screening Question (" + getQuestion() + ")");

        // Setup click listeners
        setupClickListeners();

        // Update name
        String defaultHeader = getResources().getString(R.string.screening_checklist);
        // A null title falls back to the checklist string resource.
        binding.txtHeaderTitle.setText(getTitle() != null ? getTitle() : defaultHeader);

        // Update profile image
        binding.imgProfileIcon.setVisibility(getProfileIconUrl() != null ? View.VISIBLE : View.GONE);
        // The image is loaded only for a non-null URL; the visibility line above already hides the
        // view when there is none.
        if (getProfileIconUrl() != null) {
            Picasso.with(getActivity()).load(getProfileIconUrl()).into(binding.imgProfileIcon);
        }

        // Page text
        binding.txtPageTitle.setText(String.format(Locale.US,"%d OF %d",getCurrentPage(),getNumberOfPages()));

        // Progress indicator
        binding.progressPageIndicator.setCurrentPage(getCurrentPage());
        // The indicator gets the same two numbers as the label above; for example, 2 and 5 produce
        // "2 OF 5" and page 2 of 5.
        binding.progressPageIndicator.setNumberOfPages(getNumberOfPages());
        // Forces a redraw so the indicator reflects the values just set.
        binding.progressPageIndicator.invalidate();

        // Question text
        binding.txtQuestion.setText(getQuestion());

        // Question icon
        binding.imgHeader.setSvgSrc(getIconSvgSrc());

        // Setup the adapter
        binding.recyclerView.setAdapter(adapter);
        // The RecyclerView needs a layout manager before it lays out rows; this one gives a
        // vertical list.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each view creation starts with None highlighted; it only switches off when
        // setSelectionItemSelected runs.
        toggleNoneButtonSelected(true);
    }

    private void setupClickListeners() {

        // Back Button
        binding.backButton.setOnClickListener(view -> {
            backButtonOnClick();
        });

        // None Button
        binding.btnNone.setOnClickListener(view -> {
            btnNoneOnClick();
        });

        // Next Button
        binding.btnNext.setOnClickListener(view -> {
            btnNextOnClick();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds rows on resume so any changes made to selectionItems while the screen was paused
        // are shown.
        refreshRecyclerView();
    }

    /**
     * Clears the date as well as the flag, so each row's date line is hidden after the refresh.
     */
    protected void deselectAllItemsFromList() {
        for(SingleSelectionWithDateItem item : selectionItems) {
            item.setSelected(false);
            item.setDateDiagnosed(null);
        }

        refreshRecyclerView();
    }

    /**
     * The position must be a valid index into selectionItems; a null date marks the item selected
     * with no date line shown.
     */
    protected void setSelectionItemSelected(int position, Date selectedDate) {
        // Selecting an item deselects the "None" option
        toggleNoneButtonSelected(false);

       selectionItems.get(position).setSelected(true);
       selectionItems.get(position).setDateDiagnosed(selectedDate);

       refreshRecyclerView();
    }

    public abstract String getTitle();
    public abstract String getProfileIconUrl();

    public abstract Integer getCurrentPage();
    public abstract Integer getNumberOfPages();

    public abstract MultipleSelectionListener getListener();

    public abstract String getIconSvgSrc();
    public abstract String getQuestion();
    public abstract List<SingleSelectionWithDateItem> getChoices();

    private void refreshRecyclerView(){
        // Rebinds every row, which also refreshes the position each row's click listener captures.
        adapter.notifyDataSetChanged();
    }

    void backButtonOnClick() {
        // Uses getActivity directly rather than getAppActivity.
        getActivity().onBackPressed();
    }

    /**
     * Pressing None when it is already on does the same thing again: highlight it and clear every
     * item and date.
     */
    void btnNoneOnClick() {
        // Toggle "on" look for the button
        toggleNoneButtonSelected(true);

        // Deselect any possibly selected items
        deselectAllItemsFromList();
    }

    void btnNextOnClick() {
        // Next does no checks here; any validation of the selection is up to the listener.
        getListener().onNextClicked();
    }


    private void toggleNoneButtonSelected(boolean selected) {
        // Uses the same color and background pair as a selected or unselected row.
        binding.btnNone.setTextColor(getResources().getColor(selected ? R.color.screeningTextWhite : R.color.screeningTextQuestion));
        binding.btnNone.setBackground(getResources().getDrawable(selected ? R.drawable.bg_screening_selection_solid : R.drawable.bg_screening_selection_bordered));
    }

    private class MultipleSelectionAdapter extends RecyclerView.Adapter<MultipleSelectionAdapter.ViewHolder> {

        private LayoutInflater inflater;

        public MultipleSelectionAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.viewholder_screening_selection_item_with_date, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows read the shared selectionItems by position, so the adapter holds no copy of its
            // own.
            holder.txtItem.setText(selectionItems.get(position).getText());

            holder.txtItem.setTextColor(getResources().getColor(selectionItems.get(position).isSelected() ? R.color.screeningTextWhite : R.color.screeningTextQuestion));
            holder.txtItem.setBackground(getResources().getDrawable(selectionItems.get(position).isSelected() ? R.drawable.bg_screening_selection_solid : R.drawable.bg_screening_selection_bordered));

            // A tap toggles the row: a selected row is cleared here, while an unselected row is
            // only passed to the listener and changes nothing locally.
            holder.txtItem.setOnClickListener(view -> {
                if(selectionItems.get(position).isSelected()) {
                    selectionItems.get(position).setSelected(false);
                    // Clearing the last selected row does not turn the None highlight back on.
                    selectionItems.get(position).setDateDiagnosed(null);
                    refreshRecyclerView();
                } else {
                    getListener().onItemSelected(selectionItems.get(position), position);
                }
            });

            // The date line appears only when a date is stored, formatted as the full month name
            // and a four-digit year.
            if(selectionItems.get(position).getDateDiagnosed() != null) {
                holder.dateContainer.setVisibility(View.VISIBLE);
                holder.txtDate.setText(DateUtil.stringFromDate(selectionItems.get(position).getDateDiagnosed(),"MMMM yyyy"));
            } else {
                holder.dateContainer.setVisibility(View.GONE);
            }
        }

        private void deselectAllItemsFromList() {
            for(SingleSelectionWithDateItem item : selectionItems) {
                item.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows instead of failing.
            return selectionItems != null ?  selectionItems.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtItem;
            TextView txtDate;
            LinearLayout dateContainer;

            ViewHolder(View view)
            {
                super(view);
                // These ids must exist in the item-with-date row layout, or the fields stay null.
                txtItem = view.findViewById(R.id.txtItem);
                txtDate = view.findViewById(R.id.txtDate);
                dateContainer = view.findViewById(R.id.dateContainer);
            }
        }
    }
}
