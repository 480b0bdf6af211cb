/*
 * Lists package categories as gradient cards and opens CategoryDetailsScreen for the tapped one.
 * Both lists come from static fields that updateCategories and updateMedicalItems must set before
 * the screen is created. createView copies the categories into filteredData and gives that list to
 * a CategoryAdapter. On a tap, the adapter collects every cached item linked to the category's id,
 * passes the items and the category to CategoryDetailsScreen's static setters, and then
 * transitions.
 */
package com.lorlador.lorlador.medical.screen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalSearchCategoryBinding;
import com.lorlador.lorlador.medical.db.Category;
import com.lorlador.lorlador.medical.db.ExtPackageCategory;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.ui.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoriesScreen extends BaseMedicalScreen {
    private ScreenMedicalSearchCategoryBinding binding;
    private List<ExtPackageCategory> filteredData;
    /**
     * Shared by all instances. createView calls addAll on it, so a null value there throws
     * NullPointerException.
     */
    private static List<ExtPackageCategory> cachedCategories;
    private static List<ExtPackageItem> cachedExtPackageItems;

    public static SearchCategoriesScreen newInstance() {
        SearchCategoriesScreen screen = new SearchCategoriesScreen();
        screen.setArguments(new Bundle());
        return screen;
    }

    public static void updateCategories(List<ExtPackageCategory> categoryList) {
        cachedCategories = categoryList;
    }

    public static void updateMedicalItems(List<ExtPackageItem> medicalItems) {
        cachedExtPackageItems = medicalItems;
    }

    /**
     * Return the screen's main layout resource id.
     *
     * @return the resource id
     */
    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_search_category;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
    }

    /**
     * Called when the view has been created.
     */
    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenMedicalSearchCategoryBinding.bind(view);

        LorladorAnalytics.getSharedInstance().trackScreen("Blood Test & Lab Specimens - Search by category");

        binding.testList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter gets this copy rather than the static list. Replacing cachedCategories later
        // does not change the cards already shown.
        filteredData = new ArrayList<>();
        filteredData.addAll(cachedCategories);

        // This is the private no-argument overload: it installs a new adapter over filteredData
        // and is unrelated to the static updateCategories(List).
        updateCategories();

        binding.backButton.setOnClickListener(v -> backButtonPressed());
    }

    @Override
    void onChartItemRemoval() {
    }

    private void updateCategories() {
        binding.testList.setAdapter(new CategoryAdapter(getActivity(), filteredData));
    }

    void backButtonPressed() {
        triggerBackPress();
    }

    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
        private List<ExtPackageCategory> mData;
        private LayoutInflater mInflater;

        CategoryAdapter(Context context, List<ExtPackageCategory> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_medical_category_card, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            // Clearing the icon first keeps a recycled holder from showing the previous category's
            // icon until the new one loads.
            holder.iconCategory.setImageDrawable(null);
            holder.name.setText(mData.get(position).getLabel());
            holder.description.setText(mData.get(position).getDescription());

            GradientDrawable gd = new GradientDrawable();
            // Both colours always get a '#' prefix, so "3366FF" becomes "#3366FF". A value stored
            // with its own '#' would fail in Color.parseColor.
            gd.setColors(new int[]{Color.parseColor(String.format("#%s", mData.get(position).getStartColor())),
                    Color.parseColor(String.format("#%s", mData.get(position).getEndColor()))});
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gd.setOrientation(GradientDrawable.Orientation.BL_TR);
            gd.setShape(GradientDrawable.RECTANGLE);

            gd.setSize(450, 150);

            holder.background.setBackground(gd);

            // Icons load only for a non-empty URL and only from Picasso's cache, because of
            // NetworkPolicy.OFFLINE.
            if (!TextUtils.isEmpty(mData.get(position).getIconUrl()) && holder.iconCategory.getDrawable() == null) {
                Picasso.with(holder.iconCategory.getContext())
                        .load(mData.get(position).getIconUrl())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(holder.iconCategory);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The category is read through getAdapterPosition() at click time, so the list
                    // position when tapped decides the category. The contains check keeps an item
                    // that lists the same category twice from being added twice.
                    List<ExtPackageItem> tempList = new ArrayList<>();

                    for (ExtPackageItem extPackageItem : cachedExtPackageItems) {
                        for (Category category : extPackageItem.getCategoryList()) {
                            if (category.getCategory() == filteredData.get(holder.getAdapterPosition()).getId() && !tempList.contains(extPackageItem)) {
                                tempList.add(extPackageItem);
                            }
                        }
                    }

                    // The static setters run before newInstance, because CategoryDetailsScreen
                    // takes its data from those fields rather than from arguments.
                    CategoryDetailsScreen.updateMedicalItems(tempList);
                    CategoryDetailsScreen.updateCategory(filteredData.get(holder.getAdapterPosition()));
                    Transition.nextScreen(SearchCategoriesScreen.this, CategoryDetailsScreen.newInstance());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the outer filteredData instead of mData; both refer to the same list here.
            return filteredData.size();
        }

        /**
         * Holds the views found once in viewholder_medical_category_card, so binding does not
         * repeat the lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView description;
            ImageView iconCategory;
            View background;

            ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                description = itemView.findViewById(R.id.description);
                iconCategory = itemView.findViewById(R.id.iconCategory);
                background = itemView.findViewById(R.id.background);
            }
        }
    }
}
