/*
 * Shows a selection screen of medical test packages and package categories for one cached service,
 * and lets the user add packages to or remove them from the hosting MedicalActivity's bottom-sheet
 * cart. Only the service id travels in the fragment arguments. initializeData reads the service
 * and its lists from the ServicesManager cache and builds two RecyclerView adapters, and
 * createView binds them to the pagers, so initializeData has to have run first. Package cards send
 * select and remove taps to the activity, and a select plays a shrinking snapshot animation.
 * Category taps filter package items by category id, and each transition first hands data to the
 * next screen through that screen's static update methods.
 */
package com.lorlador.lorlador.medical.screen;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalBinding;
import com.lorlador.lorlador.medical.MedicalActivity;
import com.lorlador.lorlador.medical.db.Category;
import com.lorlador.lorlador.medical.db.DescriptionSlide;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageCategory;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.medical.screen.ui.CartItem;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.widget.AppButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MedicalScreen extends BaseMedicalScreen {

    private ScreenMedicalBinding binding;
    /**
     * Looked up in initializeData by the argument id, and passed to
     * PackageDetailsScreen.newInstance when a package card is tapped.
     */
    private BookingService serviceType;
    /**
     * Backs PackageItemAdapter, one card per entry, and is handed in full to SearchNameScreen.
     */
    private List<ExtPackage> extPackages;
    /**
     * Filtered per category when a category card is tapped, and handed unfiltered to
     * SearchNameScreen.
     */
    private List<ExtPackageItem> extPackageItems;
    /**
     * Backs CategoryPagerAdapter; a position in this list is a position in the category pager.
     */
    private List<ExtPackageCategory> extPackageCategoryList;
    private List<DescriptionSlide> descriptionSlides;
    private PackageItemAdapter packageItemPagerAdapter;
    private CategoryPagerAdapter categoryPagerAdapter;


    /**
     * The empty Bundle must be attached before setServiceId, because that method writes into
     * getArguments(). Only the id is stored; the full service object is fetched again from the
     * cache in initializeData.
     */
    public static MedicalScreen newInstance(ServiceType serviceType) {
        MedicalScreen screen = new MedicalScreen();
        Bundle bundle = new Bundle();
        screen.setArguments(bundle);
        screen.setServiceId(serviceType.getId());
        return screen;
    }

    /**
     * Requires arguments to be set already, otherwise getArguments() returns null here.
     */
    protected void setServiceId(long serviceId) {
        getArguments().putLong("serviceId", serviceId);
    }

    protected long getServiceId() {
        // Returns 0 when no id was stored.
        return getArguments().getLong("serviceId", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked in onCreate, so it fires once per fragment creation and not again on each
        // resume.
        LorladorAnalytics.getSharedInstance().trackScreen("Blood Test & Lab Specimens - Selection");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's loading indicator each time the screen becomes visible, including
        // on return from a screen opened here.
        hideActivityIndicator();

    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // Expects the service to be cached under this id; the next four lines call methods on the
        // result without a null check.
        serviceType = ServicesManager.getSharedInstance().getCachedServiceType(getServiceId());
        extPackages = serviceType.getExtPackages();
        extPackageItems = serviceType.getExtPackageItems();
        extPackageCategoryList = serviceType.getExtPackageCategories();
        descriptionSlides = serviceType.getDescriptionSlides();
        packageItemPagerAdapter = new PackageItemAdapter(getContext());
        categoryPagerAdapter = new CategoryPagerAdapter(getActivity());
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenMedicalBinding.bind(view);
        binding.backButton.setOnClickListener(v -> backButtonPressed());
        // Adds the system-bar bottom inset as bottom padding and keeps the other three paddings as
        // they are. Returning the insets unchanged lets child views see them as well.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemBars.bottom);
            return insets;
        });
        // Asks for a fresh inset dispatch, so the listener above runs even if insets were already
        // delivered before it was attached.
        ViewCompat.requestApplyInsets(binding.getRoot());

        binding.packagePager.setAdapter(packageItemPagerAdapter);
        binding.categoryPager.setAdapter(categoryPagerAdapter);

        // Turns off clipping to the pager's outline, so its content is not cut to that outline
        // shape.
        binding.packagePager.setClipToOutline(false);
        binding.searchTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Static hand-off: both lists are stored on SearchNameScreen before it is created,
                // so the new screen can read them.
                SearchNameScreen.updateMedicalItems(extPackages, extPackageItems);
                Transition.nextScreen(MedicalScreen.this, SearchNameScreen.newInstance());
            }
        });
        appBarOnOffSetChange();
    }

    @Override
    public void notifyCartItemRemoval(CartItem cartItem) {
        super.notifyCartItemRemoval(cartItem);
        CartItem.Type type = cartItem.type;
        CartItem.Type packageType = CartItem.Type.Package;
    }


    @Override
    void onChartItemRemoval() {
        // Rebinds every package card, so onBindViewHolder works out each card's select and remove
        // buttons again from the activity's current state.
        packageItemPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Binds one package card per extPackages entry. The isAnimating flag is shared by all cards:
     * while the add animation runs, card taps are ignored and no second animation starts.
     */
    private class PackageItemAdapter extends RecyclerView.Adapter<PackageItemAdapter.ViewHolder> {

        LayoutInflater inflater;
        private boolean isAnimating = false;

        private PackageItemAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.viewholder_package_card_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            GradientDrawable gradient = new GradientDrawable();
            // Each color gets a leading '#' only when it has none anywhere in the string, so
            // "1A2B3C" becomes "#1A2B3C" and "#1A2B3C" stays as it is. Color.parseColor throws
            // IllegalArgumentException for anything it cannot parse.
            gradient.setColors(new int[]{Color.parseColor(extPackages.get(position).getStartColor().contains("#") ? extPackages.get(position).getStartColor() : String.format("#%s", extPackages.get(position).getStartColor())), Color.parseColor(extPackages.get(position).getEndColor().contains("#") ? extPackages.get(position).getEndColor() : String.format("#%s", extPackages.get(position).getEndColor()))});
            gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradient.setOrientation(GradientDrawable.Orientation.BL_TR);
            gradient.setShape(GradientDrawable.RECTANGLE);
            // Intrinsic size in pixels; the drawable is then used as the view's background.
            gradient.setSize(450, 150);
            holder.background.setBackground(gradient);
            // When the package has no text color, neither TextView's color is set here.
            if (extPackages.get(position).getTextColor() != null) {
                holder.name.setTextColor(Color.parseColor(extPackages.get(position).getTextColor().contains("#") ? extPackages.get(position).getTextColor() : String.format("#%s", extPackages.get(position).getTextColor())));
                holder.description.setTextColor(Color.parseColor(extPackages.get(position).getTextColor().contains("#") ? extPackages.get(position).getTextColor() : String.format("#%s", extPackages.get(position).getTextColor())));
            }
            holder.name.setText(extPackages.get(position).getCardLabel());
            holder.description.setText(extPackages.get(position).getCardDescription());
            holder.setIcon(holder.iconFeatured, extPackages.get(position).getIconUrl());
            // Assumes every package has a booking type; its background color below is parsed
            // without adding '#', so it must already carry one.
            holder.setIcon(holder.typeIcon, extPackages.get(position).getBookingType().getIconUrl());
            holder.typeLabel.setText(extPackages.get(position).getBookingType().getLabel());
            holder.cardViewType.setCardBackgroundColor(Color.parseColor(extPackages.get(position).getBookingType().getBgColor()));
            ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
            // Card width is the root view's measured width divided by 2.4; for example, 1080 px
            // gives (int) 450.0 = 450 px. requireView throws if the fragment has no view.
            layoutParams.width = (int) ((double) MedicalScreen.this.requireView().getMeasuredWidth() / 2.4);
            holder.container.setLayoutParams(layoutParams);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isAnimating) {
                        // Reads the holder's current adapter position at tap time, not the
                        // position captured at bind time.
                        PackageDetailsScreen.updatePackage(extPackages.get(holder.getAdapterPosition()));
                        Transition.nextScreen(MedicalScreen.this, PackageDetailsScreen.newInstance(serviceType));
                    }
                }
            });
            holder.btnSelect.setTag(extPackages.get(position));
            // Three states, checked in this order. A package already active for the user hides
            // Select (GONE) and Remove (INVISIBLE, which keeps its space). A package already in
            // the bottom sheet shows Remove. Any other package shows Select.
            if (((MedicalActivity) getAppActivity()).getActivePackageIds().contains(extPackages.get(position).getId())) {
                holder.btnSelect.setVisibility(View.GONE);
                holder.btnRemove.setVisibility(View.INVISIBLE);
            } else if (((MedicalActivity) requireActivity()).isInBottomSheet(new CartItem(extPackages.get(position)))) {
                holder.btnSelect.setVisibility(View.GONE);
                holder.btnRemove.setVisibility(View.VISIBLE);
            } else {
                holder.btnSelect.setVisibility(View.VISIBLE);
                holder.btnRemove.setVisibility(View.GONE);
            }
            // The package comes from the view tag set just above, so the listener uses the package
            // this holder was last bound to. When Select is visible, the callback given to
            // checkForSimilarPackage swaps the buttons, animates unless an animation is running,
            // and adds the package to the bottom sheet; when it runs is decided by the activity.
            holder.btnSelect.setOnClickListener((view -> {
                MedicalActivity activity = (MedicalActivity) getActivity();
                CartItem cartItem = new CartItem((ExtPackage) view.getTag());
                if (holder.btnSelect.getVisibility() == View.VISIBLE) {
                    Objects.requireNonNull(activity).checkForSimilarPackage(cartItem, (() -> {
                        holder.btnSelect.setVisibility(View.GONE);
                        holder.btnRemove.setVisibility(View.VISIBLE);
                        if (!isAnimating) {
                            animateAddToCard(holder.cardContainer, view);
                        }
                        ((MedicalActivity) requireActivity()).addCartItemToBottomSheet(new CartItem((ExtPackage) view.getTag()));
                    }));
                } else {
                    // Reached only when Select is tapped while not visible; it just restores
                    // Select and hides Remove.
                    holder.btnSelect.setVisibility(View.VISIBLE);
                    holder.btnRemove.setVisibility(View.GONE);
                }

            }));

            holder.btnRemove.setTag(extPackages.get(position));
            // Acts only while Remove is visible: it puts Select back and asks the activity to
            // remove the tagged package from the bottom sheet.
            holder.btnRemove.setOnClickListener((view -> {
                if (holder.btnRemove.getVisibility() == View.VISIBLE) {
                    holder.btnSelect.setVisibility(View.VISIBLE);
                    holder.btnRemove.setVisibility(View.GONE);
                    ((MedicalActivity) requireActivity()).removeFromBottomSheet((new CartItem((ExtPackage) view.getTag())));
                }
            }));
        }

        @Override
        public int getItemCount() {
            return extPackages.size();
        }

        /**
         * Looks up each card's child views once, at creation, so rebinding does not repeat
         * findViewById.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            View container;
            CardView cardContainer;
            View background;
            ImageView iconFeatured;
            TextView name;
            TextView description;
            CardView cardViewType;
            ImageView typeIcon;
            TextView typeLabel;
            AppButton btnSelect;
            AppButton btnRemove;

            public ViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                cardContainer = itemView.findViewById(R.id.cardContainer);
                background = itemView.findViewById(R.id.background);
                iconFeatured = itemView.findViewById(R.id.iconFeatured);
                name = itemView.findViewById(R.id.name);
                description = itemView.findViewById(R.id.description);
                cardViewType = itemView.findViewById(R.id.cardViewType);
                typeIcon = itemView.findViewById(R.id.typeIcon);
                typeLabel = itemView.findViewById(R.id.typeLabel);
                btnSelect = itemView.findViewById(R.id.btnSelect);
                btnRemove = itemView.findViewById(R.id.btnRemove);
            }

            public void setIcon(ImageView view, String url) {
                // Loads nothing for a null or empty URL, leaving the ImageView as it is.
                if (!TextUtils.isEmpty(url)) {
                    Picasso.with(view.getContext())
                            .load(url)
                            .into(view);
                }
            }
        }

        private void updateButton(View view) {
            if (view.isActivated()) {
                ((TextView) view).setText("Deselect");
            } else {
                ((TextView) view).setText("Select");
            }

        }

        /**
         * Copies the card into the shared overlay image and places it at the card's on-screen
         * position through its margins. The overlay's layout params are cast to
         * FrameLayout.LayoutParams, so it must sit in a FrameLayout. It then slides down by the
         * full screen height while scaling and fading to zero over 800 ms.
         */
        private void animateAddToCard(View viewToAnimate, View source) {
            binding.overlayImage.setImageBitmap(loadBitmapFromView(viewToAnimate));
            binding.overlayImage.setAlpha(1f);
            binding.overlayImage.setVisibility(View.VISIBLE);
            int[] start = new int[2];
            viewToAnimate.getLocationOnScreen(start);
            FrameLayout.LayoutParams marginLayoutParams = (FrameLayout.LayoutParams) binding.overlayImage.getLayoutParams();
            marginLayoutParams.topMargin = start[1];
            marginLayoutParams.leftMargin = start[0];
            binding.overlayImage.setLayoutParams(marginLayoutParams);

            DisplayMetrics displayMetrics = binding.overlayImage.getResources().getDisplayMetrics();
            binding.overlayImage.animate().translationY(displayMetrics.heightPixels).scaleX(0f).scaleY(0f).alpha(0f).setDuration(800).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The flag is set when the animation actually starts, not when it is
                    // requested.
                    isAnimating = true;
                    binding.overlayImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Resets scale and translation so the next run starts from the card's size and
                    // place. Alpha stays at 0 here and is set back to 1 at the start of the next
                    // animateAddToCard call.
                    isAnimating = false;
                    if (binding.overlayImage != null) {
                        binding.overlayImage.setVisibility(View.GONE);
                        binding.overlayImage.setScaleX(1f);
                        binding.overlayImage.setScaleY(1f);
                        binding.overlayImage.setTranslationY(0f);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        }
    }

    /**
     * Binds one category card per extPackageCategoryList entry; tapping a card opens
     * CategoryDetailsScreen with the items of that category.
     */
    private class CategoryPagerAdapter extends RecyclerView.Adapter<CategoryPagerAdapter.ViewHolder> {

        LayoutInflater inflater;

        private CategoryPagerAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public MedicalScreen.CategoryPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.viewholder_category, parent, false);
            return new MedicalScreen.CategoryPagerAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MedicalScreen.CategoryPagerAdapter.ViewHolder holder, int position) {
            GradientDrawable gradient = new GradientDrawable();
            // Same '#' normalization as the package cards; an unparseable color throws.
            gradient.setColors(new int[]{Color.parseColor(extPackageCategoryList.get(position).getStartColor().contains("#") ? extPackageCategoryList.get(position).getStartColor() : String.format("#%s", extPackageCategoryList.get(position).getStartColor())),
                    Color.parseColor(extPackageCategoryList.get(position).getEndColor().contains("#") ? extPackageCategoryList.get(position).getEndColor() : String.format("#%s", extPackageCategoryList.get(position).getEndColor()))});
            gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradient.setOrientation(GradientDrawable.Orientation.BL_TR);
            gradient.setShape(GradientDrawable.RECTANGLE);
            gradient.setSize(450, 150);
            holder.background.setBackground(gradient);
            holder.name.setText(extPackageCategoryList.get(position).getLabel());
            holder.description.setText(extPackageCategoryList.get(position).getDescription());
            holder.setIcon(holder.iconFeatured, extPackageCategoryList.get(position).getIconUrl());
            ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
            // Same width rule as the package cards: measured root width divided by 2.4.
            layoutParams.width = (int) ((double) MedicalScreen.this.requireView().getMeasuredWidth() / 2.4);
            holder.container.setLayoutParams(layoutParams);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects every package item that has at least one category entry matching
                    // the tapped category's id, keeping the order of extPackageItems. The contains
                    // check stops an item whose category list has the matching id twice, for
                    // example [3, 3] with id 3, from being added twice.
                    List<ExtPackageItem> packageItems = new ArrayList<>();
                    for (ExtPackageItem item : extPackageItems) {
                        for (Category category : item.getCategoryList()) {
                            if (category.getCategory() == extPackageCategoryList.get(holder.getAdapterPosition()).getId()) {
                                if (!packageItems.contains(item))
                                    packageItems.add(item);
                            }
                        }
                    }
                    // Both values are stored statically on CategoryDetailsScreen before its
                    // instance is created and shown.
                    CategoryDetailsScreen.updateMedicalItems(packageItems);
                    CategoryDetailsScreen.updateCategory(extPackageCategoryList.get(holder.getAdapterPosition()));
                    Transition.nextScreen(MedicalScreen.this, CategoryDetailsScreen.newInstance());
                }
            });
        }

        @Override
        public int getItemCount() {
            return extPackageCategoryList.size();
        }

        /**
         * Caches the category card's child views once, at creation.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            CardView cardContainer;
            View background;
            TextView name;
            TextView description;
            ImageView iconFeatured;

            public ViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                cardContainer = itemView.findViewById(R.id.cardContainer);
                background = itemView.findViewById(R.id.background);
                name = itemView.findViewById(R.id.name);
                description = itemView.findViewById(R.id.description);
                iconFeatured = itemView.findViewById(R.id.iconFeatured);
            }

            public void setIcon(ImageView view, String url) {
                // Loads nothing for a null or empty URL, leaving the ImageView unchanged.
                if (!TextUtils.isEmpty(url)) {
                    Picasso.with(view.getContext())
                            .load(url)
                            .into(view);
                }
            }
        }
    }

    /**
     * Hides the description while the app bar is fully collapsed and shows it at any other offset.
     */
    private void appBarOnOffSetChange() {

        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        // A one-element array gives the anonymous listener a mutable value it can capture.
        // Starting at -1 lets the first callback, usually offset 0, get through.
        int[] previousOffset = {-1}; // Using an array to store the previous offset
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics())));
        layoutParams.setMargins(0, (int) px, 0, 0);

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Check if the offset has changed
                if (previousOffset[0] != verticalOffset) {
                    previousOffset[0] = verticalOffset;

                    // Hide the description once the app bar is fully collapsed
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        binding.desc.setVisibility(View.GONE);
                    } else {
                        binding.desc.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }


    private Bitmap loadBitmapFromView(View view) {
        // The bitmap takes the view's current size; Bitmap.createBitmap throws for a zero width or
        // height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground(); // Get the background drawable of the view
        if (bgDrawable != null) {
            bgDrawable.draw(canvas); // Draw the background drawable onto the bitmap
        } else {
            // Filling with white when there is no background keeps the snapshot from having
            // transparent areas behind the view's content.
            canvas.drawColor(Color.WHITE); // Set a default color if background drawable is null
        }
        view.draw(canvas);
        return bitmap;
    }


    private void backButtonPressed() {
        // Back presses from the toolbar button go through the activity's own back handling.
        getAppActivity().onBackPressed();
    }

}
