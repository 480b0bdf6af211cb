/*
 * Adapts a response that nests one ExtPackageItemsData under item, plus a package id and a string
 * adhoc flag, to the ExtPackageItem interface. Most getters read straight through item, so if the
 * response has no item they throw NullPointerException.
 */
package com.lorlador.lorlador.medical.api.data;

import com.lorlador.lorlador.medical.db.Category;
import com.lorlador.lorlador.medical.db.ExtPackageItem;

import java.util.ArrayList;
import java.util.List;

public class ExtPackageItemResponse implements ExtPackageItem {
    public long package_id;
    public String is_adhoc;
    public ExtPackageItemsData item;

    @Override
    public long getId() {
        return item.id;
    }

    @Override
    public String getLabel() {
        return item.label;
    }

    @Override
    public List<String> getAlternativeLabels() {
        return item.getAlternativeLabels();
    }

    /**
     * Returns the same label as getLabel, whereas ExtPackageItemsData returns null here.
     */
    @Override
    public String getSubLabel() {
        return item.label;
    }

    @Override
    public String getDescription() {
        return item.description;
    }

    @Override
    public double getFee() {
        return item.fee;
    }

    @Override
    public List<Category> getCategoryList() {
       // Wraps each id in an anonymous Category. A null category_ids list throws
       // NullPointerException, and a null id fails only later, when getCategory unboxes it.
       List<Category> categoryList = new ArrayList<>();
       for (Integer categoryId : item.category_ids){
           Category category = new Category() {
               @Override
               public int getCategory() {
                   return categoryId;
               }
           };
           categoryList.add(category);
       }
       return categoryList;
    }

    @Override
    public List<Integer> getCategoryIds() {
        return item.category_ids;
    }

    @Override
    public List<Integer> getParentIds() { return item.parent_ids; }

    @Override
    public List<Integer> getChildIds() { return item.child_ids; }

    @Override
    public String getIconUrl() {
        return item.icon_url;
    }

    // The server sends the adhoc flag as a string
    @Override
    public boolean getAdhocEnabled() {
        // Boolean.valueOf gives true only for "true" in any letter case; null, "1" or "yes" all
        // give false.
        return Boolean.valueOf(is_adhoc);
    }

    @Override
    public String getStartColor() {
        return item.start_color;
    }

    @Override
    public String getEndColor() {
        return item.end_color;
    }

    @Override
    public long getPackageId() {
        // Read from this wrapper rather than from item, so it can differ from getId.
        return package_id;
    }
}
