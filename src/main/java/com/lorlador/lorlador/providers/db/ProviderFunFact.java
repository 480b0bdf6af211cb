/*
 * Read-only contract for a profile fun fact: description text and icon URL.
 */
package com.lorlador.lorlador.providers.db;

public interface ProviderFunFact {
    String getDescription();
    String getIconUrl();
}
