package com.lorlador.lorlador.main.screen;

import androidx.core.view.GravityCompat;

import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.ui.activity.TransitionDrawerActivity;
import com.lorlador.lorlador.ui.listener.BackPressListener;
import com.lorlador.lorlador.ui.screen.AppScreen;

/**
 * Screen of the booking flow. While resumed it hears the booking and live-consult state and calls
 * clientStateUpdated on each change, so the screen can move to the one that fits the state.
 */
public abstract class BaseBookingScreen extends AppScreen implements BackPressListener {

    /**
     * Called on the main thread whenever the client's booking or consult state may have changed.
     */
    protected void clientStateUpdated() {

    }

    @Override
    public void onResume() {
        super.onResume();
        BookingManager.getSharedInstance().getEventBus().register(this);
        LiveConsultsManager.getSharedInstance().getEventBus().register(this);
    }

    @Override
    public void onPause() {
        BookingManager.getSharedInstance().getEventBus().unregister(this);
        LiveConsultsManager.getSharedInstance().getEventBus().unregister(this);
        super.onPause();
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event instanceof BookingManager.ClientInfoUpdated
                || event instanceof LiveConsultsManager.SyncStatusUpdated) {
            clientStateUpdated();
        }
    }

    /**
     * Opens the side bar of the drawer activity that hosts this screen.
     */
    public void openSideMenu() {
        if (getActivity() instanceof TransitionDrawerActivity) {
            ((TransitionDrawerActivity) getActivity()).openDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
