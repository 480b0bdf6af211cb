/*
 * Realm-persisted test result that stores the test, name, date text and entry models. Realm reads
 * and writes these fields through the realmGet$ and realmSet$ accessors of the proxy interface
 * this class implements.
 */
package com.lorlador.lorlador.menu.medical.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_lorlador_lorlador_menu_medical_db_TestResultModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

public class TestResultModel extends RealmObject implements TestResult,
        com_lorlador_lorlador_menu_medical_db_TestResultModelRealmProxyInterface {

    private String test;
    private String name;
    /**
     * Stored as text rather than as a Date.
     */
    private String testDate;
    private RealmList<EntryModel> entryModels;

    /**
     * When the instance is itself a RealmObjectProxy, realm$injectObjectContext binds it to its
     * Realm context during construction; a plain unmanaged instance skips this step.
     */
    public TestResultModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getTest() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Date getTestDate() {
        return null;
    }

    @Override
    public List<Entry> getEntries() {
        return null;
    }

    /**
     * Returns the raw RealmList so Realm can read the stored entry models; the matching setter
     * replaces the whole list reference.
     */
    @Override
    public RealmList realmGet$entryModels() {
        return entryModels;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$test() {
        return test;
    }

    @Override
    public String realmGet$testDate() {
        return testDate;
    }

    @Override
    public void realmSet$entryModels(RealmList entryModels) {
        this.entryModels = entryModels;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$test(String test) {
        this.test = test;
    }

    @Override
    public void realmSet$testDate(String testDate) {
        this.testDate = testDate;
    }

}
