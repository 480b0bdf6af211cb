/*
 * Shows one category's header and a checkable list of its items that can be booked ad hoc, and
 * keeps each check in step with the MedicalActivity cart. The category and the items must be
 * handed in through the static updateCategory and updateMedicalItems before the view is created,
 * because createView reads both without null checks. Each row bind asks the activity whether the
 * item is already in the bottom sheet, or inside a package there; packaged rows are shown locked.
 * Checking a row first goes through the activity's similar-package check, and only its onAddToCart
 * callback adds the item and starts the fly-to-cart animation.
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
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalCategoryDetailsBinding;
import com.lorlador.lorlador.medical.CartListener;
import com.lorlador.lorlador.medical.MedicalActivity;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageCategory;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.medical.screen.ui.CartItem;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.SVGUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailsScreen extends BaseMedicalScreen {
    /**
     * Static, so values set before any instance exists are seen by every instance; they stay until
     * replaced.
     */
    private static ExtPackageCategory cachedExtPackageCategory;
    private static List<ExtPackageItem> cachedExtPackageItems;

    /**
     * Same list object the adapter holds, so a position indexes either one identically.
     */
    private List<ExtPackageItem> filteredData;
    private MedicalTestAdapter medicalTestAdapter;
    private ScreenMedicalCategoryDetailsBinding binding;

    /**
     * The arguments bundle stays empty; all input comes from the static cache fields.
     */
    public static CategoryDetailsScreen newInstance() {
        final Bundle args = new Bundle();
        CategoryDetailsScreen fragment = new CategoryDetailsScreen();
        fragment.setArguments(args);
        return fragment;
    }

    public static void updateCategory(ExtPackageCategory category) {
        cachedExtPackageCategory = category;
    }

    public static void updateMedicalItems(List<ExtPackageItem> items) {
        cachedExtPackageItems = items;
    }

    /**
     * Returns null until updateCategory has been called, and createView dereferences it directly.
     */
    private ExtPackageCategory getCategory() {
        return cachedExtPackageCategory;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_category_details;
    }

    @Override
    public void createView(View rootView, Bundle savedInstanceState) {
        binding = ScreenMedicalCategoryDetailsBinding.bind(rootView);
        binding.backButton.setOnClickListener(v -> backButtonPressed());

        LorladorAnalytics.getSharedInstance().trackScreen("Blood Test & Lab Specimens - Category Items");

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Colours are expected without a leading hash, so one is prepended: "1E88E5" becomes
        // "#1E88E5". Color.parseColor throws IllegalArgumentException on a malformed value.
        gradientDrawable.setColors(new int[]{
                Color.parseColor(String.format("#%s", getCategory().getStartColor())),
                Color.parseColor(String.format("#%s", getCategory().getEndColor()))
        });

        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The gradient runs from bottom-left (start colour) to top-right (end colour).
        gradientDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Sets only the intrinsic size; as a view background the drawable is stretched to the
        // view's bounds.
        gradientDrawable.setSize(450, 150);

        binding.background.setBackground(gradientDrawable);
        binding.title.setText(getCategory().getLabel());
        // keep only items that can be booked ad hoc
        filteredData = new ArrayList<>();
        // Throws NullPointerException if updateMedicalItems was never called; an empty list just
        // yields an empty list view.
        for (ExtPackageItem item: cachedExtPackageItems) {
            if (item.getAdhocEnabled()) {
                filteredData.add(item);
            }
        }
        // set up the RecyclerView
        binding.testList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The activity passed here must be a MedicalActivity, because the row code casts
        // getActivity to it.
        medicalTestAdapter = new MedicalTestAdapter(getActivity(), filteredData);
        binding.testList.setAdapter(medicalTestAdapter);
        binding.testList.addItemDecoration(new DividerItemDecoration(binding.testList.getContext(), DividerItemDecoration.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // An empty rect reserves no divider space under the last row; every other row
                // keeps the default vertical divider offset.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.setEmpty(); // no divider after the last item
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        });
        // load additional assets
        if (!TextUtils.isEmpty(getCategory().getIconUrl())) {
            // NetworkPolicy.OFFLINE makes Picasso skip the network and serve only a cached image,
            // so an icon that is not yet cached leaves the view as it is.
            Picasso.with(binding.iconCategory.getContext()).load(getCategory().getIconUrl())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(binding.iconCategory);
        }
        binding.description.setText(getCategory().getDescription());
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {

    }

    /**
     * Left empty because this screen overrides notifyCartItemRemoval, which bypasses the base path
     * that would call this hook.
     */
    @Override
    void onChartItemRemoval() {

    }

    @Override
    public void notifyCartItemRemoval(CartItem cartItem) {
        // Rebinds every row so checkboxes reflect the cart after a removal; the removed item
        // itself is not needed, since each bind asks the activity again.
        medicalTestAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fresh two-state drawable from two 40x40 SVG assets on each call. Order matters:
     * StateListDrawable uses the first matching entry and the empty state set matches anything, so
     * it must come after state_checked.
     */
    private StateListDrawable makeSelectorForCheckbox() {
        Bitmap svgCheck = SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_medical_check_box_checked.svg", 40.0f, 40.0f, 1);
        Bitmap svgUncheck = SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_medical_check_box_unchecked.svg", 40.0f, 40.0f, 1);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_checked},
                new BitmapDrawable(getActivity().getResources(), svgCheck));
        states.addState( new int[] { },
                new BitmapDrawable(getActivity().getResources(), svgUncheck));
        return states;
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap of its current size, drawing its background (or
     * white if it has none) beneath the view. Bitmap.createBitmap throws if the width or height is
     * zero, so the view must already be laid out.
     */
    private Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return b;
    }

    /**
     * Converts using system display metrics and truncates to int; for example, 50dp at density 3.0
     * gives 150px.
     */
    protected int dpToPx(float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Delegates to the hosting activity's back handling, which decides what screen comes next.
     */
    private void backButtonPressed() {
        getAppActivity().onBackPressed();
    }

    /**
     * isAnimating is shared by all rows, so only one fly-to-cart animation runs at a time across
     * the list.
     */
    class MedicalTestAdapter extends RecyclerView.Adapter<MedicalTestAdapter.ViewHolder> {
        private List<ExtPackageItem> mData;
        private LayoutInflater mInflater;
        private boolean isAnimating = false;

        // data is passed into the constructor
        MedicalTestAdapter(Context context, List<ExtPackageItem> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_medical_test_list, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the TextView in each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.name.setText(mData.get(position).getLabel());
            holder.price.setText(CurrencyUtils.formatPrice(mData.get(position).getFee()));
            // Rebuilt on every bind, which renders both SVG assets again for each row.
            holder.checkBox.setButtonDrawable(makeSelectorForCheckbox());
            // The tag carries the row's item, so click handlers can rebuild a CartItem from the
            // clicked view alone.
            holder.checkBox.setTag(mData.get(position));


            // Both flags are reset before being derived again because holders are recycled;
            // otherwise a row would keep the checked or locked state of an earlier item.
            holder.checkBox.setChecked(false);
            holder.checkBox.setActivated(false);

            // Checked when the activity reports that a CartItem built from this item is already in
            // the bottom sheet.
            if (((MedicalActivity) getActivity()).isInBottomSheet(new CartItem(mData.get(position)))) {
                holder.checkBox.setChecked(true);
            }
            // check if inside packages

            ExtPackage bottomSheetPackage = ((MedicalActivity) getActivity()).findBottomSheetPackageWithItem(new CartItem(filteredData.get(position)));
            holder.checkBox.setVisibility(View.VISIBLE);
            if (bottomSheetPackage != null) {
                // add indicator that this item has been added inside a package and cannot be deleted
                holder.price.setText(String.format("Added in %s", bottomSheetPackage.getLabel()));
                holder.checkBox.setChecked(true);
                // activated marks the row as locked, and both click handlers test it before
                // changing anything.
                holder.checkBox.setActivated(true);
                holder.checkBox.setVisibility(View.INVISIBLE); // we only use checkbox to check if this item is in the package
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView name;
            TextView price;
            CheckBox checkBox;

            ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                price = itemView.findViewById(R.id.price);
                checkBox = itemView.findViewById(R.id.checkBox);
                // CheckBox toggles itself before this listener runs, so isChecked already holds
                // the new state. For a locked (activated) box, the toggle is undone by forcing it
                // back to checked.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MedicalActivity activity = (MedicalActivity) getActivity();
                        CartItem item = new CartItem((ExtPackageItem) v.getTag());
                        if (!v.isActivated()) {
                            if (checkBox.isChecked()) {
                                // Nothing is added to the cart here; the add and the animation
                                // happen only if the activity invokes onAddToCart.
                                activity.checkForSimilarPackage(item, new CartListener() {
                                    @Override
                                    public void onAddToCart() {
                                        ((MedicalActivity) getActivity()).addCartItemToBottomSheet(new CartItem((ExtPackageItem) checkBox.getTag()));
                                        // The animation is skipped while another one runs, but the
                                        // cart add still happens.
                                        if (!isAnimating) animateAddToCard(checkBox, getAdapterPosition());
                                    }
                                });
                            } else {
                                ((MedicalActivity) getActivity()).removeFromBottomSheet(new CartItem((ExtPackageItem) v.getTag()));
                            }
                        } else {
                            checkBox.setChecked(true);
                        }
                    }
                });
                // The whole row is clickable as well and is handled by onClick below.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // A row click does not toggle the box by itself, so the state is flipped by hand
                // before the same add or remove logic runs. Locked rows ignore the click.
                if (!checkBox.isActivated()) {
                    checkBox.setChecked(!checkBox.isChecked());
                    MedicalActivity activity = (MedicalActivity) getActivity();
                    CartItem item = new CartItem((ExtPackageItem) checkBox.getTag());
                    if (checkBox.isChecked()) {
                        // add
                        activity.checkForSimilarPackage(item, new CartListener() {
                            @Override
                            public void onAddToCart() {
                                ((MedicalActivity) getActivity()).addCartItemToBottomSheet(new CartItem((ExtPackageItem) checkBox.getTag()));
                                if (!isAnimating) animateAddToCard(checkBox, getAdapterPosition());
                            }
                        });
                    } else {
                        // remove
                        ((MedicalActivity) getActivity()).removeFromBottomSheet(new CartItem((ExtPackageItem) checkBox.getTag()));
                    }
                }
            }

            /**
             * Fakes the add-to-cart effect: the checkbox is hidden, a bitmap copy of it is placed
             * in overlayImage at the checkbox's screen position, and that copy is animated away.
             */
            private void animateAddToCard(View view, int position) {
                view.setVisibility(View.INVISIBLE);
                // Starting from alpha 0 lets the real checkbox fade back in from the animation's
                // start callback.
                view.setAlpha(0f);

                // take screenshot of view
                binding.overlayImage.setImageBitmap(loadBitmapFromView(view));
                binding.overlayImage.setAlpha(.3f);
                binding.overlayImage.setVisibility(View.VISIBLE);

                int[] pos = new int[2];
                view.getLocationOnScreen(pos);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.overlayImage.getLayoutParams();
                // Uses FrameLayout margins to put the copy's top-left corner at the checkbox's
                // on-screen coordinates.
                params.topMargin = pos[1];
                params.leftMargin = pos[0];

                binding.overlayImage.setLayoutParams(params);

                int[] containerPos = new int[2];
                binding.overlayContainer.getLocationOnScreen(containerPos);
                DisplayMetrics displayMetrics = binding.overlayImage.getResources().getDisplayMetrics();

                // fly the screenshot down towards the cart while shrinking it
                binding.overlayImage.animate().translationX( - (containerPos[0] + binding.overlayContainer.getWidth()) / 2f - dpToPx(50f))
                        .translationY( displayMetrics.heightPixels).scaleX(0f).scaleY(0f).setDuration(500)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // Set at start and cleared at end, so clicks during the flight
                                // skip starting a second animation.
                                isAnimating = true;
                                binding.overlayImage.setVisibility(View.VISIBLE);
                                view.setVisibility(View.VISIBLE);
                                // The real checkbox fades from 0 to 1 over 200ms while the copy
                                // flies.
                                view.animate().alpha(1).setDuration(200).start();
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                isAnimating = false;
                                // Resets scale and translation so overlayImage starts from a
                                // neutral state the next time it is animated.
                                binding.overlayImage.setVisibility(View.GONE);
                                binding.overlayImage.setScaleX(1f);
                                binding.overlayImage.setScaleY(1f);
                                binding.overlayImage.setTranslationY(0f);
                                binding.overlayImage.setTranslationX(0f);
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
    }
}
