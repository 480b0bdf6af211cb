package de.greenrobot.event;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationTargetException;

/**
 * A device's runtime lets EventBus call the public onEvent methods of the app's anonymous
 * subscribers; the JVM refuses them as members of non-public classes. This makes them accessible
 * first, then invokes as EventBus does (a subscriber's exception is logged, as by default).
 */
@Implements(EventBus.class)
public class ShadowEventBus {

    @Implementation
    protected void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.setAccessible(true);
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e("Event", "Could not dispatch event: " + event.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
