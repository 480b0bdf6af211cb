// Stands in for Realm (io.realm.RealmMigration): in-memory replacement, see io.realm.Realm.
package io.realm;

/**
 * Moves a stored schema from oldVersion to newVersion. The in-memory store starts empty in each
 * process, so there is never an older file and this is never called.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
