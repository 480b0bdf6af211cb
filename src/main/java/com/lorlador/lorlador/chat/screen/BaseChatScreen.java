/*
 * Drives a support chat screen for one channel chosen by the subclass: it mirrors the shared
 * SupportChatManager's message list into a ListView, polls for new messages, and queues typed text
 * with an optional picked attachment. onResume renders the cached messages, starts a ten-second
 * reload timer and subscribes to the manager's event bus; onPause undoes both and marks the
 * channel read. The fetch callbacks only reset flags; the list is rebuilt by updateMessages on
 * resume and whenever a MessagesUpdated event for this channel arrives, while UnreadCountUpdated
 * triggers another fetch. Subclasses supply the views and the channel, and a Listener supplies the
 * chat context and handles transfers between channels.
 */
package com.lorlador.lorlador.chat.screen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.chat.api.data.SupportMessageTransferData;
import com.lorlador.lorlador.chat.info.SupportChatContext;
import com.lorlador.lorlador.chat.manager.SupportChatManager;
import com.lorlador.lorlador.chat.model.SupportAttachment;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.chat.model.SupportMessage;
import com.lorlador.lorlador.chat.model.SupportMessageStatus;
import com.lorlador.lorlador.chat.view.BaseSupportMessageViewHolder;
import com.lorlador.lorlador.chat.view.MySupportMessageViewHolder;
import com.lorlador.lorlador.chat.view.OtherSupportMessageViewHolder;
import com.lorlador.lorlador.chat.view.SupportMessageItem;
import com.lorlador.lorlador.chat.view.TransferredSupportMessageViewHolder;
import com.lorlador.lorlador.helper.AttachmentPickerHelper;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseChatScreen extends AppScreen implements EventBusInterface {
    /**
     * The file picked for the next outgoing message; null means none, and it is cleared after
     * sending or when removed.
     */
    private UploadFileInfo attachment;

    /**
     * Optional; while null, getChatContext returns null and transfer taps do nothing.
     */
    private Listener listener;
    private AttachmentPickerHelper attachmentPickerHelper;
    /**
     * Attach icon shown in the preview when the picked file has no image bitmap; built in
     * createView.
     */
    private BitmapDrawable attachmentPlaceholder;

    /**
     * A transferred message to scroll to after the next rebuild; consumed (set to null) by the
     * first updateMessages pass that runs while no earlier-page load is in progress.
     */
    private SupportMessageItem pendingSupportMessageItem;
    private InternalAdapter adapter;

    /**
     * Non-null only between startReloadingMessages and stopReloadingMessages, which keeps a second
     * timer from being scheduled on repeated starts.
     */
    private Timer reloadTimer;

    /**
     * True while a loadMoreMessages request is in flight; reloadMessages returns early while it is
     * set, so timer ticks and events never stack requests.
     */
    private boolean reloading;
    /**
     * True while older messages are being fetched; it makes updateMessages restore the scroll
     * offset and skip pending-item handling, and it blocks repeated button taps.
     */
    private boolean reloadingEarlier;
    /**
     * False until the first updateMessages pass, so the first render always lands at the bottom.
     */
    private boolean hasLoaded;

    /**
     * Fluent setter so a screen can be created and wired in one expression.
     */
    public BaseChatScreen listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Context passed with every queued message; null when no listener is set.
     */
    protected SupportChatContext getChatContext() {
        return listener != null ? listener.getChatContext(this) : null;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        attachmentPickerHelper = new AttachmentPickerHelper(this, 1024, "Chat");
        SupportChatManager.getSharedInstance().reInitializeWhenNeeded(getChannel());
        adapter = new InternalAdapter();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        attachmentPlaceholder = new BitmapDrawable(view.getResources(),
                SVGUtil.bitmapFromAsset(view.getContext(), "LorladorStyleKit/icon_attach.svg", 22, 24, 1));

        getAttachmentPreview().setClipToOutline(true);
        getAttachmentPreview().setImageDrawable(attachmentPlaceholder);
        getAttachmentSection().setVisibility(View.GONE);
        getListView().setAdapter(adapter);

        // Keep the list scrolled to the bottom when it shrinks
        getListView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a shrinking height matters, such as when the keyboard opens; equal or growing
            // heights return early. Example: old height 800, new 500, so the check continues.
            if (oldBottom - oldTop <= bottom - top) {
                return;
            }

            ListView listView = (ListView)v;
            // With the load-more header at position 0, the last message sits at position
            // getCount(). Example: 20 messages fill positions 1 to 20; last visible 20 >= 20, so
            // the bottom is re-selected 10 ms later, after the new layout has run.
            if (listView.getLastVisiblePosition() >= adapter.getCount()) {
                listView.postDelayed(() -> listView.setSelection(adapter.getCount()), 10);
            }
        });

        // Add the loading button to the main list
        View loadingButton = getLoadMoreButton();
        if (loadingButton != null) {
            // The button comes from the subclass layout and may already have a parent; Android
            // refuses to add a view that has a parent, so it is detached first.
            if (loadingButton.getParent() != null) {
                ((ViewGroup)loadingButton.getParent()).removeView(loadingButton);
            }
            // ListView rows need AbsListView.LayoutParams; the third argument is the view type.
            loadingButton.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
            // As a header it occupies position 0 and shifts every message position by one, which
            // is why some scroll calls add getHeaderViewsCount().
            getListView().addHeaderView(loadingButton, null, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMessages();
        startReloadingMessages();
        SupportChatManager.getSharedInstance().getEventBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SupportChatManager.getSharedInstance().getEventBus().unregister(this);
        stopReloadingMessages();
        SupportChatManager.getSharedInstance().markAsRead(getChannel(), null);
    }

    @Override
    public void onEventMainThread(Object event) {
        if (getView() == null) {
            return;
        }

        SupportChatChannel channel = getChannel();

        if (event instanceof SupportChatManager.MessagesUpdated) {
            if (((SupportChatManager.MessagesUpdated)event).channel == channel) {
                updateMessages();
            }
        } else if (event instanceof SupportChatManager.UnreadCountUpdated) {
            if (((SupportChatManager.UnreadCountUpdated)event).channel == channel) {
                reloadMessages();
            }
        }
    }

    /**
     * Schedules reloadMessages every 10 s after an initial 10 s delay. The TimerTask runs on the
     * timer's own thread, so it hops to the UI thread through the activity and skips the tick
     * while detached. The final call fetches immediately on every start.
     */
    private void startReloadingMessages() {
        if (reloadTimer == null) {
            reloadTimer = new Timer();
            reloadTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(BaseChatScreen.this::reloadMessages);
                }
            }, 10000, 10000);
        }

        reloadMessages();
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the field is nulled and the next start
     * creates a fresh one.
     */
    private void stopReloadingMessages() {
        if (reloadTimer != null) {
            reloadTimer.cancel();
        }

        reloadTimer = null;
    }

    /**
     * Skipped when detached, finishing, or already fetching. The flag is cleared in the callback
     * before the view check, so a callback that arrives after the view is destroyed still allows
     * the next reload.
     */
    private void reloadMessages() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (reloading) {
            return;
        }

        reloading = true;
        updateLoader();

        SupportChatManager.getSharedInstance().loadMoreMessages(getChannel(), (success, messages) -> {
            reloading = false;
            if (getView() == null) {
                return;
            }

            updateLoader();
        });
    }

    /**
     * Stores an item that the next updateMessages pass tries to scroll to by matching its transfer
     * ids against the rebuilt list.
     */
    public void setPendingSupportMessageItem(SupportMessageItem sm)
    {
        pendingSupportMessageItem = sm;
    }

    public void updateMessages() {
        if (getListView() == null) {
            return;
        }

        // Scroll state is captured before the data changes: scrolled means the last message was
        // visible, savePosition is the first visible row, and initialPosition is the old item
        // count used to measure how many rows were prepended.
        int lastVisiblePosition = getListView().getLastVisiblePosition();
        boolean scrolled = lastVisiblePosition >= adapter.getCount();
        int savePosition = getListView().getFirstVisiblePosition();
        int initialPosition = adapter.getCount();

        SupportChatManager manager = SupportChatManager.getSharedInstance();
        SupportChatChannel channel = getChannel();

        // Shows the header button only while the manager reports earlier pages; INVISIBLE keeps
        // its space in the list.
        getLoadMoreButton().setVisibility(manager.getHasEarlierMessages(channel) ? View.VISIBLE : View.INVISIBLE);

        List<SupportMessage> messages = manager.getMessages(getChannel());
        // items is the final display list; list is scratch space for one transfer group at a time.
        List<SupportMessageItem> items = new ArrayList<>(messages.size());

        List<SupportMessageItem> list = new ArrayList<>();
        // Group ids whose transfer messages have already been emitted; each group is emitted once,
        // at the position of its first message.
        List<Long> counted = new ArrayList<>();

        for (int i = 0;i < messages.size();i++){

            // A transfer-to group gathers every message from i onward with the same group id
            // (third flag false), then appends a summary copy of the first one (third flag true).
            // Example: A(g7), B, C(g7) gives A, C, summary(A) at i=0, then B; C is skipped at i=2
            // because g7 is counted.
            if (messages.get(i).getTransferTo() != null)
            {
                if (!alreadyCounted(counted, messages.get(i).getTransferTo().getGroupId())) {
                    for (int j = i; j < messages.size(); j++)
                    {
                        if (messages.get(j).getTransferTo() != null && !alreadyCounted(counted, messages.get(j).getTransferTo().getGroupId()) && messages.get(i).getTransferTo().getGroupId() == messages.get(j).getTransferTo().getGroupId())
                        SupportMessageItem.addItems(list, messages.get(j), false, getChannel(), true);
                    }
                    counted.add(messages.get(i).getTransferTo().getGroupId());
                    SupportMessageItem.addItems(list, setNewSupportMessage(messages.get(i)), true, getChannel(), true);
                    items.addAll(list);
                    list.clear();
                }
            }
            else if (messages.get(i).getTransferFrom() != null)
            {
                if (!alreadyCounted(counted, messages.get(i).getTransferFrom().getGroupId())) {
                    for (int j = i; j < messages.size(); j++) {
                        if (messages.get(j).getTransferFrom() != null && !alreadyCounted(counted, messages.get(j).getTransferFrom().getGroupId()) && messages.get(i).getTransferFrom().getGroupId() == messages.get(j).getTransferFrom().getGroupId())
                            SupportMessageItem.addItems(list, messages.get(j), false, getChannel(), false);
                    }
                    counted.add(messages.get(i).getTransferFrom().getGroupId());
                    SupportMessageItem.addItems(list, setNewSupportMessage(messages.get(i)), true, getChannel(), false);
                    items.addAll(list);
                    list.clear();
                }
            }
            else {
                // Messages with no transfer data are appended straight to items in their original
                // order.
                SupportMessageItem.addItems(items, messages.get(i), false, getChannel(), false);
            }
        }
        // The start message shows only when there is nothing to display.
        getStartMsg().setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);

        adapter.updateList(items);
        adapter.notifyDataSetChanged();

        // Keep the scroll position when the list was not at the bottom
        if (!scrolled && hasLoaded) {
            if (reloadingEarlier) {
                int offset = adapter.getCount() - initialPosition;
                savePosition += offset;
                savePosition = Math.min(savePosition, adapter.getCount());
                savePosition = Math.max(0, savePosition);
                getListView().setSelection(savePosition);
            }
        } else {
            // At the bottom or on first load: animates when a row past position 0 was visible, and
            // jumps when none was, as before the first layout.
            if(lastVisiblePosition > 0)
                getListView().smoothScrollToPosition(adapter.getCount());
            else
                getListView().setSelection(adapter.getCount());
        }

        hasLoaded = true;

        // While older messages load, pending-item and bottom scrolling are skipped so they don't
        // override the restored position.
        if (reloadingEarlier){
            return;
        }
        if (pendingSupportMessageItem != null)
        {
            // Searches for the last item whose transfer-from matches the pending item's
            // transfer-to by id and group id, or the reverse; only positive ids take part.
            int ix= 0;
            for(int i =0; i < items.size(); i++)
            {
                if (items.get(i).message.getTransferFrom() != null && items.get(i).message.getTransferFrom().getId() > 0 && pendingSupportMessageItem.message.getTransferTo() != null)
                {
                    if (items.get(i).message.getTransferFrom().getId() == pendingSupportMessageItem.message.getTransferTo().getId() && items.get(i).message.getTransferFrom().getGroupId() == pendingSupportMessageItem.message.getTransferTo().getGroupId())
                        ix = i;
                }
                else if (items.get(i).message.getTransferTo() != null && items.get(i).message.getTransferTo().getId() > 0 && pendingSupportMessageItem.message.getTransferFrom() != null)
                {
                    if (items.get(i).message.getTransferTo().getId() == pendingSupportMessageItem.message.getTransferFrom().getId() && items.get(i).message.getTransferTo().getGroupId() == pendingSupportMessageItem.message.getTransferFrom().getGroupId())
                        ix = i;
                }
            }
            // Cleared before scrolling so the pending item is used at most once.
            pendingSupportMessageItem = null;

            // A positive ix scrolls to that item, offset by the header rows; otherwise the list
            // goes to the bottom.
            if (ix > 0)
                getListView().smoothScrollToPosition(ix + getListView().getHeaderViewsCount());
            else
                getListView().smoothScrollToPosition(adapter.getCount());
        }
        else if (scrolled)
            getListView().smoothScrollToPosition(adapter.getCount());
    }

    /**
     * Linear scan reporting whether id is in ids, false for an empty list; each Long is unboxed,
     * so the comparison is by value.
     */
    private boolean alreadyCounted(List<Long> ids, long id)
    {
        boolean found = false;
        if (ids.size() > 0) {
            for (int j = 0; j < ids.size(); j++)
                if (id == ids.get(j))
                    found = true;
        }
        return found;
    }

    /**
     * Wraps msg in a view that forwards each getter except getText, which returns a fixed transfer
     * notice, and isMe, which always returns true; setText does nothing. It supplies the summary
     * item of each transfer group.
     */
    private SupportMessage setNewSupportMessage(SupportMessage msg)
    {
        return new SupportMessage() {
            @Override
            public long getId() {
                return msg.getId();
            }

            @Override
            public Date getTimestamp() {
                return msg.getTimestamp();
            }

            @Override
            public String getText() {

                return "This transferred to medical";
            }

            @Override
            public long getSenderId() {
                return msg.getSenderId();
            }

            @Override
            public String getSenderDisplayName() {
                return msg.getSenderDisplayName();
            }

            @Override
            public String getSenderAvatarUrl() {
                return msg.getSenderAvatarUrl();
            }

            @Override
            public List<SupportAttachment> getAttachments() {
                return msg.getAttachments();
            }

            @Override
            public SupportMessageStatus getStatus() {
                return msg.getStatus();
            }

            @Override
            public SupportMessageTransferData getTransferTo() {
                return msg.getTransferTo();
            }

            @Override
            public SupportMessageTransferData getTransferFrom() {
                return msg.getTransferFrom();
            }

            @Override
            public boolean isMe() {
                return true;
            }

            @Override
            public void setText(String message) {

            }
        };
    }

    /**
     * Hands the URL to whatever activity handles ACTION_VIEW; when none does, startActivity throws
     * ActivityNotFoundException, which is caught and reported with a toast.
     */
    private void openAttachment(SupportAttachment attachment) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(attachment.getUrl()));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.make(getActivity(), "Unable to open attachment.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Ignored on the medical channel itself, since the target would be the current channel;
     * otherwise delegated to the listener.
     */
    private void toMedical(SupportMessageItem item)
    {
        if (getChannel() == SupportChatChannel.CUSTOMER_MEDICAL)
            return;

        if (listener != null) {
            listener.onTransferToMedical(this, item);
        }
    }

    /**
     * Ignored on the general channel itself; otherwise delegated to the listener, if one is set.
     */
    private void toSupport(SupportMessageItem item)
    {
        if (getChannel() == SupportChatChannel.CUSTOMER)
            return;

        if (listener != null) {
            listener.onTransferToSupport(this, item);
        }
    }

    /**
     * Called each time reloading or reloadingEarlier changes.
     */
    private void updateLoader() {
    }

    /**
     * reloadingEarlier keeps repeated taps to a single request; the button is disabled and dimmed
     * to 30% until the callback. Selecting the first row after the header anchors the list at the
     * top, so updateMessages can shift the saved first position by the number of prepended rows.
     */
    protected void loadMoreButtonClicked() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (reloadingEarlier) {
            return;
        }

        reloadingEarlier = true;

        getLoadMoreButton().setEnabled(false);
        getLoadMoreButton().setAlpha(0.3f);

        updateLoader();

        getListView().setSelectionAfterHeaderView();

        SupportChatManager.getSharedInstance().loadOlderMessages(getChannel(), (success, messages) -> {
            if (getView() == null) {
                return;
            }

            reloadingEarlier = false;

            getLoadMoreButton().setEnabled(true);
            getLoadMoreButton().setAlpha(1.0f);

            updateLoader();
        });
    }

    /**
     * Channels with no allowed MIME types get a toast instead of the picker. In the callback, a
     * camera photo shows its bitmap cropped with a fixed label; any other file shows its bitmap if
     * it has one, else the centred placeholder icon, labelled with its file name.
     */
    protected void addAttachmentButtonClicked() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        List<String> mimes = SupportChatManager.getSharedInstance().getAttachmentMimeTypes(getChannel());
        if (mimes.size() == 0) {
            ToastUtil.make(getActivity(), "Attachments not supported for this channel.", Toast.LENGTH_LONG).show();
            return;
        }

        attachmentPickerHelper.showDialog(mimes, "attach from", (file, tag) -> {
            attachment = file;
            if (file.imageBitmap != null && "Camera".equals(tag)) {
                getAttachmentPreview().setImageBitmap(file.imageBitmap);
                getAttachmentPreview().setScaleType(ImageView.ScaleType.CENTER_CROP);
                getAttachmentLabel().setText(R.string.camera_photo);
            } else {
                if (file.imageBitmap != null) {
                    getAttachmentPreview().setImageBitmap(file.imageBitmap);
                    getAttachmentPreview().setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    getAttachmentPreview().setImageDrawable(attachmentPlaceholder);
                    getAttachmentPreview().setScaleType(ImageView.ScaleType.CENTER);
                }
                getAttachmentLabel().setText(file.fileName);
            }
            getAttachmentSection().setVisibility(View.VISIBLE);
        });
    }

    /**
     * Drops the picked file so it is not sent; the preview is simply hidden.
     */
    protected void attachmentRemoveClicked() {
        attachment = null;
        getAttachmentSection().setVisibility(View.GONE);
    }

    /**
     * Whitespace-only text with no attachment just clears the field. Otherwise the untrimmed text,
     * attachment and chat context are queued with the manager, and the input and attachment are
     * reset. Example: "  " with no attachment queues nothing; "" with a photo is queued with empty
     * text.
     */
    protected void sendButtonClicked() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (TextUtils.isEmpty(getMessageText().getText().toString().trim()) && attachment == null) {
            getMessageText().setText(null);
            return;
        }

        // Instantly scroll to bottom, issue second small scroll afterwards anyway
        getListView().setSelection(adapter.getCount() + getListView().getHeaderViewsCount() + getListView().getFooterViewsCount());

        SupportChatManager.getSharedInstance().addMessageToQueue(getChannel(), getMessageText().getText().toString(), attachment, getChatContext());

        // The analytics label depends on the channel; with two channels, one branch always
        // matches.
        if (getChannel() == SupportChatChannel.CUSTOMER)
            LorladorAnalytics.getSharedInstance().trackChatMessage("General support chat");
        else if (getChannel() == SupportChatChannel.CUSTOMER_MEDICAL)
            LorladorAnalytics.getSharedInstance().trackChatMessage("Medical chat");

        getMessageText().setText(null);
        attachment = null;
        getAttachmentSection().setVisibility(View.GONE);

        // Queue up a final smooth scroll to the bottom
        ListView lv = getListView();
        // Posting with zero delay defers the scroll until the UI work already queued ahead of it
        // has run.
        lv.postDelayed(() -> lv.smoothScrollToPosition(adapter.getCount() + lv.getHeaderViewsCount() + lv.getFooterViewsCount()), 0);
    }

    /**
     * Subclasses supply these views from their own layout; getChannel fixes which manager channel
     * the screen reads, sends to and marks read.
     */
    protected abstract TextView getAttachmentLabel();
    protected abstract ImageView getAttachmentPreview();
    protected abstract View getAttachmentSection();
    protected abstract View getLoadMoreButton();
    protected abstract ListView getListView();
    protected abstract EditText getMessageText();
    protected abstract View getStartMsg();
    protected abstract SupportChatChannel getChannel();

    /**
     * getChatContext is queried on every send; the transfer callbacks fire from
     * transferred-message rows only when the current channel differs from the target.
     */
    public interface Listener {

        SupportChatContext getChatContext(BaseChatScreen screen);
        void onTransferToMedical(BaseChatScreen screen, SupportMessageItem item);
        void onTransferToSupport(BaseChatScreen screen, SupportMessageItem item);
    }

    /**
     * Routes view-holder callbacks back to the screen and picks a holder per item type.
     * getItemViewType returns the item's Type ordinal and getViewTypeCount the number of types, so
     * ListView only recycles rows between items of the same type.
     */
    private class InternalAdapter extends ViewHolderArrayAdapter<SupportMessageItem> implements BaseSupportMessageViewHolder.Listener, TransferredSupportMessageViewHolder.Listener {

        public InternalAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public void onAttachmentClicked(BaseSupportMessageViewHolder holder, SupportAttachment attachment) {
            openAttachment(attachment);
        }

        @Override
        public void toMedicalItem(TransferredSupportMessageViewHolder holder, SupportMessageItem item){
            toMedical(item);
        }

        @Override
        public void toSupportItem(TransferredSupportMessageViewHolder holder, SupportMessageItem item){
            toSupport(item);
        }

        @Override
        public ViewHolder<SupportMessageItem> getNewViewHolder(int position) {
            // Type.at maps the ordinal back to the enum; each of the three types gets its own
            // holder, with this adapter as listener.
            switch (SupportMessageItem.Type.at(getItemViewType(position))) {
                case Mine:
                    return new MySupportMessageViewHolder().listener(this);
                case Others:
                    return new OtherSupportMessageViewHolder().listener(this);
                case Transfered:
                    return new TransferredSupportMessageViewHolder().listener(this);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type.ordinal();
        }

        @Override
        public int getViewTypeCount() {
            return SupportMessageItem.Type.length;
        }
    }
}
