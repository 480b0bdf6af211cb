/*
 * Holds a tag's name and icon URL as plain fields, both empty strings by default, and exposes them
 * through TagIcon.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.TagIcon;

public class TagIconData implements TagIcon {

    String name = "";

    String icon_url = "";

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIconUrl() {
        return icon_url;
    }
}
