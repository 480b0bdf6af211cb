/*
 * Realm entity for a promo, keyed by its code, with a discount amount and percent, a start and end
 * date, and three plain string attributes. Each public getter and setter delegates to a realmGet$
 * or realmSet$ method of the generated proxy interface. On an unmanaged instance those methods
 * just read and write the fields, while Realm's managed proxy subclass overrides them to use the
 * database. The constructor gives every field a non-null default, and the empty code string
 * satisfies @Required.
 */
package com.lorlador.lorlador.account.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class PromoModel extends RealmObject implements com_lorlador_lorlador_account_db_PromoModelRealmProxyInterface {
    @PrimaryKey
    @Required
    private String code;

    private double discountAmount;
    private double discountPercent;
    private Date start;
    private Date end;
    private String name, type, usageTypeRaw;

    public PromoModel() {
        // On a managed proxy the setters below write through the object context, so the context is
        // injected first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setCode("");
        setDiscountAmount(0);
        setDiscountPercent(0);
        // Start and end both default to the moment of construction.
        setStart(new Date());
        setEnd(new Date());
        setName("");
        setType("");
        setUsageTypeRaw("");
    }
    /**
     * Reading through realmGet$ rather than the field lets a managed proxy's override supply the
     * stored value.
     */
    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public double getDiscountAmount() {
        return realmGet$discountAmount();
    }

    public void setDiscountAmount(double discountAmount) {
        realmSet$discountAmount(discountAmount);
    }

    public double getDiscountPercent() {
        return realmGet$discountPercent();
    }

    public void setDiscountPercent(double discountPercent) {
        realmSet$discountPercent(discountPercent);
    }

    public Date getStart() {
        return realmGet$start();
    }

    public void setStart(Date start) {
        realmSet$start(start);
    }

    public Date getEnd() {
        return realmGet$end();
    }

    public void setEnd(Date end) {
        realmSet$end(end);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getUsageTypeRaw() {
        return realmGet$usageTypeRaw();
    }

    public void setUsageTypeRaw(String usageTypeRaw) {
        realmSet$usageTypeRaw(usageTypeRaw);
    }

    /**
     * On an unmanaged object these accessors read and write the plain fields directly.
     */
    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public double realmGet$discountAmount() {
        return discountAmount;
    }

    @Override
    public double realmGet$discountPercent() {
        return discountPercent;
    }

    @Override
    public Date realmGet$end() {
        return end;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Date realmGet$start() {
        return start;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$usageTypeRaw() {
        return usageTypeRaw;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$discountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    @Override
    public void realmSet$discountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    @Override
    public void realmSet$end(Date end) {
        this.end = end;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$start(Date start) {
        this.start = start;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$usageTypeRaw(String usageTypeRaw) {
        this.usageTypeRaw = usageTypeRaw;
    }
}
