/*
 * All five stored fields are of type String, so each getter returns a String and each setter takes
 * one. The two color fields and the icon field keep their snake_case names in the accessor names.
 */
package io.realm;

/**
 * The realmGet$/realmSet$ pairs of DescriptionSlideModel, one per stored field.
 */
public interface DescriptionSlideModelRealmProxyInterface {
    public String realmGet$title();

    public void realmSet$title(String value);

    public String realmGet$description();

    public void realmSet$description(String value);

    public String realmGet$start_color();

    public void realmSet$start_color(String value);

    public String realmGet$end_color();

    public void realmSet$end_color(String value);

    public String realmGet$icon_url();

    public void realmSet$icon_url(String value);
}
