/*
 * Hosts the child screen in statusContainer that matches the live consult state held by the shared
 * LiveConsultsManager. While resumed it listens on the manager's event bus, and on each sync
 * status update it compares the current state with the manager's last state to decide whether to
 * swap the child. The free state sends the user back to the main screen, the waiting and busy
 * states show the ongoing screen, and the rating state shows the finish screen.
 */
package com.lorlador.lorlador.telemed.screen;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.telemed.FinishConsultationScreen;
import com.lorlador.lorlador.telemed.OngoingConsultationScreen;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class BaseConsultationScreen extends AppScreen implements EventBusInterface {

    private ConsultState lastState;

    @Override
    public void onEventMainThread(Object event) {
        // Events can arrive after the view is gone; skipping them avoids touching a destroyed
        // fragment.
        if (getView() == null) {
            return;
        }

        if (event instanceof LiveConsultsManager.SyncStatusUpdated) {
            updateScreenState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so the immediate refresh catches changes made while
        // paused.
        LiveConsultsManager.getSharedInstance().getEventBus().register(this);
        updateScreenState();
    }

    @Override
    public void onPause() {
        super.onPause();
        LiveConsultsManager.getSharedInstance().getEventBus().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_base_consultation;
    }

    public void updateScreenState() {
        updateScreenState(false);
    }

    /**
     * With force false, nothing is replaced unless the state changed. For WAITING and RATING the
     * passed value is overwritten: for example, if state and last state are both STATE_RATING but
     * the container shows OngoingConsultationScreen, force becomes true and
     * FinishConsultationScreen is swapped in.
     */
    public void updateScreenState(boolean force) {
        if (this.getView() == null) {
            return;
        }

        Fragment f = getChildFragmentManager().findFragmentById(R.id.statusContainer);
        final ConsultState state = LiveConsultsManager.getSharedInstance().getState();
        lastState = LiveConsultsManager.getSharedInstance().getLastState();

        if (state == lastState) {
            // unchanged state: refresh only when the shown child screen doesn't match it
            switch (state) {
                case STATE_WAITING:
                    force = !(f instanceof OngoingConsultationScreen);
                    break;
                case STATE_RATING:
                    force = !(f instanceof FinishConsultationScreen);
                    break;
            }

            if (state == ConsultState.STATE_FREE) {
                force = true;
            }
        }

        if (state == null) {
            return;
        }

        if (!force && state.equals(lastState)) {
            return;
        }

        ChildConsultationScreen screen = null;
        // The free state leaves screen null, so the method returns after navigating away without
        // touching the container.
        if (state.equals(ConsultState.STATE_FREE)) {
            StateHelper.showMainScreen(this);
        }
        else if (state.equals(ConsultState.STATE_WAITING)) {
            screen = OngoingConsultationScreen.newInstance();
        }
        else if (state.equals(ConsultState.STATE_BUSY)) {
            screen = OngoingConsultationScreen.newInstance();
        }
        else if (state.equals(ConsultState.STATE_RATING)) {
            screen = FinishConsultationScreen.newInstance();
        }

        // STATE_REQUESTING has no child screen, so it also ends here.
        if (screen == null) {
            return;
        }

        try {
            // Replacing only on a class change keeps an already shown screen of the right type
            // instead of rebuilding it.
            if (f == null || !screen.getClass().equals(f.getClass())) {
                getChildFragmentManager().beginTransaction().replace(R.id.statusContainer, screen).commit();
            }
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
