/*
 * Declares Realm accessor pairs for a service provider record: an id, contact Strings, gender,
 * photo URL and provider type. It adds two booleans, readyToWork and favorite, along with a float
 * rating and double latitude and longitude.
 */
package io.realm;

public interface com_lorlador_lorlador_services_db_ProviderModelRealmProxyInterface {
    public long realmGet$id();

    public void realmSet$id(long value);

    public String realmGet$firstName();

    public void realmSet$firstName(String value);

    public String realmGet$lastName();

    public void realmSet$lastName(String value);

    public String realmGet$email();

    public void realmSet$email(String value);

    public String realmGet$mobileNumber();

    public void realmSet$mobileNumber(String value);

    public boolean realmGet$readyToWork();

    public void realmSet$readyToWork(boolean value);

    public String realmGet$gender();

    public void realmSet$gender(String value);

    public boolean realmGet$favorite();

    public void realmSet$favorite(boolean value);

    /**
     * The rating is a float, single precision, while the coordinates below use double.
     */
    public float realmGet$rating();

    public void realmSet$rating(float value);

    public String realmGet$photoUrl();

    public void realmSet$photoUrl(String value);

    public String realmGet$provider_type();

    public void realmSet$provider_type(String value);

    /**
     * Latitude and longitude are primitive doubles, so an unset location reads as 0.0 rather than
     * null.
     */
    public double realmGet$latitude();

    public void realmSet$latitude(double value);

    public double realmGet$longitude();

    public void realmSet$longitude(double value);
}
