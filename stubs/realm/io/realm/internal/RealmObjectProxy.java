// Stands in for Realm (io.realm.internal.RealmObjectProxy): in-memory replacement, see io.realm.Realm.
package io.realm.internal;

/**
 * Implemented by Realm's generated proxies. The in-memory store keeps the models themselves, so
 * no object here implements it; the models only test for it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
