/*
 * Display model for a service: its id, its display name, and the icon URL chosen for the given
 * gender's raw value, all copied at construction.
 */
package com.lorlador.lorlador.favorites.ui;

import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.services.db.ServiceType;

public class FavoriteService {
    public final long id;
    public final String name;
    public final String iconUrl;

    public FavoriteService(ServiceType service, Gender gender) {
        this.id = service.getId();
        this.name = service.getDisplayName();
        this.iconUrl = service.getIconUrlGender(gender.raw);
    }
}
