/*
 * Declares Realm accessor pairs for an add-on option: a long id, label and name, and a list of its
 * choices.
 */
package io.realm;

import com.lorlador.lorlador.services.db.AddOnChoiceModel;

public interface com_lorlador_lorlador_services_db_AddOnOptionModelRealmProxyInterface {
    public long realmGet$id();

    public void realmSet$id(long value);

    public String realmGet$label();

    public void realmSet$label(String value);

    public String realmGet$name();

    public void realmSet$name(String value);

    /**
     * A RealmList links this option to many choice records instead of copying their fields into
     * the option.
     */
    public RealmList<AddOnChoiceModel> realmGet$choiceModels();

    public void realmSet$choiceModels(RealmList<AddOnChoiceModel> value);
}
