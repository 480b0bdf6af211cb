/*
 * Summarises a share: who shared it, which provider and which service, taken from nested minimal
 * user and service records.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.ShareInfo;

public class ShareInfoData implements ShareInfo {
    public User client;
    public User provider;
    public Service service;

    @Override
    public long getSharedById() {
        // 0 is returned when there is no client.
        return client != null ? client.id : 0;
    }

    @Override
    public String getSharedBy() {
        return userName (client);
    }

    @Override
    public String getProviderName() {
        return userName (provider);
    }

    @Override
    public String getServiceName() {
        return service != null ? service.label : null;
    }

    /**
     * Joins first and last names with one space and trims, so a first name with no last name gives
     * just the first name and two missing names give ""; only a null user gives null.
     */
    private String userName (User user) {
        if (user == null) return null;
        return String.format("%s %s",
                user.first_name != null ? user.first_name : "",
                user.last_name != null ? user.last_name : "").trim();
    }

    public static class User {
        public long id;
        public String first_name;
        public String last_name;
    }

    public static class Service {
        public String label;
    }
}
