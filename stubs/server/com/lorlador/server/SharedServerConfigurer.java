// Replacement of the app's backend (test scope): Robolectric setup so one server serves all tests.
package com.lorlador.server;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric's configurer (named in META-INF/services) plus one rule: the server's classes come
 * from the JVM's class loader, not from each sandbox, so ApiServer.shared() is one per JVM.
 */
public class SharedServerConfigurer extends AndroidConfigurer {

    public SharedServerConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.doNotAcquirePackage("com.lorlador.server.");
    }
}
