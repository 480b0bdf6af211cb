// Stands in for Realm (io.realm.RealmObject): in-memory replacement, see io.realm.Realm.
package io.realm;

/**
 * Base of the stored models. An object is managed once a Realm holds it (copyToRealm,
 * createObject, or a query result); the store keeps the instance itself, so changes made to a
 * managed object are what later queries see.
 */
public abstract class RealmObject {
    /** The store holding this object; null while unmanaged. Transient so Gson skips it. */
    transient Realm realm$store;
    transient boolean realm$deleted;

    /**
     * False once the object was deleted from its store; an unmanaged object is valid.
     */
    public final boolean isValid() {
        return !realm$deleted;
    }

    /**
     * Removes this object from its store. Needs a write transaction and a managed, valid object.
     */
    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Only a managed object can be deleted: " + getClass().getSimpleName());
        }
        if (realm$deleted) {
            throw new IllegalStateException("Object already deleted: " + getClass().getSimpleName());
        }
        realm$store.remove(this);
    }
}
