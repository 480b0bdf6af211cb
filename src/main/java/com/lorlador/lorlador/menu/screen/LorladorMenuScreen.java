/*
 * Builds a menu screen from two lists: a horizontal row of fixed service tiles and a vertical list
 * of featured categories, where each category row holds its own horizontal list of bookings. The
 * parent fragment must implement Listener. It supplies the first category data and receives every
 * tile and booking tap. onViewCreated builds both lists, onResume refreshes them from the
 * ServicesManager shared instance and from IdentificationManager flags, and reloadFeaturedBookings
 * asks ServicesManager for a location-based reload before refreshing again. Banner categories get
 * taller rows and a booking cell with an optional background image, video and action button, while
 * other categories draw a gradient card.
 */
package com.lorlador.lorlador.menu.screen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.databinding.ViewLorladorMenuPagersBinding;
import com.lorlador.lorlador.featured.api.data.FeaturedCategoryData;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.util.ColorUtil;
import com.lorlador.lorlador.util.NetworkUtil;
import com.lorlador.lorlador.util.VideoUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Lifecycle order matters here: onAttach sets listener, onCreateView sets binding, onViewCreated
 * builds both adapters, and onResume refreshes them. The public reloadFeaturedBookings can be
 * called at any point, so it checks for a view before and after its async work.
 */
