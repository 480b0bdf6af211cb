/*
 * Shows the booking profiles in four sections: the profile with id 0 under Myself, then friends,
 * family and workers. A long press drags a profile card from one section to another to change its
 * relationship. onResume reloads profiles through the shared manager, and updateList then rebuilds
 * every section from its cache. Each section's drag listener reads the dragged card as the event's
 * local state and takes the card's parent as the source section. Moving into family opens an add
 * dialog and moving out of family opens a break dialog, while moving between friends and workers
 * calls updateBookingProfileType; in each case the card moves only after the dialog or the reply
 * confirms. During a drag, empty sections grow to 100 dp so they can take a drop, and they shrink
 * back at the end, while two edge areas set flags that a repeating handler polls to scroll the
 * list.
 */
package com.lorlador.lorlador.profiles.screen;

import android.content.ClipData;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenBookingProfilesBinding;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileType;
import com.lorlador.lorlador.profiles.dialog.AddFamilyDialog;
import com.lorlador.lorlador.profiles.dialog.BreakFamilyDialog;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.profiles.ui.BookingProfileViewHolder;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.animation.ResizeAnimation;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

public class BookingProfilesScreen extends AppScreen {

    /**
     * Set in createView and read by every handler, listener and dialog callback below, so it must
     * be bound before any of them runs.
     */
    private ScreenBookingProfilesBinding binding;

    /**
     * Edge-scroll flags shared by the two edge drag listeners and the runnable from
     * startScrollTimer. The top area sets scrollUp and the bottom area sets scrollDown, and any
     * exit, drop or drag end clears both, which is what stops the repeating scroll.
     */
    private boolean scrollUp = false;
    private boolean scrollDown = false;

    /**
     * Carries an empty argument bundle; the screen takes no parameters because all of its data
     * comes from the shared profile manager.
     */
    public static BookingProfilesScreen newInstance() {
        final BookingProfilesScreen screen = new BookingProfilesScreen();
        final Bundle bundle = new Bundle();
        screen.setArguments(bundle);
        return screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_booking_profiles;
    }

    /**
     * The title and back button go through the shared helper, but the toolbar is then hidden, so
     * leaving the screen goes through the close button instead.
     */
    @Override
    public void initializeToolbar(final Toolbar toolbar) {
        super.initializeToolbar(toolbar);
        getAppActivity().setCenterTitle(getAppActivity().getString(R.string.str_booking_profiles));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LorladorAnalytics.getSharedInstance().trackScreen("Booking Profile");
    }

    /**
     * Wires the three section drop targets, the two edge scroll areas and the buttons; list
     * content is not built here but in onResume, once profiles are reloaded.
     */
    @Override
    public void createView(final View view, final Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        binding = ScreenBookingProfilesBinding.bind(view);

        // Tracked each time a view is created, apart from the event in onCreate, so a recreated
        // view records it again.
        LorladorAnalytics.getSharedInstance().trackScreen("Booking Profiles List");

        // Each section gets its own listener, and every one returns true, so each also receives
        // drags that start in any section as well as the final drag-ended event.
        binding.llFriends.setOnDragListener(new FriendDragListener());
        binding.llFamily.setOnDragListener(new FamilyDragListener());
        binding.llWorkers.setOnDragListener(new WorkerDragListener());
        setScrollDragListeners();

        // Each add button opens the add screen preset to one profile type.
        binding.btnAddFamily.setOnClickListener(view1 -> btnAddFamilyClicked());
        binding.btnAddFriend.setOnClickListener(view1 -> btnAddFriendClicked());
        binding.btnAddWorker.setOnClickListener(view1 -> btnAddWorkerClicked());
        binding.closeButton.setOnClickListener(view1 -> closeButtonClicked());
    }

