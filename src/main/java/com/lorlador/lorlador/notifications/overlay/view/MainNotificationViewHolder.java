/*
 * Base holder for overlay notifications: it keeps the last item passed to updateObject and the
 * sameScreen flag, and sends close requests to a CloseListener. createAndHoldView runs
 * setupClickListeners after the parent has built the view, so subclasses attach clicks to views
 * that already exist.
 */
package com.lorlador.lorlador.notifications.overlay.view;

import android.content.Context;

import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public abstract class MainNotificationViewHolder extends ViewHolder<MainNotificationItem> {

    protected boolean sameScreen;

    private MainNotificationItem object;
    private CloseListener closerListener;

    @Override
    protected boolean shouldKeepView() {
        return true; // by default
    }

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);
        // Setup click listeners on views.
        setupClickListeners();
    }

    protected abstract void setupClickListeners();

    public void setSameScreen(boolean sameScreen) {
        this.sameScreen = sameScreen;
    }

    @Override
    public void updateObject(MainNotificationItem object) {
        this.object = object;
    }

    public MainNotificationItem getObject() {
        return object;
    }

    protected void closeButtonClicked() {
        close();
    }

    /**
     * Without a listener closing does nothing; this class never removes the view itself.
     */
    protected void close() {
        // Let listener handle.
        if (closerListener != null) {
            closerListener.onClose(this);
        }
    }

    public void setCloseListener(CloseListener listener) {
        closerListener = listener;
    }

    public interface CloseListener {
        void onClose(MainNotificationViewHolder viewHolder);
    }

}
