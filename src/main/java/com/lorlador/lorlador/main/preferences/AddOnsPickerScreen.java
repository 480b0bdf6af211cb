/*
 * Shows each bookable add-on type as a page in a swipeable pager, with arrow buttons, availability
 * banners and per-page option controls. The list and all selection state belong to the parent
 * AddOnsScreen. reloadData copies the parent's add-on types into the adapter, and each page's
 * holder reads and writes options, added flags and choices back through the parent. Selecting a
 * page runs one listener that sets the unavailability text, enables or locks that page's options,
 * animates two banners, updates the arrows and analytics, and reloads the page. initializeData
 * must build the adapter before createView attaches it.
 */
package com.lorlador.lorlador.main.preferences;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenAddOnsPickerBinding;
import com.lorlador.lorlador.main.preferences.ui.AddOnTypeViewHolder;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.AddOnOption;
import com.lorlador.lorlador.services.db.AvailabilityType;
import com.lorlador.lorlador.services.db.BookingAddOn;
import com.lorlador.lorlador.ui.adapter.ViewHolderPagerAdapter;
import com.lorlador.lorlador.ui.pager.AlphaPageTransformer;
import com.lorlador.lorlador.ui.pager.OnPageChangeListenerAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddOnsPickerScreen extends AppScreen implements AddOnsScreen.ChildScreen {

    public static AddOnsPickerScreen newInstance() {
        AddOnsPickerScreen screen = new AddOnsPickerScreen();
        Bundle bundle = new Bundle();
        screen.setArguments(bundle);
        return screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_add_ons_picker;
    }

    private ScreenAddOnsPickerBinding binding;
    private MainAdapter adapter;

    @Override
    public void initializeData(Bundle savedInstanceState) {
        adapter = new MainAdapter();
    }

    /**
     * The most recent banner animations, kept so the next page selection can cancel them before
     * starting new ones.
     */
    private Animator lastOutOfStockAnimator = null, lastScheduledBookingMessageAnimator = null;

    @Override
    public void createView(View rootView, Bundle savedInstanceState) {
        binding = ScreenAddOnsPickerBinding.bind(rootView);

        binding.servicesPager.setAdapter(adapter);
        binding.servicesPager.setPageTransformer(false, new AlphaPageTransformer());
        // Any listeners already on the pager are removed, leaving the one added below as the only
        // one.
        binding.servicesPager.clearOnPageChangeListeners();
        OnPageChangeListenerAdapter onPageChangeListener = new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int i) {
                BookingAddOn addOn = addOnTypes.get(i);

                // The booking message starts hidden on each selection and is made visible only in
                // the branch for an available add-on with limited times.
                binding.scheduledBookingMessage.setVisibility(View.GONE);

                // Unavailable add-ons show their availability asset and text, with the notes
                // appended for TIME_NOT_AVAILABLE. An available add-on with limited times and an
                // unlocked holder gets the time-limit message and disabled options. Any other page
                // has its options enabled.
                if (!addOn.isAvailable()) {
                    binding.iconServiceUnavailability.setSvgSrc(addOn.getAvailabilityType().getAsset());
                    if (addOn.getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE) {
                        binding.txtServiceUnavailability.setText(String.format("%s %s", addOn.getAvailabilityType().getAvailability(), addOn.getAvailabilityNotes()));
                    } else {
                        binding.txtServiceUnavailability.setText(addOn.getAvailabilityType().getAvailability());
                    }
                } else if (addOn.getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE && !adapter.isLocked(i)) {
                    binding.txtServiceTimeLimit.setText(String.format("This service is only available at %s. If you confirm, this will be scheduled along with the main service.", addOn.getAvailabilityNotes()));
                    adapter.enableOptions(i, false);
                    binding.scheduledBookingMessage.setVisibility(View.VISIBLE);
                } else {
                    adapter.enableOptions(i, true);
                }

                // Whether the scheduled banner animates in depends only on the availability type;
                // whether it is seen also depends on the visibility set above.
                showScheduledBookingMessageView(addOn.getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE);
                showOutOfStockView(!addOnTypes.get(i).isAvailable());

                track(i);
                adapter.notifyDataSetChanged(i);
            }
        };
        binding.servicesPager.addOnPageChangeListener(onPageChangeListener);

        reloadData();

        track(0);
        binding.servicesPager.setCurrentItem(0);

        binding.leftButton.setOnClickListener(v -> {
            if (binding.servicesPager.getCurrentItem() > 0) {
                binding.servicesPager.setCurrentItem(binding.servicesPager.getCurrentItem() - 1);
            }
        });

        binding.rightButton.setOnClickListener(v -> {
            // The bounds checks stop the arrows at the first and last page; with 3 pages, the
            // right arrow does nothing on index 2.
            if (binding.servicesPager.getCurrentItem() < adapter.getCount() - 1) {
                binding.servicesPager.setCurrentItem(binding.servicesPager.getCurrentItem() + 1);
            }
        });

        // The first page is selected by calling the listener directly. Posting the call lets the
        // pager lay out and create the holders that enableOptions and isLocked use.
        adapter.notifyDataSetChanged(0);
        binding.servicesPager.post(() -> {
            onPageChangeListener.onPageSelected(binding.servicesPager.getCurrentItem());
        });
    }

    /**
     * Hides the left arrow on the first page and the right arrow on the last, so a single page
     * hides both. The analytics name is read only when the index falls within the copied list.
     */
    private void track(int index) {
        binding.leftButton.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
        binding.rightButton.setVisibility(index < adapter.getCount() - 1 ? View.VISIBLE : View.GONE);
        if (index < addOnTypes.size()) {
            LorladorAnalytics.getSharedInstance().trackScreen("Add-On Selection - " + addOnTypes.get(index).getLabel());
        }
    }

    private List<BookingAddOn> addOnTypes;

    /**
     * Does nothing unless the host is an AddOnsScreen. The parent's list is copied, so items added
     * to or removed from it later reach this screen only on the next reload.
     */
    private void reloadData() {
        if (!(getParentFragment() instanceof AddOnsScreen)) {
            return;
        }

        addOnTypes = new ArrayList<>(((AddOnsScreen) getParentFragment()).getAddOnTypes());
        adapter.updateList(addOnTypes);

    }

    @Override
    public void onReload() {
        reloadData();
    }

    private void showOutOfStockView(boolean show) {
        if (lastOutOfStockAnimator != null) {
            lastOutOfStockAnimator.cancel();
        }

        View view = binding.outOfStockIndicator;
        Interpolator interpolator = new DecelerateInterpolator();
        // Duration is 200 ms scaled by the alpha still to cover. Showing from alpha 0.25 takes 150
        // ms, hiding from 1 takes 200 ms, and a view already at its target gets 0 ms.
        long duration = (long) (200 * (show ? 1 - view.getAlpha() : view.getAlpha()));

        float alpha = show ? 1 : 0;
        // Shown means resting in place; hidden means pushed down by the view's own height while
        // fading out.
        float translationY = show ? 0 : view.getHeight();

        Animator bounceAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(),
                translationY).setDuration(duration);
        Animator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), alpha)
                .setDuration(duration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(bounceAnimator, fadeAnimator);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(interpolator);
        animatorSet.start();

        lastOutOfStockAnimator = animatorSet;
    }
    
    private void showScheduledBookingMessageView(boolean show) {
        if (lastScheduledBookingMessageAnimator != null) {
            lastScheduledBookingMessageAnimator.cancel();
        }

        View view = binding.scheduledBookingMessage;
        Interpolator interpolator = new DecelerateInterpolator();
        // Same timing and slide-and-fade rules as the out-of-stock banner, applied to the
        // scheduled-booking message.
        long duration = (long) (200 * (show ? 1 - view.getAlpha() : view.getAlpha()));

        float alpha = show ? 1 : 0;
        float translationY = show ? 0 : view.getHeight();

        Animator bounceAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(),
                translationY).setDuration(duration);
        Animator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), alpha)
                .setDuration(duration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(bounceAnimator, fadeAnimator);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(interpolator);
        animatorSet.start();

        lastScheduledBookingMessageAnimator = animatorSet;
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {

    }

    private class MainAdapter extends ViewHolderPagerAdapter<BookingAddOn> {

        /**
         * Holders are stored under the viewType passed to getNewViewHolder but looked up by page
         * position, so a lookup finds a holder only when those two numbers match.
         */
        SparseArray<AddOnTypeViewHolder> holders = new SparseArray<>();

        MainAdapter() {
            super(new ArrayList<>(0));
        }

        @Override
        public ViewHolder<BookingAddOn> getNewViewHolder(int viewType) {
            AddOnTypeViewHolder holder = new AddOnTypeViewHolder() {

                @Override
                protected AddOnTypeOptions getTypeOptions(BookingAddOn addOnType) {
                    if (getParentFragment() instanceof AddOnsScreen) {
                        return ((AddOnsScreen) getParentFragment()).getAddOnTypeOptions(addOnType.getId());
                    } else {
                        return new AddOnTypeOptions();
                    }
                }

                @Override
                protected boolean isAdded(BookingAddOn addOnType) {
                    return getParentFragment() instanceof AddOnsScreen && ((AddOnsScreen) getParentFragment()).isAddOnTypeAdded(addOnType.getId());
                }

                @Override
                protected void setAdded(BookingAddOn addOnType, boolean isAdded) {
                    // Only removals are tracked here; additions are tracked in setChoice when a
                    // choice is recorded. The method label says whether the picker was reached
                    // from order details.
                    if (getParentFragment() instanceof AddOnsScreen) {
                        ((AddOnsScreen) getParentFragment()).setAddOnTypeAdded(addOnType.getId(), isAdded);
                        if (!isAdded) {
                            String method = "Add-On Selection";
                            if (((AddOnsScreen) getParentFragment()).isFromOrderDetails()) {
                                method = "Order Details";
                            }
                            LorladorAnalytics.getSharedInstance().trackRemovedAnAddOn(addOnType.getLabel(), method);
                        }
                    }
                }

                @Override
                protected void setChoice(AddOnTypeOptions addOnTypeOptions, BookingAddOn addOnType, AddOnOption addOn, AddOnChoice addOnChoice) {
                    // A choice is recorded, and tracked, only while the add-on type is available;
                    // otherwise the call has no effect.
                    if (addOnType.isAvailable()) {
                        addOnTypeOptions.putChoiceId(addOn.getId(), addOnChoice.getId());
                        String method = "Add-On Selection";
                        if (((AddOnsScreen) getParentFragment()).isFromOrderDetails()) {
                            method = "Order Details";
                        }
                        LorladorAnalytics.getSharedInstance().trackAddedAnAddOn(addOnType.getLabel(), addOnChoice.getLabel(), method);
                    }
                }

                @Override
                protected void onIconClicked(ImageView imageView, BookingAddOn addOnType) {
                    // The tapped icon becomes the shared element of the preview transition.
                    AddOnPreviewActivity.launch(getActivity(), imageView, addOnType.getIconUrl(), addOnType.getLabel(), addOnType.getDescription(), addOnType.getDescription2());
                }
            };
            holders.put(viewType, holder);
            return holder;
        }

        @Override
        public void updateList(List<BookingAddOn> items) {
            // The base class takes the new items, then the pager is told to rebuild its pages.
            super.updateList(items);
            notifyDataSetChanged();
        }

        /**
         * Unlike the no-argument notifyDataSetChanged, this asks only the one stored holder to
         * reload its options, and does nothing if no holder is stored for that position.
         */
        public void notifyDataSetChanged(int position) {
            if (holders.get(position) != null) {
                holders.get(position).reloadOption();
            }
        }

        public void enableOptions(int position, boolean enabled) {
            holders.get(position).enableOptions(enabled);
        }

        public boolean isLocked(int position) {
            return holders.get(position).isLocked();
        }
    }
}
