/*
 * Supplies the push sender id and topic list to the base registration service. When a token
 * arrives, it refreshes the account's notification data on the main thread if a user is signed in.
 */
package com.lorlador.lorlador.gcm;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.gcm.base.GCMRegistrationIntentService;

public class LorladorRegistrationIntentService extends GCMRegistrationIntentService {
    @Override
    public void sendRegistrationToServer(String token) {
        AndroidApp.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Login is checked when the posted task runs; with no user logged in, nothing is
                // updated.
                if (AccountManager.getSharedInstance().isLoggedIn()) {
                    AccountManager.getSharedInstance().updateNotificationData();
                }
            }
        });
    }

    @Override
    public String getSenderId() {
        return "YOUR_GCM_SENDER_ID";
    }

    @Override
    public String[] topicSubscriptions() {
        return null;
    }
}
