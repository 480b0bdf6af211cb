/*
 * Shows a microphone-permission interstitial: newInstance creates it with empty arguments and a
 * caller-supplied listener, createView records a screen view with analytics, and a close click
 * notifies the listener before the dialog dismisses itself.
 */
package com.lorlador.lorlador.main.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

public class AllowMicrophoneDialog extends BaseInterstitialDialog {

    public interface Listener {
        void onClose();
    }

    private Listener listener;

    public static AllowMicrophoneDialog newInstance(Listener listener) {
        Bundle arguments = new Bundle();
        AllowMicrophoneDialog fragment = new AllowMicrophoneDialog();
        fragment.setArguments(arguments);
        // The listener is set on the instance only, not in the arguments, and closeButtonClicked
        // calls it without a null check, so callers should create the dialog through newInstance
        // with a non-null listener.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_microphone_permission;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        LorladorAnalytics.getSharedInstance().trackScreen("Allow Microphone Dialog");
    }

    @OnClick(R.id.closeButton)
    void closeButtonClicked() {
        this.listener.onClose();
        // Dismissal follows onClose, so the listener runs while the dialog is still attached.
        this.dismissAllowingStateLoss();
    }
}
