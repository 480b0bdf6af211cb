/*
 * Read-only contract for a profile compliment: title, count and icon URL.
 */
package com.lorlador.lorlador.providers.db;

public interface ProviderCompliment {
    String getTitle();
    int getCount();
    String getIconUrl();
}
