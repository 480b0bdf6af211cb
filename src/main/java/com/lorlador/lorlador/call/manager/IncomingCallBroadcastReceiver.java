/*
 * Reacts to an incoming-call broadcast by asking the shared calls manager, with the receiving
 * context, whether to open the call screen; that manager makes the decision.
 */
package com.lorlador.lorlador.call.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.twilio.client.Connection;
import com.twilio.client.Device;

public class IncomingCallBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Device device = intent.getParcelableExtra("com.twilio.client.Device");
        Connection connection = intent.getParcelableExtra("com.twilio.client.Connection");

        CallsManager.getSharedInstance().checkToOpenCallScreen(context);
    }
}
