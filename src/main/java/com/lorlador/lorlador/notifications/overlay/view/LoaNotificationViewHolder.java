/*
 * View holder for one kind of notification. It keeps the base holder's object and same-screen
 * handling, supplies its own layout, and registers no click handlers through the setup hook.
 */
package com.lorlador.lorlador.notifications.overlay.view;

import com.lorlador.lorlador.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LoaNotificationViewHolder extends MainNotificationViewHolder {

    private DateFormat DAY_FORMAT = new SimpleDateFormat("MMM d", Locale.US);
    private DateFormat TIME_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);
    private Listener listener;

    @Override
    public void setSameScreen(boolean sameScreen) {
        super.setSameScreen(sameScreen);
    }

    @Override
    public void updateObject(MainNotificationItem object) {
        super.updateObject(object);
    }

    @Override
    protected void setupClickListeners() { }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getResourceId() {
        // Supplies this holder's layout resource.
        return R.layout.viewholder_maxicare_notification;
    }

    /**
     * The callback receives the holder itself, so one receiver can tell which item raised the
     * action.
     */
    public interface Listener {
        void onAction(LoaNotificationViewHolder viewHolder);
    }
}
