/*
 * Declares get and set accessors, in Realm's naming, for an add-on option record: a long id, name
 * and label strings, and a RealmList of AddOnChoiceModel entries, so each option holds its own
 * list of choices.
 */
package io.realm;

import com.lorlador.lorlador.services.db.AddOnChoiceModel;

public interface AddOnOptionModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public RealmList<AddOnChoiceModel> realmGet$choiceModels();
    public void realmSet$choiceModels(RealmList<AddOnChoiceModel> value);
}
