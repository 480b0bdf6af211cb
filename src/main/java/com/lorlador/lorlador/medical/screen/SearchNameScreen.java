/*
 * Shows a searchable list of medical test items inside a collapsing app bar and lets each row be
 * added to or removed from the cart held by MedicalActivity. Item and package data come from
 * static lists set through updateMedicalItems, so every instance reads the same data, and those
 * lists must be filled before createView runs. Typing in the search field rebuilds two parallel
 * lists, filteredData and filteredViewItems. The adapter reads the first for its row count and the
 * second for row contents, so both must keep equal length and matching order. Row clicks go
 * through the activity's cart methods and then play an overlay animation that carries a snapshot
 * of the checkbox off screen.
 */
package com.lorlador.lorlador.medical.screen;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalSearchNameBinding;
import com.lorlador.lorlador.medical.CartListener;
import com.lorlador.lorlador.medical.MedicalActivity;
import com.lorlador.lorlador.medical.db.CategoryItem;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.medical.screen.data.ExtPackageItemViewObject;
import com.lorlador.lorlador.medical.screen.ui.CartItem;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.ListUtil;
import com.lorlador.lorlador.util.SVGUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchNameScreen extends BaseMedicalScreen {

    /**
     * Shared by every instance. updateMedicalItems replaces the reference, and search, parent
     * lookup and package matching all read it.
     */
    private static List<ExtPackageItem> cachedExtPackageItems = new ArrayList<>();
    /**
     * Packages whose category lists are checked against matched item ids during search.
     */
    private static List<ExtPackage> cachedExtPackages = new ArrayList<>();
    private ScreenMedicalSearchNameBinding binding;

    /**
     * Row source for getItemCount. It is created in createView and handed to the adapter as its
     * mData, then the text watcher clears and refills it in place. Each entry pairs by index with
     * filteredViewItems.
     */
    private List<ExtPackageItem> filteredData;
    /**
     * Row source for onBindViewHolder. It holds one view object per filteredData entry, in the
     * same order, carrying the label, sublabel, price and row type.
     */
    private List<ExtPackageItemViewObject> filteredViewItems = new ArrayList<>();

    private MedicalTestAdapter medicalTestAdapter;

    public SearchNameScreen() {
    }

    public static SearchNameScreen newInstance() {
        SearchNameScreen fragment = new SearchNameScreen();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before the screen's view is created, because createView builds the initial
     * rows from these lists. Later searches see the new lists, but rows already shown are not
     * rebuilt here.
     */
    public static void updateMedicalItems(final List<ExtPackage> packages, final List<ExtPackageItem> packageItems) {
        cachedExtPackageItems = packageItems;
        cachedExtPackages = packages;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_search_name;
    }

    @Override
    public void initializeData(Bundle args) {

    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenMedicalSearchNameBinding.bind(view);

        LorladorAnalytics.getSharedInstance().trackScreen("Blood Test & Lab Specimens - Search by item / package");

        // Recomputes both row lists on every text change. The before and after callbacks do
        // nothing.
        binding.etSearchCopy.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both lists are cleared in place rather than replaced, because the adapter holds
                // a reference to the filteredData object.
                filteredViewItems.clear();
                filteredData.clear();

                // if empty text, restore to original data
                if (s.toString().length() == 0) {
                    filteredViewItems.addAll(convertExtPackageItemsToViewObjects(cachedExtPackageItems));
                    filteredData.addAll(cachedExtPackageItems);

                    medicalTestAdapter.notifyDataSetChanged();

                    return;
                }

                // isLike expects a lowercase term, so the query is lowercased once here.
                final String term = s.toString().toLowerCase();

                // Direct matches come first, with one plain view object per item.
                for (ExtPackageItem item : cachedExtPackageItems) {
                    if (!isLike(item, term)) {
                        continue;
                    }

                    filteredViewItems.add(new ExtPackageItemViewObject(item));
                    filteredData.add(item);
                }

                // Parent and package matches go into temporary lists because the loops below
                // iterate filteredData. Adding to it during iteration would throw
                // ConcurrentModificationException.
                final List<ExtPackageItem> matchingParentItems = new ArrayList<>();
                final List<ExtPackageItemViewObject> matchingParentItemViewObjs = new ArrayList<>();
                for (ExtPackageItem item : filteredData) {
                    // Each parent id yields one more row for the same matched item, labelled with
                    // that parent. findItemById returns null when no cached item has the id, and
                    // the view object is still built with it. Example: a match with parentIds [5,
                    // 7] adds two rows.
                    for (int parentId : item.getParentIds()) {
                        final ExtPackageItem parent = findItemById(parentId);
                        matchingParentItems.add(item);
                        matchingParentItemViewObjs.add(new ExtPackageItemViewObject(item, parent));
                    }
                }

                final List<ExtPackageItem> matchingYesNoItems = new ArrayList<>();
                final List<ExtPackageItemViewObject> matchingYesNoItemViewObjs = new ArrayList<>();
                // Adds one row per package and matched item pair where the package's category list
                // contains the item id. The id list is rebuilt for each item.
                for (ExtPackage pkg : cachedExtPackages) {
                    for (ExtPackageItem item : filteredData) {
                        final List<Integer> itemIds = getListOfItemIdsFromExtPackage(pkg.getCategoryList());
                        // The cast makes the argument box to Integer, the element type of itemIds,
                        // so contains can find it.
                        if (itemIds.contains((int) item.getId())) {
                            matchingYesNoItems.add(item);
                            matchingYesNoItemViewObjs.add(new ExtPackageItemViewObject(item, pkg));
                        }
                    }
                }

                // add the parent and package matches after the filtered items
                filteredData.addAll(matchingParentItems);
                // Example: the term matches only item A, which has two parent ids and appears in
                // one package. Both lists then hold four entries: A, A with each parent, and A
                // with the package.
                filteredData.addAll(matchingYesNoItems);

                // view objects are appended in the same order so both lists stay in sync
                filteredViewItems.addAll(matchingParentItemViewObjs);
                filteredViewItems.addAll(matchingYesNoItemViewObjs);

                // re-populate our list
                medicalTestAdapter.notifyDataSetChanged();
            }

            @Override public void afterTextChanged(Editable s) {}
        });

        // Clearing the text fires onTextChanged with an empty string, which restores every cached
        // item.
        binding.clearSearch.setOnClickListener(view1 -> binding.etSearchCopy.setText(""));

        // let's do special appbarlayout animation
        appBarOnOffSetChange();

        // setup the recycler view, with separator
        binding.testList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The last row gets zero offsets, so no divider is drawn under it. Other rows get the
        // default divider spacing.
        binding.testList.addItemDecoration(new DividerItemDecoration(binding.testList.getContext(), DividerItemDecoration.VERTICAL) {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        });

        // Initial rows include only items with adhoc enabled. The adapter is built after this, so
        // its mData is this same list object.
        filteredData = new ArrayList<>(cachedExtPackageItems.size());
        filteredViewItems.clear();
        for (ExtPackageItem item : cachedExtPackageItems) {
            if (item.getAdhocEnabled()) {
                filteredData.add(item);
                filteredViewItems.add(new ExtPackageItemViewObject(item));
            }
        }

        medicalTestAdapter = new MedicalTestAdapter(getActivity(), filteredData);
        binding.testList.setAdapter(medicalTestAdapter);
    }

    // Moves the search frame and fades the title as the app bar collapses
    private void appBarOnOffSetChange() {
        final Resources res = getResources();
        final float ORIGINAL_MARGIN_TOP =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, res.getDisplayMetrics());
        final float ORIGINAL_MARGIN_SIDE =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics());

        // A single-element array lets the listener lambda update the last seen offset. It starts
        // at -1 so that a first offset of 0 is handled.
        final int lastOffset[] = new int[1];
        lastOffset[0] = -1;
        // One params object with a fixed 50dp height is created up front and reused on every
        // offset change.
        final CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(
                CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, res.getDisplayMetrics()));

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (lastOffset[0] == verticalOffset) {
                return;
            }
            lastOffset[0] = verticalOffset;
            // ratio runs from 0 when expanded (offset 0) to 1 when fully collapsed (offset equal
            // to minus the total scroll range).
            float ratio = verticalOffset / (-1f * (float) appBarLayout.getTotalScrollRange());
            final float someEndMargin =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics());
            // The left margin grows by up to 160 raw pixels as the bar collapses, while the top
            // margin grows only by the ratio itself, under one pixel. Example at density 2 with
            // ratio 0.5: left is 32 + 80 = 112 px, top is 140 px, and end and bottom are 32 px.
            params.setMargins((int) (ORIGINAL_MARGIN_SIDE + (ratio * 160)),
                    (int) (ORIGINAL_MARGIN_TOP + ratio), (int) someEndMargin, (int) someEndMargin);
            binding.searchFrame.setLayoutParams(params);
            // Title alpha reaches 0 at half collapse (ratio 0.5) and is given negative values
            // beyond that.
            binding.title.setAlpha(1 - 2 * ratio);
        });
    }

    /**
     * Converts each category entry of a package to an Integer id for the membership test in the
     * search.
     */
    private List<Integer> getListOfItemIdsFromExtPackage(final List<CategoryItem> items) {
        final List<Integer> ids = new ArrayList<>();
        for (CategoryItem item : items) {
            ids.add(Integer.valueOf(item.getCategoryItem()));
        }

        return ids;
    }

    /**
     * Linear scan of the cached items that returns null if no item has the given id.
     */
    private ExtPackageItem findItemById(final int id) {
        for (ExtPackageItem item : cachedExtPackageItems) {
            if (item.getId() == id) {
                return item;
            }
        }

        return null;
    }

    /**
     * Wraps each item in a plain view object with no parent or package attached.
     */
    private List<ExtPackageItemViewObject> convertExtPackageItemsToViewObjects(final List<ExtPackageItem> items) {
        final List<ExtPackageItemViewObject> viewObjs = new ArrayList<>();
        for (ExtPackageItem item : items) {
            viewObjs.add(new ExtPackageItemViewObject(item));
        }

        return viewObjs;
    }

    /**
     * Rebinds every row after a cart item is removed, so onBindViewHolder recomputes checkbox
     * states against the cart.
     */
    @Override
    public void notifyCartItemRemoval(final CartItem itemToRemove) {
        super.notifyCartItemRemoval(itemToRemove);
        medicalTestAdapter.notifyDataSetChanged();
    }

    @Override
    void onChartItemRemoval() {

    }

    /**
     * Case-insensitive substring match on the label or any alternative label. The term must
     * already be lowercase, since only the item side is lowercased here.
     */
    private boolean isLike(ExtPackageItem item, String term) {
        return item.getLabel().toLowerCase().contains(term) ||
                ListUtil.any(item.getAlternativeLabels(), label -> label.toLowerCase().contains(term));
    }

    /**
     * Builds a new checked/unchecked selector from two 40x40 SVG assets. The checked state is
     * added first because a StateListDrawable uses the first matching entry, and the empty state
     * set matches any state.
     */
    private StateListDrawable makeSelectorForCheckbox() {
        StateListDrawable stateListDrawable = new StateListDrawable();

        stateListDrawable.addState(new int[]{ android.R.attr.state_checked }, new BitmapDrawable(getResources(), SVGUtil
                .bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_medical_check_box_checked.svg", 40, 40, 1)));
        stateListDrawable.addState(new int[]{}, new BitmapDrawable(getResources(), SVGUtil
                .bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_medical_check_box_unchecked.svg", 40, 40, 1)));

        return stateListDrawable;
    }

    /**
     * Draws the view's background, or white if it has none, and then the view itself into a new
     * ARGB bitmap of the view's current size. The view needs a non-zero laid-out size, because
     * Bitmap.createBitmap rejects zero dimensions.
     */
    private Bitmap loadBitmapFromView(final View view) {
        final Bitmap returnedBitmap =
                Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(returnedBitmap);
        final Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);

        return returnedBitmap;
    }

    /**
     * Uses the system display metrics rather than this screen's resources.
     */
    protected int dpToPx(float dp) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The row count comes from filteredData and row contents from filteredViewItems, both fields
     * of the outer screen. The adapter therefore shows whatever the text watcher or ItemFilter
     * last left there.
     */
    class MedicalTestAdapter extends RecyclerView.Adapter<MedicalTestAdapter.ViewHolder> implements Filterable {
        /**
         * Set to the list object filteredData held at construction. ItemFilter searches this list.
         */
        private List<ExtPackageItem> mData;
        private LayoutInflater mInflater;
        private ItemFilter itemFilter = new ItemFilter();

        /**
         * True while the fly-off overlay animation runs. Add and remove skip starting a second
         * animation during that time.
         */
        private boolean isAnimating = false;

        MedicalTestAdapter(Context context, List<ExtPackageItem> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_medical_test_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.name.setText(filteredViewItems.get(position).getLabel());
            holder.sublabel.setText(filteredViewItems.get(position).getSubLabel());
            // The sublabel uses GONE when its text is empty, so the row collapses around the name.
            holder.sublabel.setVisibility(holder.sublabel.length() > 0 ? View.VISIBLE : View.GONE);
            holder.price.setText(CurrencyUtils.formatPrice(filteredViewItems.get(position).getPrice()));
            // Recycled holders keep earlier state, so the drawable, tag, and checked and activated
            // flags are reset before the row type sets the final state.
            holder.checkBox.setButtonDrawable(makeSelectorForCheckbox());
            holder.checkBox.setTag(filteredViewItems.get(position));
            holder.checkBox.setChecked(false);
            holder.checkBox.setActivated(false);

            final ExtPackageItemViewObject viewObj = filteredViewItems.get(position);
            // Items and bundles are checked when already in the bottom sheet and disabled when
            // their id is among the active package item ids. Packages use the package-level checks
            // instead.
            switch (viewObj.getType()) {
                case Item:
                case Bundle:
                    holder.checkBox.setChecked(((MedicalActivity) getAppActivity())
                            .isInBottomSheet(new CartItem(filteredViewItems.get(position).getExtPackageItem())));
                    holder.checkBox.setEnabled(!((MedicalActivity) getAppActivity()).getActivePackageItemIds()
                            .contains(filteredViewItems.get(position).getExtPackageItem().getId()));
                    break;
                case Package:
                    final boolean isPackageInSheet = ((MedicalActivity) getAppActivity())
                            .isPackageInBottomSheetPackage(new CartItem(viewObj.getExtPackage()));
                    holder.checkBox.setChecked(isPackageInSheet);
                    holder.checkBox.setEnabled(!((MedicalActivity) getAppActivity())
                            .getActivePackageIds().contains(viewObj.getExtPackage().getId()));
            }

            // Disabled checkboxes are made INVISIBLE, which hides them but keeps their layout
            // space.
            holder.checkBox.setVisibility(holder.checkBox.isEnabled() ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            // Must match the length of filteredViewItems, or onBindViewHolder indexes past the end
            // of that list.
            return filteredData.size();
        }

        @Override
        public Filter getFilter() {
            return itemFilter;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView name;
            TextView sublabel;
            TextView price;
            CheckBox checkBox;

            /**
             * The whole row is clickable, and clicks route to onClick.
             */
            ViewHolder(View itemView) {
                super(itemView);
                this.name = itemView.findViewById(R.id.name);
                this.sublabel = itemView.findViewById(R.id.sublabel);
                this.price = itemView.findViewById(R.id.price);
                this.checkBox = itemView.findViewById(R.id.checkBox);
                itemView.setOnClickListener(this);
            }

            // Toggles the row's item in the cart
            @Override
            public void onClick(View view) {
                // Rows whose checkbox is disabled by an active item or package ignore clicks.
                if (!this.checkBox.isEnabled()) {
                    return;
                }

                // An unchecked row first asks the activity to check for a similar package, and
                // only checks and adds the item when the activity calls onAddToCart. A checked row
                // is unchecked and removed at once. An activated checkbox is checked and added
                // without the similar-package check.
                if (!this.checkBox.isActivated()) {
                    if (!checkBox.isChecked()) {
                        ((MedicalActivity) getActivity()).checkForSimilarPackage(getSelectedItem(), new CartListener() {
                            @Override
                            public void onAddToCart() {
                                checkBox.setChecked(true);
                                addSelectedItemToCart();
                            }
                        });
                    } else {
                        this.checkBox.setChecked(false);
                        removeSelectedItemFromCart();
                    }
                } else {
                    this.checkBox.setChecked(true);
                    addSelectedItemToCart();
                }
            }

            /**
             * Returns null for any row type other than Bundle, Item or Package.
             */
            private CartItem getSelectedItem() {
                final ExtPackageItemViewObject viewObj = (ExtPackageItemViewObject) checkBox.getTag();
                switch (viewObj.getType()) {
                    case Bundle:
                    case Item:
                        return new CartItem(viewObj.getExtPackageItem());
                    case Package:
                        return new CartItem(viewObj.getExtPackage());
                }

                return null;
            }

            /**
             * Bundles and items are added by their package item and packages by their package. The
             * overlay animation then plays unless one is already running.
             */
            private void addSelectedItemToCart() {
                final ExtPackageItemViewObject viewObj = (ExtPackageItemViewObject) checkBox.getTag();
                switch (viewObj.getType()) {
                    case Bundle:
                    case Item:
                        ((MedicalActivity) getActivity())
                                .addCartItemToBottomSheet(new CartItem(viewObj.getExtPackageItem()));
                        break;
                    case Package:
                        ((MedicalActivity) getActivity())
                                .addCartItemToBottomSheet(new CartItem(viewObj.getExtPackage()));
                        break;
                    default:
                        break;
                }

                if (!isAnimating) {
                    animateAddToCard(checkBox, getAdapterPosition());
                }
            }

            /**
             * Mirrors addSelectedItemToCart but removes instead, and plays the same fly-off
             * animation on removal.
             */
            private void removeSelectedItemFromCart() {
                final ExtPackageItemViewObject viewObj = (ExtPackageItemViewObject) checkBox.getTag();
                switch (viewObj.getType()) {
                    case Bundle:
                    case Item:
                        ((MedicalActivity) getActivity())
                                .removeFromBottomSheet(new CartItem(viewObj.getExtPackageItem()));
                        break;
                    case Package:
                        ((MedicalActivity) getActivity())
                                .removeFromBottomSheet(new CartItem(viewObj.getExtPackage()));
                        break;
                    default:
                        break;
                }

                if (!isAnimating) {
                    animateAddToCard(checkBox, getAdapterPosition());
                }
            }
        }

        /**
         * Hides the checkbox, snapshots it into the overlay image and places the overlay at the
         * checkbox's screen position through its FrameLayout margins. The overlay then moves down
         * and left while shrinking to nothing over one second.
         */
        private void animateAddToCard(final View view, final int index) {
            view.setVisibility(View.INVISIBLE);
            view.setAlpha(0);
            binding.overlayImage.setImageBitmap(loadBitmapFromView(view));
            binding.overlayImage.setAlpha(0.3f);
            binding.overlayImage.setVisibility(View.VISIBLE);

            int location[] = new int[2];
            view.getLocationOnScreen(location);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.overlayImage.getLayoutParams();
            params.topMargin = location[1];
            params.leftMargin = location[0];
            binding.overlayImage.setLayoutParams(params);

            final int overlayContainerLocation[] = new int[2];
            binding.overlayContainer.getLocationOnScreen(overlayContainerLocation);

            final Resources resources = binding.overlayImage.getResources();
            final DisplayMetrics dm = resources.getDisplayMetrics();

            // Example: an overlay container at x 0 with width 1080 px at density 3 gives
            // translationX of -(0 + 1080) / 2 - 150 = -690 px. translationY is the full display
            // height, so the image leaves through the bottom of the screen.
            binding.overlayImage
                    .animate()
                    .translationX(-(float) (overlayContainerLocation[0] + binding.overlayContainer.getWidth()) / 2f -
                            dpToPx(50))
                    .translationY(dm.heightPixels)
                    .scaleX(0)
                    .scaleY(0)
                    .setDuration(1000)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The real checkbox fades back in over 200 ms while the overlay is
                            // still moving.
                            isAnimating = true;
                            binding.overlayImage.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                            view.animate().alpha(1).setDuration(200).start();
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // If the fragment's view is gone by the end, the overlay reset is
                            // skipped and isAnimating stays true.
                            if (getView() == null) {
                                return;
                            }

                            // Restores the overlay's scale and translation so the next animation
                            // starts again from the checkbox position.
                            isAnimating = false;
                            binding.overlayImage.setVisibility(View.GONE);
                            binding.overlayImage.setScaleX(1);
                            binding.overlayImage.setScaleY(1);
                            binding.overlayImage.setTranslationY(0);
                            binding.overlayImage.setTranslationX(0);
                        }

                        @Override public void onAnimationCancel(Animator animation) {}

                        @Override public void onAnimationRepeat(Animator animation) {}
                    })
                    .start();
        }

        /**
         * Filter runs performFiltering on a worker thread and publishResults on the main thread.
         */
        private class ItemFilter extends Filter {
            protected FilterResults performFiltering(CharSequence constraint) {
                String filterString = constraint.toString().toLowerCase();

                FilterResults results = new FilterResults();
                // Filters the adapter's mData with the same isLike match as the search field,
                // without adding parent or package rows.
                final List<ExtPackageItem> list = mData;

                int count = list.size();
                final List<ExtPackageItem> nlist = new ArrayList<>(count);

                ExtPackageItem filterableItem;

                for (int i = 0; i < count; i++) {
                    filterableItem = list.get(i);
                    if (isLike(filterableItem, filterString)) {
                        nlist.add(filterableItem);
                    }
                }

                results.values = nlist;
                results.count = nlist.size();

                return results;
            }

            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, final FilterResults results) {
                if (results.values != null) {
                    // Assigns the match list to the outer filteredData field, which getItemCount
                    // reads, then rebinds every row.
                    filteredData = (ArrayList<ExtPackageItem>) results.values;
                }
                notifyDataSetChanged();
            }
        }
    }
}
