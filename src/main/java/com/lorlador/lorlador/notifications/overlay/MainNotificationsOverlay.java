/*
 * Shows one booking-schedule notification card at a time in an overlay container, sliding new
 * cards in and moving old ones up and out. Items come from the schedule manager's notifiable
 * booking schedules, minus those whose keys are stored as read in SharedPreferences, and the first
 * remaining item becomes the visible card. The first load waits until the container has a nonzero
 * width. While resumed, the overlay listens on two event buses to reload the list or open a
 * link-request dialog. Closing or acting on a card marks its key as read, and booking holders are
 * reused through a queue once their exit animation ends.
 */
package com.lorlador.lorlador.notifications.overlay;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.databinding.ScreenOverlayNotificationsBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialOverlay;
import com.lorlador.lorlador.notifications.overlay.view.BookingScheduleMainNotificationViewHolder;
import com.lorlador.lorlador.notifications.overlay.view.MainNotificationItem;
import com.lorlador.lorlador.notifications.overlay.view.MainNotificationViewHolder;
import com.lorlador.lorlador.personal_info.model.PersonalInfoLinkRequest;
import com.lorlador.lorlador.profiles.dialog.linking.RequestLinkDialog;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.util.SoundUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An overlay that handles notification items
 */

public class MainNotificationsOverlay extends BaseInterstitialOverlay {

    /**
     * Preference key for the string set holding the keys of items closed or acted on.
     */
    private static final String PREF_READ_NEAR_KEY = "MainNotificationsOverlayReadNotifs";
    private ScreenOverlayNotificationsBinding binding;
    private SharedPreferences prefs;
    /**
     * In-memory copy of the read keys; reloadFromPersistence replaces it and updatePersistence
     * writes it back after each change.
     */
    private Set<String> readNearNotifs = new HashSet<>();
    /**
     * Holder whose view is the visible card; null when no unread item exists.
     */
    private MainNotificationViewHolder currentHolder;
    /**
     * Holders whose exit animation is running; membership keeps a later reload from starting a
     * second exit on the same view.
     */
    private final Set<MainNotificationViewHolder> outgoingHolders = new HashSet<>();
    /**
     * False until the container's first layout with a positive width; reloads before then are
     * skipped.
     */
    private boolean viewInitialized;
    /**
     * Non-null while a link-request dialog is open; the dialog listener resets it on dismiss.
     */
    private RequestLinkDialog requestLinkDialog;

    public static MainNotificationsOverlay newInstance() {
        MainNotificationsOverlay frag = new MainNotificationsOverlay();

        Bundle args = new Bundle();

        frag.setArguments(args);
        return frag;
    }

    private void reloadFromPersistence() {
        //Copy, as the set returned by SharedPreferences must not be modified
        readNearNotifs = new HashSet<>(prefs.getStringSet(PREF_READ_NEAR_KEY, new HashSet<String>()));
    }

    private void updatePersistence() {
        // A fresh copy is stored so the saved set is not the instance mutated in memory; apply()
        // writes asynchronously.
        prefs.edit().putStringSet(PREF_READ_NEAR_KEY, new HashSet<>(readNearNotifs)).apply();
    }

    private void markAsRead(MainNotificationItem item) {
        // Adding a key that is already present leaves the set unchanged but still rewrites the
        // preference.
        readNearNotifs.add(item.getKey());
        updatePersistence();
    }

    private boolean isRead(MainNotificationItem item) {
        return readNearNotifs.contains(item.getKey());
    }

    /**
     * Recycle instances of view holders for certain types
     */
    private final List<MainNotificationViewHolder> bookingScheduleQueue = new ArrayList<>(2);

    /**
     * Returns a reused or newly built holder for the type; only BookingSchedule is handled, so any
     * other type yields null.
     */
    private MainNotificationViewHolder dequeueHolder(MainNotificationItem.Type type) {
        MainNotificationViewHolder holder = null;

        if (type == MainNotificationItem.Type.BookingSchedule) {
            if (bookingScheduleQueue.size() > 0) {
                // The oldest released holder is reused first.
                holder = bookingScheduleQueue.remove(0);
            }

            // A new holder builds its view once, gets the booking action listener, and tags its
            // view with itself so reloadLatestItem can get the holder back from a container child.
            if (holder == null) {
                holder = new BookingScheduleMainNotificationViewHolder();
                holder.createAndHoldView(getActivity());
                BookingScheduleMainNotificationViewHolder bookingHolder = (BookingScheduleMainNotificationViewHolder) holder;
                bookingHolder.setListener(BookingListener);
                holder.getView().setTag(holder);
            }
        }

        if (holder != null) {
            // Set on every holder handed out, whether reused or new.
            holder.setCloseListener(CloseListener);
        }

        return holder;
    }

