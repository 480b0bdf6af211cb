/*
 * Persists an add-on type as a Realm object with an id, display texts, an icon URL, an ordering
 * value, availability data and a list of option records. Every public getter and setter goes
 * through the matching realmGet$/realmSet$ accessor instead of the field, so a Realm proxy
 * subclass that overrides those accessors sees each read and write. Through BookingAddOn it hands
 * out its options sorted by id, derives availability from a stored raw string, and reports no
 * preparation URL.
 */
package com.lorlador.lorlador.services.db;

import com.lorlador.lorlador.util.ListUtil;

import io.realm.AddOnTypeModelRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AddOnTypeModel extends RealmObject implements BookingAddOn, AddOnTypeModelRealmProxyInterface {

    private long id;

    private String label;
    private String name;
    private String iconUrl;
    private String description;
    private String description2;
    /**
     * Options owned by this type; may be null, which getOptions treats as having no options.
     */
    private RealmList<AddOnOptionModel> optionModels;
    private int ordering;
    /**
     * Enum name of the availability type as written by setAvailabilityType; it is read back
     * through AvailabilityType.fromRaw.
     */
    private String availabilityTypeRaw;
    private String availabilityNotes;

    /**
     * For a proxy instance, the object context is injected before the setters below run, because
     * those setters are the proxy's overridable accessors. Label, name, icon URL and both
     * descriptions start as empty strings rather than null, and id starts at 0. The options, raw
     * availability and notes stay null, and ordering stays 0.
     */
    public AddOnTypeModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0L);
        realmSet$label("");
        realmSet$name("");
        realmSet$iconUrl("");
        realmSet$description("");
        realmSet$description2("");
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public void setIconUrl(String iconUrl) {
        realmSet$iconUrl(iconUrl);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getDescription2() {
        return realmGet$description2();
    }

    public void setDescription2(String description2) {
        realmSet$description2(description2);
    }

    public RealmList<AddOnOptionModel> getOptionModels() {
        return realmGet$optionModels();
    }

    public void setOptionModels(RealmList<AddOnOptionModel> optionModels) {
        realmSet$optionModels(optionModels);
    }

    @Override
    public List<AddOnOption> getOptions() {
        // A missing option list yields a new empty list instead of null.
        RealmList<AddOnOptionModel> optionModels = this.getOptionModels();

        if (optionModels == null) {
            return new ArrayList<>(0);
        }

        // Orders options by ascending id, so ids 7, 3, 5 come back as 3, 5, 7. Long.compare gives
        // the sign without subtracting ids, which could overflow.
        return ListUtil.toSorted(optionModels, new Comparator<AddOnOption>() {
            @Override
            public int compare(AddOnOption option, AddOnOption other) {
                return Long.compare(option.getId(), other.getId());
            }
        });
    }

    public int getOrdering() {
        return realmGet$ordering();
    }

    public void setOrdering(int ordering) {
        realmSet$ordering(ordering);
    }

    public String getAvailabilityTypeRaw() {
        return realmGet$availabilityTypeRaw();
    }

    public void setAvailabilityTypeRaw(String availabilityTypeRaw) {
        realmSet$availabilityTypeRaw(availabilityTypeRaw);
    }

    public AvailabilityType getAvailabilityType() {
        // The raw string is converted on every call and nothing is cached, so a change to the raw
        // value shows up at once.
        return AvailabilityType.fromRaw(this.getAvailabilityTypeRaw());
    }

    public void setAvailabilityType(AvailabilityType availabilityType) {
        // Stores the enum constant's name, and a null type clears the raw value to null.
        this.setAvailabilityTypeRaw(availabilityType != null ? availabilityType.name() : null);
    }

    @Override
    public boolean isAvailable() {
        // Availability is decided by the type derived from the raw string, not by the notes field.
        return this.getAvailabilityType().isAvailable();
    }

    public String getAvailabilityNotes() {
        return realmGet$availabilityNotes();
    }

    public void setAvailabilityNotes(String availabilityNotes) {
        realmSet$availabilityNotes(availabilityNotes);
    }

    @Override
    public String getPreparationUrl() {
        // Add-on types carry no preparation URL, so this always returns null.
        return null;
    }

    @Override
    public String realmGet$availabilityNotes() {
        return availabilityNotes;
    }

    @Override
    public String realmGet$availabilityTypeRaw() {
        return availabilityTypeRaw;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$description2() {
        return description2;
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
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList realmGet$optionModels() {
        return optionModels;
    }

    @Override
    public int realmGet$ordering() {
        return ordering;
    }

    @Override
    public void realmSet$availabilityNotes(String availabilityNotes) {
        this.availabilityNotes = availabilityNotes;
    }

    @Override
    public void realmSet$availabilityTypeRaw(String availabilityTypeRaw) {
        this.availabilityTypeRaw = availabilityTypeRaw;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$description2(String description2) {
        this.description2 = description2;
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
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$optionModels(RealmList optionModels) {
        this.optionModels = optionModels;
    }

    @Override
    public void realmSet$ordering(int ordering) {
        this.ordering = ordering;
    }
}
