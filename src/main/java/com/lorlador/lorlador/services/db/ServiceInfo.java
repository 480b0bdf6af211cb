/*
 * Read-only view of a service's image URL, city, areas, and session and add-on limits.
 */
package com.lorlador.lorlador.services.db;

import java.util.List;

public interface ServiceInfo {
    String getServiceableImageUrl();
    long getCityId();
    List<String> getServiceableAreas();
    int getGroupMaxSessions();
    int getMaxAddons();
}
