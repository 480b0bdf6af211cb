package com.lorlador.lorlador.app.eventbus;

/**
 * Subscriber of the managers' EventBus (greenrobot 2.4 finds the method by its name): events
 * arrive on the main thread.
 */
public interface EventBusInterface {
    void onEventMainThread(Object event);
}
