/*
 * A service category value together with its maximum number of group sessions.
 */
package com.lorlador.lorlador.services.db;

public interface ServiceCategory {

    ServiceType.Category getCategory();

    int getGroupMaxSessions();

}
