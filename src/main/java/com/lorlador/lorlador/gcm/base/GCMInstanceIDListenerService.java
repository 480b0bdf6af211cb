package com.lorlador.lorlador.gcm.base;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Listens for instance id callbacks
 */
public abstract class GCMInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        // Hands the refresh to the registration service; every enqueue for that service class must
        // reuse job id 16.
        JobIntentService.enqueueWork(this, getRegistrationIntentServiceClass(),
                16, new Intent());
    }

    /**
     * Retrieves the registration intent service class
     * @return the class of the registration intent service class
     */
    public abstract Class<?> getRegistrationIntentServiceClass();
}
