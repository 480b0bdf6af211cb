package com.lorlador.lorlador;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A device creates LorladorApp once per process; Robolectric creates it for every test in one
 * JVM. Before each creation this clears the per-process singletons that libraries refuse to set
 * twice (Segment's client registry, Picasso's singleton) or that keep the last test's folders
 * (FileProvider's roots), as a new process would have them.
 * Named in META-INF/services.
 */
public class NewProcessPlugin implements TestEnvironmentLifecyclePlugin {

    // sandboxes whose app was created once: before that their classes are new, and initializing
    // them here, before the main looper exists, would fail
    private static final Set<ClassLoader> STARTED = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onSetupApplicationState() {
        if (STARTED.add(Thread.currentThread().getContextClassLoader())) {
            return;
        }
        clear("com.segment.analytics.Analytics", "INSTANCES");
        clear("com.segment.analytics.Analytics", "singleton");
        clear("com.squareup.picasso.Picasso", "singleton");
        clear("androidx.core.content.FileProvider", "sCache");
    }

    private static void clear(String className, String fieldName) {
        try {
            Field field = Class.forName(className, false, Thread.currentThread().getContextClassLoader())
                    .getDeclaredField(fieldName);
            field.setAccessible(true);
            if (Collection.class.isAssignableFrom(field.getType())) {
                ((Collection<?>) field.get(null)).clear();
            } else if (Map.class.isAssignableFrom(field.getType())) {
                ((Map<?, ?>) field.get(null)).clear();
            } else {
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
