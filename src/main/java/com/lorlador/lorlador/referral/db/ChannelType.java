/*
 * The sharing channels a link can be requested for.
 */
package com.lorlador.lorlador.referral.db;

public enum ChannelType {
    SMS,
    FACEBOOK_MESSENGER,
    FACEBOOK_SHARE,
    TWITTER,
    EMAIL
}
