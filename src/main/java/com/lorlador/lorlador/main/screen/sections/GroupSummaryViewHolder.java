/*
 * Shows a horizontal row of session items, one per ServiceOptions entry, followed by an add button
 * and a sliding selection indicator. setServiceOptionsList calls reload, which reuses or creates
 * SessionItemViewHolder views and then calls updateViews, which animates every view to its slot
 * and blocks input for 350 ms. Taps, long holds and the add button go through selectItem, holdItem
 * and addItem, which ask the Listener before changing anything. holdItem opens a removal overlay
 * whose result can end in removeItem and another reload. Outside edit mode, a downward fling or a
 * tap on the container selects the last item. A Listener must be set before the list, because
 * reload reads the category from it.
 */
package com.lorlador.lorlador.main.screen.sections;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderServiceSummaryGroupBinding;
import com.lorlador.lorlador.main.overlay.SessionRemoveScreen;
import com.lorlador.lorlador.main.overlay.SessionRemoveTutorialScreen;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.main.screen.ui.SessionItemViewHolder;
import com.lorlador.lorlador.services.db.AvailabilityType;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;

import java.util.ArrayList;
import java.util.List;

public class GroupSummaryViewHolder extends FrameLayout {

    private Listener listener;

    private ViewholderServiceSummaryGroupBinding binding;

    /**
     * Item holders in display order. reload grows this list to the option count but never shrinks
     * it, so entries past the list size stay attached and are only hidden; only removeItem takes
     * an entry out.
     */
    private List<SessionItemViewHolder> holders = new ArrayList<>(5);
    private GestureDetector gestureDetector;

    /**
     * Width in pixels of one slot. Slot n sits at x = n * itemWidth, so slot 2 is at 200 when the
     * dimension is 100.
     */
    private int itemWidth;
    private List<ServiceOptions> serviceOptionsList;
    /**
     * Only assigned in setSelectedIndex, which clamps it to 0..size-1 of the list at that moment.
     */
    private int selectedIndex;
    /**
     * Starts true. Outside edit mode no item is drawn selected, the add button gets no slot in
     * updateViews, and holding or removing is refused.
     */
    private boolean editMode = true;

    /**
     * True for the 350 ms after each updateViews call; addItem, selectItem and holdItem do nothing
     * while it is set.
     */
    private boolean animating;

    public GroupSummaryViewHolder(Context context) {
        super(context);
        init(context);
    }

