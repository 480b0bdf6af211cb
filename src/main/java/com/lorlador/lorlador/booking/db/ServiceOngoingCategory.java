/*
 * Progress step of an ongoing service, with a completed flag, label and steps URL.
 */
package com.lorlador.lorlador.booking.db;

public interface ServiceOngoingCategory {
    long getId();

    boolean isCompleted();

    String getLabel();
    String getClientStepsUrl();
}
