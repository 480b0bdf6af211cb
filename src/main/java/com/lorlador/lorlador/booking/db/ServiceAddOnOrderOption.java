package com.lorlador.lorlador.booking.db;

/**
 * Pairs an add-on option id with the id of the choice picked for it.
 */
public interface ServiceAddOnOrderOption {
    long getOptionId();
    long getChoiceId();
}
