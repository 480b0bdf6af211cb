// Stands in for Realm (io.realm.RealmSchema): in-memory replacement, see io.realm.Realm.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Class schemas by name, as a migration edits them. The in-memory store reads its schema from the
 * model classes, so this only records what a migration declares.
 */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> mClasses = new HashMap<>();

    RealmSchema() {
    }

    /**
     * The schema of className, or null when it has none.
     */
    public RealmObjectSchema get(String className) {
        return mClasses.get(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema();
        mClasses.put(className, schema);
        return schema;
    }
}
