package com.lorlador.lorlador.services.db;

/**
 * Read-only pair of an icon URL and a name.
 */
public interface TagIcon {

    String getIconUrl();
    String getName();
}
