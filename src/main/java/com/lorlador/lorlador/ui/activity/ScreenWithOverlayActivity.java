/*
 * Adds an overlay container and a notification overlay to the screen activity's layouts, choosing
 * the binding by hasToolbar just as the parent does. A back press is offered first to the fragment
 * in the overlay container. Only when that fragment is absent, is not a BackPressListener or
 * returns false does handling fall through to onBackPressedAfterOverlay, which subclasses can
 * override.
 */
package com.lorlador.lorlador.ui.activity;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ActivityScreenBinding;
import com.lorlador.lorlador.databinding.ActivityScreenNotoolbarBinding;
import com.lorlador.lorlador.ui.listener.BackPressListener;

/**
 * Screen activity with an overlay container above the screen and a notification overlay. Back
 * goes to the overlay first.
 */
public abstract class ScreenWithOverlayActivity extends AppScreenActivity {

    @Override
    public int getLayoutId() {
        return hasToolbar() ? R.layout.activity_screen : R.layout.activity_screen_notoolbar;
    }

    @Override
    protected void initializeViewBinding() {
        // This replaces the parent's binding, and getLayoutId is not consulted here, so the two
        // choices stay in step only through hasToolbar.
        binding = hasToolbar() ? ActivityScreenBinding.inflate(getLayoutInflater())
                : ActivityScreenNotoolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public int getOverlayContainerId() {
        return R.id.overlayContainer;
    }

    public int getNotificationOverlayContainerId() {
        return R.id.notificationOverlay;
    }

    @Override
    public void onBackPressed() {
        // An empty overlay container gives null, which fails the instanceof test and goes straight
        // to the fallback.
        Fragment overlay = getSupportFragmentManager().findFragmentById(getOverlayContainerId());
        if (overlay instanceof BackPressListener && ((BackPressListener) overlay).onBackPressed()) {
            return;
        }
        onBackPressedAfterOverlay();
    }

    /**
     * Back press that the overlay did not take.
     */
    public void onBackPressedAfterOverlay() {
        // This super call skips this class's onBackPressed, so the overlay is not asked a second
        // time.
        super.onBackPressed();
    }
}
