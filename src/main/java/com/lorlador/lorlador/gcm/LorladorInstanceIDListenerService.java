/*
 * Supplies LorladorRegistrationIntentService as the registration service class to the base
 * instance-ID listener service.
 */
package com.lorlador.lorlador.gcm;

import com.lorlador.lorlador.gcm.base.GCMInstanceIDListenerService;

public class LorladorInstanceIDListenerService extends GCMInstanceIDListenerService {
    @Override
    public Class<?> getRegistrationIntentServiceClass() {
        return LorladorRegistrationIntentService.class;
    }
}
