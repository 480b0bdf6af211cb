package com.lorlador.lorlador;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * EventBus 2.4 calls a subscriber's public onEvent method by reflection; ART allows that on a
 * non-public (anonymous) subscriber class, the JVM does not. This calls it as ART would; a
 * subscriber's exception goes to EventBus's own handling. Named in robolectric.properties.
 */
@Implements(className = "de.greenrobot.event.EventBus", isInAndroidSdk = false)
public class ShadowEventBus {

    @RealObject
    private Object bus;

    @Implementation
    protected void invokeSubscriber(@ClassName("de.greenrobot.event.Subscription") Object subscription, Object event)
            throws ReflectiveOperationException {
        Method method = (Method) field(field(subscription, "subscriberMethod"), "method");
        method.setAccessible(true);
        try {
            method.invoke(field(subscription, "subscriber"), event);
        } catch (InvocationTargetException e) {
            Method handle = bus.getClass().getDeclaredMethod("handleSubscriberException",
                    subscription.getClass(), Object.class, Throwable.class);
            handle.setAccessible(true);
            handle.invoke(bus, subscription, event, e.getCause());
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
