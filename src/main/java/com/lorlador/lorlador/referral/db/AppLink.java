/*
 * A fetched link whose shareable short URL callers insert into messages.
 */
package com.lorlador.lorlador.referral.db;

public interface AppLink {
    String getShortLink();
}
