/*
 * Runs as queued background work that fetches an instance-ID token for the subclass's sender ID,
 * subscribes it to the subclass's topics, stores it in default shared preferences and hands it to
 * sendRegistrationToServer. Whether this succeeds or fails, it ends with a local broadcast of
 * INTENT_GCM_REGISTRATION_COMPLETE. Receivers then read getStoredRegistrationToken, which holds
 * the new token after success and null after a failure.
 */
package com.lorlador.lorlador.gcm.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Obtains the GCM registration token, subscribes to topics and stores the token
 */
public abstract class GCMRegistrationIntentService extends JobIntentService {

    /**
     * Also serves as the lock object in onHandleWork.
     */
    private static final String TAG = "RegIntentService";
    public static final String INTENT_GCM_REGISTRATION_COMPLETE = "REGISTRATION_COMPLETE";
    private static final String KEY_GCM_REGISTRATION_TOKEN = "KEY_STORE_REGISTRATION_TOKEN";

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            // A string literal is one shared object in the process, so this block lets only one
            // registration run at a time across all instances.
            synchronized (TAG) {
                InstanceID id = InstanceID.getInstance(this);
                String myToken = id.getToken(getSenderId(), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                Log.i(TAG, "GCM Registration Token: " + myToken);
                Log.i(TAG, "GCM Registration Sender id: " + getSenderId());

                // Subscribing before saving means a failed subscription skips both the save and
                // the upload and ends in the catch below.
                subscribeTopics(myToken);

                saveStoredRegistrationToken(getApplicationContext(), myToken);

                sendRegistrationToServer(myToken);
            }
        } catch (Exception e) {
            // Any exception, including one thrown by sendRegistrationToServer after the save,
            // removes the stored token. Readers then see null rather than a token whose
            // registration did not finish.
            Log.d(TAG, "Failed to complete token refresh", e);

            clearStoredRegistrationToken(getApplicationContext());
        }

        Intent registrationComplete = new Intent(INTENT_GCM_REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    public static String getStoredRegistrationToken(Context context) {
        if (context == null) {
            return null;
        }

        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_GCM_REGISTRATION_TOKEN, null);
    }

    private static void saveStoredRegistrationToken(Context context, String token) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(KEY_GCM_REGISTRATION_TOKEN, token);
        editor.apply();
    }

    private static void clearStoredRegistrationToken(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove(KEY_GCM_REGISTRATION_TOKEN);
        editor.apply();
    }

    /**
     * Retrieves all GCM topics that the user should be subscribed to.
     * @return GCM topics list
     */
    public abstract String[] topicSubscriptions();

    /**
     * Send the GCM registration id to your server.
     * @param registrationId GCM registration id
     */
    public abstract void sendRegistrationToServer(String registrationId);

    /**
     * Does nothing when topicSubscriptions returns null. Each topic name gets a prefix, so "news"
     * becomes "/topics/news", and the first IOException stops the loop.
     */
    private void subscribeTopics(String token) throws IOException {
        if (topicSubscriptions() == null) {
            return;
        }

        for (String topic : topicSubscriptions()) {
            GcmPubSub pubSub = GcmPubSub.getInstance(this);
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }

    /**
     * Retrieves the GCM sender ID used to obtain the registration token.
     * @return the GCM senderID
     */
    public abstract String getSenderId();
}
