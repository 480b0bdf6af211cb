/*
 * Stores one package item in Realm: id, labels, description, fee, icon and colours, plus lists of
 * category, parent and child ids and an ad hoc flag kept as text. The ExtPackageItem getters read
 * through the realmGet$/realmSet$ accessors. The list getters turn the stored RealmLists into
 * plain Java lists of ints, and getAdhocEnabled turns the text flag into a boolean. Setters take
 * RealmLists built by the caller and store them as given.
 */
package com.lorlador.lorlador.medical.db;

import io.realm.ExtPackageItemsModelRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class ExtPackageItemsModel extends RealmObject implements ExtPackageItem, ExtPackageItemsModelRealmProxyInterface{
    private long id;
    private String label;
    private String sublabel;
    private String description;
    private double fee;
    private String icon_url;
    private String start_color;
    private String end_color;
    /**
     * The id lists hold wrapper objects, CategoryModel for categories and IntegerItemModel for
     * parents and children; the getters below unwrap them to ints.
     */
    private RealmList<CategoryModel> category_ids;
    private RealmList<IntegerItemModel> parent_ids;
    private RealmList<IntegerItemModel> child_ids;
    /**
     * Stored as text; only getAdhocEnabled interprets it.
     */
    private String adhoc_enabled;

    public ExtPackageItemsModel() {
    }

    @Override
    public long getPackageId() {
        return 0;
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    /**
     * fee is a double, with no rounding or range check.
     */
    public void setFee(double fee) {
        realmSet$fee(fee);
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public String getLabel() {
        return realmGet$label();
    }

    // Alternative labels are not stored; the model has none.
    @Override
    public List<String> getAlternativeLabels() {
        return new ArrayList<>(0);
    }

    @Override
    public String getSubLabel() {
        return realmGet$sublabel();
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public double getFee() {
        return realmGet$fee();
    }

    @Override
    public List<Category> getCategoryList() {
        // A null category list gives a new empty list; otherwise the entries are copied into an
        // ArrayList, so changes to the result do not change the stored RealmList.
        RealmList<CategoryModel> categories = realmGet$category_ids();
        if(categories == null)
            return new ArrayList<>(0);
        else
            return new ArrayList<>(categories);
    }
    @Override
    public List<Integer> getCategoryIds() {
        List<Integer> applyIds = new ArrayList<>();
        // Unlike getCategoryList, this loops over the list directly, so category_ids must be set:
        // a null list throws NullPointerException. The raw RealmList from realmGet$ is cast to its
        // element type for the loop. With categories 3 and 7 stored, the result is [3, 7].
        for (CategoryModel category : (RealmList<CategoryModel>) realmGet$category_ids()) {
            applyIds.add(category.getCategory());
        }
        return applyIds;
    }

    @Override
    public List<Integer> getParentIds() {
        List<Integer> applyIds = new ArrayList<>();
        // Parent ids are unwrapped the same way through getItemId, with the same need for
        // parent_ids to be non-null; order follows the stored list.
        for (IntegerItemModel category : (RealmList<IntegerItemModel>) realmGet$parent_ids()) {
            applyIds.add(category.getItemId());
        }
        return applyIds;
    }

    @Override
    public List<Integer> getChildIds() {
        List<Integer> applyIds = new ArrayList<>();
        // Child ids are unwrapped the same way; a null child_ids list throws.
        for (IntegerItemModel category : (RealmList<IntegerItemModel>) realmGet$child_ids()) {
            applyIds.add(category.getItemId());
        }
        return applyIds;
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    @Override
    public String getIconUrl() {
        return realmGet$icon_url();
    }

    public void setIconUrl(String iconUrl) {
        realmSet$icon_url(iconUrl);
    }

    /**
     * On an unmanaged object, the given RealmList is stored by reference, not copied.
     */
    public void setCategoryIds(RealmList<CategoryModel> category_ids) {
        realmSet$category_ids(category_ids);
    }

    public void setParentIds(RealmList<IntegerItemModel> parent_ids) {
        realmSet$parent_ids(parent_ids);
    }

    public void setChildIds(RealmList<IntegerItemModel> child_ids) {
        realmSet$child_ids(child_ids);
    }

    @Override
    public boolean getAdhocEnabled() {
        // Boolean.parseBoolean returns true only for "true" in any letter case, so "TRUE" gives
        // true while null, "1" or "yes" give false.
        return Boolean.parseBoolean(realmGet$adhoc_enabled());
    }

    public void setStartColor(String startColor) {
        realmSet$start_color(startColor);
    }

    @Override
    public String getStartColor() {
        return realmGet$start_color();
    }

    public void setEndColor(String endColor) {
        realmSet$end_color(endColor);
    }

    @Override
    public String getEndColor() {
        return realmGet$end_color();
    }

    /**
     * Takes the text form; pass "true" for the flag to read as enabled.
     */
    public void setAdhocEnabled(String adhoc_enabled) {
        realmSet$adhoc_enabled(adhoc_enabled);
    }

    @Override
    public String realmGet$adhoc_enabled() {
        return adhoc_enabled;
    }

    /**
     * The RealmList accessors use raw types, which is why the getters above cast before iterating.
     */
    @Override
    public RealmList realmGet$category_ids() {
        return category_ids;
    }

    @Override
    public RealmList realmGet$child_ids() {
        return child_ids;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$end_color() {
        return end_color;
    }

    @Override
    public double realmGet$fee() {
        return fee;
    }

    @Override
    public String realmGet$icon_url() {
        return icon_url;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public RealmList realmGet$parent_ids() {
        return parent_ids;
    }

    @Override
    public String realmGet$start_color() {
        return start_color;
    }

    /**
     * sublabel has no public setter; realmSet$sublabel is the only way here to fill it.
     */
    @Override
    public String realmGet$sublabel() {
        return sublabel;
    }

    @Override
    public void realmSet$adhoc_enabled(String adhoc_enabled) {
        this.adhoc_enabled = adhoc_enabled;
    }

    @Override
    public void realmSet$category_ids(RealmList category_ids) {
        this.category_ids = category_ids;
    }

    @Override
    public void realmSet$child_ids(RealmList child_ids) {
        this.child_ids = child_ids;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$end_color(String end_color) {
        this.end_color = end_color;
    }

    @Override
    public void realmSet$fee(double fee) {
        this.fee = fee;
    }

    @Override
    public void realmSet$icon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$parent_ids(RealmList parent_ids) {
        this.parent_ids = parent_ids;
    }

    @Override
    public void realmSet$start_color(String start_color) {
        this.start_color = start_color;
    }

    @Override
    public void realmSet$sublabel(String sublabel) {
        this.sublabel = sublabel;
    }
}
