/*
 * Describes an add-on type: its identity, labels, icon, two descriptions, options, sort position
 * and preparation link, each returned as stored.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.AddOnOption;
import com.lorlador.lorlador.services.db.AddOnType;

import java.util.List;

public class AddOnTypeData implements AddOnType {
    public long id = 0;
    public String label = "";
    public String name = "";
    public String icon_url = "";
    public String description = "";
    public String description2 = "";
    /**
     * Typed as the data class; getOptions widens it to the interface element type through a raw
     * cast without copying, so that getter can return null.
     */
    public List<AddOnOptionData> options;
    public int ordering;
    public String prepping_instructions_url;

    @Override
    public long getId() { return id; }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIconUrl() {
        return icon_url;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getDescription2() {
        return description2;
    }

    @Override
    public List<AddOnOption> getOptions() {
        return (List)options;
    }

    @Override
    public int getOrdering () { return ordering; }

    /**
     * Reads prepping_instructions_url, which, unlike the text fields, has no empty-string default
     * and may be null.
     */
    @Override
    public String getPreparationUrl () { return prepping_instructions_url; }
}
