/*
 * Mutable holder for a Category. getCategory returns whatever setCategory last stored, and zero
 * before any set.
 */
package com.lorlador.lorlador.medical.db;

public class CategoryData implements Category {
    private int categoryId;

    public void setCategory(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int getCategory() {
        return categoryId;
    }
}
