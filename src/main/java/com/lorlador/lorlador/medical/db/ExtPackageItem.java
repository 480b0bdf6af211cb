/*
 * Read-only view of one package item. It holds the owning package id, labels, colours, fee and an
 * ad hoc flag, plus integer id lists for parents, children and categories next to Category
 * objects.
 */
package com.lorlador.lorlador.medical.db;

import java.util.List;

public interface ExtPackageItem {
    long getId();
    long getPackageId();
    String getLabel();
    List<String> getAlternativeLabels();
    String getStartColor();
    String getEndColor();
    String getDescription();
    String getIconUrl();
    String getSubLabel();
    double getFee();
    boolean getAdhocEnabled();

    List<Integer> getParentIds();
    List<Integer> getChildIds();
    List<Integer> getCategoryIds();
    List<Category> getCategoryList();
}
