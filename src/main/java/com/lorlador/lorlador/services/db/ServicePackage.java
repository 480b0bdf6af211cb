/*
 * Read-only accessors for a service package's id, title, category, price, duration, descriptions,
 * icon and items.
 */
package com.lorlador.lorlador.services.db;

import java.util.List;

public interface ServicePackage {

    long getId();
    String getTitle();
    String getCategory();
    double getPrice();
    long getDuration();
    String getDescriptionShort();
    String getDescription();
    String getIconUrl();

    List<ServicePackageItem> getItems();

}
