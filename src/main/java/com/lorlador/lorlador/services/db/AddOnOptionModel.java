/*
 * Realm-stored add-on option that owns a list of AddOnChoiceModel rows and exposes them as
 * AddOnChoice through AddOnOption. Plain fields are reached only through realmGet$/realmSet$, so a
 * Realm proxy can redirect them to the database. The choice list is read in two ways: as a list
 * sorted by id, or by searching for a single id. Both ways guard against the list being unset.
 */
package com.lorlador.lorlador.services.db;

import com.lorlador.lorlador.util.ListUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lorlador_lorlador_services_db_AddOnOptionModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AddOnOptionModel extends RealmObject implements AddOnOption,
        com_lorlador_lorlador_services_db_AddOnOptionModelRealmProxyInterface {

    @PrimaryKey
    private long id;

    private String label;

    private String name;

    /**
     * The constructor does not set this list, so it stays null on an unmanaged instance until
     * setChoiceModels is called. The null checks in getChoices and getChoice exist for that case.
     */
    private RealmList<AddOnChoiceModel> choiceModels;

    @Ignore
    private List<AddOnChoice> choices;

    public AddOnOptionModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setId(0);
        this.setLabel("");
        this.setName("");
    }

    @Override
    public long getId() {
        return this.realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    @Override
    public String getLabel() {
        return this.realmGet$label();
    }

    public void setLabel(String label) {
        this.realmSet$label(label);
    }

    @Override
    public String getName() {
        return this.realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public RealmList<AddOnChoiceModel> getChoiceModels() {
        return this.realmGet$choiceModels();
    }

    public void setChoiceModels(RealmList<AddOnChoiceModel> choiceModels) {
        this.realmSet$choiceModels(choiceModels);
    }

    @Override
    public List<AddOnChoice> getChoices() {
        // With no list, returns a fresh empty ArrayList rather than null, so callers can iterate
        // without a check.
        if (this.getChoiceModels() == null) return new ArrayList<>(0);

        // The comparator orders by ascending id, so ids 7, 3, 5 come out as 3, 5, 7. Long.compare
        // is used instead of subtracting ids, because subtraction could overflow and flip the
        // sign.
        return ListUtil.toSorted(this.getChoiceModels(), new Comparator<AddOnChoice>() {
            @Override
            public int compare(AddOnChoice a, AddOnChoice b) {
                return Long.compare(a.getId(), b.getId());
            }
        });
    }

    @Override
    public AddOnChoice getChoice(final long choiceId) {
        // Unlike getChoices, a missing list yields null here, so callers must handle a null
        // choice.
        if (this.getChoiceModels() == null) return null;

        return ListUtil.find(this.getChoiceModels(), new ListUtil.Predicate<AddOnChoiceModel>() {
            @Override
            public boolean test(AddOnChoiceModel item) {
                // choiceId is declared final so this anonymous predicate can capture it.
                return item.getId() == choiceId;
            }
        });
    }

    @Override
    public RealmList realmGet$choiceModels() {
        return this.choiceModels;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$choiceModels(RealmList choiceModels) {
        this.choiceModels = choiceModels;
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

}
