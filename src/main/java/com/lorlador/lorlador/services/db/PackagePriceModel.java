/*
 * Persists a package price as a Realm object with an id, a title, long and short descriptions, an
 * icon URL, a category, a duration, a fee and a cancellation fee. The public getters and setters
 * route through realmGet$/realmSet$ accessors, which read and write the fields directly unless a
 * proxy subclass overrides them.
 */
package com.lorlador.lorlador.services.db;

import io.realm.PackagePriceModelRealmProxyInterface;
import io.realm.RealmObject;

public class PackagePriceModel extends RealmObject implements PackagePrice, PackagePriceModelRealmProxyInterface {
    public long id;

    public String title;
    public String description;
    public String descriptionShort;
    public String iconUrl;
    public String category;
    /**
     * Duration is not set in the constructor, so it starts at the Java default of 0.
     */
    public long duration;

    /**
     * Fees are doubles that default to 0, and this class does no rounding or currency handling.
     */
    private double fee;
    private double cancellationFee;

    /**
     * Gives id 0, each of the five text fields an empty string instead of null, and both fees 0,
     * so a freshly built price holds no null strings. Duration keeps its field default.
     */
    public PackagePriceModel() {
        realmSet$id(0L);
        realmSet$title("");
        realmSet$description("");
        realmSet$descriptionShort("");
        realmSet$iconUrl("");
        realmSet$category("");

        realmSet$fee(0D);
        realmSet$cancellationFee(0D);
    }

    /**
     * Reads through realmGet$id rather than the field, so a proxy override of that accessor
     * supplies the stored value.
     */
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getDescriptionShort() {
        return realmGet$descriptionShort();
    }

    public void setDescriptionShort(String descriptionShort) {
        realmSet$descriptionShort(descriptionShort);
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public void setIconUrl(String iconUrl) {
        realmSet$iconUrl(iconUrl);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    /**
     * This class fixes no unit for the duration; it is stored and returned unchanged.
     */
    public long getDuration() {
        return realmGet$duration();
    }

    public void setDuration(long duration) {
        realmSet$duration(duration);
    }

    /**
     * Returns the fee as stored; nothing here combines the fee with the duration or the
     * cancellation fee.
     */
    public double getFee() {
        return realmGet$fee();
    }

    public void setFee(double fee) {
        realmSet$fee(fee);
    }

    /**
     * Kept separate from the fee and returned unchanged; nothing here checks it against the fee.
     */
    public double getCancellationFee() {
        return realmGet$cancellationFee();
    }

    public void setCancellationFee(double cancellationFee) {
        realmSet$cancellationFee(cancellationFee);
    }

    @Override
    public double realmGet$cancellationFee() {
        return cancellationFee;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$descriptionShort() {
        return descriptionShort;
    }

    @Override
    public long realmGet$duration() {
        return duration;
    }

    @Override
    public double realmGet$fee() {
        return fee;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    /**
     * Each realmSet$ accessor below is a plain field assignment with no validation, so negative
     * fees or null strings are stored as given.
     */
    @Override
    public void realmSet$cancellationFee(double cancellationFee) {
        this.cancellationFee = cancellationFee;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$descriptionShort(String descriptionShort) {
        this.descriptionShort = descriptionShort;
    }

    @Override
    public void realmSet$duration(long duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$fee(double fee) {
        this.fee = fee;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
