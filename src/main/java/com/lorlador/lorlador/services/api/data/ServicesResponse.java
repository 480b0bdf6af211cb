/*
 * Bundles the service catalogue for one city id: categories, services, opening hours, and the
 * group-session and add-on limits, which start at 5 and 1.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.ServiceCategoryData;

import java.util.List;

public class ServicesResponse {
    public long city_id = 0;

    public List<ServiceCategoryData> categories;
    public List<ServiceData> services;
    public List<ServiceHoursData> service_hours;
    public int group_max_sessions = 5;
    public int max_addons = 1;
}
