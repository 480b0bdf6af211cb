/*
 * Shows the chat for one appointment, whose id is kept in the fragment arguments, and lets the
 * client send messages or call the appointment's provider. On resume it checks the appointment,
 * registers with the booking and messages event buses, fills the list from the messages manager's
 * cache and starts a ten-second reload timer; onPause undoes the buses and the timer. Fetched
 * changes and message-status events both end in updateMessages, which copies the cached messages
 * into the adapter. A scroll listener records the last visible row so that refreshes and list
 * shrinks can keep the end of the conversation on screen. If the appointment is no longer active,
 * or is aborted by either side, the hosting activity is finished.
 */
package com.lorlador.lorlador.messages.screen;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.call.info.CallRequestInfo;
import com.lorlador.lorlador.call.manager.CallsManager;
import com.lorlador.lorlador.databinding.ScreenMessagesBinding;
import com.lorlador.lorlador.messages.db.Conversation;
import com.lorlador.lorlador.messages.db.Message;
import com.lorlador.lorlador.messages.manager.MessagesManager;
import com.lorlador.lorlador.messages.view.MyMessageViewHolder;
import com.lorlador.lorlador.messages.view.OtherMessageViewHolder;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MessagesScreen extends AppScreen implements EventBusInterface {
    /**
     * The ordinal is the adapter's view type index, so getItemViewType, getNewViewHolder and
     * getViewTypeCount all depend on the order of these constants.
     */
    private enum ViewType {
        Others,
        Me
    }

    /**
     * The id goes into the arguments bundle rather than a field, so getAppointmentId can read it
     * back from there.
     */
    public static MessagesScreen newInstance(String appointmentId) {
        MessagesScreen screen = new MessagesScreen();
        screen.setArguments(new Bundle());
        screen.getArguments().putString("appointmentId", appointmentId);

        return screen;
    }

    protected String getAppointmentId() {
        // Gives an empty string when no id was stored.
        return getArguments().getString("appointmentId", "");
    }

    protected Appointment getAppointment() {
        // Looked up again on every call, so it returns null once the appointment stops being
        // active; each caller in this class checks for null before going on.
        return BookingManager.getSharedInstance().findActiveAppointment(getAppointmentId());
    }

    private ScreenMessagesBinding binding;
    private InternalAdapter adapter;
    /**
     * Set while a reload request is in flight so that the timer cannot start a second one; cleared
     * in the reload callback.
     */
    private boolean reloading;
    /**
     * Non-null only between startReloadingMessages and stopReloadingMessages.
     */
    private Timer reloadTimer;
    /**
     * Index of the last visible row, taken when scrolling goes idle; reloads and layout shrinks
     * use it to decide where to scroll.
     */
    private int bottomVisible;

    @Override
    public int getLayoutId() {
        return R.layout.screen_messages;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        setHasOptionsMenu(true);
        // The adapter reads the logged-in user's id once, when constructed, and that id decides
        // which messages render as the user's own.
        adapter = new InternalAdapter();
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        getAppActivity().setCenterTitle(getString(R.string.str_therapist_chat));

        ToolbarUtil.installBackButton(toolbar, getAppActivity(), Color.WHITE);
        toolbar.setBackgroundResource(R.color.swedishBackground);

        TextView   centerTitleView = toolbar.findViewById(R.id.centerTitle);
        centerTitleView.setTextColor(Color.WHITE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_call, menu);
        // The call item uses an action view, so the click listener is set on that view and not
        // through menu item selection.
        menu.findItem(R.id.call).getActionView().setOnClickListener(v -> call());
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenMessagesBinding.bind(view);

        binding.listView.setAdapter(adapter);
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Latest last-visible index from onScroll; it is copied to bottomVisible only when
            // scrolling stops, so positions seen mid-fling are never used.
            int bottom;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    bottomVisible = bottom;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first row 10 with 5 visible gives 14; with nothing visible, 0 + 0 -
                // 1 is clamped to 0.
                bottom = Math.max(0, firstVisibleItem + visibleItemCount - 1);
            }
        });
        binding.listView.addOnLayoutChangeListener((View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) -> {
            // Keep the last visible message in view when the list shrinks (e.g. keyboard shown)
            if (oldBottom - oldTop <= bottom - top) {
                // Returns when the height stayed the same or grew.
                return;
            }

            ListView    layoutListView = (ListView) v;
            // Copied into a local so the posted task uses the value as it was at this layout.
            int         bottomVisible = this.bottomVisible;
            // Posted so the selection is applied after the layout pass; the min clamps to the last
            // row if the list now holds fewer items. For example, with 8 items and bottomVisible
            // 11, row 7 is selected.
            layoutListView.postDelayed(() -> layoutListView.setSelection(Math.min(bottomVisible, adapter.getCount() - 1)), 0);

        });

        // Track screen view
        LorladorAnalytics.getSharedInstance().trackScreen("Messages");

        binding.sendButton.setOnClickListener((View v) -> {
            // Taps arriving while the fragment is detached or the activity is finishing are
            // ignored.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            Appointment appointment = getAppointment();
            if (appointment == null) {
                return;
            }

            String      content = binding.messageText.getText().toString().trim();

            // Whitespace-only input is cleared and nothing is sent.
            if (TextUtils.isEmpty(content)) {
                binding.messageText.setText(null);
                return;
            }

            // Queue message and refresh the list
            if (MessagesManager.getSharedInstance().queueMessage(appointment.getId(), Conversation.Type.Client, content)) {
                // The field is cleared and the list refreshed only when queueMessage returns true;
                // otherwise the typed text stays.
                binding.messageText.setText(null);
                updateMessages();

                ListView    listView = binding.listView;
                // Posted so that the scroll to the new last row happens after the refreshed list
                // is laid out.
                listView.postDelayed(() -> listView.setSelection(adapter.getCount() - 1), 0);


                LorladorAnalytics.getSharedInstance().trackSentInAppMessage();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs first, so an aborted or missing appointment finishes the activity before any
        // loading starts.
        clientStateUpdated();

        BookingManager.getSharedInstance().getEventBus().register(this);
        updateMessages();
        startReloadingMessages();

        MessagesManager.getSharedInstance().getEventBus().register(this);

        ListView    listView = binding.listView;
        // Posted until after layout; it also resets bottomVisible to the last row, so the next
        // reload that finds changes will follow new messages.
        listView.postDelayed(() -> {
            listView.setSelection(adapter.getCount() - 1);
            bottomVisible = adapter.getCount() - 1;
        }, 0);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume, so no bus events or timer reloads reach the screen while it is paused.
        MessagesManager.getSharedInstance().getEventBus().unregister(this);
        stopReloadingMessages();
        BookingManager.getSharedInstance().getEventBus().unregister(this);
    }

    @Override
    public void onEventMainThread(Object object) {
        // Booking changes re-check the appointment state; message status changes only redraw from
        // the cache.
        if (object instanceof BookingManager.ClientInfoUpdated) {
            clientStateUpdated();
        } else if (object instanceof MessagesManager.MessageStatusUpdated) {
            updateMessages();
        }
    }





    /**
     * Requests a call to the appointment's provider and shows an activity indicator until the
     * result callback arrives; the appointment id must parse as a long.
     */
    private void call() {
        Appointment appointment = getAppointment();
        if (appointment == null) {
            return;
        }

        showActivityIndicator();
        CallsManager.getSharedInstance().requestCall(
            getAppActivity(),
            new CallRequestInfo(appointment.getProvider().getId())
                .withAppointment(Long.parseLong(appointment.getId())),
            (success, errorMessage) -> {
                // The result can arrive after the fragment has left its activity, in which case
                // nothing is touched.
                if (getActivity() == null) {
                    return;
                }

                hideActivityIndicator();

                if (!success) {
                    // Only failures give feedback, a short toast with the returned error message.
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        );

        // Track "called a provider" event
        LorladorAnalytics.getSharedInstance().trackCalledAProvider();
    }



    // Booking callbacks

    private void clientStateUpdated() {
        // Without a view (before createView or after the view is destroyed) there is nothing to
        // update.
        if (getView() == null) {
            return;
        }

        Appointment appointment = getAppointment();
        if (appointment == null) {
            // A missing active appointment closes the hosting activity.
            getActivity().finish();
            return;
        }

        // Only the two aborted statuses close the screen; every other status leaves it open.
        switch (appointment.getStatus()) {
            case ClientAborted:
            case ProviderAborted:
                // Leave current view
                getActivity().finish();
                break;
        }
    }



    // Messages handling

    private void startReloadingMessages() {
        // The timer is created only when none exists, so calling this twice without a stop does
        // not stack timers.
        if (reloadTimer == null) {
            reloadTimer = new Timer();
            // Fixed-rate schedule: first run after 10 seconds, then every 10 seconds. TimerTask
            // runs on the timer's own thread, so the reload is posted to the UI thread.
            reloadTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    Activity    activity = getActivity();

                    // Null once the fragment is detached; that tick is then skipped.
                    if (activity == null) {
                        return;
                    }

                    activity.runOnUiThread(() -> reloadMessages());
                }
            }, 10 * 1000, 10 * 1000);

            // Forces an early reload
            reloadMessages();
        }

        // This part runs on every call, even when the timer already existed, and asks the manager
        // to run its queue for this appointment's client conversation.
        Appointment appointment = getAppointment();

        if (appointment != null) {
            MessagesManager.getSharedInstance().runQueue(appointment.getId(), Conversation.Type.Client);
        }
    }

    private void stopReloadingMessages() {
        // cancel stops later runs; clearing the field lets the next start create a new timer.
        if (reloadTimer != null) {
            reloadTimer.cancel();
        }

        reloadTimer = null;
    }

    private void reloadMessages() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        Appointment appointment = getAppointment();
        if (appointment == null) {
            return;
        }

        // Skips this tick while a previous request has not yet called back.
        if (reloading) {
            return;
        }
        reloading = true;
        ListView    listView = binding.listView;

        MessagesManager.getSharedInstance().reloadMessages(appointment.getId(), Conversation.Type.Client, (success, changed, errorMessage) -> {
            // Cleared before the result checks, so a failed request does not block later reloads.
            reloading = false;

            if (!success) {
                return;
            }

            if (!changed) {
                return;
            }

            // Measured before updateMessages, so it compares against the old row count. With 20
            // old rows, bottomVisible 19 means the user was at the bottom and the list follows the
            // new messages; bottomVisible 12 leaves the position alone.
            boolean     scrollNeeded = bottomVisible >= adapter.getCount() - 1;
            updateMessages();

            if (listView != null && scrollNeeded) {
                listView.setSelection(adapter.getCount() - 1);
            }
        });
    }

    private void updateMessages() {
        Appointment     appointment = getAppointment();
        if (appointment == null) {
            return;
        }

        // Replaces the adapter contents with the manager's cached messages for this appointment;
        // no network request is made here.
        adapter.updateList(MessagesManager.getSharedInstance().getCachedMessages(appointment.getId(), Conversation.Type.Client));
        adapter.notifyDataSetChanged();
        if (binding.emptyView != null) {
            // The empty view is shown only when the adapter holds no messages.
            binding.emptyView.setVisibility((adapter.getCount() > 0) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Picks the layout for each message by comparing its user id with the logged-in user's id.
     */
    private static class InternalAdapter extends ViewHolderArrayAdapter<Message> {
        /**
         * Stays 0 when no user is logged in at construction.
         */
        private long userId =  0;

        private InternalAdapter() {
            super(new ArrayList<>());

            if (AccountManager.getSharedInstance().isLoggedIn()) {
                userId = AccountManager.getSharedInstance().getCurrentUser().getUserId();
            }
        }

        @Override
        public ViewHolder<Message> getNewViewHolder(int position) {
            // Turns the ordinal from getItemViewType back into the enum constant.
            ViewType resolvedType = ViewType.values()[getItemViewType(position)];

            if (resolvedType == ViewType.Me) {
                return new MyMessageViewHolder();
            }

            // Messages from other users
            return new OtherMessageViewHolder();
        }

        @Override
        public long getItemId(int position) {
            // The message's local id serves as the row id that hasStableIds promises is stable.
            return getItem(position).getLocalId();
        }

        @Override
        public int getItemViewType(int position) {
            // Messages whose user id equals the captured user id are shown as the user's own; all
            // others as from someone else.
            ViewType viewType = (getItem(position).getUserId() == userId) ? ViewType.Me : ViewType.Others;

            return viewType.ordinal();
        }

        @Override
        public int getViewTypeCount() {
            return ViewType.values().length;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }
}
