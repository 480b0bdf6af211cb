/*
 * Abstract base for full-screen chat activities, each tied to one support chat channel that the
 * subclass supplies through getChannel. A launch intent carries a SupportChatContext parcelable
 * under the "chatContext" extra, and getChatContext reads it back from the current intent. While
 * the activity is resumed, that channel's notifications are cancelled and SupportChatHelper marks
 * the channel visible. onPause clears the flag before the superclass pause runs.
 */
package com.lorlador.lorlador.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.chat.info.SupportChatContext;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.notif.LorladorListenerService;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.util.ActivityUtil;

public abstract class BaseChatActivity extends AppScreenActivity {

    protected static Intent getLaunchIntent(
            final Class<? extends BaseChatActivity> c,
            final Context context,
            final SupportChatContext supportChatContext
    ) {
        // SINGLE_TOP plus REORDER_TO_FRONT brings an existing instance of the activity forward
        // instead of stacking a duplicate, so a running chat receives the new intent.
        return new Intent(context, c)
            .putExtra("chatContext", supportChatContext)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    @SuppressWarnings("WeakerAccess")
    public SupportChatContext getChatContext() {
        // Returns null if the activity was started without the "chatContext" extra.
        return getIntent().getParcelableExtra("chatContext");
    }

    @Override
    public void onCreateContent(final Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        ActivityUtil.renderAsFullscreen(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Notifications are cancelled on every resume, so returning to an open chat also clears
        // alerts that arrived while it was paused.
        LorladorListenerService.cancelSupportChatNotifications(this, getChannel());
        SupportChatHelper.setVisible(getChannel(), true);
    }

    @Override
    protected void onPause() {
        SupportChatHelper.setVisible(getChannel(), false);
        super.onPause();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Called on every resume and pause, so it should return the same channel each time or the
     * visibility flag set on resume will not be cleared on pause.
     */
    protected abstract SupportChatChannel getChannel();
}