public class LorladorMenuScreen extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists. The
     * init methods and onResume rely on it being set.
     */
    private ViewLorladorMenuPagersBinding binding;

    /**
     * The parent fragment, cast in onAttach. It supplies the first category list and handles taps
     * from both the service tiles and the featured bookings.
     */
    private Listener listener;

    /**
     * Kept so updatePagers can push fresh category lists. It stays null until initCategoryRecycler
     * runs, which updatePagers checks for.
     */
    private CategoryAdapter categoryAdapter;

    /**
     * Contract the parent fragment must meet: the ChildMenuListener callbacks, plus the list that
     * fills the category list before any reload.
     */
    public interface Listener extends ChildMenuListener {
        List<FeaturedCategoryData> getLorladorMenuScreenData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast uses getParentFragment, not the Context argument, so this screen must be hosted
        // as a child fragment. A parent that does not implement Listener fails here, rethrown with
        // its own message, rather than at the first callback.
        try {
            listener = (Listener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Parent must implement ChildMenuListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ViewLorladorMenuPagersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pads the root by the system bar heights so content sits between the status and
        // navigation bars, keeping the existing left and right padding. The insets are returned as
        // received, so child views still get them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            int topPadding = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            int bottomPadding = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            v.setPadding(v.getPaddingLeft(), topPadding, v.getPaddingRight(), bottomPadding);
            return windowInsets;
        });

        // Request insets to apply immediately
        ViewCompat.requestApplyInsets(view);
        // Both lists need binding, so they are built here after inflation rather than in onAttach.
        initCategoryRecycler();
        initServicesPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes categories from ServicesManager each time the screen resumes, then rebuilds
        // the tiles so that changed shop-link flags in IdentificationManager show. requireNonNull
        // throws if the service adapter was never set; initServicesPager sets it in onViewCreated.
        updatePagers();
        ((ServiceAdapter) Objects.requireNonNull(binding.menuServicesPager.getAdapter())).reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the view hierarchy while the fragment instance may live on. Code running after
        // this point must check getView() before touching binding.
        binding = null;
    }

    /**
     * The first data comes from the parent through the listener; later updates come from
     * ServicesManager through updatePagers. Nested scrolling is turned off so this list does not
     * scroll on its own inside a scrolling parent.
     */
    private void initCategoryRecycler() {
        categoryAdapter = new CategoryAdapter(getContext(), listener.getLorladorMenuScreenData());
        binding.categoryRecycler.setAdapter(categoryAdapter);
        binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.categoryRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * getActivity supplies the inflater context for the tiles, and the same listener receives tile
     * taps.
     */
    private void initServicesPager() {
        binding.menuServicesPager.setAdapter(new ServiceAdapter(getActivity(), listener));
        binding.menuServicesPager.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * Returns early only when a listener exists and the view is gone; otherwise it starts the
     * reload with the given coordinates. The callback checks getView again because the view may be
     * destroyed before the reload finishes. It refreshes categories only on success and does
     * nothing with the error.
     */
    public void reloadFeaturedBookings(double lat, double lng) {
        if (listener != null && getView() == null) {
            return;
        }
        ServicesManager.getSharedInstance().featuredCategoryReload(lat, lng, (success, error) -> {
            if (getView() == null) {
                return;
            }
            if (success) {
                updatePagers();
            }
        });
    }

    /**
     * Package-visible. Swaps in whatever list ServicesManager currently holds and redraws every
     * row. It does nothing before initCategoryRecycler has created the adapter.
     */
    void updatePagers() {
        if (categoryAdapter != null) {
            categoryAdapter.updateData(ServicesManager.getSharedInstance().getFeaturedCategories());
        }
    }

    /**
     * Adapter for the fixed service tiles. Its three Item objects are created once and kept, so
     * viewSelect can tell which tile was tapped by reference rather than by position. This stays
     * correct whether or not the shop tile is shown.
     */
    private static class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {

        List<Item> itemList;
        private final LayoutInflater mInflater;
        /**
         * A method reference bound to this adapter and passed to every ViewHolder, so a holder can
         * report taps without holding the adapter.
         */
        private final ViewSelectListener viewSelectListener = this::viewSelect;
        private final Listener listener;
        private final Item wellnessItem;
        private final Item healthItem;
        private final Item shopItem;

        ServiceAdapter(Context context, Listener listener) {
            this.mInflater = LayoutInflater.from(context);

            this.listener = listener;
            wellnessItem = new Item("Wellness", "LorladorStyleKit/icon_dashboard_services_wellness.svg", 0, R.color.wellness);
            healthItem = new Item("Health", "LorladorStyleKit/icon_dashboard_services_health.svg", 0, R.color.health);
            // The shop tile has no SVG; reload picks its drawable resource. The newline in the
            // label splits it over two lines.
            shopItem = new Item("Shop\nWellness", null, 0, R.color.shop);
            // Called from the constructor so itemList is set before the first getItemCount.
            reload();
        }

        /**
         * Rebuilds the visible tiles from IdentificationManager flags. When the shop link is not
         * hidden there are three tiles with shop last, and its icon switches to the "new" drawable
         * when that flag is set; otherwise there are only two tiles. notifyDataSetChanged redraws
         * all tiles.
         */
        void reload() {
            if (!IdentificationManager.getSharedInstance().getDashLinkToShopHidden()) {
                shopItem.resAsset = IdentificationManager.getSharedInstance().getDashLinkToShopIsNew()
                        ? R.drawable.icon_dashboard_services_shop_new
                        : R.drawable.icon_dashboard_services_shop;
                itemList = Arrays.asList(wellnessItem, healthItem, shopItem);
            } else {
                itemList = Arrays.asList(wellnessItem, healthItem);
            }
            notifyDataSetChanged();
        }

        /**
         * Fields are mutable so reload can change the shop icon in place. In ViewHolder.update,
         * svgAsset takes priority over resAsset, and a resAsset of 0 means no bitmap.
         */
        private static class Item {
            String label;
            String svgAsset;
            int resAsset;
            int colorRes;

            public Item(String label, String svgAsset, int resAsset, int color) {
                this.label = label;
                this.svgAsset = svgAsset;
                this.resAsset = resAsset;
                this.colorRes = color;
            }


        }

        /**
         * Matches the tapped holder's item by reference against the three kept items. A holder not
         * yet bound has a null item and triggers nothing.
         */
        private void viewSelect(ViewHolder holder) {
            if (holder.item == wellnessItem) {
                listener.onCategorySelected(ServiceType.Category.Wellness);
            } else if (holder.item == healthItem) {
                listener.onCategorySelected(ServiceType.Category.Health);
            } else if (holder.item == shopItem) {
                listener.onShopLinkSelected();
            }
        }

        private interface ViewSelectListener {
            void onViewSelect(ViewHolder viewHolder);
        }

        /**
         * Keeps the bound Item, so the click handler set once in the constructor always reports
         * whatever item the holder shows after recycling.
         */
        private static class ViewHolder extends RecyclerView.ViewHolder {

            final View background;
            final TextView txtTitle;
            final SVGImageView iconCategory;
            final FrameLayout container;

            Item item;

            ViewHolder(View view, ViewSelectListener listener) {
                super(view);

                background = view.findViewById(R.id.background);
                txtTitle = view.findViewById(R.id.txtTitle);
                iconCategory = view.findViewById(R.id.iconCategory);

                container = view.findViewById(R.id.container);
                // Taps are taken on the inner container view, not the whole item view.
                container.setOnClickListener(view1 -> {
                    if (listener != null) {
                        listener.onViewSelect(ViewHolder.this);
                    }
                });
            }

            /**
             * colorRes is a color resource ID, applied through setBackgroundResource. An SVG path
             * wins over a drawable resource, so the shop tile takes the resource branch once
             * reload has set it.
             */
            void update(Item item) {
                this.item = item;

                background.setBackgroundResource(item.colorRes);
                txtTitle.setText(item.label);

                if (item.svgAsset != null) {
                    iconCategory.setSvgSrc(item.svgAsset);
                } else if (item.resAsset > 0) {
                    iconCategory.setImageResource(item.resAsset);
                }
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every tile shares one layout, so viewType is ignored.
            View view = mInflater.inflate(R.layout.viewholder_dashboard_service, parent, false);
            return new ViewHolder(view, viewSelectListener);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.update(itemList.get(position));
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
    }

    /**
     * An inner class because it needs the fragment's getView, getResources and getContext. Stable
     * IDs come from each category's getId, so those IDs are expected to be unique within the list.
     */
    private class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

        private final LayoutInflater mInflater;
        private List<FeaturedCategoryData> mData;

        CategoryAdapter(Context context, List<FeaturedCategoryData> mData) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = mData;
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {

            // Used together with setHasStableIds, so RecyclerView can match rows to their data
            // across notifyDataSetChanged.
            return mData.get(position).getId();
        }

        /**
         * Replaces the list reference and redraws every row.
         */
        void updateData(List<FeaturedCategoryData> mData) {
            this.mData = mData;
            notifyDataSetChanged();
        }

        // inflates the row layout from xml when needed
        @NonNull
        @Override
        public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_featured_category, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the views in each row
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FeaturedCategoryData menuObject = mData.get(position);
            holder.category.setText(menuObject.getLabel());
            // Each bind hands the category's bookings to the row's nested adapter, with
            // asCorporate always false here. The category is passed too, so the nested adapter can
            // pick its layout and bind path from the display type.
            holder.adapter.updateData(menuObject.getBookings(), false, menuObject);
            ViewGroup.LayoutParams lp = holder.featuredPager.getLayoutParams();

            // Row height depends on the display type. A banner takes 49% of the screen height (for
            // example 1141 px on a 2328 px tall display) and hides its title. Any other type gets
            // a fixed 180 dp, for example 540 px at density 3.0. The banner branch leaves lp
            // unchanged when the fragment has no view.
            if (menuObject.getDisplayType() == FeaturedCategoryData.DisplayType.BANNER) {
                holder.category.setVisibility(View.GONE);
                if (getView() != null) {
                    lp.height = Math.round(getResources().getDisplayMetrics().heightPixels * 0.49f);
                }
            } else {
                holder.category.setVisibility(View.VISIBLE);
                lp.height = Math.round(getResources().getDisplayMetrics().density * 180.0f);
            }

            // Setting the params again makes the row request a new layout with the changed height.
            holder.featuredPager.setLayoutParams(lp);
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The display type's ordinal is the view type, so rows of different display types are
            // recycled separately.
            return mData.get(position).getDisplayType().ordinal();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final TextView category;
            final RecyclerView featuredPager;
            /**
             * Each row owns its nested adapter and horizontal list. They are created once with the
             * holder and refilled on every bind.
             */
            final FeaturedServicesAdapter adapter;

            ViewHolder(View itemView) {
                super(itemView);
                category = itemView.findViewById(R.id.category);
                featuredPager = itemView.findViewById(R.id.featuredCategoryPager);
                featuredPager.setLayoutManager(new LinearLayoutManager(featuredPager.getContext(), LinearLayoutManager.HORIZONTAL, false));
                adapter = new FeaturedServicesAdapter(getContext());
                featuredPager.setAdapter(adapter);
                featuredPager.setNestedScrollingEnabled(false);
            }

            @Override
            public void onClick(View view) {
            }
        }
    }

    /**
     * An inner class so its click handlers can reach the fragment's listener. It shows one
     * category's bookings. updateData must run before the first layout pass, because
     * onCreateViewHolder, getItemViewType, onBindViewHolder and getItemCount read category and
     * mData, which start null.
     */
    private class FeaturedServicesAdapter extends RecyclerView.Adapter<FeaturedServicesAdapter.ViewHolder> {

        private List<FeaturedBooking> mData;
        private final LayoutInflater mInflater;
        private boolean asCorporate;
        private FeaturedCategoryData category;

        FeaturedServicesAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {

            // Stable ID per booking, used with setHasStableIds in the constructor.
            return mData.get(position).getId();
        }

        /**
         * Stores the list, the corporate flag that is passed back through handleFeatureBooking,
         * and the owning category that picks the layout and bind path. Then it redraws every cell.
         */
        void updateData(List<FeaturedBooking> data, boolean asCorporate, FeaturedCategoryData category) {
            this.mData = data;
            this.asCorporate = asCorporate;
            this.category = category;
            notifyDataSetChanged();
        }

        // inflates the row layout from xml when needed
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Banner categories inflate a separate layout. Many holder fields come from
            // findViewById and are null when a layout lacks that view, which is why the bind code
            // null-checks them.
            var layoutId = R.layout.viewholder_featured_service;
            if (category.getDisplayType() == FeaturedCategoryData.DisplayType.BANNER) {
                layoutId = R.layout.viewholder_smart_sleep_banner;
            }
            View view = mInflater.inflate(layoutId, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            // Every cell in one list has the same type, taken from the category. A list switched
            // to a different display type therefore gets fresh holders instead of reusing ones
            // from the other layout.
            return category.getDisplayType().ordinal();
        }

        // binds the data to the views in each row
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            FeaturedBooking menuObject = mData.get(position);

            // Colors are set on this drawable only in the non-banner branch; banner cells still
            // receive it as their background.
            GradientDrawable grad = new GradientDrawable();

            var isSmartSleep = category.getDisplayType() == FeaturedCategoryData.DisplayType.BANNER;
            // Banner path: the action button's label and colors, the description, then the
            // background image, spinner and video.
            if (isSmartSleep) {
                holder.btnReserveRing.setText(menuObject.getBannerActionLabel());
                // When the button background is a GradientDrawable it is tinted in place, keeping
                // its shape; mutate keeps the change from reaching other views that share the same
                // drawable state. Otherwise a flat color replaces the background. With no color
                // given, the button turns black.
                if (menuObject.getBannerActionColor() != null) {
                    int actionColor = Color.parseColor(menuObject.getBannerActionColor());
                    if (holder.btnReserveRing.getBackground() instanceof GradientDrawable) {
                        var drawable = (GradientDrawable) holder.btnReserveRing.getBackground().mutate();
                        drawable.setColor(actionColor);
                    } else {
                        holder.btnReserveRing.setBackgroundColor(actionColor);
                    }
                } else {
                    holder.btnReserveRing.setBackgroundColor(Color.BLACK);
                }
                holder.txtBannerDesc.setText(menuObject.getBannerDescription());

                var textColor =  menuObject.getTextColor();

                // An empty or unparsable text color falls back to black.
                if(!TextUtils.isEmpty(textColor)) {
                    try {
                        var color = Color.parseColor(textColor);
                        holder.btnReserveRing.setTextColor(color);
                    } catch (IllegalArgumentException e) {
                        holder.btnReserveRing.setTextColor(Color.parseColor("#000000"));
                    }
                }
                else {
                    holder.btnReserveRing.setTextColor(Color.parseColor("#000000"));
                }

                String videoUrl = menuObject.getVideoUrl();
                String fullBgUrl = menuObject.getFullBgUrl();

                // Check network connectivity first
                boolean isNetworkConnected = NetworkUtil.isNetworkAvailable(holder.itemView.getContext());
                // hasBackgroundImage also requires the image view to exist in the inflated layout.
                boolean hasBackgroundImage = !TextUtils.isEmpty(fullBgUrl) && holder.backgroundImage != null;
                boolean hasVideo = !TextUtils.isEmpty(videoUrl);

                // Offline, the image and spinner are hidden. The video chain below also hides the
                // video, because both of its playing branches require a connection.
                if (!isNetworkConnected) {
                    // No internet - hide spinner and background image
                    if (holder.loadingSpinner != null) {
                        holder.loadingSpinner.setVisibility(View.GONE);
                    }
                    if (holder.backgroundImage != null) {
                        holder.backgroundImage.setVisibility(View.GONE);
                    }
                } else {
                    // Handle background image with Picasso
                    if (hasBackgroundImage) {
                        // Picasso loads asynchronously into the image view, and the spinner is
                        // hidden at once rather than when the image arrives.
                        holder.backgroundImage.setVisibility(View.VISIBLE);
                        Picasso.with(holder.backgroundImage.getContext())
                                .load(fullBgUrl)
                                .into(holder.backgroundImage);

                        // Image will load asynchronously, hide spinner
                        if (holder.loadingSpinner != null) {
                            holder.loadingSpinner.setVisibility(View.GONE);
                        }
                    } else if (holder.backgroundImage != null) {
                        // Ensure background image is hidden if no URL
                        holder.backgroundImage.setVisibility(View.GONE);

                        // Show spinner while waiting for video, but hide after 5 seconds
                        if (holder.loadingSpinner != null) {
                            // With no image, the spinner shows while a video may start. The
                            // delayed task hides it after 5000 ms whatever the video's state.
                            holder.loadingSpinner.setVisibility(View.VISIBLE);
                            holder.loadingSpinner.postDelayed(() -> {
                                if (holder.loadingSpinner != null) {
                                    holder.loadingSpinner.setVisibility(View.GONE);
                                }
                            }, 5000);
                        }
                    }
                }

                // Handle video if available and connected
                if (hasVideo && isNetworkConnected && holder.videoBackground != null
                        && TextUtils.equals(videoUrl, holder.playedVideoUrl)) {
                    // Same URL: only the video setup is skipped, so the playing video is not
                    // restarted. The rest of the bind still runs.
                    holder.videoBackground.setVisibility(View.VISIBLE);
                } else if (hasVideo && isNetworkConnected && holder.videoBackground != null) {
                    // This branch runs for a new URL, or for a holder whose playedVideoUrl was
                    // cleared by onViewRecycled or a non-banner bind. The view starts invisible so
                    // it can fade in, and any earlier playback is stopped before the new setup.
                    holder.videoBackground.setVisibility(View.VISIBLE);

                    // Only setup video if URL changed

                    // Reset alpha for fade-in
                    holder.videoBackground.setAlpha(0f);

                    // Always stop previous video before new one
                    holder.videoBackground.stopPlayback();

                    // Hide the spinner after 5 seconds if still visible
                    if (holder.loadingSpinner != null) {
                        // This timer hides the spinner only if it is still visible after 5000 ms.
                        holder.loadingSpinner.postDelayed(() -> {
                            // Only hide if still visible (user hasn't scrolled away/reused view)
                            if (holder.loadingSpinner != null &&
                                    holder.loadingSpinner.getVisibility() == View.VISIBLE) {
                                holder.loadingSpinner.setVisibility(View.GONE);
                            }
                        }, 5000);
                    }

                    // Use centralized VideoUtil for setup
                    Runnable playVideoRunnable = () -> {
                        // Skip if the view is no longer attached
                        if (!holder.itemView.isAttachedToWindow()) return;

                        // Double-check we haven't already played this URL
                        if (TextUtils.equals(videoUrl, holder.playedVideoUrl)) {
                            // Prevents a second setup of the same URL, for example when two binds
                            // with one URL each queued a runnable before the first one ran.
                            return;
                        }

                        // Update the played state
                        holder.playedVideoUrl = videoUrl;

                        // Use centralized VideoUtil setup method
                        VideoUtil.setupVideoView(holder.videoBackground, videoUrl, holder.isMuted, holder.backgroundImage, holder.loadingSpinner);
                    };

                    // If dimensions are not yet available, wait for layout
                    if (holder.videoBackground.getWidth() == 0 || holder.videoBackground.getHeight() == 0) {
                        // Setup waits until the VideoView has a non-zero width and height. The
                        // listener checks each layout pass, removes itself once both are positive
                        // so it fires only once, then runs the setup.
                        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (holder.videoBackground.getWidth() > 0 && holder.videoBackground.getHeight() > 0) {
                                    // Remove listener immediately and run play task
                                    holder.videoBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    playVideoRunnable.run();
                                }
                            }
                        };
                        holder.videoBackground.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    } else {
                        // Already laid out, for example in a rebound holder, so setup runs at
                        // once.
                        playVideoRunnable.run();
                    }
                } else if (holder.videoBackground != null) {
                    // Hide video if no URL or no connection
                    holder.videoBackground.setVisibility(View.GONE);
                }
            } else {
                // Reset video state for non-banner items
                if (holder.videoBackground != null) {
                    // A non-banner cell stops any video left from an earlier banner bind of this
                    // holder and forgets its URL, so a later banner bind starts playback again.
                    holder.videoBackground.setVisibility(View.GONE);
                    holder.videoBackground.stopPlayback();
                }
                holder.playedVideoUrl = null;
                // The %s format only turns each value into text. The result must already be a form
                // Color.parseColor accepts, such as #RRGGBB, or parsing throws.
                grad.setColors(new int[]{Color.parseColor(String.format("%s", menuObject.getStartColor())), Color.parseColor(String.format("%s", menuObject.getEndColor()))});
            }
            grad.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            grad.setOrientation(GradientDrawable.Orientation.BL_TR);
            grad.setShape(GradientDrawable.RECTANGLE);
            // Sets the drawable's intrinsic size to 450 by 150 px. As a view background it is
            // still stretched to the view's bounds.
            grad.setSize(450, 150);

            holder.background.setBackground(grad);

            // ColorUtil.getColor gets #4A4A4A as its second argument. Header colors change only
            // when a value is present; otherwise colors from the layout or an earlier bind remain.
            if (menuObject.getHeaderTextColor() != null) {
                if (holder.txtSubTitle != null)
                    holder.txtSubTitle.setTextColor(ColorUtil.getColor(menuObject.getHeaderTextColor(), "#4A4A4A"));
                if (holder.txtTitle != null)
                    holder.txtTitle.setTextColor(ColorUtil.getColor(menuObject.getHeaderTextColor(), "#4A4A4A"));
            }

            if (holder.txtSubTitle != null) {
                holder.txtSubTitle.setText(menuObject.getDescription());
                // Checked after setText, so a null or empty description collapses the subtitle and
                // it takes no space.
                holder.txtSubTitle.setVisibility(holder.txtSubTitle.length() == 0 ? View.GONE : View.VISIBLE);
            }

            if (holder.txtTitle != null) {
                holder.txtTitle.setText(menuObject.getLabel());
            }

            // Banner cells show no featured icon.
            if (!isSmartSleep) {
                setIcon(holder.iconFeatured, menuObject.getIconUrl());
            }

            // Handle availability status
            if (menuObject.isNotAvailable()) {
                // Business is not available - hide coming soon, show not available icon
                if (holder.contComingSoon != null) {
                    // Not-available takes priority: when a booking is both not available and
                    // coming soon, only the not-available view shows.
                    holder.contComingSoon.setVisibility(View.GONE);
                }
                if (holder.contNotAvailable != null) {
                    holder.contNotAvailable.setVisibility(View.VISIBLE);
                }
            } else {
                // Business is available - hide not available icon, show coming soon if needed
                if (holder.contComingSoon != null) {
                    holder.contComingSoon.setVisibility(menuObject.getComingSoon() ? View.VISIBLE : View.GONE);
                }
                if (holder.contNotAvailable != null) {
                    holder.contNotAvailable.setVisibility(View.GONE);
                }
            }

            // The type tag shows only when a booking type exists and the label does not contain
            // "smart sleep" in any case. Its background and text colors accept values with or
            // without a leading #; for example FF8800 becomes #FF8800.
            if (menuObject.getBookingType() != null) {
                if (holder.cardViewType != null) {
                    // Hide type tag for Smart Sleep (by label)
                    if (menuObject.getLabel() != null && menuObject.getLabel().toLowerCase().contains("smart sleep")) {
                        holder.cardViewType.setVisibility(View.GONE);
                    } else {
                        holder.cardViewType.setVisibility(View.VISIBLE);
                        setIcon(holder.typeIcon, menuObject.getBookingType().getIconUrl());
                        if (menuObject.getBookingType().getBgColor() != null) {
                            holder.cardViewType.setCardBackgroundColor(Color.parseColor(menuObject.getBookingType().getBgColor().contains("#") ? menuObject.getBookingType().getBgColor() : String.format("#%s", menuObject.getBookingType().getBgColor())));
                        }
                        if (menuObject.getBookingType().getFgColor() != null) {
                            holder.txtType.setTextColor(Color.parseColor(menuObject.getBookingType().getFgColor().contains("#") ? menuObject.getBookingType().getFgColor() : String.format("#%s", menuObject.getBookingType().getFgColor())));
                        }
                        holder.txtType.setText(menuObject.getBookingType().getLabel());
                    }
                }
            } else {
                if (holder.cardViewType != null) {
                    holder.cardViewType.setVisibility(View.GONE);
                }
            }

            // Set on every bind so a tap always uses this position's booking. ID 0 does nothing,
            // and IDs 1110, 1111 and 1112 go to their own listener callbacks instead of
            // handleFeatureBooking.
            holder.itemView.setOnClickListener(view -> {
                if (menuObject.getId() == 0) return;
                if (menuObject.getId() == 1110) {
                    listener.onHealthCheckingOpened();
                } else if (menuObject.getId() == 1111) {
                    listener.onCorporateHealthOpened();
                } else if (menuObject.getId() == 1112) {
                    listener.onHealthNewsOpened();
                } else {
                    listener.handleFeatureBooking(menuObject, asCorporate, category);
                }
            });

            // Additional click listener for banner action button
            if (isSmartSleep && holder.btnReserveRing != null) {
                // The button always calls handleFeatureBooking, skipping the special-ID routing of
                // the whole-cell tap.
                holder.btnReserveRing.setVisibility(View.VISIBLE);
                holder.btnReserveRing.setOnClickListener(view -> {
                    listener.handleFeatureBooking(menuObject, asCorporate, category);
                });
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
            // mData must already be set by updateData.
            return mData.size();
        }


        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Stopping the video and clearing playedVideoUrl makes the next bind of this holder
            // set playback up again for any URL. The spinner a bind may have left visible is
            // hidden as well.
            super.onViewRecycled(holder);
            // Clean up video when view is recycled
            if (holder.videoBackground != null) {
                holder.videoBackground.stopPlayback();
                holder.videoBackground.setVisibility(View.GONE);
            }
            holder.playedVideoUrl = null;
            // Hide loading spinner when view is recycled
            if (holder.loadingSpinner != null) {
                holder.loadingSpinner.setVisibility(View.GONE);
            }
        }

        /**
         * Loads a URL into the image with Picasso. For an empty or null URL it first cancels any
         * pending load for that view, so a late download cannot fill a recycled view, and then
         * clears the image. A null target is ignored.
         */
        public void setIcon(ImageView target, String icon) {
            // Don't set default icon - leave imageview without image if no URL provided
            if (target != null && !TextUtils.isEmpty(icon)) {
                Picasso.with(target.getContext()).load(icon).into(target);
            } else if (target != null) {
                Picasso.with(target.getContext()).cancelRequest(target);
                target.setImageDrawable(null);
            }
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /**
             * Compared in onBindViewHolder so a video already playing for the same URL is not
             * restarted. It is cleared on recycle and on non-banner binds.
             */
            private String playedVideoUrl; // Track which video URL has been played
            /**
             * Passed to VideoUtil.setupVideoView; nothing in this class changes it after
             * construction.
             */
            boolean isMuted = true; // Default muted for background videos
            View background;
            TextView txtSubTitle;
            TextView txtTitle;
            ImageView iconFeatured;
            TextView contComingSoon;
            View contNotAvailable;
            FrameLayout container;
            CardView cardViewType;
            ImageView typeIcon;
            TextView txtType;
            VideoView videoBackground;
            ImageView backgroundImage;
            ProgressBar loadingSpinner;
            Button btnReserveRing;
            TextView txtBannerDesc;

            /**
             * Lookups can return null because banner and plain layouts contain different views, so
             * the bind code null-checks many of these fields before use.
             */
            ViewHolder(View itemView) {
                super(itemView);
                background = itemView.findViewById(R.id.background);
                txtSubTitle = itemView.findViewById(R.id.txtSubTitle);
                txtTitle = itemView.findViewById(R.id.txtTitle);
                iconFeatured = itemView.findViewById(R.id.iconFeatured);
                contComingSoon = itemView.findViewById(R.id.contComingSoon);
                contNotAvailable = itemView.findViewById(R.id.contNotAvailable);
                container = itemView.findViewById(R.id.container);
                cardViewType = itemView.findViewById(R.id.cardViewType);
                typeIcon = itemView.findViewById(R.id.typeIcon);
                txtType = itemView.findViewById(R.id.txtType);
                videoBackground = itemView.findViewById(R.id.videoBackground);
                backgroundImage = itemView.findViewById(R.id.backgroundImage);
                loadingSpinner = itemView.findViewById(R.id.loadingSpinner);
                btnReserveRing = itemView.findViewById(R.id.btnReserveRing);
                txtBannerDesc = itemView.findViewById(R.id.txtBannerDesc);

                // Setup video view when available
                if (videoBackground != null) {
                    // Keeps the video surface below the window and not as a media overlay, so
                    // views drawn over it in the layout stay visible.
                    videoBackground.setZOrderOnTop(false);
                    videoBackground.setZOrderMediaOverlay(false);
                }
            }

            @Override
            public void onClick(View view) {
                // Booking click handled in onBindViewHolder
            }
        }
    }
}
