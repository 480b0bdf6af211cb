/*
 * Declares Realm getter and setter pairs, one per stored field, for an object with label,
 * description, fee, colours, an ordering number, author text and a linked list of
 * CategoryItemModel entries.
 */
package io.realm;

import com.lorlador.lorlador.medical.db.CategoryItemModel;

public interface ExtPackageModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * ordering is an int while id is a long, so ordering is limited to the 32-bit range.
     */
    public int realmGet$ordering();
    public void realmSet$ordering(int value);
    public double realmGet$fee();
    public void realmSet$fee(double value);
    public String realmGet$start_color();
    public void realmSet$start_color(String value);
    public String realmGet$end_color();
    public void realmSet$end_color(String value);
    public RealmList<CategoryItemModel> realmGet$item_ids();
    public void realmSet$item_ids(RealmList<CategoryItemModel> value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$occupation();
    public void realmSet$occupation(String value);
    public String realmGet$quote();
    public void realmSet$quote(String value);
}
