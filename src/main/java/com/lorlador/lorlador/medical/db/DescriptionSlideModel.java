/*
 * Holds the title, description, two colours and icon URL of a description slide in a Realm object
 * and exposes them through the DescriptionSlide interface. Each public setter and getter goes
 * through the matching realmGet$ or realmSet$ method rather than the field, so Realm's proxy can
 * take over storage once the object is managed.
 */
package com.lorlador.lorlador.medical.db;

import io.realm.DescriptionSlideModelRealmProxyInterface;
import io.realm.RealmObject;

public class DescriptionSlideModel extends RealmObject implements DescriptionSlide, DescriptionSlideModelRealmProxyInterface {

    private String title;
    private String description;
    /**
     * Colours are kept as strings; nothing here parses or checks their format, and any of these
     * fields may be null.
     */
    private String start_color;
    private String end_color;
    private String icon_url;

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * The camelCase setters write the snake_case fields, whose names match the realmGet$/realmSet$
     * methods.
     */
    public void setStartColor(String startColor) {
        realmSet$start_color(startColor);
    }

    public void setEndColor(String endColor) {
        realmSet$end_color(endColor);
    }

    public void setIconUrl(String icon_url) {
        realmSet$icon_url(icon_url);
    }

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public String getStartColor() {
        return realmGet$start_color();
    }

    @Override
    public String getEndColor() {
        return realmGet$end_color();
    }

    @Override
    public String getIconUrl() {
        return realmGet$icon_url();
    }

    /**
     * On an unmanaged object these accessors just read and write the fields.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$end_color() {
        return end_color;
    }

    @Override
    public String realmGet$icon_url() {
        return icon_url;
    }

    @Override
    public String realmGet$start_color() {
        return start_color;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$end_color(String end_color) {
        this.end_color = end_color;
    }

    @Override
    public void realmSet$icon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    @Override
    public void realmSet$start_color(String start_color) {
        this.start_color = start_color;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
