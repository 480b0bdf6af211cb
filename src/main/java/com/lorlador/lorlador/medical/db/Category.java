/*
 * Read-only contract that exposes a single integer category value.
 */
package com.lorlador.lorlador.medical.db;

public interface Category {
    int getCategory();
}
