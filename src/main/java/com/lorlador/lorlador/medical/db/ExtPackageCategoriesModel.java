/*
 * Stores one package category in Realm: an int id, label, description, icon URL, start and end
 * colours, and an age range in months used as criteria. Public setters and the ExtPackageCategory
 * getters all go through the realmGet$/realmSet$ accessors, which touch the fields directly for an
 * unmanaged object and are taken over by Realm's proxy when it is managed.
 */
package com.lorlador.lorlador.medical.db;

import io.realm.ExtPackageCategoriesModelRealmProxyInterface;
import io.realm.RealmObject;

public class ExtPackageCategoriesModel extends RealmObject implements ExtPackageCategory, ExtPackageCategoriesModelRealmProxyInterface{

    private int id;
    private String label;
    private String description;
    private String icon_url;
    private String start_color;
    private String end_color;
    /**
     * Age bounds are whole months, so for example 24 and 60 mean two to five years; nothing here
     * checks that the minimum is not above the maximum, and unset bounds stay 0.
     */
    private int criteria_age_min_months;
    private int criteria_age_max_months;

    /**
     * Realm needs a public no-argument constructor to create instances; it sets no fields, so
     * strings start null and ints 0.
     */
    public ExtPackageCategoriesModel() {
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * Setter names mix styles (setIcon_url here, setCriteriaAgeMax below), but each writes the
     * field its body names.
     */
    public void setIcon_url(String icon_url) {
        realmSet$icon_url(icon_url);
    }

    public void setStart_color(String start_color) {
        realmSet$start_color(start_color);
    }

    public void setEnd_color(String end_color) {
        realmSet$end_color(end_color);
    }

    /**
     * Each age setter passes the value straight through, with no clamping or change of unit.
     */
    public void setCriteriaAgeMax(int criteria_age_max_months) {
        realmSet$criteria_age_max_months(criteria_age_max_months);
    }

    public void setCriteriaAgeMin(int criteria_age_min_months) {
        realmSet$criteria_age_min_months(criteria_age_min_months);
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    @Override
    public String getLabel() {
        return realmGet$label();
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public String getIconUrl() {
        return realmGet$icon_url();
    }

    @Override
    public String getStartColor() {
        return realmGet$start_color();
    }

    @Override
    public String getEndColor() {
        return realmGet$end_color();
    }

    /**
     * Returns 0 for an object whose minimum was never set.
     */
    @Override
    public int getCriteriaAgeMin() {
        return realmGet$criteria_age_min_months();
    }

    @Override
    public int getCriteriaAgeMax() {
        return realmGet$criteria_age_max_months();
    }

    /**
     * Each realmGet$/realmSet$ method pairs with the field of the same name.
     */
    @Override
    public int realmGet$criteria_age_max_months() {
        return criteria_age_max_months;
    }

    @Override
    public int realmGet$criteria_age_min_months() {
        return criteria_age_min_months;
    }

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
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$start_color() {
        return start_color;
    }

    @Override
    public void realmSet$criteria_age_max_months(int criteria_age_max_months) {
        this.criteria_age_max_months = criteria_age_max_months;
    }

    @Override
    public void realmSet$criteria_age_min_months(int criteria_age_min_months) {
        this.criteria_age_min_months = criteria_age_min_months;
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
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$start_color(String start_color) {
        this.start_color = start_color;
    }
}
