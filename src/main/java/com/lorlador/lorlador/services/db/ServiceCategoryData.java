/*
 * Plain data holder whose public fields are set directly. The category string is converted by
 * ServiceType.Category.fromRaw on each getCategory call.
 */
package com.lorlador.lorlador.services.db;

public class ServiceCategoryData implements ServiceCategory {

    public long id;

    public int group_max_sessions;

    public String category;

    @Override
    public ServiceType.Category getCategory() {
        return ServiceType.Category.fromRaw(this.category);
    }

    @Override
    public int getGroupMaxSessions() {
        return this.group_max_sessions;
    }

}
