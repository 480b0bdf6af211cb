/*
 * Read-only contract for a basic profile info row: title, description, icon URL.
 */
package com.lorlador.lorlador.providers.db;

public interface ProviderInfo {
    String getTitle();
    String getDescription();
    String getIconUrl();
}
