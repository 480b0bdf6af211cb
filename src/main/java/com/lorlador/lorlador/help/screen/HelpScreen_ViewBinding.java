/*
 * Connects a HelpScreen to its layout: the constructor looks up six required views, stores the
 * three contact views in the screen's fields and routes a click on each of the six to its handler.
 * The clicked views are also kept here so that unbind can remove every listener and clear the
 * screen's fields. unbind may run only once.
 */
package com.lorlador.lorlador.help.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class HelpScreen_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private HelpScreen target;

    /**
     * Kept apart from the screen's fields because tos, privacy and refund have no field there, yet
     * their listeners still need removing.
     */
    private View sendSmsClickView;
    private View sendMessengerClickView;
    private View sendViberClickView;
    private View tosClickView;
    private View privacyClickView;
    private View refundClickView;

    public HelpScreen_ViewBinding(HelpScreen target, View source) {
        this.target = target;

        // findRequiredView fails with an error naming this field and method if source lacks the
        // id.
        View sendSmsView = Utils.findRequiredView(source, R.id.send_sms, "field 'sendSms' and method 'sendSMSButtonClicked'");
        target.sendSms = sendSmsView;
        sendSmsClickView = sendSmsView;
        // The debouncing listener ignores further clicks until a reset posted to the view's thread
        // runs, so a fast double tap does not run the handler twice.
        sendSmsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sendSMSButtonClicked();
            }
        });

        View sendMessengerView = Utils.findRequiredView(source, R.id.send_messenger, "field 'sendMessenger' and method 'sendMessengerButtonClicked'");
        target.sendMessenger = sendMessengerView;
        sendMessengerClickView = sendMessengerView;
        sendMessengerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sendMessengerButtonClicked();
            }
        });

        View sendViberView = Utils.findRequiredView(source, R.id.send_viber, "field 'sendViber' and method 'sendViberButtonClicked'");
        target.sendViber = sendViberView;
        sendViberClickView = sendViberView;
        sendViberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sendViberButtonClicked();
            }
        });

        View tosView = Utils.findRequiredView(source, R.id.tos, "method 'tosButtonClicked'");
        tosClickView = tosView;
        tosView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.tosButtonClicked();
            }
        });

        View privacyView = Utils.findRequiredView(source, R.id.privacy, "method 'privacyButtonClicked'");
        privacyClickView = privacyView;
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.privacyButtonClicked();
            }
        });

        View refundView = Utils.findRequiredView(source, R.id.refund, "method 'refundButtonClicked'");
        refundClickView = refundView;
        refundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.refundButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HelpScreen target = this.target;
        // A second unbind throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the screen's view references so it holds none from a discarded layout.
        target.sendSms = null;
        target.sendMessenger = null;
        target.sendViber = null;

        // Removing each listener drops the views' link back to the screen through the anonymous
        // listener classes.
        sendSmsClickView.setOnClickListener(null);
        sendSmsClickView = null;

        sendMessengerClickView.setOnClickListener(null);
        sendMessengerClickView = null;

        sendViberClickView.setOnClickListener(null);
        sendViberClickView = null;

        tosClickView.setOnClickListener(null);
        tosClickView = null;

        privacyClickView.setOnClickListener(null);
        privacyClickView = null;

        refundClickView.setOnClickListener(null);
        refundClickView = null;
    }
}
