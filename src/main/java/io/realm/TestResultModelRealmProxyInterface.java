/*
 * Declares Realm accessors for a test-result record: three strings, with the date kept as text
 * rather than a Date, plus a RealmList of linked EntryModel objects.
 */
package io.realm;

import com.lorlador.lorlador.menu.medical.db.EntryModel;

public interface TestResultModelRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$test();
    public void realmSet$test(String value);
    public String realmGet$testDate();
    public void realmSet$testDate(String value);
    public RealmList<EntryModel> realmGet$entryModels();
    public void realmSet$entryModels(RealmList<EntryModel> value);
}
