/*
 * Read-only accessors for one item of a service package: its id and name.
 */
package com.lorlador.lorlador.services.db;

public interface ServicePackageItem {

    long getId();
    String getName();

}
