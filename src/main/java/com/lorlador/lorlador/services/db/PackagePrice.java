/*
 * A Price that also carries the package's id, texts, category, icon URL and duration.
 */
package com.lorlador.lorlador.services.db;

public interface PackagePrice extends Price {

    long getId();

    String getTitle();

    String getDescription();

    String getDescriptionShort();

    String getCategory();

    String getIconUrl();

    long getDuration();

}
