// Stands in for Realm (io.realm.DynamicRealm): in-memory replacement, see io.realm.Realm.
package io.realm;

/**
 * The schema-level view a migration receives.
 */
public class DynamicRealm {
    private final RealmSchema mSchema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return mSchema;
    }
}
