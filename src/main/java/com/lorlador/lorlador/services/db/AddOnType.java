/*
 * Read-only description of an add-on type: labels, two descriptions, its options, icon and
 * preparation URLs, and an integer ordering value.
 */
package com.lorlador.lorlador.services.db;

import java.util.List;

public interface AddOnType {

    long getId();

    String getLabel();

    String getName();

    String getDescription();

    String getDescription2();

    List<AddOnOption> getOptions();

    String getIconUrl();

    String getPreparationUrl();

    int getOrdering();

}
