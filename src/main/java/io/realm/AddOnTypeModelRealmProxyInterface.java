/*
 * Declares get and set accessors, in Realm's naming, for an add-on type record. The record holds a
 * long id, an int ordering and text fields for name, label, two descriptions, icon URL and
 * availability notes. It also holds a RealmList of AddOnOptionModel entries, so together with the
 * option accessors it forms a type, option and choice nesting.
 */
package io.realm;

import com.lorlador.lorlador.services.db.AddOnOptionModel;

public interface AddOnTypeModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$description2();
    public void realmSet$description2(String value);
    public String realmGet$iconUrl();
    public void realmSet$iconUrl(String value);
    public int realmGet$ordering();
    public void realmSet$ordering(int value);
    public RealmList<AddOnOptionModel> realmGet$optionModels();
    public void realmSet$optionModels(RealmList<AddOnOptionModel> value);
    public String realmGet$availabilityNotes();
    public void realmSet$availabilityNotes(String value);
    /**
     * The availability type is stored as a raw String. Nothing in this interface interprets it.
     */
    public String realmGet$availabilityTypeRaw();
    public void realmSet$availabilityTypeRaw(String value);
}
