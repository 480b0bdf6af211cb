/*
 * Delivery states of a support message: failed, still sending, or the default state.
 */
package com.lorlador.lorlador.chat.model;

public enum SupportMessageStatus {
    FAILED,
    SENDING,
    DEFAULT
}
