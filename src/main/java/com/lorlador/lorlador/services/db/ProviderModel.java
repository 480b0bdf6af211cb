/*
 * Realm-stored service provider that implements Provider. Stored fields hold contact data,
 * location, flags, rating and the provider type as its raw string. Public getters and setters
 * reach them only through realmGet$/realmSet$, so a Realm proxy can redirect access to the
 * database. Derived values are computed on each call rather than stored: the ProviderType is
 * parsed from the raw string, and the full name and call identifier are formatted from the name
 * fields and the id.
 */
package com.lorlador.lorlador.services.db;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lorlador_lorlador_services_db_ProviderModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProviderModel extends RealmObject implements Provider,
        com_lorlador_lorlador_services_db_ProviderModelRealmProxyInterface {

    /**
     * Primary key. The constructor's default of 0 must be replaced with a distinct id before
     * storing.
     */
    @PrimaryKey
    private long id;

    private String email;

    private String firstName;

    private String lastName;

    private String gender;

    /**
     * Raw type string as stored. getType converts it with ProviderType.fromRaw, and setType writes
     * it unchanged, so any string can be kept here.
     */
    private String provider_type;

    /**
     * The favorite flag lives on the provider row itself; no code here ties it to ProviderFavorite
     * records.
     */
    private boolean favorite;

    /**
     * Latitude and longitude both default to 0, which is a valid coordinate, so an unset location
     * cannot be told apart from a real one at 0,0.
     */
    private double latitude;

    private double longitude;

    private String mobileNumber;

    private boolean readyToWork;

    private String photoUrl;

    private float rating;

    @Ignore
    private String fullName;

    public ProviderModel() {
        // When this is a proxy, the object context is injected first, so the default-setting calls
        // below reach the managed fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setId(0);
        this.setEmail("");
        this.setFirstName("");
        this.setLastName("");
        this.setGender("");
        // An empty type string maps to ProviderType.None on read, whose display text is
        // "Provider".
        this.setType("");
        this.setFavorite(false);
        this.setLatitude(0);
        this.setLongitude(0);
        this.setMobileNumber("");
        this.setReadyToWork(false);
        this.setPhotoUrl("");
        // Rating defaults to 1 rather than 0, unlike the other numeric fields.
        this.setRating(1);
    }

    @Override
    public long getId() {
        return this.realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    @Override
    public String getEmail() {
        return this.realmGet$email();
    }

    public void setEmail(String email) {
        this.realmSet$email(email);
    }

    @Override
    public String getFirstName() {
        return this.realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        this.realmSet$firstName(firstName);
    }

    @Override
    public String getLastName() {
        return this.realmGet$lastName();
    }

    public void setLastName(String lastName) {
        this.realmSet$lastName(lastName);
    }

    @Override
    public String getGender() {
        return this.realmGet$gender();
    }

    public void setGender(String gender) {
        this.realmSet$gender(gender);
    }

    @Override
    public boolean isFavorite() {
        return this.realmGet$favorite();
    }

    public void setFavorite(boolean favorite) {
        this.realmSet$favorite(favorite);
    }

    @Override
    public double getLatitude() {
        return this.realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        this.realmSet$latitude(latitude);
    }

    @Override
    public double getLongitude() {
        return this.realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        this.realmSet$longitude(longitude);
    }

    @Override
    public String getMobileNumber() {
        return this.realmGet$mobileNumber();
    }

    public void setMobileNumber(String mobileNumber) {
        this.realmSet$mobileNumber(mobileNumber);
    }

    @Override
    public boolean isReadyToWork() {
        return this.realmGet$readyToWork();
    }

    public void setReadyToWork(boolean readyToWork) {
        this.realmSet$readyToWork(readyToWork);
    }

    @Override
    public String getPhotoUrl() {
        return this.realmGet$photoUrl();
    }

    public void setPhotoUrl(String photoUrl) {
        this.realmSet$photoUrl(photoUrl);
    }

    @Override
    public float getRating() {
        return this.realmGet$rating();
    }

    /**
     * Takes the raw string, not a ProviderType. To store an enum value, pass its raw field; for
     * example, ProviderType.Nurse.raw is "NURSE".
     */
    public void setType(String type) {
        this.realmSet$provider_type(type);
    }

    @Override
    public ProviderType getType() {
        // Parsed on every call. Unknown, differently cased or null strings yield None, so "nurse"
        // gives None while "NURSE" gives Nurse.
        return ProviderType.fromRaw(this.realmGet$provider_type());
    }

    public void setRating(float rating) {
        this.realmSet$rating(rating);
    }

    @Override
    public String getFullName() {
        // Built on each call from first and last name with one space between. First "A" and last
        // "B" give "A B". An empty last name leaves a trailing space, and a null part prints as
        // the text "null".
        return String.format("%s %s", this.getFirstName(), this.getLastName());
    }

    @Override
    public String getCallIdentifier() {
        // Prefixes the numeric id, so id 42 gives "provider_42". Two providers share an identifier
        // only if they share an id.
        return String.format("provider_%s", this.getId());
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public boolean realmGet$favorite() {
        return this.favorite;
    }

    @Override
    public String realmGet$firstName() {
        return this.firstName;
    }

    @Override
    public String realmGet$gender() {
        return this.gender;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$lastName() {
        return this.lastName;
    }

    @Override
    public double realmGet$latitude() {
        return this.latitude;
    }

    @Override
    public double realmGet$longitude() {
        return this.longitude;
    }

    @Override
    public String realmGet$mobileNumber() {
        return this.mobileNumber;
    }

    @Override
    public String realmGet$photoUrl() {
        return this.photoUrl;
    }

    @Override
    public String realmGet$provider_type() {
        return this.provider_type;
    }

    @Override
    public float realmGet$rating() {
        return this.rating;
    }

    @Override
    public boolean realmGet$readyToWork() {
        return this.readyToWork;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$favorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$mobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public void realmSet$provider_type(String provider_type) {
        this.provider_type = provider_type;
    }

    @Override
    public void realmSet$rating(float rating) {
        this.rating = rating;
    }

    @Override
    public void realmSet$readyToWork(boolean readyToWork) {
        this.readyToWork = readyToWork;
    }

}
