// Stands in for Realm (io.realm.RealmObjectSchema): in-memory replacement, see io.realm.Realm.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One class's fields as a migration declares them (name to type; a list field maps to its
 * element schema).
 */
public class RealmObjectSchema {
    private final Map<String, Object> mFields = new LinkedHashMap<>();

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        mFields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        mFields.put(fieldName, objectSchema);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        mFields.remove(fieldName);
        return this;
    }
}
