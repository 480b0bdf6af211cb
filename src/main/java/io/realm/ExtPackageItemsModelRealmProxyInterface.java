/*
 * Declares the getter and setter pairs through which a Realm-managed object's stored fields are
 * read and written, one pair per field. Scalar fields use long, String and double. Three RealmList
 * fields link to other Realm objects.
 */
package io.realm;

import com.lorlador.lorlador.medical.db.CategoryModel;
import com.lorlador.lorlador.medical.db.IntegerItemModel;

public interface ExtPackageItemsModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$icon_url();
    public void realmSet$icon_url(String value);
    public String realmGet$start_color();
    public void realmSet$start_color(String value);
    public String realmGet$end_color();
    public void realmSet$end_color(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * adhoc_enabled is held as a String, not a boolean, so callers read and compare it as text.
     */
    public String realmGet$adhoc_enabled();
    public void realmSet$adhoc_enabled(String value);
    public double realmGet$fee();
    public void realmSet$fee(double value);
    /**
     * parent_ids and child_ids share the IntegerItemModel element type, so both lists hold the
     * same kind of linked object.
     */
    public RealmList<IntegerItemModel> realmGet$parent_ids();
    public void realmSet$parent_ids(RealmList<IntegerItemModel> value);
    public RealmList<IntegerItemModel> realmGet$child_ids();
    public void realmSet$child_ids(RealmList<IntegerItemModel> value);
    public RealmList<CategoryModel> realmGet$category_ids();
    public void realmSet$category_ids(RealmList<CategoryModel> value);
    public String realmGet$sublabel();
    public void realmSet$sublabel(String value);
}
