/*
 * Mutable holder for a CategoryItem. getCategoryItem returns the integer that setCategoryItem last
 * stored, and zero by default.
 */
package com.lorlador.lorlador.medical.db;

public class CategoryItemData implements CategoryItem {

    private int categoryItem;

    public void setCategoryItem(int categoryItem) {
        this.categoryItem = categoryItem;
    }

    @Override
    public int getCategoryItem() {
        return categoryItem;
    }
}
