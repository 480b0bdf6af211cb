/*
 * One key-value entry of a record. The key names an EntryType constant, and the value can be any
 * type.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.menu.medical.db.ape.EntryType;
import com.lorlador.lorlador.menu.medical.db.ape.RecordEntry;

public class RecordEntryData implements RecordEntry {

    @Nullable
    public String key;
    public Object value;

    @Nullable
    @Override
    public EntryType getType() {
        try {
            // valueOf throws for a null key or a name with no constant; both cases are caught and
            // return null.
            return EntryType.valueOf(key);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Number getValueAsNumber() {
        // Anything that is not a Number, including null, reads as 0.0. For example, the string "5"
        // also gives 0.
        return value instanceof Number ? (Number)value : 0d;
    }
}