    /**
     * Reloads on every resume, so profiles added or edited on screens opened from here show up on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Hides the list behind the progress view until the reload callback fires.
        setLoadingState(true);

        BookingProfilesManager.getSharedInstance().reloadProfiles((apiResponse, error) -> {
            // The reply can arrive after the view is destroyed, so the UI update is skipped then.
            if (getView() == null)
                return;

            // Runs whether or not error is set, so a failed reload still shows whatever the cache
            // holds.
            setLoadingState(false);
            updateList();
        });
    }

    void btnAddFamilyClicked() {
        Transition.nextScreen(this, AddBookingProfileScreen.newInstance(BookingProfileType.Family), "AddBookingProfileScreen");
    }

    void btnAddFriendClicked() {
        Transition.nextScreen(this, AddBookingProfileScreen.newInstance(BookingProfileType.Friend), "AddBookingProfileScreen");
    }

    void btnAddWorkerClicked() {
        Transition.nextScreen(this, AddBookingProfileScreen.newInstance(BookingProfileType.Worker), "AddBookingProfileScreen");
    }

    /**
     * Takes the same path as the system back key.
     */
    void closeButtonClicked() {
        getAppActivity().onBackPressed();
    }

    /**
     * Progress and content are shown one at a time; the null checks let this run with a layout
     * that lacks either view.
     */
    private void setLoadingState(final boolean isLoading) {
        if (binding.progress != null)
            binding.progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        if (binding.llBookingProfileMain != null)
            binding.llBookingProfileMain.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds every section from the manager's cache: one card for the id 0 profile under Myself,
     * then one card per profile with a positive id, placed by its type. Only the positive-id cards
     * get a long-press drag; the Myself card just opens details.
     */
    private void updateList() {

        // Clearing first keeps repeated resumes from stacking duplicate cards.
        binding.llMyself.removeAllViews();
        binding.llFriends.removeAllViews();
        binding.llFamily.removeAllViews();
        binding.llWorkers.removeAllViews();

        // profile.getId() is dereferenced below, so the cache must hold an entry for id 0 by the
        // time the reload callback runs.
        final BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfile(0);

        final BookingProfileViewHolder myselfHolder = new BookingProfileViewHolder();
        myselfHolder.createAndHoldView(getActivity());
        myselfHolder.updateObject(profile);

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are 20 dp left and right, 3 dp top and 8 dp bottom, converted with dpToPx; at a
        // density of 2.0 that is 40, 6, 40 and 16 px.
        layoutParams.setMargins(dpToPx(20), dpToPx(3), dpToPx(20), dpToPx(8));
        binding.llMyself.addView(myselfHolder.getView(), layoutParams);

        attachOnClick(myselfHolder.getView(), profile.getId());

        final List<BookingProfile> cachedProfiles = BookingProfilesManager.getSharedInstance().getCachedProfiles();
        // A single handler, bound to the thread running updateList, delays the drag start for
        // every card in this rebuild.
        final Handler mHandler = new Handler();

        for (final BookingProfile p : cachedProfiles) {

            // Skips the id 0 entry already shown under Myself, and any other non-positive id, so
            // no card appears twice.
            if (p.getId() <= 0)
                continue;

            final BookingProfileViewHolder holder = new BookingProfileViewHolder();
            holder.createAndHoldView(getActivity());
            holder.updateObject(p);

            final LinearLayout.LayoutParams layoutParamsHolder = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsHolder.setMargins(dpToPx(20), dpToPx(3), dpToPx(20), dpToPx(8));

            // Stores the holder as the view tag because the drop listeners recover the profile id
            // through droppedView.getTag(); without it, those casts get null.
            holder.getView().setOnLongClickListener(v -> {
                v.setTag(holder);
                holder.toggleDrag(true);

                Runnable mLongPressed = () -> {
                    // This is the long click action
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // The clip data is empty. The drop listeners use only the local state, which
                    // is this card view, and treat its parent as the source section.
                    ClipData data = ClipData.newPlainText("", "");

                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                    // startDragAndDrop exists from API 24; older versions use startDrag with the
                    // same arguments and no flags.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        v.startDragAndDrop(data, shadowBuilder, v, View.DRAG_FLAG_OPAQUE);
                    else
                        v.startDrag(data, shadowBuilder, v, 0);

                    holder.toggleDrag(false);
                    v.setVisibility(View.VISIBLE);
                    // Dims the original card during the drag. Alpha returns to 1 on a drop or drag
                    // end in the section listeners, or on a drop in an edge area while its scroll
                    // flag is set.
                    v.setAlpha(0.3f);
                };

                // The drag starts 50 ms after the long press, rather than inside the listener
                // itself.
                mHandler.postDelayed(mLongPressed, 50);
                // Returning true consumes the long click.
                return true;
            });

            // A type outside these three adds no view, but the click listener below is still set
            // on the unattached view.
            switch (p.getBookingProfileType()) {
                case Family:
                    binding.llFamily.addView(holder.getView(), layoutParamsHolder);
                    break;
                case Friend:
                    binding.llFriends.addView(holder.getView(), layoutParamsHolder);
                    break;
                case Worker:
                    binding.llWorkers.addView(holder.getView(), layoutParamsHolder);
                    break;
                default:
                    break;
            }

            // Every positive-id card also opens details on a tap, alongside the long-press drag.
            attachOnClick(holder.getView(), p.getId());
        }

    }

    /**
     * profileId is captured per card, so each tap opens the details screen for that card's own
     * profile.
     */
    private void attachOnClick(final View view, final long profileId) {
        view.setOnClickListener(view1 -> {
            Transition.nextScreen(this, BookingProfileDetailsScreen.newInstance(profileId), "Booking Profile Details Screen");
        });
    }

    /**
     * The top arc area and the bottom footer act as scroll zones during a drag. Entering one sets
     * its flag and starts the scroll timer, leaving or ending clears both flags, and a drop there
     * while the flag is set brings the dragged card back to full view.
     */
    private void setScrollDragListeners() {
        binding.arcLayout.setOnDragListener((view, event) -> {
            final int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DRAG_ENDED:
                // Drop and drag end share this branch. The card is restored only if the pointer is
                // still in this zone, since an exit has already cleared scrollUp.
                case DragEvent.ACTION_DROP:
                    if (scrollUp) {
                        final View droppedView = (View) event.getLocalState();
                        droppedView.setVisibility(View.VISIBLE);
                        droppedView.setAlpha(1f);
                    }

                    scrollUp = false;
                    scrollDown = false;
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    scrollUp = false;
                    scrollDown = false;
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    scrollUp = true;
                    startScrollTimer();
                    break;
            }

            // Returning true keeps this zone receiving events after the drag starts.
            return true;
        });

        binding.bottomFooter.setOnDragListener((view, event) -> {
            final int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DROP:

                    // Mirrors the top zone, using scrollDown.
                    if (scrollDown) {
                        final View droppedView = (View) event.getLocalState();
                        droppedView.setVisibility(View.VISIBLE);
                        droppedView.setAlpha(1f);
                    }

                    scrollUp = false;
                    scrollDown = false;
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    scrollUp = false;
                    scrollDown = false;
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    scrollDown = true;
                    startScrollTimer();
                    break;
            }

            return true;
        });
    }

    /**
     * Example: with scrollUp set, every 17 ms the scroll target moves 10 px up, about 59 ticks or
     * roughly 590 px per second. This goes on until a listener clears the flag and the runnable
     * stops posting itself again.
     */
    private void startScrollTimer() {
        // Keeps scrolling while a dragged element hovers over the top or bottom area
        final Handler scrollHandler = new Handler();
        scrollHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollUp) {
                    binding.scrollView.smoothScrollTo(0, binding.scrollView.getScrollY() - 10);
                    // Posts itself again only while its flag stays set; clearing both flags is the
                    // loop's only exit.
                    scrollHandler.postDelayed(this, 17);
                }

                if (scrollDown) {
                    binding.scrollView.smoothScrollTo(0, binding.scrollView.getScrollY() + 10);
                    scrollHandler.postDelayed(this, 17);
                }
            }
        }, 17);
    }

    /**
     * Uses the system display metrics, not this activity's resources. The cast truncates, so 3 dp
     * at density 1.5 gives 4.5, then 4 px.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Drop target for the friends section. A card from family goes through BreakFamilyDialog and a
     * card from workers through updateBookingProfileType; either way the card moves only once the
     * dialog or the reply confirms, and any other drop just restores it.
     */
    class FriendDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Handles each of the expected events
            final View droppedView = (View) event.getLocalState();

            // owner is the section the card was dragged from, read when the event arrives; it
            // changes only after a confirmed move.
            final ViewGroup owner = (ViewGroup) droppedView.getParent();
            final int action = event.getAction();
            switch (action) {
                // Leaving friends grows the family and workers sections to 100 dp when they are
                // collapsed and empty, so they stay reachable as drop targets.
                case DragEvent.ACTION_DRAG_EXITED:

                    if (binding.llFamily.getHeight() == 0 && binding.llFamily.getChildCount() == 0) {
                        FrameLayout.LayoutParams holder = (FrameLayout.LayoutParams) binding.llFamily.getLayoutParams();
                        holder.height = dpToPx(100);
                        binding.llFamily.setLayoutParams(holder);
                    }

                    if (binding.llWorkers.getHeight() == 0 && binding.llWorkers.getChildCount() == 0) {
                        FrameLayout.LayoutParams holder = (FrameLayout.LayoutParams) binding.llWorkers.getLayoutParams();
                        holder.height = dpToPx(100);
                        binding.llWorkers.setLayoutParams(holder);
                    }

                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Entering an empty, collapsed friends section opens it to 100 dp so the card
                    // has somewhere to land.
                    if (binding.llFriends.getHeight() == 0 && binding.llFriends.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llFriends, 100);
                    }

                    // If the source section has height but no children, a 300 ms ResizeAnimation
                    // is started on it with 0 and its current height.
                    if (owner.getHeight() > 0 && owner.getChildCount() == 0) {
                        ResizeAnimation anim = new ResizeAnimation(owner, 0, owner.getHeight());
                        anim.setDuration(300);
                        owner.startAnimation(anim);
                        owner.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DROP:
                    // Undoes the 0.3 alpha set when the drag began.
                    droppedView.setAlpha(1.0f);

                    if (owner != null && owner == binding.llFamily) {
                        LorladorAnalytics.getSharedInstance().trackScreen("Remove Family profile relationship dialog");

                        final BookingProfileViewHolder holder = (BookingProfileViewHolder) droppedView.getTag();
                        // The dialog receives the target type Friend. onBreak gets the id of the
                        // resulting profile, which is then looked up in the cache to refresh the
                        // card.
                        BreakFamilyDialog.newInstance(holder.getProfileId(), BookingProfileType.Friend).listener(new BreakFamilyDialog.Listener() {
                            @Override
                            public void onBreak(long newProfileId) {
                                // Clearing the layout transition before removeView makes the card
                                // leave at once instead of through an animated removal.
                                owner.setLayoutTransition(null);
                                owner.removeView(droppedView);
                                binding.llFriends.addView(droppedView);

                                FrameLayout.LayoutParams holder1 = (FrameLayout.LayoutParams) binding.llFriends.getLayoutParams();
                                // Wrap-content replaces the fixed 100 dp or 0 height set during
                                // the drag, so the section fits its cards.
                                holder1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                                binding.llFriends.setLayoutParams(holder1);

                                holder.updateObject(BookingProfilesManager.getSharedInstance().getCachedProfile(newProfileId));
                                droppedView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onDismiss() {
                                // On cancel, friends collapses back to 0 only if it ended up
                                // empty.
                                if (binding.llFriends.getChildCount() == 0) {
                                    FrameLayout.LayoutParams holder1 = (FrameLayout.LayoutParams) binding.llFriends.getLayoutParams();
                                    holder1.height = 0;
                                    binding.llFriends.setLayoutParams(holder1);
                                }

                                droppedView.setVisibility(View.VISIBLE);
                            }
                        }).showSafe(getChildFragmentManager(), "break_family_dialog");
                        // The drop is handled here; the card moves later from onBreak, or stays
                        // put on dismiss.
                        return true;

                    } else if (owner != null && owner == binding.llWorkers) {
                        final BookingProfileViewHolder holder = (BookingProfileViewHolder) droppedView.getTag();

                        final long previousId = holder.getProfileId();

                        // A move between friends and workers is a plain type update with no
                        // dialog. The card moves only when the update reports no error.
                        updateBookingProfileType(previousId, BookingProfileType.Friend, newProfileId -> {
                            owner.setLayoutTransition(null);
                            owner.removeView(droppedView);
                            binding.llFriends.addView(droppedView);

                            FrameLayout.LayoutParams holder1 = (FrameLayout.LayoutParams) binding.llFriends.getLayoutParams();
                            holder1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                            binding.llFriends.setLayoutParams(holder1);

                            // Refreshes from the cache under the unchanged id, since the listener
                            // receives the original id.
                            holder.updateObject(BookingProfilesManager.getSharedInstance().getCachedProfile(holder.getProfileId()));
                            droppedView.setVisibility(View.VISIBLE);
                        });

                    } else {
                        // A drop from friends onto friends, or from any other source, just
                        // restores the card.
                        droppedView.setVisibility(View.VISIBLE);
                    }
                    break;
                // Drag end reaches every section listener, so each one collapses any section left
                // empty, whichever section took the drop.
                case DragEvent.ACTION_DRAG_ENDED:
                    droppedView.setAlpha(1.0f);
                    droppedView.setVisibility(View.VISIBLE);

                    if (binding.llFriends.getHeight() > 0 && binding.llFriends.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llFriends, 0);
                    }

                    if (binding.llFamily.getHeight() > 0 && binding.llFamily.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llFamily, 0);
                    }

                    if (binding.llWorkers.getHeight() > 0 && binding.llWorkers.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llWorkers, 0);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Drop target for the family section. A card from any other section opens AddFamilyDialog, and
     * a drop from within family only restores the card.
     */
    class FamilyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, final DragEvent event) {
            // Handles each of the expected events
            final View droppedView = (View) event.getLocalState();

            final ViewGroup owner = (ViewGroup) droppedView.getParent();
            final int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_EXITED:

                    // Leaving family grows collapsed, empty friends and workers sections to 100
                    // dp.
                    if (binding.llFriends.getHeight() == 0 && binding.llFriends.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llFriends, 100);
                    }

                    if (binding.llWorkers.getHeight() == 0 && binding.llWorkers.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llWorkers, 100);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:

                    if (binding.llFamily.getHeight() == 0 && binding.llFamily.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llFamily, 100);
                    }

                    if (owner.getHeight() > 0 && owner.getChildCount() == 0) {
                        ResizeAnimation anim = new ResizeAnimation(owner, 0, owner.getHeight());
                        anim.setDuration(300);
                        owner.startAnimation(anim);
                        owner.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DROP:
                    droppedView.setAlpha(1.0f);

                    // Any source other than family, friends and workers alike, goes through the
                    // same add dialog.
                    if (owner != null && owner != binding.llFamily) {

                        LorladorAnalytics.getSharedInstance().trackScreen("Add profile to Family Dialog");

                        AddFamilyDialog.newInstance(((BookingProfileViewHolder) droppedView.getTag()).getProfileId()).listener(new AddFamilyDialog.Listener() {
                            @Override
                            public void onUpdate(long newProfileId) {
                                // Looks up the card's parent again at callback time instead of
                                // reusing the one captured at the drop.
                                final ViewGroup owner = (ViewGroup) droppedView.getParent();
                                owner.setLayoutTransition(null);
                                owner.removeView(droppedView);
                                binding.llFamily.addView(droppedView);

                                FrameLayout.LayoutParams holder = (FrameLayout.LayoutParams) binding.llFamily.getLayoutParams();
                                holder.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                                binding.llFamily.setLayoutParams(holder);

                                ((BookingProfileViewHolder) droppedView.getTag()).updateObject(BookingProfilesManager.getSharedInstance().getCachedProfile(newProfileId));
                                droppedView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onDismiss() {
                                // Cancel collapses family only if it is still empty.
                                if (binding.llFamily.getChildCount() == 0) {
                                    FrameLayout.LayoutParams holderWorker = (FrameLayout.LayoutParams) binding.llFamily.getLayoutParams();
                                    holderWorker.height = 0;
                                    binding.llFamily.setLayoutParams(holderWorker);
                                }

                                droppedView.setVisibility(View.VISIBLE);
                            }
                        }).showSafe(getChildFragmentManager(), "add_family_dialog");
                    } else {
                        droppedView.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    droppedView.setAlpha(1.0f);
                    droppedView.setVisibility(View.VISIBLE);

                    if (binding.llFriends.getHeight() > 0 && binding.llFriends.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llFriends, 0);
                    }

                    if (binding.llFamily.getHeight() > 0 && binding.llFamily.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llFamily, 0);
                    }

                    if (binding.llWorkers.getHeight() > 0 && binding.llWorkers.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llWorkers, 0);
                    }

                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Drop target for the workers section, mirroring friends: from family via BreakFamilyDialog
     * with type Worker, from friends via updateBookingProfileType, and anything else only restores
     * the card.
     */
    class WorkerDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Handles each of the expected events
            final View droppedView = (View) event.getLocalState();

            final ViewGroup owner = (ViewGroup) droppedView.getParent();
            final int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_EXITED:
                    if (binding.llFriends.getHeight() == 0 && binding.llFriends.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llFriends, 100);
                    }

                    if (binding.llFamily.getHeight() == 0 && binding.llFamily.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llFamily, 100);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    if (binding.llWorkers.getHeight() == 0 && binding.llWorkers.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llWorkers, 100);
                    }

                    if (owner.getHeight() > 0 && owner.getChildCount() == 0) {
                        ResizeAnimation anim = new ResizeAnimation(owner, 0, owner.getHeight());
                        anim.setDuration(300);
                        owner.startAnimation(anim);
                        owner.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DROP:
                    droppedView.setAlpha(1.0f);

                    if (owner != null && owner == binding.llFamily) {
                        LorladorAnalytics.getSharedInstance().trackScreen("Remove Family profile relationship dialog");

                        final BookingProfileViewHolder holder = (BookingProfileViewHolder) droppedView.getTag();
                        BreakFamilyDialog.newInstance(holder.getProfileId(), BookingProfileType.Worker).listener(new BreakFamilyDialog.Listener() {
                            @Override
                            public void onBreak(long newProfileId) {
                                owner.setLayoutTransition(null);
                                owner.removeView(droppedView);
                                binding.llWorkers.addView(droppedView);

                                FrameLayout.LayoutParams holder1 = (FrameLayout.LayoutParams) binding.llWorkers.getLayoutParams();
                                holder1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                                binding.llWorkers.setLayoutParams(holder1);

                                holder.updateObject(BookingProfilesManager.getSharedInstance().getCachedProfile(newProfileId));
                                droppedView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onDismiss() {
                                if (binding.llWorkers.getChildCount() == 0) {
                                    FrameLayout.LayoutParams holder1 = (FrameLayout.LayoutParams) binding.llWorkers.getLayoutParams();
                                    holder1.height = 0;
                                    binding.llWorkers.setLayoutParams(holder1);
                                }

                                droppedView.setVisibility(View.VISIBLE);
                            }
                        }).showSafe(getChildFragmentManager(), "break_family_dialog");
                        // Handled here; the card moves later from onBreak, or stays put on
                        // dismiss.
                        return true;

                    } else if (owner != null && owner == binding.llFriends) {
                        final BookingProfileViewHolder holder = (BookingProfileViewHolder) droppedView.getTag();

                        final long previousId = holder.getProfileId();

                        // The update must succeed before the card leaves friends; on error the
                        // card stays where it was.
                        updateBookingProfileType(previousId, BookingProfileType.Worker, newProfileId -> {
                            owner.setLayoutTransition(null);
                            owner.removeView(droppedView);
                            binding.llWorkers.addView(droppedView);

                            FrameLayout.LayoutParams holderWorker = (FrameLayout.LayoutParams) binding.llWorkers.getLayoutParams();
                            holderWorker.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                            binding.llWorkers.setLayoutParams(holderWorker);

                            holder.updateObject(BookingProfilesManager.getSharedInstance().getCachedProfile(holder.getProfileId()));
                            droppedView.setVisibility(View.VISIBLE);
                        });

                    } else {
                        droppedView.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    droppedView.setAlpha(1.0f);
                    droppedView.setVisibility(View.VISIBLE);

                    if (binding.llFriends.getHeight() > 0 && binding.llFriends.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llFriends, 0);
                    }

                    if (binding.llFamily.getHeight() > 0 && binding.llFamily.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llFamily, 0);
                    }

                    if (binding.llWorkers.getHeight() > 0 && binding.llWorkers.getChildCount() == 0) {
                        resizeLayoutHeight(binding.llWorkers, 0);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }


    /**
     * Sends the cached profile back with the new type and a null subtype. The indicator stays up
     * until the reply arrives. The listener gets the original id, and is not called when the update
     * returns an error.
     */
    private void updateBookingProfileType(final long profileId, final BookingProfileType type, final OnUpdateTypeListener listener) {
        // Shown before the request and hidden in the reply callback, whether or not the request
        // failed.
        showActivityIndicator();
        // Built from the cached entry, so the manager's cache must hold profileId.
        final BookingProfileInfo info = new BookingProfileInfo(BookingProfilesManager.getSharedInstance().getCachedProfile(profileId));
        info.setBookingProfileSubType(null);
        info.setBookingProfileType(type);
        BookingProfilesManager.getSharedInstance().updateProfileType(info, (apiResponse, error) -> {
            hideActivityIndicator();
            if (error != null)
                return;
            listener.onUpdate(profileId);
        });
    }
    /**
     * Called by updateBookingProfileType only after a reply with no error.
     */
    interface OnUpdateTypeListener {
        void onUpdate(final long profileId);
    }

    /**
     * Adapter over BookingProfile that builds BookingProfileViewHolder rows and uses each profile
     * id as its row id.
     */
    private class InternalAdapter extends ViewHolderArrayAdapter<BookingProfile> {

        private InternalAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public void updateList(final List<BookingProfile> list) {
            // Refreshes attached views right after the data is replaced.
            super.updateList(list);
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(final int position) {
            final BookingProfile item = getItem(position);
            return item.getId();
        }

        @Override
        public ViewHolder<BookingProfile> getNewViewHolder(final int viewType) {
            return new BookingProfileViewHolder();
        }

    }

    /**
     * Sets the height in dp through FrameLayout params, so the section must sit directly in a
     * FrameLayout or the cast fails. 100 gives 200 px at density 2.0, and 0 collapses the section.
     */
    private void resizeLayoutHeight(final LinearLayout layout, final int newHeightInDp) {
        final FrameLayout.LayoutParams layoutParamsHolder = (FrameLayout.LayoutParams) layout.getLayoutParams();
        layoutParamsHolder.height = dpToPx(newHeightInDp);
        layout.setLayoutParams(layoutParamsHolder);
    }

    /**
     * Returns parent when the point lies inside it, otherwise null; only parent itself is tested,
     * never its children.
     */
    private View findFrontMostAvailableChildAt(final View parent, final float x, final float y) {
        if (isTransformedTouchPointInView(x, y, parent)) {
            return parent;
        }
        return null;
    }

    /**
     * x and y are taken in the coordinates of view's parent and shifted into view-local space
     * before the bounds test.
     */
    private boolean isTransformedTouchPointInView(float x, float y, final View view) {
        final PointF point = new PointF(x, y);
        transformPointToViewLocal(point, view);
        return pointInView(view, point.x, point.y);
    }

    /**
     * Subtracts the view's left and top offsets; for a view at left 100 and top 50, the point
     * (130, 70) becomes (30, 20).
     */
    private void transformPointToViewLocal(PointF point, final View view) {
        point.x -= view.getLeft();
        point.y -= view.getTop();
    }

    /**
     * Left and top edges are inclusive, right and bottom exclusive: for a view 200 wide and 80
     * tall, local x 0 is inside and x 200 is outside.
     */
    private boolean pointInView(final View view, float localX, float localY) {
        return localX >= 0 && localX < (view.getRight() - view.getLeft())
                && localY >= 0 && localY < (view.getBottom() - view.getTop());
    }

}
