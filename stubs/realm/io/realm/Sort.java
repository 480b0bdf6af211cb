// Stands in for Realm (io.realm.Sort): in-memory replacement, see io.realm.Realm.
package io.realm;

/**
 * Order of RealmResults.sort.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
