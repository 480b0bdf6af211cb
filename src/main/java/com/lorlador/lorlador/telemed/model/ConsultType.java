package com.lorlador.lorlador.telemed.model;

/**
 * A kind of consultation the app offers, as listed by the server and cached by ServicesManager.
 */
public class ConsultType {
    public long id;
    public String name;
    public String label;
    public String icon_url;

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return icon_url;
    }
}
