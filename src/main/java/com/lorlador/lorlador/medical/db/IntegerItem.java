/*
 * Read-only contract that exposes a single integer item value.
 */
package com.lorlador.lorlador.medical.db;

public interface IntegerItem {
    int getItem();
}
