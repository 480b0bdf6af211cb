/*
 * Models one package item as public fields and implements ExtPackageItem over them directly.
 * getCategoryList turns category_ids into CategoryData objects, and getAlternativeLabels passes
 * the labels through ListUtil.safe. ExtPackageItemResponse reads these same fields when the item
 * arrives nested in a response.
 */
package com.lorlador.lorlador.medical.api.data;

import com.lorlador.lorlador.medical.db.Category;
import com.lorlador.lorlador.medical.db.CategoryData;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ExtPackageItemsData implements ExtPackageItem {
    public int id;
    public String label;
    /**
     * Starts as an empty list rather than null, so an instance built in code reports no
     * alternative labels.
     */
    public List<String> alternative_labels = new ArrayList<>();
    public double fee;
    public List<Integer> category_ids;
    public List<Integer> parent_ids;
    public List<Integer> child_ids;
    public String icon_url;
    public boolean adhoc_enabled;
    public String start_color;
    public String end_color;
    public String description;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public List<String> getAlternativeLabels() {
        return ListUtil.safe(alternative_labels);
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Always null here; ExtPackageItemResponse returns the label instead.
     */
    @Override
    public String getSubLabel() {
        return null;
    }

    @Override
    public double getFee() {
        return fee;
    }

    @Override
    public List<Category> getCategoryList() {
        // Never returns null: the result is empty when category_ids is null or empty. Otherwise it
        // holds one CategoryData per id, in order; for example, [2, 5] yields two entries set to 2
        // and 5. A null element throws NullPointerException when it is unboxed to int.
        final List<Category> categoryList = new ArrayList<>();

        if (category_ids != null && category_ids.size() > 0) {
            List<Integer> categoryIds = category_ids;
            List<Category> list = new ArrayList<>();
            for (final int categoryId : categoryIds) {
                CategoryData categoryData = new CategoryData();
                categoryData.setCategory(categoryId);
                list.add(categoryData);
            }

            if (list.size() > 0) {
                categoryList.addAll(list);
                return categoryList;
            } else
                return categoryList;
        }
        return categoryList;
    }

    @Override
    public List<Integer> getCategoryIds() {
        return category_ids;
    }

    @Override
    public List<Integer> getParentIds() {
        return parent_ids;
    }

    @Override
    public List<Integer> getChildIds() {
        return child_ids;
    }

    @Override
    public String getIconUrl() {
        return icon_url;
    }

    @Override
    public boolean getAdhocEnabled() {
        return adhoc_enabled;
    }

    @Override
    public String getStartColor() {
        return start_color;
    }

    @Override
    public String getEndColor() {
        return end_color;
    }

    /**
     * Returns the item's own id, because this class has no separate package id.
     */
    @Override
    public long getPackageId() {
        return id;
    }
}
