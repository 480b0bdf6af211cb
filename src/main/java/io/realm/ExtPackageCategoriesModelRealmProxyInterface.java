/*
 * Declares accessor pairs for eight stored fields. The id and both age bounds are int and the
 * other five are String; each setter takes the same type its getter returns.
 */
package io.realm;

/**
 * The realmGet$/realmSet$ pairs of ExtPackageCategoriesModel, one per stored field.
 */
public interface ExtPackageCategoriesModelRealmProxyInterface {
    public int realmGet$id();

    public void realmSet$id(int value);

    public String realmGet$label();

    public void realmSet$label(String value);

    public String realmGet$description();

    public void realmSet$description(String value);

    public String realmGet$icon_url();

    public void realmSet$icon_url(String value);

    public String realmGet$start_color();

    public void realmSet$start_color(String value);

    public String realmGet$end_color();

    public void realmSet$end_color(String value);

    /**
     * The age bounds are whole months held as int. This interface only declares them and places no
     * check that the minimum stays at or below the maximum.
     */
    public int realmGet$criteria_age_min_months();

    public void realmSet$criteria_age_min_months(int value);

    public int realmGet$criteria_age_max_months();

    public void realmSet$criteria_age_max_months(int value);
}