    public GroupSummaryViewHolder(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public GroupSummaryViewHolder(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    public GroupSummaryViewHolder(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        binding = ViewholderServiceSummaryGroupBinding.inflate(LayoutInflater.from(context), this);
        itemWidth = (int) getResources().getDimension(R.dimen.main_basket_item_width);

        // Downward flings slower than the platform's minimum fling speed are ignored.
        int minimumVelocity = ViewConfiguration.get(context)
                .getScaledMinimumFlingVelocity();

        GestureDetector.SimpleOnGestureListener gestureListener =
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        // Counts only a mostly vertical fling moving down the screen. With
                        // velocityX 200, velocityY 900 and a minimum of 150 it calls goBack; an
                        // upward or mainly sideways fling returns false.
                        if (Math.abs(velocityX) < Math.abs(velocityY) && velocityY > minimumVelocity) {
                            goBack();
                            return true;
                        }
                        return false;
                    }

                    public boolean onDown(MotionEvent event) {
                        return true;
                    }
                };
        gestureDetector = new GestureDetector(context, gestureListener);
        setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // ACTION_DOWN always yields false, so the press still reaches children and click
                // handling. The non-short-circuit & still hands the event to the detector, which
                // needs the down event to recognise a later fling.
                return (event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_DOWN &
                        gestureDetector.onTouchEvent(event);
            }
        });
        // Tapping the empty part of the row does the same as a downward fling.
        binding.itemContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        binding.addButton.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addButtonClicked(view);
            }
        });
    }

    /**
     * Same rule as the touch listener: the row takes the gesture from its children only once the
     * detector reports a fling on a later move or up event.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (ev.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_DOWN &
                gestureDetector.onTouchEvent(ev);
    }

    /**
     * Needs listener to be set, since every reload and add check asks it for the current
     * category's limit.
     */
    private int getMaxSessions() {
        return ServicesManager.getSharedInstance().getGroupMaxSessions(listener.getCachedCategory());
    }

    void addButtonClicked(View anchor) {
        addItem(anchor);
    }

    /**
     * Re-applies the old index so it is clamped to the new list and the indicator moves to it.
     */
    public void setServiceOptionsList(List<ServiceOptions> serviceOptionsList) {
        this.serviceOptionsList = serviceOptionsList;
        reload();

        setSelectedIndex(selectedIndex);
        setIndicatorPosition(selectedIndex);
    }

    public void setSelectedIndex(int selectedIndex) {
        // With 3 options an index of 7 becomes 2. With an empty list min gives -1, and max raises
        // it to 0.
        selectedIndex = Math.max(0, Math.min(selectedIndex, serviceOptionsList.size() - 1));
        this.selectedIndex = selectedIndex;
        setIndicatorPosition(selectedIndex);

        // Remove lock when index changes
        if (holders.size() > selectedIndex &&
                !listener.shouldShowLockIcon(selectedIndex)) {

            holders.get(selectedIndex).showLock(false);
        }
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Binds option i to holder i and creates holders only for indexes past the current count.
     * Holders beyond the list keep their old data, and updateViews hides them.
     */
    public void reload() {
        SessionItemViewHolder holder;
        int size = serviceOptionsList.size();
        for (int index = 0; index < size ; index++) {
            if (index >= holders.size()) {
                // The holder reads its position from its tag, so a reused holder reports its
                // current index rather than the one it was created with.
                holder = new SessionItemViewHolder() {
                    @Override
                    protected void onSelect(ServiceOptions serviceOptions) {
                        selectItem(getView(), serviceOptions, (Integer) getTag());
                    }

                    @Override
                    protected boolean onHold(ServiceOptions serviceOptions) {
                        return holdItem(getView(), serviceOptions, (Integer) getTag());
                    }
                };
                holder.createAndHoldView(getContext());

                holders.add(holder);
                // Added as GONE, so updateViews treats it as not yet visible and plays the grow-in
                // animation.
                holder.getView().setVisibility(GONE);
                binding.itemContainer.addView(
                        holder.getView(),
                        binding.itemContainer.getChildCount() - 1, // at the back of the add button
                        new ViewGroup.LayoutParams(
                                itemWidth,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                );
            } else {
                holder = holders.get(index);
            }

            holder.updateObject(serviceOptionsList.get(index));
            holder.updateIndex(index);
            // onSelect and onHold read this tag back as the index.
            holder.setTag(index);
        }

        // The button is hidden only when the option count equals the maximum exactly.
        binding.addButton.getRoot().setVisibility(serviceOptionsList.size() == getMaxSessions() ? GONE : VISIBLE);
        updateViews();
    }

    public void setAddButtonHidden(boolean hidden) {
        // The hidden flag is only consulted while the option count is below the maximum.
        binding.addButton.getRoot().setVisibility(serviceOptionsList.size() == getMaxSessions()
                ? GONE : hidden ? GONE : VISIBLE);
    }

    /**
     * Does nothing when there are no holders; otherwise it expects selectedIndex to be within
     * holders.
     */
    public void showLockOnCurrentIndex (boolean showLock) {
        if(holders == null) {
            return;
        }
        if (holders.size() == 0) {
            return;
        }
        holders.get(selectedIndex).showLock(showLock);
    }

    /**
     * Lays out slots from left to right. Visible holders take consecutive slots, hidden ones are
     * placed at the next free slot so they shrink in place, and the add button takes the slot
     * after the last item only when adding is allowed. For 3 options, 5 holders and itemWidth 100,
     * holders 0 to 2 go to 0, 100 and 200, and holders 3 and 4 and the button go to 300.
     */
    private void updateViews() {
        SessionItemViewHolder holder;

        int groupSize = serviceOptionsList.size();
        int index = 0;
        int servicePosition = 0;
        View view;
        for (; index < holders.size() ; index++) {
            holder = holders.get(index);
            view = holder.getView();
            updateView(view, servicePosition * itemWidth, index < groupSize);
            // Selection is drawn only in edit mode.
            holder.setSelected(index == selectedIndex && editMode);

            if (index < groupSize) {
                servicePosition++;
            }
        }

        boolean addingServiceAllowed = editMode &&
                serviceOptionsList.size() < getMaxSessions();

        updateView(binding.addButton.getRoot(), servicePosition * itemWidth, addingServiceAllowed);
        if (addingServiceAllowed) {
            servicePosition++;
        }

        // The container stays disabled, and add, select and hold are ignored, until the 350 ms
        // delay below ends.
        animating = true;
        binding.itemContainer.setEnabled(false);
        final ViewGroup parent = (ViewGroup) binding.itemContainer.getParent();
        // The width is at least the parent's inner width and at least all used slots; 4 slots of
        // 100 in a 300-wide parent give 400. It is applied only when the delay ends, together with
        // re-enabling the container and clearing animating.
        final int targetWidth = Math.max(
                parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd(),
                servicePosition * itemWidth);
        // usual animation length is 350ms
        binding.itemContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.itemContainer.setMinimumWidth(targetWidth);
                binding.itemContainer.setEnabled(true);
                animating = false;
            }
        }, 350);
    }

    /**
     * Moves a view to targetX, animating only if the view has been laid out (width above zero); an
     * unmeasured view jumps there. The add button only moves here, because reload,
     * setAddButtonHidden and showAddButton handle its visibility and alpha. Item views also fade
     * and scale in or out.
     */
    private void updateView(final View view, float targetX, boolean visible) {
        Animator animator;
        FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();

        if (view.getX() != targetX) {
            if (view.getWidth() > 0) {
                animator = ObjectAnimator.ofFloat(view, "x", view.getX(), targetX);
                animator.setInterpolator(interpolator);
                animator.setDuration(350);
                animator.start();
            } else {
                view.setX(targetX);
            }
        }

        if (view == binding.addButton.getRoot()) {
            return;
        }
        if (visible) {
            // A view becoming visible grows from zero scale and fades from its current alpha. A
            // view that is already visible is snapped to full size.
            if (view.getVisibility() != VISIBLE) {
                view.setVisibility(VISIBLE);
                animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 1f);
                animator.setInterpolator(interpolator);
                animator.setDuration(350);
                animator.start();
                animator = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
                animator.setInterpolator(interpolator);
                animator.setDuration(350);
                animator.start();
                animator = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
                animator.setInterpolator(interpolator);
                animator.setDuration(350);
                animator.start();
            } else {
                view.setAlpha(1f);
                view.setScaleX(1f);
                view.setScaleY(1f);
            }

        } else {
            // GONE is set only when the fade ends, so the view stays drawn while it fades. A view
            // that is already hidden is just reset to zero.
            if (view.getVisibility() == VISIBLE) {
                animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f);
                animator.setInterpolator(interpolator);
                animator.setDuration(350);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(GONE);
                    }
                });
                animator.start();
                animator = ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), 0f);
                animator.setInterpolator(interpolator);
                animator.setDuration(350);
                animator.start();
                animator = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 0f);
                animator.setInterpolator(interpolator);
                animator.setDuration(350);
                animator.start();
            } else {
                view.setAlpha(0f);
                view.setScaleX(0f);
                view.setScaleY(0f);
            }
        }
    }

    /**
     * Ignored during animation, outside edit mode or at the limit. The Listener can veto the add.
     * Afterwards reload picks up whatever serviceOptionsList holds at that point; without a
     * Listener it only reloads.
     */
    private void addItem(View view) {
        if (animating) {
            return;
        }
        if (!editMode || serviceOptionsList.size() >= getMaxSessions()) {
            return;
        }

        if (listener != null) {
            if (!listener.shouldAllowIndexChange(this)) {
                return;
            }
            listener.onAddServiceOptions(this, view);
        }
        reload();
    }

    /**
     * Waits for the 350 ms layout animation, then shows the removal tutorial over the selected
     * item and hides that item while the overlay runs. Needs a non-empty list, a holder at
     * selectedIndex and a Listener to supply the FragmentManager.
     */
    public void showDelayedTutorial() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                final ServiceOptions serviceOptions = serviceOptionsList
                        .get(selectedIndex);
                final int index = selectedIndex;
                SessionItemViewHolder sessionItemViewHolder =
                        holders.get(selectedIndex);
                final View view = sessionItemViewHolder.getView();
                SessionRemoveTutorialScreen.newInstance(serviceOptions, index,
                        sessionItemViewHolder.getView())
                        .setListener(new SessionRemoveTutorialScreen.Listener() {
                            @Override
                            public void onStart(SessionRemoveTutorialScreen sessionRemoveTutorialScreen) {
                                view.setAlpha(0f);
                            }

                            @Override
                            public void onEnd(SessionRemoveTutorialScreen sessionRemoveTutorialScreen) {
                                view.setAlpha(1f);
                            }
                        })
                        .display(listener.getFragmentManager(), R.id.mainOverlay, "GroupSummaryDim");

            }
        }, 350);
    }

    /**
     * Runs the guards first, then stores the clamped index and reloads to redraw the selection,
     * and only then notifies the Listener and moves the indicator.
     */
    private void selectItem(View view, ServiceOptions serviceOptions, int index) {
        if (animating) {
            return;
        }
        if (index < 0) {
            return;
        }
        if (!listener.shouldAllowIndexChange(this)) {
            return;
        }
        setSelectedIndex(index);
        reload();

        if (listener != null) {
            listener.onSelectServiceOptions(this, view, serviceOptions, index);
            setIndicatorPosition(index);
        }
    }

    /**
     * Returns true only when the removal overlay opened. The alpha check rejects a view that is
     * still fading or is hidden by an open overlay, and the size check keeps at least one item.
     * The item is hidden while the overlay shows, then removed or restored when it closes.
     */
    private boolean holdItem(final View view, final ServiceOptions serviceOptions, final int index) {
        if (animating) {
            return false;
        }
        if (view.getAlpha() < 1f) {
            return false;
        }
        if (!editMode) {
            return false;
        }
        if (index < 0) {
            return false;
        }
        if (serviceOptionsList.size() < 2) {
            return false;
        }

        SessionRemoveScreen.newInstance(serviceOptions, index, view)
                .setListener(new SessionRemoveScreen.Listener() {

                    @Override
                    public void onStart(SessionRemoveScreen sessionRemoveScreen) {
                        view.setAlpha(0f);
                    }

                    @Override
                    public void onEnd(SessionRemoveScreen sessionRemoveScreen, boolean toRemove) {
                        if (toRemove) {
                            removeItem(view, serviceOptions, index);
                        } else {
                            view.setAlpha(1f);
                        }
                    }
                })
                .display(this.listener.getFragmentManager(), R.id.mainOverlay, "GroupSummaryDim");
        return true;
    }

    /**
     * Moves each view from index up to the last mapped one a slot to the right and hides the last,
     * then detaches and drops the holder at index. The Listener hears of the removal before reload
     * rebinds the remaining holders to serviceOptionsList. reload creates a fresh holder if the
     * list still outnumbers them.
     */
    private void removeItem(View view, ServiceOptions serviceOptions, int index) {
        if (!editMode) {
            return;
        }
        if (index >= serviceOptionsList.size()) {
            return;
        }

        // With 4 options, 4 holders and itemWidth 100, removing index 1 moves views 1 to 3 to x
        // 200, 300 and 400 and hides view 3.
        int servicePosition = Math.min(holders.size(), serviceOptionsList.size());
        for (int i = index; i < servicePosition ; i++) {
            View itemView = holders.get(i).getView();
            itemView.setX((i + 1) * itemWidth);
            if (i == servicePosition - 1) {
                itemView.setVisibility(GONE);
            }
        }
        binding.itemContainer.removeView(holders.get(index).getView());
        holders.remove(index);

        if (listener != null) {
            listener.onRemoveServiceOptions(this, view, serviceOptions, index);
        }

        reload();
    }

    /**
     * The indicator offset is index times the indicator's own width, so index 2 with a 40-pixel
     * indicator targets 80. It animates over 300 ms from its current translation.
     */
    private void setIndicatorPosition(int index) {
        final float newTranslationX = index * binding.selectionIndicator.getWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.selectionIndicator, "translationX",
                binding.selectionIndicator.getTranslationX(), newTranslationX)
                .setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

        binding.selectionIndicator.setTranslationX(newTranslationX);
    }

    /**
     * Only outside edit mode. Selects the last item that has both a holder and an option, going
     * through the guards in selectItem.
     */
    private void goBack() {
        if (editMode) {
            return;
        }

        int index = Math.min(holders.size(), serviceOptionsList.size()) - 1;
        if (index < 0) {
            return;
        }

        selectItem(holders.get(index).getView(), serviceOptionsList.get(index), index);
    }

    /**
     * Indicates whether every session item is available.
     * @return whether every session item is available
     */
    public boolean isAvailableToProceed() {
        // This checks the holders that map to the list. isAvailable checks the list
        // instead.
        for (SessionItemViewHolder holder : holders.subList(0, Math.min(holders.size(), serviceOptionsList.size()))) {
            if (!holder.isAvailable()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Indicates whether all services are available and none of them lacks an available time.
     * @return whether all services are available
     */
    public boolean isAvailable() {
        // An option counts as unavailable if its type reports not available or its availability is
        // TIME_NOT_AVAILABLE. An empty list yields true.
        for (ServiceOptions serviceOptions : serviceOptionsList) {
            if (!serviceOptions.getType().isAvailable() ||
                    serviceOptions.getType().getAvailabilityType() ==
                            AvailabilityType.TIME_NOT_AVAILABLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the number of services that are not available or have no available time.
     * @return the number of such services
     */
    public int getUnavailableOnDemandCount() {
        // Uses the same test as isAvailable, so it returns zero exactly when isAvailable returns
        // true.
        int unavailableOnDemandCount = 0;
        for (ServiceOptions serviceOptions : serviceOptionsList) {
            if (!serviceOptions.getType().isAvailable() ||
                    serviceOptions.getType().getAvailabilityType() ==
                            AvailabilityType.TIME_NOT_AVAILABLE) {
                unavailableOnDemandCount++;
            }
        }
        return unavailableOnDemandCount;
    }

    /**
     * This method and isLocked both assume a holder exists at selectedIndex.
     */
    public boolean isCurrentIndexAvailable() {
        return holders.get(selectedIndex).isAvailable();
    }

    public boolean isLocked() {
        return holders.get(selectedIndex).isLocked();
    }

    /**
     * Resource id 0 removes the background. INVISIBLE keeps the indicator's space in the layout.
     */
    public void showBasketBackground(boolean show) {
        binding.overlay.setBackgroundResource(show ? R.color.black_10 : 0);
        binding.selectionIndicator.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Reveals the add button unless the selected option's time is not available and its holder is
     * unlocked; in that case it hides the button. Nothing happens when selectedIndex has no
     * holder, or when the option or its type is null.
     */
    public void showAddButton() {
        // Show or hide the add button depending on the current service options
        if (holders.size() > selectedIndex) {

            // Extra precautions
            if (serviceOptionsList.get(selectedIndex) == null) {
                return;
            }

            if (serviceOptionsList.get(selectedIndex).getType() == null) {
                return;
            }

            if (serviceOptionsList.get(selectedIndex).getType() == null) {
                showAddButton(true);
            } else if (serviceOptionsList.get(selectedIndex).getType().getAvailabilityType() !=
                    AvailabilityType.TIME_NOT_AVAILABLE) {
                showAddButton(true);
            } else if (holders.get(selectedIndex).isLocked()) {
                showAddButton(true);
            } else {
                showAddButton(false);
            }
        }
    }

    /**
     * Both branches use the view's property animator over 200 ms. Hiding first resets the scale to
     * 1, so the shrink starts from full size. setListener(null) drops any listener an earlier
     * animation left on that shared animator.
     */
    public void showAddButton(boolean showAnimated) {
        if (showAnimated) {
            binding.addButton.getRoot().animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .setListener(null);
        } else {
            binding.addButton.getRoot().setScaleX(1f);
            binding.addButton.getRoot().setScaleY(1f);

            binding.addButton.getRoot().animate()
                    .alpha(0f)
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(200)
                    .setListener(null);
        }
    }

    /**
     * Must be called before setServiceOptionsList, because reload reads the session limit through
     * it.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks through which the row asks its host for permission, limits and a FragmentManager,
     * and reports changes.
     */
    public interface Listener {

        /**
         * Called after the new index has been stored and the row reloaded.
         */
        void onSelectServiceOptions(GroupSummaryViewHolder groupSummaryViewHolder, View view,
                                    ServiceOptions serviceOptions, int index);

        /**
         * Called before reload, with the add button as the view.
         */
        void onAddServiceOptions(GroupSummaryViewHolder holder, View view);

        /**
         * Called after the holder at index has been removed and before reload.
         */
        void onRemoveServiceOptions(GroupSummaryViewHolder holder, View view,
                                    ServiceOptions serviceOptions, int index);

        /**
         * Returning false blocks adding and selecting.
         */
        boolean shouldAllowIndexChange(GroupSummaryViewHolder groupSummaryViewHolder);

        /**
         * Called with the new index; false hides that item's lock.
         */
        boolean shouldShowLockIcon(int selectedIndex);

        /**
         * This category is passed to ServicesManager to get the session limit.
         */
        ServiceType.Category getCachedCategory();

        /**
         * Supplies the FragmentManager for the removal and tutorial overlays shown in
         * R.id.mainOverlay.
         */
        FragmentManager getFragmentManager();

    }
}
