/*
 * Read-only contract that exposes a single integer category-item value.
 */
package com.lorlador.lorlador.medical.db;

public interface CategoryItem {
    int getCategoryItem();
}