    /**
     * Recycle instances of view holders for certain types
     */
    private void enqueueAndReleaseHolder(MainNotificationViewHolder holder) {
        // Holders of other types are only detached, not kept for reuse.
        if (holder.getObject().type == MainNotificationItem.Type.BookingSchedule) {
            bookingScheduleQueue.add(holder);
        }
        holder.removeFromParent();
    }

    //region Fields for acting as a holder for the fragment

    @Override public void initializeData(Bundle args) {
        super.initializeData(args);
        // Preferences must be set before reloadFromPersistence reads them.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        reloadFromPersistence();
        requestLinkDialog = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_overlay_notifications;
    }

    @Override
    public void createView(View v, Bundle savedInstanceState) {
        binding = ScreenOverlayNotificationsBinding.bind(v);
        viewInitialized = false;
        // Layout can run before the container has a width; the listener stays attached until it
        // sees a positive width, then removes itself so the first load happens once.
        binding.container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if ((right - left) <= 0) {
                    //Wait for the view to calculate bounds first.
                    return;
                }
                v.removeOnLayoutChangeListener(this);
                // The fragment's view can be gone by then; in that case nothing loads and
                // viewInitialized stays false.
                if (MainNotificationsOverlay.this.getView() == null) {
                    return;
                }

                viewInitialized = true;
                // The first load plays no sound.
                reloadListWithUICheck(false);
            }
        });
    }

    @Override public void onResume() {
        super.onResume();
        //Update the data and check the UI when resuming.
        ScheduleManager.getSharedInstance().getEventBus().register(ReloadListener);
        // Both buses deliver to the same listener, which acts by event type; onPause unregisters
        // both.
        BookingProfilesManager.getSharedInstance().getEventBus().register(ReloadListener);
        //Load the notification
        reloadListWithUICheck(true);
    }

    @Override public void onPause() {
        ScheduleManager.getSharedInstance().getEventBus().unregister(ReloadListener);
        BookingProfilesManager.getSharedInstance().getEventBus().unregister(ReloadListener);
        super.onPause();
    }

    /**
     * Check if the UI is ready before reloading the list
     */
    private void reloadListWithUICheck(boolean playSound) {
        // onResume and bus events can arrive before the first layout; the layout listener then
        // does the first load itself.
        if (!viewInitialized) {
            //Wait for view loading.
            return;
        }

        reloadList(playSound);
    }

    private void showRequestDialog() {
        final RequestLinkDialog.Listener listener = new RequestLinkDialog.Listener() {
            @Override public void onDismiss() {
                MainNotificationsOverlay.this.requestLinkDialog = null;
            }
        };

        // Only the first cached request is considered.
        PersonalInfoLinkRequest request = BookingProfilesManager.getSharedInstance().getFirstCachedRequest();
        // At most one link-request dialog is shown at a time; onDismiss clears the field so a later
        // request can open a new one.
        if (request != null && this.requestLinkDialog == null) {
            this.requestLinkDialog = RequestLinkDialog.newInstance(request, false, listener);
            this.requestLinkDialog.showSafe(getChildFragmentManager(), "RequestLinkDialog");
        }
    }

    private final EventBusInterface ReloadListener = new EventBusInterface() {
        @Override public void onEventMainThread(Object event) {
            // Events are ignored while the fragment has no view.
            if (MainNotificationsOverlay.this.getView() == null) {
                return;
            }

            if (event instanceof ScheduleManager.ScheduledUpdated) {
                //Update the 2 hour boundary, if necessary
                MainNotificationsOverlay.this.reloadListWithUICheck(true);
            }

            // A link-request update opens the dialog instead of reloading the list.
            if (event instanceof BookingProfilesManager.LinkRequestUpdated) {
                MainNotificationsOverlay.this.showRequestDialog();
            }
        }
    };

    //endregion

    //region Content generation

    private final MainNotificationViewHolder.CloseListener CloseListener = new MainNotificationViewHolder.CloseListener() {
        @Override public void onClose(final MainNotificationViewHolder holder) {
            close(holder);
        }
    };

    private final BookingScheduleMainNotificationViewHolder.Listener BookingListener = new BookingScheduleMainNotificationViewHolder.Listener() {
        @Override public void onAction(final BookingScheduleMainNotificationViewHolder holder) {
            bookingAction(holder);
        }
    };

    /**
     * Unread items from the last reload, at most two, in the manager's order; only the first is
     * shown.
     */
    private List<MainNotificationItem> itemList = new ArrayList<>();

    private void reloadList(boolean playSound) {
        ScheduleManager mgr = ScheduleManager.getSharedInstance();
        List<MainNotificationItem> list = new ArrayList<>();
        List<ScheduledEntity> schedules = mgr.getNotifiableBookingSchedules();
        for (ScheduledEntity schedule : schedules) {
            // Example: a schedule starting in 7,199 seconds counts as within two hours (limit 2 *
            // 60 * 60 = 7,200), while one starting in exactly 7,200 seconds does not.
            boolean withinTwoHours = schedule.getTimeBeforeStartInSeconds() < (2 * 60 * 60);
            MainNotificationItem item = new MainNotificationItem(schedule, withinTwoHours);
            // Read items are skipped and do not count toward the limit of two.
            if (!isRead(item)) {
                list.add(item);
            }

            //Break if we have enough items
            if (list.size() >= 2) {
                break;
            }
        }

        itemList = list;

        reloadLatestItem(playSound);
    }

    private void reloadLatestItem(boolean playSound) {
        MainNotificationItem latest = null;
        if (itemList.size() > 0) {
            latest = itemList.get(0);
        }

        if (latest != null) {
            //Update the topmost item
            boolean sameScreen = true; //Default same screen behavior to true
            // With no listener set, the item is treated as being on the same screen.
            if (listener != null) {
                sameScreen = listener.isOnSameScreen(latest);
            }

            // A holder is taken only when the shown item's key changes; with the same key, the
            // existing holder is kept and rebound to the new item.
            if (currentHolder == null || !currentHolder.getObject().getKey().equals(latest.getKey())) {
                currentHolder = dequeueHolder(latest.type);
            }
            currentHolder.setSameScreen(sameScreen);
            currentHolder.updateObject(latest);

            final MainNotificationViewHolder holder = currentHolder;
            final View view = holder.getView();

            // A view with no parent is entering: it is inserted at index 0, starts fully
            // transparent one container width to the left, then slides and fades in over 500 ms
            // after a 300 ms delay. The tone plays only for such an entering card.
            if (view.getParent() == null) {
                binding.container.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setAlpha(0f);
                view.setTranslationX(-binding.container.getWidth());
                view.setTranslationY(0);

                ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), 0f);
                oa.setInterpolator(new OvershootInterpolator());
                oa.setDuration(500L);
                oa.setStartDelay(300L);
                oa.start();

                oa = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 1f);
                oa.setDuration(500L);
                oa.setStartDelay(300L);
                oa.start();

                if(playSound) {
                    SoundUtil.playNotificationTone(getActivity());
                }
            } else {
                // The card is already shown; bringing it to the front keeps it drawn above cards
                // that are still leaving.
                view.bringToFront();
            }
        } else {
            // With nothing unread, every child in the container is sent out by the loop below.
            currentHolder = null;
        }

        //Remove all children that is not the latest.
        final int childCount = binding.container.getChildCount();
        for(int i = 0; i < childCount; i ++) {
            View view = binding.container.getChildAt(i);
            // The tag was set in dequeueHolder when the view was created.
            final MainNotificationViewHolder holder = (MainNotificationViewHolder) view.getTag();
            // add returns false for a holder that is already leaving, so repeated reloads do not
            // restart its exit.
            if(holder != currentHolder && outgoingHolders.add(holder)) {
                // The card moves up by its own height with an anticipate curve while it fades out,
                // both over 500 ms.
                ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), -view.getHeight());
                oa.setInterpolator(new AnticipateInterpolator());
                oa.setDuration(500L);
                oa.start();

                oa = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f);
                oa.setDuration(500L);
                oa.addListener(new AnimatorListenerAdapter() {
                    // Only the end of the fade releases the holder, detaching it and queuing
                    // booking holders for reuse.
                    @Override public void onAnimationEnd(Animator animation) {
                        outgoingHolders.remove(holder);
                        enqueueAndReleaseHolder(holder);
                    }
                });
                oa.start();
            }
        }
    }
    //endregion

    private void close(MainNotificationViewHolder holder) {
        // The item's key is saved as read and the list is reloaded without sound, so the next
        // unread item, if any, slides in.
        markAsRead(holder.getObject());
        reloadList(false);
    }

    private void bookingAction(BookingScheduleMainNotificationViewHolder holder) {
        // Marks the card read but does not reload, so the card stays until the next reload.
        markAsRead(holder.getObject());
        if(listener != null) {
            listener.onSelectBookingSchedule(holder.getObject().bookingSchedule);
        }
    }

    //region Fields for custom listeners

    public interface Listener {
        void onSelectBookingSchedule(ScheduledEntity schedule);
        /**
         * The result goes to the holder through setSameScreen before each update of the visible
         * card.
         */
        boolean isOnSameScreen(MainNotificationItem item);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    //endregion
}
