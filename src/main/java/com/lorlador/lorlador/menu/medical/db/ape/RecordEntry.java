/*
 * One typed measurement whose value can be read raw or as a Number.
 */
package com.lorlador.lorlador.menu.medical.db.ape;

public interface RecordEntry {

    EntryType getType();

    Object getValue();

    Number getValueAsNumber();
}
