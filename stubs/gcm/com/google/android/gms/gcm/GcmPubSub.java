// Stands in for Play services GCM's GcmPubSub (not served): topic subscriptions, kept locally.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps subscribed topics only in this process's memory and sends nothing to a server, unlike the
 * real service.
 */
public class GcmPubSub {
    private static GcmPubSub instance;
    private final Set<String> topics = new HashSet<>();

    public static synchronized GcmPubSub getInstance(Context context) {
        if (instance == null) {
            instance = new GcmPubSub();
        }
        return instance;
    }

    public synchronized void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        if (registrationToken == null || topic == null || !topic.startsWith("/topics/")) {
            throw new IllegalArgumentException("Invalid topic: " + topic);
        }
        topics.add(topic);
    }
}
