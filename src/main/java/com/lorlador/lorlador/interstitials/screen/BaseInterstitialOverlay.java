package com.lorlador.lorlador.interstitials.screen;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.screen.AppFragment;

/**
 * Overlay placed in a container of the activity above its screens (not a window of its own).
 * A view with id closeButton dismisses it.
 */
public abstract class BaseInterstitialOverlay extends AppFragment {

    @Override
    public void createView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        final View closeButton = view.findViewById(R.id.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> closeButtonClicked());
        }
    }

    /**
     * Removes the overlay from its container.
     */
    public void dismiss() {
        if (getFragmentManager() == null) {
            return;
        }
        getFragmentManager().beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
    }

    void closeButtonClicked() {
        dismiss();
    }
}
