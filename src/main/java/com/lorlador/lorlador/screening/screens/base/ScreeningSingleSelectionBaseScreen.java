/*
 * An abstract base for single-choice questions. It reuses the same layout as the multi-choice
 * screen but hides the None button. Subclasses supply the header values, choices and a Next
 * listener, and the choices are copied once into selectionItems. Tapping a row clears every item
 * and then selects that row, so at most one item is ever selected; getSelectedItem returns that
 * item or null. Next passes straight to the listener, which decides what to do with the selection.
 */
package com.lorlador.lorlador.screening.screens.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalScreeningSingleSelectionBinding;
import com.lorlador.lorlador.screening.data.SingleSelectionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class ScreeningSingleSelectionBaseScreen extends ScreeningBaseScreen {

    /**
     * The only callback is Next; selection is handled entirely inside this base class.
     */
    public interface SingleSelectionListener {
        void onNextClicked();
    }

    private ScreenMedicalScreeningSingleSelectionBinding binding;

    private SingleSelectionAdapter adapter;
    /**
     * A working copy of the choices, filled once; rows set and read the selected flag on these
     * same objects.
     */
    private List<SingleSelectionItem> selectionItems;

    /**
     * Returns the first selected item, which is the only one because of the row click handler, or
     * null when none has been tapped.
     */
    public SingleSelectionItem getSelectedItem() {
        for(SingleSelectionItem item : selectionItems) {
            if(item.isSelected()) {
                return item;
            }
        }
        return null;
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

        selectionItems = new ArrayList<>();
        // super.initializeData must come first because subclass getters read the screening data it
        // loads; getChoices runs only once per screen.
        selectionItems.addAll(getChoices());

        // Created before the view exists so createView can attach it to the RecyclerView.
        adapter = new SingleSelectionAdapter(getActivity());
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
        // Loads the image only for a non-null URL; the line above hides the view otherwise.
        if (getProfileIconUrl() != null) {
            Picasso.with(getActivity()).load(getProfileIconUrl()).into(binding.imgProfileIcon);
        }

        // Page text
        binding.txtPageTitle.setText(String.format(Locale.US,"%d OF %d",getCurrentPage(),getNumberOfPages()));

        // Progress indicator
        binding.progressPageIndicator.setCurrentPage(getCurrentPage());
        // Receives the same two values as the page label; for example, current 3 of 7 shows "3 OF
        // 7" and the matching progress.
        binding.progressPageIndicator.setNumberOfPages(getNumberOfPages());
        // Forces a redraw so the new page values appear.
        binding.progressPageIndicator.invalidate();

        // Question text
        binding.txtQuestion.setText(getQuestion());

        // Question icon
        binding.imgHeader.setSvgSrc(getIconSvgSrc());

        // Setup the adapter
        binding.recyclerView.setAdapter(adapter);
        // Gives the list a vertical layout; without a layout manager, no rows would appear.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Hide none button
        binding.btnNone.setVisibility(View.GONE);
    }

    private void setupClickListeners() {

        // Back Button
        binding.backButton.setOnClickListener(view -> {
            backButtonOnClick();
        });

        // Next Button
        binding.btnNext.setOnClickListener(view -> {
            btnNextOnClick();
        });
    }

    public abstract String getTitle();
    public abstract String getProfileIconUrl();

    public abstract Integer getCurrentPage();
    public abstract Integer getNumberOfPages();

    public abstract SingleSelectionListener getListener();

    public abstract String getIconSvgSrc();
    public abstract String getQuestion();
    public abstract List<SingleSelectionItem> getChoices();

    private void refreshRecyclerView(){
        // Rebinds every row, so each row's colors and captured position stay current after any
        // selection change.
        adapter.notifyDataSetChanged();
    }

    void backButtonOnClick() {
        // Back is handed to the host activity's normal back handling.
        getActivity().onBackPressed();
    }

    void btnNextOnClick() {
        // No selection check happens here; a subclass can ignore Next when getSelectedItem is
        // null.
        getListener().onNextClicked();
    }

    private class SingleSelectionAdapter extends RecyclerView.Adapter<SingleSelectionAdapter.ViewHolder> {

        private LayoutInflater inflater;

        public SingleSelectionAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.viewholder_screening_selection_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows read the shared selectionItems by position.
            holder.txtItem.setText(selectionItems.get(position).getText());

            holder.txtItem.setTextColor(getResources().getColor(selectionItems.get(position).isSelected() ? R.color.screeningTextWhite : R.color.screeningTextQuestion));
            holder.txtItem.setBackground(getResources().getDrawable(selectionItems.get(position).isSelected() ? R.drawable.bg_screening_selection_solid : R.drawable.bg_screening_selection_bordered));

            // Clearing all and then setting one keeps a single selection; tapping the row that is
            // already selected leaves it selected.
            holder.txtItem.setOnClickListener(view -> {
                deselectAllItemsFromList();
                selectionItems.get(position).setSelected(true);
                refreshRecyclerView();
            });
        }

        /**
         * Clears only the selected flags; the refresh that follows in the click handler redraws
         * the rows.
         */
        private void deselectAllItemsFromList() {
            for(SingleSelectionItem item : selectionItems) {
                item.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows.
            return selectionItems != null ?  selectionItems.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtItem;

            ViewHolder(View view)
            {
                super(view);
                // The single-selection row layout must contain this id.
                txtItem = view.findViewById(R.id.txtItem);
            }
        }
    }
}
