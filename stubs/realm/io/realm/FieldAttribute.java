// Stands in for Realm (io.realm.FieldAttribute): in-memory replacement, see io.realm.Realm.
package io.realm;

/**
 * Attributes a migration gives a new field.
 */
public enum FieldAttribute {
    REQUIRED,
    PRIMARY_KEY
}
