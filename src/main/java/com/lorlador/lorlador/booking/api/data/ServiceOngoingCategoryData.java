/*
 * Describes one category of an ongoing service: its id, ordering, status, and a nested service
 * category that supplies the label and the client steps URL.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.ServiceOngoingCategory;

public class ServiceOngoingCategoryData implements ServiceOngoingCategory {

    public long id;

    @Override
    public long getId() { return this.id; }

    public int ordering;

    public String status;

    @Override
    public boolean isCompleted() { return this.status.equalsIgnoreCase("COMPLETED"); }

    public ServiceCategoryData service_category;

    class ServiceCategoryData {
        public long id;
        public String label;
        public String client_steps_url;
    }

    @Override
    public String getLabel() {
        // Reads through service_category, which must be set for this method and for
        // getClientStepsUrl.
        return this.service_category.label;
    }

    @Override
    public String getClientStepsUrl() {
        return this.service_category.client_steps_url;
    }
}
