/*
 * Maps HistoryModel onto a Realm table of 35 columns keyed by appointmentId. The nested
 * column-info class resolves each property name to a native column key, and the proxy's
 * realmGet$/realmSet$ accessors read and write one bound Row through those keys. Static methods
 * bring data in: createOrUpdateUsingJsonObject and createUsingJsonStream parse JSON, copyOrUpdate,
 * copy and update turn plain objects into rows, and insert and insertOrUpdate write to the native
 * table directly. createDetachedCopy brings rows back out as unmanaged objects. A proxy
 * constructor only works if BaseRealm.objectContext was set just before `new`, so every creator
 * here sets that context first and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lorlador.lorlador.history.api.data.AdditionalData;
import com.lorlador.lorlador.history.db.HistoryAddOnModel;
import com.lorlador.lorlador.history.db.HistoryModel;
import com.lorlador.lorlador.history.db.HistoryPaymentModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed HistoryModel keeps no field values of its own. Every accessor goes through proxyState
 * to a single table row, so each scalar get re-reads the row and each set writes it. The three
 * link lists are the only state held in Java: their RealmList wrappers are built on first access
 * and kept. Apart from the constructor, no method here creates the binding. It comes from the
 * object context and is read in realm$injectObjectContext.
 */
public class com_lorlador_lorlador_history_db_HistoryModelRealmProxy extends HistoryModel
        implements RealmObjectProxy, com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface {

    /**
     * Holds one native column key per persisted property, looked up by name in the schema once, so
     * the accessors index the row by key and never search by name. The 35 key fields must stay in
     * step with the count passed to super, with the properties in createExpectedObjectSchemaInfo
     * and with the assignments in copy(ColumnInfo, ColumnInfo). A property added to one of these
     * and not the others is left without a resolved key or is not carried over when column info is
     * copied.
     */
    static final class HistoryModelColumnInfo extends ColumnInfo {
        /**
         * Keys for the scalar columns. Numeric columns are required and strings and dates are
         * nullable, as createExpectedObjectSchemaInfo declares, and that split decides whether an
         * accessor has a null branch.
         */
        long userIdColKey;
        long appointmentIdColKey;
        long providerIdColKey;
        long providerFirstNameColKey;
        long providerLastNameColKey;
        long amountColKey;
        long bookingFeeAmountColKey;
        long tipColKey;
        long totalAmountColKey;
        long totalChargedAmountColKey;
        long startDateColKey;
        long endDateColKey;
        long durationColKey;
        long extensionColKey;
        long ratingColKey;
        long statusColKey;
        long massageTypeColKey;
        long massageLabelColKey;
        long locationAddressColKey;
        long locationLabelColKey;
        long locationLatitudeColKey;
        long locationLongitudeColKey;
        /**
         * Key of the payments link-list column. Like serviceAddOnsColKey and additionalDataColKey,
         * it is read through getModelList, which returns an OsList of object keys, and never
         * through a scalar getter.
         */
        long paymentsColKey;
        long serviceAmountColKey;
        long extensionAmountColKey;
        long serviceIconUrlColKey;
        long serviceAddOnsColKey;
        long groupIdColKey;
        long sessionIndexColKey;
        long sessionTypeColKey;
        long profileNameColKey;
        long promoCodeColKey;
        long pricingRawColKey;
        long packagesRawColKey;
        long additionalDataColKey;

        /**
         * Resolves every key from the live HistoryModel object schema. Each addColumnDetails call
         * passes the Java field name and the stored column name, which are the same string for all
         * 35 properties, so the stored names equal the field names. The returned key is kept in
         * the matching field for the accessors.
         */
        HistoryModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 35 is the number of addColumnDetails calls that follow, and the same count appears
            // in the schema builder.
            super(35);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HistoryModel");
            this.userIdColKey = this.addColumnDetails("userId", "userId", objectSchemaInfo);
            this.appointmentIdColKey = this.addColumnDetails("appointmentId", "appointmentId", objectSchemaInfo);
            this.providerIdColKey = this.addColumnDetails("providerId", "providerId", objectSchemaInfo);
            this.providerFirstNameColKey = this.addColumnDetails("providerFirstName", "providerFirstName", objectSchemaInfo);
            this.providerLastNameColKey = this.addColumnDetails("providerLastName", "providerLastName", objectSchemaInfo);
            this.amountColKey = this.addColumnDetails("amount", "amount", objectSchemaInfo);
            this.bookingFeeAmountColKey = this.addColumnDetails("bookingFeeAmount", "bookingFeeAmount", objectSchemaInfo);
            this.tipColKey = this.addColumnDetails("tip", "tip", objectSchemaInfo);
            this.totalAmountColKey = this.addColumnDetails("totalAmount", "totalAmount", objectSchemaInfo);
            this.totalChargedAmountColKey = this.addColumnDetails("totalChargedAmount", "totalChargedAmount", objectSchemaInfo);
            this.startDateColKey = this.addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.endDateColKey = this.addColumnDetails("endDate", "endDate", objectSchemaInfo);
            this.durationColKey = this.addColumnDetails("duration", "duration", objectSchemaInfo);
            this.extensionColKey = this.addColumnDetails("extension", "extension", objectSchemaInfo);
            this.ratingColKey = this.addColumnDetails("rating", "rating", objectSchemaInfo);
            this.statusColKey = this.addColumnDetails("status", "status", objectSchemaInfo);
            this.massageTypeColKey = this.addColumnDetails("massageType", "massageType", objectSchemaInfo);
            this.massageLabelColKey = this.addColumnDetails("massageLabel", "massageLabel", objectSchemaInfo);
            this.locationAddressColKey = this.addColumnDetails("locationAddress", "locationAddress", objectSchemaInfo);
            this.locationLabelColKey = this.addColumnDetails("locationLabel", "locationLabel", objectSchemaInfo);
            this.locationLatitudeColKey = this.addColumnDetails("locationLatitude", "locationLatitude", objectSchemaInfo);
            this.locationLongitudeColKey = this.addColumnDetails("locationLongitude", "locationLongitude", objectSchemaInfo);
            this.paymentsColKey = this.addColumnDetails("payments", "payments", objectSchemaInfo);
            this.serviceAmountColKey = this.addColumnDetails("serviceAmount", "serviceAmount", objectSchemaInfo);
            this.extensionAmountColKey = this.addColumnDetails("extensionAmount", "extensionAmount", objectSchemaInfo);
            this.serviceIconUrlColKey = this.addColumnDetails("serviceIconUrl", "serviceIconUrl", objectSchemaInfo);
            this.serviceAddOnsColKey = this.addColumnDetails("serviceAddOns", "serviceAddOns", objectSchemaInfo);
            this.groupIdColKey = this.addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.sessionIndexColKey = this.addColumnDetails("sessionIndex", "sessionIndex", objectSchemaInfo);
            this.sessionTypeColKey = this.addColumnDetails("sessionType", "sessionType", objectSchemaInfo);
            this.profileNameColKey = this.addColumnDetails("profileName", "profileName", objectSchemaInfo);
            this.promoCodeColKey = this.addColumnDetails("promoCode", "promoCode", objectSchemaInfo);
            this.pricingRawColKey = this.addColumnDetails("pricingRaw", "pricingRaw", objectSchemaInfo);
            this.packagesRawColKey = this.addColumnDetails("packagesRaw", "packagesRaw", objectSchemaInfo);
            this.additionalDataColKey = this.addColumnDetails("additionalData", "additionalData", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base constructor receives the source and the
         * mutability flag, then copy(src, this) moves all 35 keys across, so the new instance
         * resolves the same columns as its source.
         */
        HistoryModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        /**
         * Returns a separate HistoryModelColumnInfo with the same keys. The mutable flag is passed
         * through unchanged to the base class.
         */
        protected final ColumnInfo copy(boolean mutable) {
            return new HistoryModelColumnInfo(this, mutable);
        }

        /**
         * Moves keys from one instance to another, field by field. Both arguments are cast to
         * HistoryModelColumnInfo, so passing column info of another model type fails with
         * ClassCastException before any key is copied.
         */
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            HistoryModelColumnInfo src = (HistoryModelColumnInfo)rawSrc;
            HistoryModelColumnInfo dst = (HistoryModelColumnInfo)rawDst;
            dst.userIdColKey = src.userIdColKey;
            dst.appointmentIdColKey = src.appointmentIdColKey;
            dst.providerIdColKey = src.providerIdColKey;
            dst.providerFirstNameColKey = src.providerFirstNameColKey;
            dst.providerLastNameColKey = src.providerLastNameColKey;
            dst.amountColKey = src.amountColKey;
            dst.bookingFeeAmountColKey = src.bookingFeeAmountColKey;
            dst.tipColKey = src.tipColKey;
            dst.totalAmountColKey = src.totalAmountColKey;
            dst.totalChargedAmountColKey = src.totalChargedAmountColKey;
            dst.startDateColKey = src.startDateColKey;
            dst.endDateColKey = src.endDateColKey;
            dst.durationColKey = src.durationColKey;
            dst.extensionColKey = src.extensionColKey;
            dst.ratingColKey = src.ratingColKey;
            dst.statusColKey = src.statusColKey;
            dst.massageTypeColKey = src.massageTypeColKey;
            dst.massageLabelColKey = src.massageLabelColKey;
            dst.locationAddressColKey = src.locationAddressColKey;
            dst.locationLabelColKey = src.locationLabelColKey;
            dst.locationLatitudeColKey = src.locationLatitudeColKey;
            dst.locationLongitudeColKey = src.locationLongitudeColKey;
            dst.paymentsColKey = src.paymentsColKey;
            dst.serviceAmountColKey = src.serviceAmountColKey;
            dst.extensionAmountColKey = src.extensionAmountColKey;
            dst.serviceIconUrlColKey = src.serviceIconUrlColKey;
            dst.serviceAddOnsColKey = src.serviceAddOnsColKey;
            dst.groupIdColKey = src.groupIdColKey;
            dst.sessionIndexColKey = src.sessionIndexColKey;
            dst.sessionTypeColKey = src.sessionTypeColKey;
            dst.profileNameColKey = src.profileNameColKey;
            dst.promoCodeColKey = src.promoCodeColKey;
            dst.pricingRawColKey = src.pricingRawColKey;
            dst.packagesRawColKey = src.packagesRawColKey;
            dst.additionalDataColKey = src.additionalDataColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initialises, through createExpectedObjectSchemaInfo, and handed
     * out unchanged by getExpectedObjectSchemaInfo, so every caller shares one description of the
     * table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext, from the object context. Every accessor reads
     * its column key from here, so injection has to happen before the first get or set.
     */
    private HistoryModelColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, Row, default-value flag and excluded-field list. It stays
     * null until realm$injectObjectContext runs, and the constructor already calls a method on it.
     */
    private ProxyState<HistoryModel> proxyState;
    /**
     * Lazily built wrappers over the three link-list columns, one per column. A wrapper is created
     * on the first realmGet$ call for its list and then reused, and nothing in this class resets
     * it, so it lasts as long as the proxy.
     */
    private RealmList<HistoryPaymentModel> paymentsRealmList;
    private RealmList<HistoryAddOnModel> serviceAddOnsRealmList;
    private RealmList<AdditionalData> additionalDataRealmList;

    /**
     * Marks construction as finished. From then on the setters skip the under-construction branch
     * and write straight to the row after a validity check. proxyState is assigned only in
     * realm$injectObjectContext, so that must run with the object context set before this body.
     * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject each set the context right
     * before calling new.
     */
    com_lorlador_lorlador_history_db_HistoryModelRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies the current object context into this proxy: Realm, Row, column info, default-value
     * flag and excluded fields. The null check makes it a one-time step: a second call leaves the
     * first binding in place, even if the context now points elsewhere or was cleared.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cast expects the context to carry HistoryModel column info. Every creator in this
        // class passes getColumnInfo(HistoryModel.class) or the columnInfo argument it was given.
        this.columnInfo = (HistoryModelColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<HistoryModel>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * checkIfValid comes before every read, so a closed Realm or a call from the wrong thread is
     * reported before the native row is touched. The value comes back as a long with no null
     * check, because the column is required.
     */
    public long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    /**
     * Setters take one of two paths. While the object is under construction the value is written
     * through the Table with true as the last argument, which marks it as a default value, and
     * only if the context accepted defaults; otherwise the call returns and the row keeps what it
     * already holds. After construction the value goes to the Row, after checkIfValid.
     */
    public void realmSet$userId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
        }
    }

    /**
     * Reads the primary-key column. Because appointmentId identifies the row, a proxy reached
     * through a lookup by appointmentId always returns the value it was found by.
     */
    public long realmGet$appointmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.appointmentIdColKey);
    }

    public void realmSet$appointmentId(long value) {
        // The primary key is only set while the object is under construction
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'appointmentId' cannot be changed after object was created.");
        }
    }

    /**
     * Required INTEGER column. Like userId, it is read without a null check.
     */
    public long realmGet$providerId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.providerIdColKey);
    }

    /**
     * The setter has no null branch because the parameter is a primitive long and the column is
     * required. Every string setter below adds a setNull path.
     */
    public void realmSet$providerId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.providerIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.providerIdColKey, value);
        }
    }

    /**
     * Returns null when this nullable STRING column holds null. The schema declares every string
     * column as not required.
     */
    public String realmGet$providerFirstName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.providerFirstNameColKey);
    }

    /**
     * Under construction and after it alike, a null value clears the column with setNull and is
     * never handed to setString. Under construction, the write still needs the default-value flag
     * from the context.
     */
    public void realmSet$providerFirstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.providerFirstNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.providerFirstNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.providerFirstNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.providerFirstNameColKey, value);
            }
        }
    }

    /**
     * Same nullable-string read as providerFirstName, on its own column. The two name parts are
     * stored and read independently, and no combined name is kept.
     */
    public String realmGet$providerLastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.providerLastNameColKey);
    }

    /**
     * Same write rules as providerFirstName. Setting one name part never touches the other.
     */
    public void realmSet$providerLastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.providerLastNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.providerLastNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.providerLastNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.providerLastNameColKey, value);
            }
        }
    }

    /**
     * Reads the raw double. The column is required, so there is no null state, and 0.0 is an
     * ordinary stored value.
     */
    public double realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.amountColKey);
    }

    /**
     * The value is stored exactly as given. No range or sign check is applied, so negative
     * numbers, NaN and infinities all pass through.
     */
    public void realmSet$amount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.amountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.amountColKey, value);
        }
    }

    /**
     * Separate column from amount. Nothing in this class derives one from the other.
     */
    public double realmGet$bookingFeeAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.bookingFeeAmountColKey);
    }

    /**
     * Same double write paths as amount, on the bookingFeeAmount column.
     */
    public void realmSet$bookingFeeAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.bookingFeeAmountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.bookingFeeAmountColKey, value);
        }
    }

    /**
     * Required double column with no range check on read or write.
     */
    public double realmGet$tip() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.tipColKey);
    }

    /**
     * Same two-path write as the other doubles. Under construction, the value is dropped unless
     * defaults are accepted.
     */
    public void realmSet$tip(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.tipColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.tipColKey, value);
        }
    }

    /**
     * totalAmount is stored, not computed here from amount, bookingFeeAmount and tip. Writers have
     * to keep these columns consistent themselves, and this getter returns whatever was last
     * written.
     */
    public double realmGet$totalAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.totalAmountColKey);
    }

    /**
     * Writes totalAmount independently. Changing amount or tip through this proxy leaves it
     * unchanged.
     */
    public void realmSet$totalAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalAmountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalAmountColKey, value);
        }
    }

    /**
     * Also a stored value, separate from totalAmount. The two may differ and nothing here compares
     * them.
     */
    public double realmGet$totalChargedAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.totalChargedAmountColKey);
    }

    /**
     * Same double write paths, on the totalChargedAmount column.
     */
    public void realmSet$totalChargedAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalChargedAmountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalChargedAmountColKey, value);
        }
    }

    /**
     * Checks isNull first and returns null for an empty DATE column instead of reading a
     * timestamp. Otherwise it returns the stored instant as a java.util.Date.
     */
    public Date realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startDateColKey);
    }

    /**
     * Null clears the column. A Date carries only an instant, so that instant is all that is
     * stored.
     */
    public void realmSet$startDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.startDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.startDateColKey, value);
            }
        }
    }

    /**
     * Same null-aware read as startDate. No order between startDate and endDate is enforced:
     * either may be null, and either may be the later one.
     */
    public Date realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endDateColKey);
    }

    /**
     * Writes endDate on its own. No check against startDate or duration is made.
     */
    public void realmSet$endDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.endDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.endDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.endDateColKey, value);
            }
        }
    }

    /**
     * Required double. Nothing here ties it to startDate and endDate, so it can disagree with
     * them.
     */
    public double realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.durationColKey);
    }

    /**
     * Same double write paths, on the duration column.
     */
    public void realmSet$duration(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.durationColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.durationColKey, value);
        }
    }

    /**
     * Required double read from its own column, separate from extensionAmount.
     */
    public double realmGet$extension() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.extensionColKey);
    }

    /**
     * Same double write paths, on the extension column.
     */
    public void realmSet$extension(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.extensionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.extensionColKey, value);
        }
    }

    /**
     * Stored as a plain double with no bounds. Because the column is required, an unrated row
     * cannot be told apart from one rated 0.0.
     */
    public double realmGet$rating() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.ratingColKey);
    }

    /**
     * No range check on the rating written, whether under construction or afterwards.
     */
    public void realmSet$rating(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.ratingColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.ratingColKey, value);
        }
    }

    /**
     * Free text. No set of allowed values is checked on read or write.
     */
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Same nullable-string write paths. A null status clears the column.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
            }
        }
    }

    /**
     * Nullable string, kept apart from massageLabel.
     */
    public String realmGet$massageType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.massageTypeColKey);
    }

    /**
     * Same nullable-string write paths, on the massageType column.
     */
    public void realmSet$massageType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.massageTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.massageTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.massageTypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.massageTypeColKey, value);
            }
        }
    }

    /**
     * Nullable string read from its own column.
     */
    public String realmGet$massageLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.massageLabelColKey);
    }

    /**
     * Same nullable-string write paths, on the massageLabel column.
     */
    public void realmSet$massageLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.massageLabelColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.massageLabelColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.massageLabelColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.massageLabelColKey, value);
            }
        }
    }

    /**
     * Stored as one text value. No structure or validation is applied here.
     */
    public String realmGet$locationAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationAddressColKey);
    }

    /**
     * Same nullable-string write paths, on the locationAddress column.
     */
    public void realmSet$locationAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationAddressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.locationAddressColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.locationAddressColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.locationAddressColKey, value);
            }
        }
    }

    /**
     * Nullable string, separate from locationAddress.
     */
    public String realmGet$locationLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationLabelColKey);
    }

    /**
     * Same nullable-string write paths, on the locationLabel column.
     */
    public void realmSet$locationLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationLabelColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.locationLabelColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.locationLabelColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.locationLabelColKey, value);
            }
        }
    }

    /**
     * Required double. A missing location reads as a number like any other, because there is no
     * null state.
     */
    public double realmGet$locationLatitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.locationLatitudeColKey);
    }

    /**
     * No range check: a latitude outside -90 to 90 is stored as given.
     */
    public void realmSet$locationLatitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.locationLatitudeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.locationLatitudeColKey, value);
        }
    }

    /**
     * Required double. Nothing here keeps it paired with locationLatitude.
     */
    public double realmGet$locationLongitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.locationLongitudeColKey);
    }

    /**
     * No range check: a longitude outside -180 to 180 is stored as given.
     */
    public void realmSet$locationLongitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.locationLongitudeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.locationLongitudeColKey, value);
        }
    }

    /**
     * The first call wraps the row's link list in a RealmList and caches it. Later calls return
     * that same wrapper, which works over the live OsList, so additions and removals made through
     * it go to the row.
     */
    public RealmList<HistoryPaymentModel> realmGet$payments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (paymentsRealmList != null) {
            return paymentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymentsColKey);
            paymentsRealmList = new RealmList<HistoryPaymentModel>(HistoryPaymentModel.class, osList, proxyState.getRealm$realm());
            return paymentsRealmList;
        }
    }

    public void realmSet$payments(RealmList<HistoryPaymentModel> value) {
        // Under construction, the setter returns early if defaults are not accepted, or if
        // "payments" is among the excluded fields. createOrUpdateUsingJsonObject excludes it when
        // the JSON has a payments key, so its own loop fills the list afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("payments")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // After this loop every non-null element is managed. Unmanaged items are replaced
                // by the result of copyToRealm, while managed and null items are kept, so the
                // key-reading loop below can cast each element to RealmObjectProxy. Only the
                // construction path performs this conversion.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<HistoryPaymentModel> original = value;
                value = new RealmList<HistoryPaymentModel>();
                for (HistoryPaymentModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached after construction, and during construction whenever the checks above did not
        // return. Both cases sync the row's list the same way.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymentsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the row holds [A, B] and value is [B, A]. The sizes match, so setRow(0, B)
            // and then setRow(1, A) replace the entries in place, and the list is never emptied
            // along the way.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HistoryPaymentModel linkedObject = value.get(i);
                // Each element goes through checkValidObject before its object key is read. After
                // construction, elements must already be managed objects, because the cast to
                // RealmObjectProxy happens right after.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or value is null, so the row's list is emptied first. Null leaves it
            // empty. Otherwise, for example three items over a stored list of two, removeAll runs
            // and then addRow is called three times, in the order of value.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HistoryPaymentModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Required double, separate from amount and extensionAmount.
     */
    public double realmGet$serviceAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.serviceAmountColKey);
    }

    /**
     * Same double write paths, on the serviceAmount column.
     */
    public void realmSet$serviceAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.serviceAmountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.serviceAmountColKey, value);
        }
    }

    /**
     * Required double, separate from the extension column.
     */
    public double realmGet$extensionAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.extensionAmountColKey);
    }

    /**
     * Same double write paths, on the extensionAmount column.
     */
    public void realmSet$extensionAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.extensionAmountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.extensionAmountColKey, value);
        }
    }

    /**
     * Stored as text. No URL format is checked here.
     */
    public String realmGet$serviceIconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serviceIconUrlColKey);
    }

    /**
     * Same nullable-string write paths, on the serviceIconUrl column.
     */
    public void realmSet$serviceIconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serviceIconUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.serviceIconUrlColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.serviceIconUrlColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.serviceIconUrlColKey, value);
            }
        }
    }

    /**
     * Same lazy, cached wrapper as payments, over the serviceAddOns link list of HistoryAddOnModel
     * rows.
     */
    public RealmList<HistoryAddOnModel> realmGet$serviceAddOns() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (serviceAddOnsRealmList != null) {
            return serviceAddOnsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.serviceAddOnsColKey);
            serviceAddOnsRealmList = new RealmList<HistoryAddOnModel>(HistoryAddOnModel.class, osList, proxyState.getRealm$realm());
            return serviceAddOnsRealmList;
        }
    }

    /**
     * Same rules as realmSet$payments. Under construction it returns early when defaults are not
     * accepted or "serviceAddOns" is excluded, and it converts unmanaged items. It then overwrites
     * in place when the sizes match, and clears and appends otherwise.
     */
    public void realmSet$serviceAddOns(RealmList<HistoryAddOnModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("serviceAddOns")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<HistoryAddOnModel> original = value;
                value = new RealmList<HistoryAddOnModel>();
                for (HistoryAddOnModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.serviceAddOnsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            // Edge case: an empty value over an empty stored list counts as equal sizes, so the
            // loop runs zero times and removeAll is never called.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HistoryAddOnModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value empties the stored list and then returns, so setting null and setting
            // an empty list leave the row in the same state.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HistoryAddOnModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Required long column. It is read as is, with no link to other rows checked.
     */
    public long realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.groupIdColKey);
    }

    /**
     * Same two-path long write as userId and providerId.
     */
    public void realmSet$groupId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.groupIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.groupIdColKey, value);
        }
    }

    /**
     * The column stores a long and this getter casts it to int, which keeps only the low 32 bits.
     * A stored 4294967301 (2^32 + 5) would read as 5. Values written through the int setter always
     * fit, so they read back unchanged.
     */
    public int realmGet$sessionIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sessionIndexColKey);
    }

    /**
     * The int widens to long for storage, so every value written here reads back exactly through
     * the getter.
     */
    public void realmSet$sessionIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sessionIndexColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.sessionIndexColKey, value);
        }
    }

    /**
     * Nullable free text, with no set of allowed values checked.
     */
    public String realmGet$sessionType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sessionTypeColKey);
    }

    /**
     * Same nullable-string write paths, on the sessionType column.
     */
    public void realmSet$sessionType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sessionTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sessionTypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sessionTypeColKey, value);
            }
        }
    }

    /**
     * Nullable string read from its own column.
     */
    public String realmGet$profileName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profileNameColKey);
    }

    /**
     * Same nullable-string write paths, on the profileName column.
     */
    public void realmSet$profileName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profileNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.profileNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.profileNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.profileNameColKey, value);
            }
        }
    }

    /**
     * Nullable string. It is stored as given and never checked here.
     */
    public String realmGet$promoCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.promoCodeColKey);
    }

    /**
     * Same nullable-string write paths, on the promoCode column.
     */
    public void realmSet$promoCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.promoCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.promoCodeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.promoCodeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.promoCodeColKey, value);
            }
        }
    }

    /**
     * Kept as one raw string. Nothing in this class parses it.
     */
    public String realmGet$pricingRaw() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pricingRawColKey);
    }

    /**
     * Same nullable-string write paths, on the pricingRaw column.
     */
    public void realmSet$pricingRaw(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pricingRawColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pricingRawColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pricingRawColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.pricingRawColKey, value);
            }
        }
    }

    /**
     * Raw string, also never parsed in this class.
     */
    public String realmGet$packagesRaw() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.packagesRawColKey);
    }

    /**
     * Same nullable-string write paths, on the packagesRaw column.
     */
    public void realmSet$packagesRaw(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.packagesRawColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.packagesRawColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.packagesRawColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.packagesRawColKey, value);
            }
        }
    }

    /**
     * Same lazy, cached wrapper as the other two lists, over the additionalData link list of
     * AdditionalData rows.
     */
    public RealmList<AdditionalData> realmGet$additionalData() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (additionalDataRealmList != null) {
            return additionalDataRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.additionalDataColKey);
            additionalDataRealmList = new RealmList<AdditionalData>(AdditionalData.class, osList, proxyState.getRealm$realm());
            return additionalDataRealmList;
        }
    }

    /**
     * Same rules as the other list setters, with "additionalData" as the name checked against the
     * excluded fields.
     */
    public void realmSet$additionalData(RealmList<AdditionalData> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("additionalData")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AdditionalData> original = value;
                value = new RealmList<AdditionalData>();
                for (AdditionalData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.additionalDataColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: each position is overwritten with the key of the element at the same
            // index, so the stored order ends up matching value.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AdditionalData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null check, so passing null empties the stored list rather
            // than leaving it as it was.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AdditionalData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this proxy expects: class name HistoryModel, not embedded, 35
        // persisted properties and 0 computed ones. In each addPersistedProperty the first boolean
        // marks the primary key, the second an index and the third a required column.
        // appointmentId is the only primary key, no column is indexed, and only INTEGER and DOUBLE
        // columns are required, so strings and dates may hold null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "HistoryModel", false, 35, 0);
        builder.addPersistedProperty("", "userId", RealmFieldType.INTEGER, false, false, true);
        // The only property with the primary-key flag set. appointmentId is what every upsert and
        // duplicate check in this class searches by.
        builder.addPersistedProperty("", "appointmentId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "providerId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "providerFirstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "providerLastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "amount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "bookingFeeAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "tip", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "totalAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "totalChargedAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "startDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "endDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "duration", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "extension", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "rating", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "massageType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "massageLabel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "locationAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "locationLabel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "locationLatitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "locationLongitude", RealmFieldType.DOUBLE, false, false, true);
        // List links name their target class. payments, serviceAddOns and additionalData are the
        // only properties that point at other tables, and they carry no required or index flags.
        builder.addPersistedLinkProperty("", "payments", RealmFieldType.LIST, "HistoryPaymentModel");
        builder.addPersistedProperty("", "serviceAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "extensionAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "serviceIconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "serviceAddOns", RealmFieldType.LIST, "HistoryAddOnModel");
        builder.addPersistedProperty("", "groupId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "sessionIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "sessionType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "profileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "promoCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pricingRaw", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "packagesRaw", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "additionalData", RealmFieldType.LIST, "AdditionalData");
        return builder.build();
    }

    /**
     * Returns the description built at class initialisation. No new builder is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves keys against the schema that was actually opened, not against the expected
     * description above, so the keys match the stored table.
     */
    public static HistoryModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HistoryModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // The table's class name. The same string is used in the schema builder, the object-schema
        // lookup, toString and ClassNameHelper, so all of them have to change together.
        return "HistoryModel";
    }

    public static HistoryModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 matches the three list properties that can be added to it below.
        final List<String> excludeFields = new ArrayList<String>(3);
        HistoryModel obj = null;
        // With update true the method first looks for an existing row, and only makes a new one if
        // none is found. With update false it goes straight to creation.
        if (update) {
            Table table = realm.getTable(HistoryModel.class);
            long pkColumnKey = ((HistoryModelColumnInfo) realm.getSchema().getColumnInfo(HistoryModel.class)).appointmentIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null appointmentId leaves rowIndex at NO_MATCH, so the lookup is skipped and
            // the creation branch below runs.
            if (!json.isNull("appointmentId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("appointmentId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for the time the constructor needs to bind to the found
                // row. finally clears it even if construction throws, so no later construction
                // picks up this row by mistake.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false means default values are refused, so the existing row's fields are not
                    // overwritten while the proxy is being constructed.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(HistoryModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_lorlador_lorlador_history_db_HistoryModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Naming the list keys as excluded stops the list setters from writing those lists
            // while the new row is constructed. The JSON loops further down fill them afterwards.
            if (json.has("payments")) {
                excludeFields.add("payments");
            }
            if (json.has("serviceAddOns")) {
                excludeFields.add("serviceAddOns");
            }
            if (json.has("additionalData")) {
                excludeFields.add("additionalData");
            }
            // Creating a row needs the appointmentId key. If it is missing, an exception is
            // thrown. If it is present, its value (or null) goes to createObjectInternal as the
            // primary key.
            if (json.has("appointmentId")) {
                if (json.isNull("appointmentId")) {
                    obj = (io.realm.com_lorlador_lorlador_history_db_HistoryModelRealmProxy) realm.createObjectInternal(HistoryModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_lorlador_lorlador_history_db_HistoryModelRealmProxy) realm.createObjectInternal(HistoryModel.class, json.getLong("appointmentId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'appointmentId'.");
            }
        }
        // From here obj is always a proxy, either over the found row or over the newly created
        // one, so every setter below writes to the row.
        final com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface objProxy = (com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) obj;
        // Example: {"userId": 7} stores 7, {"userId": null} throws because the column is required,
        // and no userId key leaves the row's current value. Every required numeric key below
        // follows this pattern.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                // JSONObject.getLong converts a numeric string too. A value that cannot be read as
                // a long throws JSONException, so the fields set before that point stay written.
                objProxy.realmSet$userId((long) json.getLong("userId"));
            }
        }
        if (json.has("providerId")) {
            if (json.isNull("providerId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'providerId' to null.");
            } else {
                objProxy.realmSet$providerId((long) json.getLong("providerId"));
            }
        }
        // For nullable strings, JSON null is stored as null. getString stores a non-string JSON
        // value, such as a number, in its text form.
        if (json.has("providerFirstName")) {
            if (json.isNull("providerFirstName")) {
                objProxy.realmSet$providerFirstName(null);
            } else {
                objProxy.realmSet$providerFirstName((String) json.getString("providerFirstName"));
            }
        }
        if (json.has("providerLastName")) {
            if (json.isNull("providerLastName")) {
                objProxy.realmSet$providerLastName(null);
            } else {
                objProxy.realmSet$providerLastName((String) json.getString("providerLastName"));
            }
        }
        // Amounts are read with getDouble. A JSON integer such as 12 is stored as 12.0.
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                objProxy.realmSet$amount((double) json.getDouble("amount"));
            }
        }
        if (json.has("bookingFeeAmount")) {
            if (json.isNull("bookingFeeAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bookingFeeAmount' to null.");
            } else {
                objProxy.realmSet$bookingFeeAmount((double) json.getDouble("bookingFeeAmount"));
            }
        }
        if (json.has("tip")) {
            if (json.isNull("tip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tip' to null.");
            } else {
                objProxy.realmSet$tip((double) json.getDouble("tip"));
            }
        }
        if (json.has("totalAmount")) {
            if (json.isNull("totalAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalAmount' to null.");
            } else {
                objProxy.realmSet$totalAmount((double) json.getDouble("totalAmount"));
            }
        }
        if (json.has("totalChargedAmount")) {
            if (json.isNull("totalChargedAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalChargedAmount' to null.");
            } else {
                objProxy.realmSet$totalChargedAmount((double) json.getDouble("totalChargedAmount"));
            }
        }
        // Two encodings are accepted. A string is parsed by JsonUtils.stringToDate. Anything else
        // is read with getLong as milliseconds since the epoch, so 1000 becomes one second after
        // it.
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                objProxy.realmSet$startDate(null);
            } else {
                Object timestamp = json.get("startDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$startDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$startDate(new Date(json.getLong("startDate")));
                }
            }
        }
        // Same two encodings as startDate. The two dates are read independently, and neither is
        // checked against the other.
        if (json.has("endDate")) {
            if (json.isNull("endDate")) {
                objProxy.realmSet$endDate(null);
            } else {
                Object timestamp = json.get("endDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$endDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$endDate(new Date(json.getLong("endDate")));
                }
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                objProxy.realmSet$duration((double) json.getDouble("duration"));
            }
        }
        if (json.has("extension")) {
            if (json.isNull("extension")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extension' to null.");
            } else {
                objProxy.realmSet$extension((double) json.getDouble("extension"));
            }
        }
        if (json.has("rating")) {
            if (json.isNull("rating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rating' to null.");
            } else {
                objProxy.realmSet$rating((double) json.getDouble("rating"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("massageType")) {
            if (json.isNull("massageType")) {
                objProxy.realmSet$massageType(null);
            } else {
                objProxy.realmSet$massageType((String) json.getString("massageType"));
            }
        }
        if (json.has("massageLabel")) {
            if (json.isNull("massageLabel")) {
                objProxy.realmSet$massageLabel(null);
            } else {
                objProxy.realmSet$massageLabel((String) json.getString("massageLabel"));
            }
        }
        if (json.has("locationAddress")) {
            if (json.isNull("locationAddress")) {
                objProxy.realmSet$locationAddress(null);
            } else {
                objProxy.realmSet$locationAddress((String) json.getString("locationAddress"));
            }
        }
        if (json.has("locationLabel")) {
            if (json.isNull("locationLabel")) {
                objProxy.realmSet$locationLabel(null);
            } else {
                objProxy.realmSet$locationLabel((String) json.getString("locationLabel"));
            }
        }
        // Coordinates are stored exactly as the JSON gives them, with no range check.
        if (json.has("locationLatitude")) {
            if (json.isNull("locationLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationLatitude' to null.");
            } else {
                objProxy.realmSet$locationLatitude((double) json.getDouble("locationLatitude"));
            }
        }
        if (json.has("locationLongitude")) {
            if (json.isNull("locationLongitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationLongitude' to null.");
            } else {
                objProxy.realmSet$locationLongitude((double) json.getDouble("locationLongitude"));
            }
        }
        // The managed list is cleared and rebuilt in JSON array order, so entries missing from the
        // array drop out of the list. Each element is created or updated by the
        // HistoryPaymentModel proxy with the same update flag.
        if (json.has("payments")) {
            if (json.isNull("payments")) {
                // JSON null goes through realmSet$payments(null), which empties the stored list.
                objProxy.realmSet$payments(null);
            } else {
                objProxy.realmGet$payments().clear();
                JSONArray array = json.getJSONArray("payments");
                for (int i = 0; i < array.length(); i++) {
                    HistoryPaymentModel item = com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$payments().add(item);
                }
            }
        }
        if (json.has("serviceAmount")) {
            if (json.isNull("serviceAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serviceAmount' to null.");
            } else {
                objProxy.realmSet$serviceAmount((double) json.getDouble("serviceAmount"));
            }
        }
        if (json.has("extensionAmount")) {
            if (json.isNull("extensionAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extensionAmount' to null.");
            } else {
                objProxy.realmSet$extensionAmount((double) json.getDouble("extensionAmount"));
            }
        }
        if (json.has("serviceIconUrl")) {
            if (json.isNull("serviceIconUrl")) {
                objProxy.realmSet$serviceIconUrl(null);
            } else {
                objProxy.realmSet$serviceIconUrl((String) json.getString("serviceIconUrl"));
            }
        }
        // Same clear-and-rebuild as payments. Each element goes through the HistoryAddOnModel
        // proxy with the same update flag.
        if (json.has("serviceAddOns")) {
            if (json.isNull("serviceAddOns")) {
                objProxy.realmSet$serviceAddOns(null);
            } else {
                objProxy.realmGet$serviceAddOns().clear();
                JSONArray array = json.getJSONArray("serviceAddOns");
                for (int i = 0; i < array.length(); i++) {
                    HistoryAddOnModel item = com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$serviceAddOns().add(item);
                }
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
            } else {
                objProxy.realmSet$groupId((long) json.getLong("groupId"));
            }
        }
        if (json.has("sessionIndex")) {
            if (json.isNull("sessionIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sessionIndex' to null.");
            } else {
                // getInt takes the integer part of a fractional JSON number, so 2.9 is stored as
                // 2. The stream parser instead rejects such a value.
                objProxy.realmSet$sessionIndex((int) json.getInt("sessionIndex"));
            }
        }
        if (json.has("sessionType")) {
            if (json.isNull("sessionType")) {
                objProxy.realmSet$sessionType(null);
            } else {
                objProxy.realmSet$sessionType((String) json.getString("sessionType"));
            }
        }
        if (json.has("profileName")) {
            if (json.isNull("profileName")) {
                objProxy.realmSet$profileName(null);
            } else {
                objProxy.realmSet$profileName((String) json.getString("profileName"));
            }
        }
        if (json.has("promoCode")) {
            if (json.isNull("promoCode")) {
                objProxy.realmSet$promoCode(null);
            } else {
                objProxy.realmSet$promoCode((String) json.getString("promoCode"));
            }
        }
        if (json.has("pricingRaw")) {
            if (json.isNull("pricingRaw")) {
                objProxy.realmSet$pricingRaw(null);
            } else {
                objProxy.realmSet$pricingRaw((String) json.getString("pricingRaw"));
            }
        }
        if (json.has("packagesRaw")) {
            if (json.isNull("packagesRaw")) {
                objProxy.realmSet$packagesRaw(null);
            } else {
                objProxy.realmSet$packagesRaw((String) json.getString("packagesRaw"));
            }
        }
        // Same clear-and-rebuild again, with elements handled by the AdditionalData proxy. An
        // empty JSON array leaves the list empty.
        if (json.has("additionalData")) {
            if (json.isNull("additionalData")) {
                objProxy.realmSet$additionalData(null);
            } else {
                objProxy.realmGet$additionalData().clear();
                JSONArray array = json.getJSONArray("additionalData");
                for (int i = 0; i < array.length(); i++) {
                    AdditionalData item = com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$additionalData().add(item);
                }
            }
        }
        // Returns the managed proxy. Its list wrappers, if used above, are already cached on it.
        return obj;
    }

    @SuppressWarnings("cast")
    public static HistoryModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Unmanaged object: the setters called below are HistoryModel's own, not this proxy's row
        // writers, so nothing reaches the Realm until the final copy.
        HistoryModel obj = new HistoryModel();
        final com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface objProxy = (com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasAppointmentId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                // The null token is consumed with skipValue before the throw, so the reader has
                // moved past the offending value when the caller sees the exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    // JsonReader.nextLong parses a number or a numeric string. A value with a
                    // fraction, or one outside long range, throws NumberFormatException.
                    objProxy.realmSet$userId((long) reader.nextLong());
                }
            } else if (name.equals("appointmentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appointmentId' to null.");
                } else {
                    objProxy.realmSet$appointmentId((long) reader.nextLong());
                }
                // Set only after a non-null value was read, because the null branch has already
                // thrown.
                hasAppointmentId = true;
            } else if (name.equals("providerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'providerId' to null.");
                } else {
                    objProxy.realmSet$providerId((long) reader.nextLong());
                }
            } else if (name.equals("providerFirstName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$providerFirstName(null);
                } else {
                    objProxy.realmSet$providerFirstName((String) reader.nextString());
                }
            } else if (name.equals("providerLastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$providerLastName(null);
                } else {
                    objProxy.realmSet$providerLastName((String) reader.nextString());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                } else {
                    // nextDouble also accepts a quoted numeric string, so "12.5" and 12.5 store
                    // the same amount.
                    objProxy.realmSet$amount((double) reader.nextDouble());
                }
            } else if (name.equals("bookingFeeAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bookingFeeAmount' to null.");
                } else {
                    objProxy.realmSet$bookingFeeAmount((double) reader.nextDouble());
                }
            } else if (name.equals("tip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tip' to null.");
                } else {
                    objProxy.realmSet$tip((double) reader.nextDouble());
                }
            } else if (name.equals("totalAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalAmount' to null.");
                } else {
                    objProxy.realmSet$totalAmount((double) reader.nextDouble());
                }
            } else if (name.equals("totalChargedAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalChargedAmount' to null.");
                } else {
                    objProxy.realmSet$totalChargedAmount((double) reader.nextDouble());
                }
            } else if (name.equals("startDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric timestamp of -1 or less is read but not stored, so the field keeps
                    // its earlier value. 0 and any positive number become new Date(millis).
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$startDate(new Date(timestamp));
                    }
                } else {
                    // Any token other than NULL or NUMBER is read with nextString and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$startDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("endDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as startDate: a negative numeric endDate leaves the field unset.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$endDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$endDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("duration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                } else {
                    objProxy.realmSet$duration((double) reader.nextDouble());
                }
            } else if (name.equals("extension")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'extension' to null.");
                } else {
                    objProxy.realmSet$extension((double) reader.nextDouble());
                }
            } else if (name.equals("rating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rating' to null.");
                } else {
                    objProxy.realmSet$rating((double) reader.nextDouble());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                } else {
                    objProxy.realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("massageType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$massageType(null);
                } else {
                    objProxy.realmSet$massageType((String) reader.nextString());
                }
            } else if (name.equals("massageLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$massageLabel(null);
                } else {
                    objProxy.realmSet$massageLabel((String) reader.nextString());
                }
            } else if (name.equals("locationAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locationAddress(null);
                } else {
                    objProxy.realmSet$locationAddress((String) reader.nextString());
                }
            } else if (name.equals("locationLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locationLabel(null);
                } else {
                    objProxy.realmSet$locationLabel((String) reader.nextString());
                }
            } else if (name.equals("locationLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locationLatitude' to null.");
                } else {
                    objProxy.realmSet$locationLatitude((double) reader.nextDouble());
                }
            } else if (name.equals("locationLongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locationLongitude' to null.");
                } else {
                    objProxy.realmSet$locationLongitude((double) reader.nextDouble());
                }
            } else if (name.equals("payments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$payments(null);
                } else {
                    // A fresh unmanaged list is installed first so the loop can append through the
                    // getter. Each element is read by the HistoryPaymentModel proxy's own stream
                    // parser, which leaves the reader after that element.
                    objProxy.realmSet$payments(new RealmList<HistoryPaymentModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        HistoryPaymentModel item = com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$payments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("serviceAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serviceAmount' to null.");
                } else {
                    objProxy.realmSet$serviceAmount((double) reader.nextDouble());
                }
            } else if (name.equals("extensionAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'extensionAmount' to null.");
                } else {
                    objProxy.realmSet$extensionAmount((double) reader.nextDouble());
                }
            } else if (name.equals("serviceIconUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serviceIconUrl(null);
                } else {
                    objProxy.realmSet$serviceIconUrl((String) reader.nextString());
                }
            } else if (name.equals("serviceAddOns")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serviceAddOns(null);
                } else {
                    // Same pattern for add-ons: install an empty list, then read elements until
                    // hasNext is false, then endArray.
                    objProxy.realmSet$serviceAddOns(new RealmList<HistoryAddOnModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        HistoryAddOnModel item = com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$serviceAddOns().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("groupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
                } else {
                    objProxy.realmSet$groupId((long) reader.nextLong());
                }
            } else if (name.equals("sessionIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sessionIndex' to null.");
                } else {
                    // nextInt rejects a value that is not exactly an int. 2.5, or a number beyond
                    // int range, throws NumberFormatException.
                    objProxy.realmSet$sessionIndex((int) reader.nextInt());
                }
            } else if (name.equals("sessionType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sessionType(null);
                } else {
                    objProxy.realmSet$sessionType((String) reader.nextString());
                }
            } else if (name.equals("profileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profileName(null);
                } else {
                    objProxy.realmSet$profileName((String) reader.nextString());
                }
            } else if (name.equals("promoCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$promoCode(null);
                } else {
                    objProxy.realmSet$promoCode((String) reader.nextString());
                }
            } else if (name.equals("pricingRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pricingRaw(null);
                } else {
                    objProxy.realmSet$pricingRaw((String) reader.nextString());
                }
            } else if (name.equals("packagesRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$packagesRaw(null);
                } else {
                    objProxy.realmSet$packagesRaw((String) reader.nextString());
                }
            } else if (name.equals("additionalData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$additionalData(null);
                } else {
                    // Same array handling for additionalData, with elements parsed by the
                    // AdditionalData proxy.
                    objProxy.realmSet$additionalData(new RealmList<AdditionalData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AdditionalData item = com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$additionalData().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array under them.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported after the entire object was
        // consumed.
        if (!hasAppointmentId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'appointmentId'.");
        }
        // copyToRealmOrUpdate stores the unmanaged object and its lists and returns the managed
        // result, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Makes a proxy over an existing row. Defaults are refused (false) and no fields are excluded,
     * so construction leaves the row untouched. The context is cleared right afterwards so the
     * next proxy built from it does not bind to this row.
     */
    static com_lorlador_lorlador_history_db_HistoryModelRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Bind the new proxy to the given row through the shared object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(HistoryModel.class), false, Collections.<String> emptyList());
        io.realm.com_lorlador_lorlador_history_db_HistoryModelRealmProxy obj = new io.realm.com_lorlador_lorlador_history_db_HistoryModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any HistoryModel into a managed one in realm. A live proxy from another thread is
     * rejected, and one already in the same Realm file is returned as is. Objects already handled
     * in this operation come from the cache. With update true, an existing row with the same
     * appointmentId is updated through update(). In every other case copy() creates a new row.
     */
    public static HistoryModel copyOrUpdate(Realm realm, HistoryModelColumnInfo columnInfo, HistoryModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies and plain unmanaged objects skip this block and are copied, even when the
        // data came from this same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Comparing thread ids keeps a live object from another thread out of this Realm. The
            // path comparison below only runs after this check passes.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results for the whole operation, so an object
        // reached twice through different lists is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HistoryModel) cachedRealmObject;
        }

        HistoryModel realmObject = null;
        boolean canUpdate = update;
        // Example: update is true and appointmentId 42 is already stored, so a proxy over that row
        // is made, cached, and filled by update(). If 42 is absent, canUpdate becomes false and
        // copy() creates the row.
        if (canUpdate) {
            Table table = realm.getTable(HistoryModel.class);
            long pkColumnKey = columnInfo.appointmentIdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$appointmentId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Defaults are refused so the existing row is not rewritten during
                    // construction; update() writes the fields afterwards.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_lorlador_lorlador_history_db_HistoryModelRealmProxy();
                    // Cached before update() runs, so nested lists that point back to this object
                    // resolve to the same managed row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static HistoryModel copy(Realm realm, HistoryModelColumnInfo columnInfo, HistoryModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached result means this object was already copied in this operation. Returning it
        // keeps shared and cyclic references pointing at a single row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HistoryModel) cachedRealmObject;
        }

        com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface realmObjectSource = (com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) newObject;

        Table table = realm.getTable(HistoryModel.class);
        // The builder collects the scalar values so they are written together when createNewObject
        // runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        // appointmentId goes into the builder with the other scalars, so the row is created with
        // its primary key set.
        builder.addInteger(columnInfo.appointmentIdColKey, realmObjectSource.realmGet$appointmentId());
        builder.addInteger(columnInfo.providerIdColKey, realmObjectSource.realmGet$providerId());
        builder.addString(columnInfo.providerFirstNameColKey, realmObjectSource.realmGet$providerFirstName());
        builder.addString(columnInfo.providerLastNameColKey, realmObjectSource.realmGet$providerLastName());
        builder.addDouble(columnInfo.amountColKey, realmObjectSource.realmGet$amount());
        builder.addDouble(columnInfo.bookingFeeAmountColKey, realmObjectSource.realmGet$bookingFeeAmount());
        builder.addDouble(columnInfo.tipColKey, realmObjectSource.realmGet$tip());
        builder.addDouble(columnInfo.totalAmountColKey, realmObjectSource.realmGet$totalAmount());
        builder.addDouble(columnInfo.totalChargedAmountColKey, realmObjectSource.realmGet$totalChargedAmount());
        builder.addDate(columnInfo.startDateColKey, realmObjectSource.realmGet$startDate());
        builder.addDate(columnInfo.endDateColKey, realmObjectSource.realmGet$endDate());
        builder.addDouble(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addDouble(columnInfo.extensionColKey, realmObjectSource.realmGet$extension());
        builder.addDouble(columnInfo.ratingColKey, realmObjectSource.realmGet$rating());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.massageTypeColKey, realmObjectSource.realmGet$massageType());
        builder.addString(columnInfo.massageLabelColKey, realmObjectSource.realmGet$massageLabel());
        builder.addString(columnInfo.locationAddressColKey, realmObjectSource.realmGet$locationAddress());
        builder.addString(columnInfo.locationLabelColKey, realmObjectSource.realmGet$locationLabel());
        builder.addDouble(columnInfo.locationLatitudeColKey, realmObjectSource.realmGet$locationLatitude());
        builder.addDouble(columnInfo.locationLongitudeColKey, realmObjectSource.realmGet$locationLongitude());
        builder.addDouble(columnInfo.serviceAmountColKey, realmObjectSource.realmGet$serviceAmount());
        builder.addDouble(columnInfo.extensionAmountColKey, realmObjectSource.realmGet$extensionAmount());
        builder.addString(columnInfo.serviceIconUrlColKey, realmObjectSource.realmGet$serviceIconUrl());
        builder.addInteger(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
        builder.addInteger(columnInfo.sessionIndexColKey, realmObjectSource.realmGet$sessionIndex());
        builder.addString(columnInfo.sessionTypeColKey, realmObjectSource.realmGet$sessionType());
        builder.addString(columnInfo.profileNameColKey, realmObjectSource.realmGet$profileName());
        builder.addString(columnInfo.promoCodeColKey, realmObjectSource.realmGet$promoCode());
        builder.addString(columnInfo.pricingRawColKey, realmObjectSource.realmGet$pricingRaw());
        builder.addString(columnInfo.packagesRawColKey, realmObjectSource.realmGet$packagesRaw());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy over the new row is made through newProxyInstance, which refuses defaults, so
        // construction leaves the values just written untouched.
        io.realm.com_lorlador_lorlador_history_db_HistoryModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<HistoryPaymentModel> paymentsList = realmObjectSource.realmGet$payments();
        // A null source list leaves the new row's list as it was created. A non-null one is
        // cleared and then filled in source order.
        if (paymentsList != null) {
            RealmList<HistoryPaymentModel> paymentsRealmList = realmObjectCopy.realmGet$payments();
            paymentsRealmList.clear();
            for (int i = 0; i < paymentsList.size(); i++) {
                HistoryPaymentModel paymentsItem = paymentsList.get(i);
                // Each item is looked up in the cache first. The same payment appearing twice, or
                // already copied earlier in this operation, links to one managed row instead of
                // being copied again.
                HistoryPaymentModel cachepayments = (HistoryPaymentModel) cache.get(paymentsItem);
                if (cachepayments != null) {
                    paymentsRealmList.add(cachepayments);
                } else {
                    // Items not in the cache go through the HistoryPaymentModel proxy's
                    // copyOrUpdate with the same update flag and ImportFlag set as the parent.
                    paymentsRealmList.add(com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.HistoryPaymentModelColumnInfo) realm.getSchema().getColumnInfo(HistoryPaymentModel.class), paymentsItem, update, cache, flags));
                }
            }
        }

        RealmList<HistoryAddOnModel> serviceAddOnsList = realmObjectSource.realmGet$serviceAddOns();
        if (serviceAddOnsList != null) {
            RealmList<HistoryAddOnModel> serviceAddOnsRealmList = realmObjectCopy.realmGet$serviceAddOns();
            serviceAddOnsRealmList.clear();
            for (int i = 0; i < serviceAddOnsList.size(); i++) {
                HistoryAddOnModel serviceAddOnsItem = serviceAddOnsList.get(i);
                HistoryAddOnModel cacheserviceAddOns = (HistoryAddOnModel) cache.get(serviceAddOnsItem);
                if (cacheserviceAddOns != null) {
                    serviceAddOnsRealmList.add(cacheserviceAddOns);
                } else {
                    // Same resolution for add-ons: take the cached row if there is one, otherwise
                    // copyOrUpdate through the HistoryAddOnModel proxy.
                    serviceAddOnsRealmList.add(com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.HistoryAddOnModelColumnInfo) realm.getSchema().getColumnInfo(HistoryAddOnModel.class), serviceAddOnsItem, update, cache, flags));
                }
            }
        }

        RealmList<AdditionalData> additionalDataList = realmObjectSource.realmGet$additionalData();
        if (additionalDataList != null) {
            RealmList<AdditionalData> additionalDataRealmList = realmObjectCopy.realmGet$additionalData();
            additionalDataRealmList.clear();
            for (int i = 0; i < additionalDataList.size(); i++) {
                AdditionalData additionalDataItem = additionalDataList.get(i);
                AdditionalData cacheadditionalData = (AdditionalData) cache.get(additionalDataItem);
                if (cacheadditionalData != null) {
                    additionalDataRealmList.add(cacheadditionalData);
                } else {
                    // Same resolution for additionalData, through the AdditionalData proxy.
                    additionalDataRealmList.add(com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.AdditionalDataColumnInfo) realm.getSchema().getColumnInfo(AdditionalData.class), additionalDataItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy over the new row, with all three lists already linked.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table without building managed proxies, and returns
     * its object key. An object already managed by this Realm file returns its key with nothing
     * written. Otherwise a new row is created for its appointmentId. If that key is already
     * stored, throwDuplicatePrimaryKeyException is called, so this method never updates.
     */
    public static long insert(Realm realm, HistoryModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(HistoryModel.class);
        long tableNativePtr = table.getNativePtr();
        HistoryModelColumnInfo columnInfo = (HistoryModelColumnInfo) realm.getSchema().getColumnInfo(HistoryModel.class);
        long pkColumnKey = columnInfo.appointmentIdColKey;
        long rowIndex = Table.NO_MATCH;
        // The boxed appointmentId, used both to create the row and in the duplicate-key message.
        Object primaryKeyValue = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$appointmentId();
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface)object).realmGet$appointmentId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so later cache lookups in the same operation
        // reuse this key instead of inserting the object again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.providerIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerId(), false);
        String realmGet$providerFirstName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerFirstName();
        // A null string is not written at all, so the new row keeps whatever the column held on
        // creation. insertOrUpdate writes null explicitly instead, because it may be overwriting
        // an existing row.
        if (realmGet$providerFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerFirstNameColKey, rowIndex, realmGet$providerFirstName, false);
        }
        String realmGet$providerLastName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerLastName();
        if (realmGet$providerLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerLastNameColKey, rowIndex, realmGet$providerLastName, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$amount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.bookingFeeAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$bookingFeeAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.tipColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$tip(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$totalAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalChargedAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$totalChargedAmount(), false);
        java.util.Date realmGet$startDate = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            // Dates are written as millisecond timestamps through getTime. A null date is skipped,
            // just like a null string.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
        }
        java.util.Date realmGet$endDate = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateColKey, rowIndex, realmGet$endDate.getTime(), false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$duration(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.extensionColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$extension(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$rating(), false);
        String realmGet$status = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$massageType = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$massageType();
        if (realmGet$massageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.massageTypeColKey, rowIndex, realmGet$massageType, false);
        }
        String realmGet$massageLabel = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$massageLabel();
        if (realmGet$massageLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.massageLabelColKey, rowIndex, realmGet$massageLabel, false);
        }
        String realmGet$locationAddress = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationAddress();
        if (realmGet$locationAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationAddressColKey, rowIndex, realmGet$locationAddress, false);
        }
        String realmGet$locationLabel = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLabel();
        if (realmGet$locationLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationLabelColKey, rowIndex, realmGet$locationLabel, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationLatitudeColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationLongitudeColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLongitude(), false);
        RealmList<HistoryPaymentModel> realmGet$payments = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$payments();
        if (realmGet$payments != null) {
            // A newly created row's list is only appended to. There is no size-matching step like
            // the one in insertOrUpdate.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentsColKey);
            for (HistoryPaymentModel realmListItem : realmGet$payments) {
                // An item already inserted in this operation, such as one payment shared by two
                // histories, reuses its key instead of being inserted a second time.
                Long cacheItemIndexpayments = cache.get(realmListItem);
                if (cacheItemIndexpayments == null) {
                    cacheItemIndexpayments = com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insert(realm, realmListItem, cache);
                }
                osList.addRow(cacheItemIndexpayments);
            }
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.serviceAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.extensionAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$extensionAmount(), false);
        String realmGet$serviceIconUrl = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceIconUrl();
        if (realmGet$serviceIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceIconUrlColKey, rowIndex, realmGet$serviceIconUrl, false);
        }
        RealmList<HistoryAddOnModel> realmGet$serviceAddOns = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceAddOns();
        if (realmGet$serviceAddOns != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.serviceAddOnsColKey);
            for (HistoryAddOnModel realmListItem : realmGet$serviceAddOns) {
                Long cacheItemIndexserviceAddOns = cache.get(realmListItem);
                if (cacheItemIndexserviceAddOns == null) {
                    cacheItemIndexserviceAddOns = com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insert(realm, realmListItem, cache);
                }
                osList.addRow(cacheItemIndexserviceAddOns);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$groupId(), false);
        // The int sessionIndex widens to long for nativeSetLong, with no loss.
        Table.nativeSetLong(tableNativePtr, columnInfo.sessionIndexColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$sessionIndex(), false);
        String realmGet$sessionType = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$sessionType();
        if (realmGet$sessionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionTypeColKey, rowIndex, realmGet$sessionType, false);
        }
        String realmGet$profileName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$profileName();
        if (realmGet$profileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileNameColKey, rowIndex, realmGet$profileName, false);
        }
        String realmGet$promoCode = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$promoCode();
        if (realmGet$promoCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoCodeColKey, rowIndex, realmGet$promoCode, false);
        }
        String realmGet$pricingRaw = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$pricingRaw();
        if (realmGet$pricingRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pricingRawColKey, rowIndex, realmGet$pricingRaw, false);
        }
        String realmGet$packagesRaw = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$packagesRaw();
        if (realmGet$packagesRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packagesRawColKey, rowIndex, realmGet$packagesRaw, false);
        }
        RealmList<AdditionalData> realmGet$additionalData = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$additionalData();
        if (realmGet$additionalData != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.additionalDataColKey);
            for (AdditionalData realmListItem : realmGet$additionalData) {
                Long cacheItemIndexadditionalData = cache.get(realmListItem);
                if (cacheItemIndexadditionalData == null) {
                    cacheItemIndexadditionalData = com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insert(realm, realmListItem, cache);
                }
                osList.addRow(cacheItemIndexadditionalData);
            }
        }
        // Returns the key of the new row, the same value that was put in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, column info and key column are looked up once for all
     * objects. Objects already in the cache are skipped, so an object listed twice is written
     * once, and managed objects of this Realm only have their key cached. Every other object goes
     * through the same steps as the single insert, including the duplicate-key failure.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HistoryModel.class);
        long tableNativePtr = table.getNativePtr();
        HistoryModelColumnInfo columnInfo = (HistoryModelColumnInfo) realm.getSchema().getColumnInfo(HistoryModel.class);
        long pkColumnKey = columnInfo.appointmentIdColKey;
        HistoryModel object = null;
        while (objects.hasNext()) {
            // Each element is cast to HistoryModel. An element of another model type fails with
            // ClassCastException at this point.
            object = (HistoryModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // continue moves to the next object without writing, because the row
                        // already exists in this file.
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$appointmentId();
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface)object).realmGet$appointmentId());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Also called when appointmentId matches a row written earlier in this same
                    // batch by a different object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after the row exists and before its fields and lists are written,
                // following the same order as the single insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.providerIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerId(), false);
                String realmGet$providerFirstName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerFirstName();
                if (realmGet$providerFirstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.providerFirstNameColKey, rowIndex, realmGet$providerFirstName, false);
                }
                String realmGet$providerLastName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerLastName();
                if (realmGet$providerLastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.providerLastNameColKey, rowIndex, realmGet$providerLastName, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$amount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.bookingFeeAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$bookingFeeAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.tipColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$tip(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$totalAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalChargedAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$totalChargedAmount(), false);
                java.util.Date realmGet$startDate = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
                }
                java.util.Date realmGet$endDate = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$endDate();
                if (realmGet$endDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateColKey, rowIndex, realmGet$endDate.getTime(), false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$duration(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.extensionColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$extension(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$rating(), false);
                String realmGet$status = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                }
                String realmGet$massageType = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$massageType();
                if (realmGet$massageType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.massageTypeColKey, rowIndex, realmGet$massageType, false);
                }
                String realmGet$massageLabel = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$massageLabel();
                if (realmGet$massageLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.massageLabelColKey, rowIndex, realmGet$massageLabel, false);
                }
                String realmGet$locationAddress = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationAddress();
                if (realmGet$locationAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationAddressColKey, rowIndex, realmGet$locationAddress, false);
                }
                String realmGet$locationLabel = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLabel();
                if (realmGet$locationLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationLabelColKey, rowIndex, realmGet$locationLabel, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.locationLatitudeColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.locationLongitudeColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLongitude(), false);
                RealmList<HistoryPaymentModel> realmGet$payments = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$payments();
                if (realmGet$payments != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentsColKey);
                    for (HistoryPaymentModel realmListItem : realmGet$payments) {
                        Long cacheItemIndexpayments = cache.get(realmListItem);
                        if (cacheItemIndexpayments == null) {
                            cacheItemIndexpayments = com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insert(realm, realmListItem, cache);
                        }
                        osList.addRow(cacheItemIndexpayments);
                    }
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.serviceAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.extensionAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$extensionAmount(), false);
                String realmGet$serviceIconUrl = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceIconUrl();
                if (realmGet$serviceIconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceIconUrlColKey, rowIndex, realmGet$serviceIconUrl, false);
                }
                RealmList<HistoryAddOnModel> realmGet$serviceAddOns = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceAddOns();
                if (realmGet$serviceAddOns != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.serviceAddOnsColKey);
                    for (HistoryAddOnModel realmListItem : realmGet$serviceAddOns) {
                        Long cacheItemIndexserviceAddOns = cache.get(realmListItem);
                        if (cacheItemIndexserviceAddOns == null) {
                            cacheItemIndexserviceAddOns = com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insert(realm, realmListItem, cache);
                        }
                        osList.addRow(cacheItemIndexserviceAddOns);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$groupId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sessionIndexColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$sessionIndex(), false);
                String realmGet$sessionType = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$sessionType();
                if (realmGet$sessionType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionTypeColKey, rowIndex, realmGet$sessionType, false);
                }
                String realmGet$profileName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$profileName();
                if (realmGet$profileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileNameColKey, rowIndex, realmGet$profileName, false);
                }
                String realmGet$promoCode = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$promoCode();
                if (realmGet$promoCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promoCodeColKey, rowIndex, realmGet$promoCode, false);
                }
                String realmGet$pricingRaw = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$pricingRaw();
                if (realmGet$pricingRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pricingRawColKey, rowIndex, realmGet$pricingRaw, false);
                }
                String realmGet$packagesRaw = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$packagesRaw();
                if (realmGet$packagesRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packagesRawColKey, rowIndex, realmGet$packagesRaw, false);
                }
                RealmList<AdditionalData> realmGet$additionalData = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$additionalData();
                if (realmGet$additionalData != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.additionalDataColKey);
                    for (AdditionalData realmListItem : realmGet$additionalData) {
                        Long cacheItemIndexadditionalData = cache.get(realmListItem);
                        if (cacheItemIndexadditionalData == null) {
                            cacheItemIndexadditionalData = com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insert(realm, realmListItem, cache);
                        }
                        osList.addRow(cacheItemIndexadditionalData);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing key does not make it fail: the row with the same appointmentId
     * is reused and every column is overwritten, nulls included. Each list is made to equal the
     * object's list, with items upserted through their own proxies. A managed object of this Realm
     * file returns its key without any write.
     */
    public static long insertOrUpdate(Realm realm, HistoryModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(HistoryModel.class);
        long tableNativePtr = table.getNativePtr();
        HistoryModelColumnInfo columnInfo = (HistoryModelColumnInfo) realm.getSchema().getColumnInfo(HistoryModel.class);
        long pkColumnKey = columnInfo.appointmentIdColKey;
        Object primaryKeyValue = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$appointmentId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface)object).realmGet$appointmentId());
        }
        // No match means a new row is created with the key. A match means rowIndex is that row,
        // and every write below overwrites it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$appointmentId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.providerIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerId(), false);
        String realmGet$providerFirstName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerFirstName();
        if (realmGet$providerFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerFirstNameColKey, rowIndex, realmGet$providerFirstName, false);
        } else {
            // Null is written explicitly so that a value left in the existing row is cleared
            // rather than kept.
            Table.nativeSetNull(tableNativePtr, columnInfo.providerFirstNameColKey, rowIndex, false);
        }
        String realmGet$providerLastName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerLastName();
        if (realmGet$providerLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerLastNameColKey, rowIndex, realmGet$providerLastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.providerLastNameColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$amount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.bookingFeeAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$bookingFeeAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.tipColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$tip(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$totalAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalChargedAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$totalChargedAmount(), false);
        java.util.Date realmGet$startDate = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
        } else {
            // An absent date also clears the stored one, so after the call the row mirrors the
            // object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$endDate = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateColKey, rowIndex, realmGet$endDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$duration(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.extensionColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$extension(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$rating(), false);
        String realmGet$status = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$massageType = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$massageType();
        if (realmGet$massageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.massageTypeColKey, rowIndex, realmGet$massageType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.massageTypeColKey, rowIndex, false);
        }
        String realmGet$massageLabel = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$massageLabel();
        if (realmGet$massageLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.massageLabelColKey, rowIndex, realmGet$massageLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.massageLabelColKey, rowIndex, false);
        }
        String realmGet$locationAddress = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationAddress();
        if (realmGet$locationAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationAddressColKey, rowIndex, realmGet$locationAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationAddressColKey, rowIndex, false);
        }
        String realmGet$locationLabel = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLabel();
        if (realmGet$locationLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationLabelColKey, rowIndex, realmGet$locationLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationLabelColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationLatitudeColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationLongitudeColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLongitude(), false);
        // Example: the stored list has 2 entries and the object's list has 2, so each index is
        // overwritten with setRow. If the object's list has 3, or is null, the stored list is
        // emptied first and, when not null, refilled with three addRow calls.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentsColKey);
        RealmList<HistoryPaymentModel> realmGet$payments = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$payments();
        if (realmGet$payments != null && realmGet$payments.size() == osList.size()) {
            int objectCount = realmGet$payments.size();
            for (int i = 0; i < objectCount; i++) {
                HistoryPaymentModel realmListItem = realmGet$payments.get(i);
                Long cacheItemIndexpayments = cache.get(realmListItem);
                if (cacheItemIndexpayments == null) {
                    // Items are upserted rather than inserted, so a payment whose own key already
                    // exists is updated, not rejected, and its key is linked.
                    cacheItemIndexpayments = com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                }
                osList.setRow(i, cacheItemIndexpayments);
            }
        } else {
            osList.removeAll();
            if (realmGet$payments != null) {
                for (HistoryPaymentModel realmListItem : realmGet$payments) {
                    Long cacheItemIndexpayments = cache.get(realmListItem);
                    if (cacheItemIndexpayments == null) {
                        cacheItemIndexpayments = com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                    }
                    osList.addRow(cacheItemIndexpayments);
                }
            }
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.serviceAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.extensionAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$extensionAmount(), false);
        String realmGet$serviceIconUrl = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceIconUrl();
        if (realmGet$serviceIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceIconUrlColKey, rowIndex, realmGet$serviceIconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serviceIconUrlColKey, rowIndex, false);
        }
        // The serviceAddOns list gets its own OsList and the same sync rule: overwrite by index on
        // equal sizes, clear and append otherwise.
        OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.serviceAddOnsColKey);
        RealmList<HistoryAddOnModel> realmGet$serviceAddOns = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceAddOns();
        if (realmGet$serviceAddOns != null && realmGet$serviceAddOns.size() == osList1.size()) {
            int objectCount = realmGet$serviceAddOns.size();
            for (int i = 0; i < objectCount; i++) {
                HistoryAddOnModel realmListItem = realmGet$serviceAddOns.get(i);
                Long cacheItemIndexserviceAddOns = cache.get(realmListItem);
                if (cacheItemIndexserviceAddOns == null) {
                    cacheItemIndexserviceAddOns = com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                }
                osList1.setRow(i, cacheItemIndexserviceAddOns);
            }
        } else {
            osList1.removeAll();
            if (realmGet$serviceAddOns != null) {
                for (HistoryAddOnModel realmListItem : realmGet$serviceAddOns) {
                    Long cacheItemIndexserviceAddOns = cache.get(realmListItem);
                    if (cacheItemIndexserviceAddOns == null) {
                        cacheItemIndexserviceAddOns = com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                    }
                    osList1.addRow(cacheItemIndexserviceAddOns);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$groupId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sessionIndexColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$sessionIndex(), false);
        String realmGet$sessionType = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$sessionType();
        if (realmGet$sessionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionTypeColKey, rowIndex, realmGet$sessionType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionTypeColKey, rowIndex, false);
        }
        String realmGet$profileName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$profileName();
        if (realmGet$profileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileNameColKey, rowIndex, realmGet$profileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileNameColKey, rowIndex, false);
        }
        String realmGet$promoCode = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$promoCode();
        if (realmGet$promoCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoCodeColKey, rowIndex, realmGet$promoCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promoCodeColKey, rowIndex, false);
        }
        String realmGet$pricingRaw = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$pricingRaw();
        if (realmGet$pricingRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pricingRawColKey, rowIndex, realmGet$pricingRaw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pricingRawColKey, rowIndex, false);
        }
        String realmGet$packagesRaw = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$packagesRaw();
        if (realmGet$packagesRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packagesRawColKey, rowIndex, realmGet$packagesRaw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packagesRawColKey, rowIndex, false);
        }
        // The additionalData list is synced the same way, through the AdditionalData proxy's
        // insertOrUpdate.
        OsList osList2 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.additionalDataColKey);
        RealmList<AdditionalData> realmGet$additionalData = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$additionalData();
        if (realmGet$additionalData != null && realmGet$additionalData.size() == osList2.size()) {
            int objectCount = realmGet$additionalData.size();
            for (int i = 0; i < objectCount; i++) {
                AdditionalData realmListItem = realmGet$additionalData.get(i);
                Long cacheItemIndexadditionalData = cache.get(realmListItem);
                if (cacheItemIndexadditionalData == null) {
                    cacheItemIndexadditionalData = com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                }
                osList2.setRow(i, cacheItemIndexadditionalData);
            }
        } else {
            osList2.removeAll();
            if (realmGet$additionalData != null) {
                for (AdditionalData realmListItem : realmGet$additionalData) {
                    Long cacheItemIndexadditionalData = cache.get(realmListItem);
                    if (cacheItemIndexadditionalData == null) {
                        cacheItemIndexadditionalData = com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                    }
                    osList2.addRow(cacheItemIndexadditionalData);
                }
            }
        }
        // Returns the key of the row that was written, whether newly created or reused.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects already in the cache are skipped, and managed ones of
     * this Realm only record their key. All others are upserted by appointmentId, with every
     * column and list rewritten as in the single method. Two different objects with the same
     * appointmentId in one batch write to the same row, so the later object's values are the ones
     * that remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HistoryModel.class);
        long tableNativePtr = table.getNativePtr();
        HistoryModelColumnInfo columnInfo = (HistoryModelColumnInfo) realm.getSchema().getColumnInfo(HistoryModel.class);
        long pkColumnKey = columnInfo.appointmentIdColKey;
        HistoryModel object = null;
        while (objects.hasNext()) {
            object = (HistoryModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$appointmentId();
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface)object).realmGet$appointmentId());
                // The lookup runs for every object, so a key created earlier in this batch is
                // found here and reused rather than duplicated.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.providerIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerId(), false);
                String realmGet$providerFirstName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerFirstName();
                if (realmGet$providerFirstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.providerFirstNameColKey, rowIndex, realmGet$providerFirstName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.providerFirstNameColKey, rowIndex, false);
                }
                String realmGet$providerLastName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$providerLastName();
                if (realmGet$providerLastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.providerLastNameColKey, rowIndex, realmGet$providerLastName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.providerLastNameColKey, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$amount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.bookingFeeAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$bookingFeeAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.tipColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$tip(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$totalAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalChargedAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$totalChargedAmount(), false);
                java.util.Date realmGet$startDate = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startDateColKey, rowIndex, false);
                }
                java.util.Date realmGet$endDate = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$endDate();
                if (realmGet$endDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateColKey, rowIndex, realmGet$endDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endDateColKey, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$duration(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.extensionColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$extension(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$rating(), false);
                String realmGet$status = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
                }
                String realmGet$massageType = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$massageType();
                if (realmGet$massageType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.massageTypeColKey, rowIndex, realmGet$massageType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.massageTypeColKey, rowIndex, false);
                }
                String realmGet$massageLabel = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$massageLabel();
                if (realmGet$massageLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.massageLabelColKey, rowIndex, realmGet$massageLabel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.massageLabelColKey, rowIndex, false);
                }
                String realmGet$locationAddress = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationAddress();
                if (realmGet$locationAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationAddressColKey, rowIndex, realmGet$locationAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationAddressColKey, rowIndex, false);
                }
                String realmGet$locationLabel = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLabel();
                if (realmGet$locationLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationLabelColKey, rowIndex, realmGet$locationLabel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationLabelColKey, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.locationLatitudeColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.locationLongitudeColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$locationLongitude(), false);
                // Same list sync as the single upsert, reading the current OsList size of this row
                // to choose between setRow and clear-and-append.
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentsColKey);
                RealmList<HistoryPaymentModel> realmGet$payments = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$payments();
                if (realmGet$payments != null && realmGet$payments.size() == osList.size()) {
                    int objectCount = realmGet$payments.size();
                    for (int i = 0; i < objectCount; i++) {
                        HistoryPaymentModel realmListItem = realmGet$payments.get(i);
                        Long cacheItemIndexpayments = cache.get(realmListItem);
                        if (cacheItemIndexpayments == null) {
                            cacheItemIndexpayments = com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                        }
                        osList.setRow(i, cacheItemIndexpayments);
                    }
                } else {
                    osList.removeAll();
                    if (realmGet$payments != null) {
                        for (HistoryPaymentModel realmListItem : realmGet$payments) {
                            Long cacheItemIndexpayments = cache.get(realmListItem);
                            if (cacheItemIndexpayments == null) {
                                cacheItemIndexpayments = com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                            }
                            osList.addRow(cacheItemIndexpayments);
                        }
                    }
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.serviceAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.extensionAmountColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$extensionAmount(), false);
                String realmGet$serviceIconUrl = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceIconUrl();
                if (realmGet$serviceIconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceIconUrlColKey, rowIndex, realmGet$serviceIconUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serviceIconUrlColKey, rowIndex, false);
                }
                OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.serviceAddOnsColKey);
                RealmList<HistoryAddOnModel> realmGet$serviceAddOns = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$serviceAddOns();
                if (realmGet$serviceAddOns != null && realmGet$serviceAddOns.size() == osList1.size()) {
                    int objectCount = realmGet$serviceAddOns.size();
                    for (int i = 0; i < objectCount; i++) {
                        HistoryAddOnModel realmListItem = realmGet$serviceAddOns.get(i);
                        Long cacheItemIndexserviceAddOns = cache.get(realmListItem);
                        if (cacheItemIndexserviceAddOns == null) {
                            cacheItemIndexserviceAddOns = com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                        }
                        osList1.setRow(i, cacheItemIndexserviceAddOns);
                    }
                } else {
                    osList1.removeAll();
                    if (realmGet$serviceAddOns != null) {
                        for (HistoryAddOnModel realmListItem : realmGet$serviceAddOns) {
                            Long cacheItemIndexserviceAddOns = cache.get(realmListItem);
                            if (cacheItemIndexserviceAddOns == null) {
                                cacheItemIndexserviceAddOns = com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                            }
                            osList1.addRow(cacheItemIndexserviceAddOns);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$groupId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sessionIndexColKey, rowIndex, ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$sessionIndex(), false);
                String realmGet$sessionType = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$sessionType();
                if (realmGet$sessionType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionTypeColKey, rowIndex, realmGet$sessionType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sessionTypeColKey, rowIndex, false);
                }
                String realmGet$profileName = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$profileName();
                if (realmGet$profileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileNameColKey, rowIndex, realmGet$profileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileNameColKey, rowIndex, false);
                }
                String realmGet$promoCode = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$promoCode();
                if (realmGet$promoCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promoCodeColKey, rowIndex, realmGet$promoCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.promoCodeColKey, rowIndex, false);
                }
                String realmGet$pricingRaw = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$pricingRaw();
                if (realmGet$pricingRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pricingRawColKey, rowIndex, realmGet$pricingRaw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pricingRawColKey, rowIndex, false);
                }
                String realmGet$packagesRaw = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$packagesRaw();
                if (realmGet$packagesRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packagesRawColKey, rowIndex, realmGet$packagesRaw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.packagesRawColKey, rowIndex, false);
                }
                OsList osList2 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.additionalDataColKey);
                RealmList<AdditionalData> realmGet$additionalData = ((com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) object).realmGet$additionalData();
                if (realmGet$additionalData != null && realmGet$additionalData.size() == osList2.size()) {
                    int objectCount = realmGet$additionalData.size();
                    for (int i = 0; i < objectCount; i++) {
                        AdditionalData realmListItem = realmGet$additionalData.get(i);
                        Long cacheItemIndexadditionalData = cache.get(realmListItem);
                        if (cacheItemIndexadditionalData == null) {
                            cacheItemIndexadditionalData = com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                        }
                        osList2.setRow(i, cacheItemIndexadditionalData);
                    }
                } else {
                    osList2.removeAll();
                    if (realmGet$additionalData != null) {
                        for (AdditionalData realmListItem : realmGet$additionalData) {
                            Long cacheItemIndexadditionalData = cache.get(realmListItem);
                            if (cacheItemIndexadditionalData == null) {
                                cacheItemIndexadditionalData = com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                            }
                            osList2.addRow(cacheItemIndexadditionalData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed HistoryModel, following list links down to maxDepth.
     * It returns null for a null object, or when currentDepth exceeds maxDepth. At currentDepth
     * equal to maxDepth the scalar fields are copied but all three lists are set to null. Below
     * that depth each list is rebuilt from detached copies of its items at currentDepth + 1.
     */
    public static HistoryModel createDetachedCopy(HistoryModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HistoryModel unmanagedObject;
        // An object already copied at the same or a shallower depth is returned as is. If it was
        // first copied deeper, for example at depth 2 with maxDepth 2 so its lists were null, and
        // now appears at depth 1, its copy is reused but filled again so its lists reach one level
        // further, and minDepth becomes 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (HistoryModel) cachedObject.object;
            }
            unmanagedObject = (HistoryModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new unmanaged HistoryModel is created and cached with its depth before any list is
            // walked, so a cycle back to this object returns this same copy instead of recursing
            // forever.
            unmanagedObject = new HistoryModel();
            // Put object in cache before recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface unmanagedCopy = (com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) unmanagedObject;
        final com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface realmSource = (com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of all fields - including directly referenced fields
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        // On the unmanaged copy these are HistoryModel's own setters, so assigning appointmentId
        // is allowed here, unlike on a managed proxy.
        unmanagedCopy.realmSet$appointmentId(realmSource.realmGet$appointmentId());
        unmanagedCopy.realmSet$providerId(realmSource.realmGet$providerId());
        unmanagedCopy.realmSet$providerFirstName(realmSource.realmGet$providerFirstName());
        unmanagedCopy.realmSet$providerLastName(realmSource.realmGet$providerLastName());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$bookingFeeAmount(realmSource.realmGet$bookingFeeAmount());
        unmanagedCopy.realmSet$tip(realmSource.realmGet$tip());
        unmanagedCopy.realmSet$totalAmount(realmSource.realmGet$totalAmount());
        unmanagedCopy.realmSet$totalChargedAmount(realmSource.realmGet$totalChargedAmount());
        unmanagedCopy.realmSet$startDate(realmSource.realmGet$startDate());
        unmanagedCopy.realmSet$endDate(realmSource.realmGet$endDate());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$extension(realmSource.realmGet$extension());
        unmanagedCopy.realmSet$rating(realmSource.realmGet$rating());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$massageType(realmSource.realmGet$massageType());
        unmanagedCopy.realmSet$massageLabel(realmSource.realmGet$massageLabel());
        unmanagedCopy.realmSet$locationAddress(realmSource.realmGet$locationAddress());
        unmanagedCopy.realmSet$locationLabel(realmSource.realmGet$locationLabel());
        unmanagedCopy.realmSet$locationLatitude(realmSource.realmGet$locationLatitude());
        unmanagedCopy.realmSet$locationLongitude(realmSource.realmGet$locationLongitude());

        // Deep copy of payments
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, which marks
            // that the link was not followed.
            unmanagedCopy.realmSet$payments(null);
        } else {
            RealmList<HistoryPaymentModel> managedpaymentsList = realmSource.realmGet$payments();
            RealmList<HistoryPaymentModel> unmanagedpaymentsList = new RealmList<HistoryPaymentModel>();
            // The unmanaged list is attached before it is filled, so a nested copy that reaches
            // this object through the cache already sees the list.
            unmanagedCopy.realmSet$payments(unmanagedpaymentsList);
            // Example: with maxDepth 1, starting at depth 0, payments items are copied at depth 1
            // by the HistoryPaymentModel proxy. This object's own scalar fields are copied in full
            // either way.
            int nextDepth = currentDepth + 1;
            int size = managedpaymentsList.size();
            for (int i = 0; i < size; i++) {
                HistoryPaymentModel item = com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.createDetachedCopy(managedpaymentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpaymentsList.add(item);
            }
        }
        unmanagedCopy.realmSet$serviceAmount(realmSource.realmGet$serviceAmount());
        unmanagedCopy.realmSet$extensionAmount(realmSource.realmGet$extensionAmount());
        unmanagedCopy.realmSet$serviceIconUrl(realmSource.realmGet$serviceIconUrl());

        // Deep copy of serviceAddOns
        if (currentDepth == maxDepth) {
            // Same depth rule for serviceAddOns: null at the limit, rebuilt item by item below it.
            unmanagedCopy.realmSet$serviceAddOns(null);
        } else {
            RealmList<HistoryAddOnModel> managedserviceAddOnsList = realmSource.realmGet$serviceAddOns();
            RealmList<HistoryAddOnModel> unmanagedserviceAddOnsList = new RealmList<HistoryAddOnModel>();
            unmanagedCopy.realmSet$serviceAddOns(unmanagedserviceAddOnsList);
            int nextDepth = currentDepth + 1;
            int size = managedserviceAddOnsList.size();
            for (int i = 0; i < size; i++) {
                HistoryAddOnModel item = com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.createDetachedCopy(managedserviceAddOnsList.get(i), nextDepth, maxDepth, cache);
                unmanagedserviceAddOnsList.add(item);
            }
        }
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$sessionIndex(realmSource.realmGet$sessionIndex());
        unmanagedCopy.realmSet$sessionType(realmSource.realmGet$sessionType());
        unmanagedCopy.realmSet$profileName(realmSource.realmGet$profileName());
        unmanagedCopy.realmSet$promoCode(realmSource.realmGet$promoCode());
        unmanagedCopy.realmSet$pricingRaw(realmSource.realmGet$pricingRaw());
        unmanagedCopy.realmSet$packagesRaw(realmSource.realmGet$packagesRaw());

        // Deep copy of additionalData
        if (currentDepth == maxDepth) {
            // Same depth rule for additionalData.
            unmanagedCopy.realmSet$additionalData(null);
        } else {
            RealmList<AdditionalData> managedadditionalDataList = realmSource.realmGet$additionalData();
            RealmList<AdditionalData> unmanagedadditionalDataList = new RealmList<AdditionalData>();
            unmanagedCopy.realmSet$additionalData(unmanagedadditionalDataList);
            int nextDepth = currentDepth + 1;
            int size = managedadditionalDataList.size();
            for (int i = 0; i < size; i++) {
                AdditionalData item = com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.createDetachedCopy(managedadditionalDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedadditionalDataList.add(item);
            }
        }

        // Returns the copy, which may be the cached instance filled again above.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row (realmObject) with all fields of newObject in one builder
     * write through updateExistingTopLevelObject, and returns that same realmObject. Unlike copy,
     * the lists go into the builder as well. A null source list is written as an empty list. Each
     * item comes from the cache or from its proxy's copyOrUpdate with update forced to true, so
     * nested objects are updated too.
     */
    static HistoryModel update(Realm realm, HistoryModelColumnInfo columnInfo, HistoryModel realmObject, HistoryModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface realmObjectTarget = (com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) realmObject;
        com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface realmObjectSource = (com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface) newObject;
        Table table = realm.getTable(HistoryModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        // This equals the row's existing key, because copyOrUpdate found the row by this same
        // value.
        builder.addInteger(columnInfo.appointmentIdColKey, realmObjectSource.realmGet$appointmentId());
        builder.addInteger(columnInfo.providerIdColKey, realmObjectSource.realmGet$providerId());
        builder.addString(columnInfo.providerFirstNameColKey, realmObjectSource.realmGet$providerFirstName());
        builder.addString(columnInfo.providerLastNameColKey, realmObjectSource.realmGet$providerLastName());
        builder.addDouble(columnInfo.amountColKey, realmObjectSource.realmGet$amount());
        builder.addDouble(columnInfo.bookingFeeAmountColKey, realmObjectSource.realmGet$bookingFeeAmount());
        builder.addDouble(columnInfo.tipColKey, realmObjectSource.realmGet$tip());
        builder.addDouble(columnInfo.totalAmountColKey, realmObjectSource.realmGet$totalAmount());
        builder.addDouble(columnInfo.totalChargedAmountColKey, realmObjectSource.realmGet$totalChargedAmount());
        builder.addDate(columnInfo.startDateColKey, realmObjectSource.realmGet$startDate());
        builder.addDate(columnInfo.endDateColKey, realmObjectSource.realmGet$endDate());
        builder.addDouble(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addDouble(columnInfo.extensionColKey, realmObjectSource.realmGet$extension());
        builder.addDouble(columnInfo.ratingColKey, realmObjectSource.realmGet$rating());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.massageTypeColKey, realmObjectSource.realmGet$massageType());
        builder.addString(columnInfo.massageLabelColKey, realmObjectSource.realmGet$massageLabel());
        builder.addString(columnInfo.locationAddressColKey, realmObjectSource.realmGet$locationAddress());
        builder.addString(columnInfo.locationLabelColKey, realmObjectSource.realmGet$locationLabel());
        builder.addDouble(columnInfo.locationLatitudeColKey, realmObjectSource.realmGet$locationLatitude());
        builder.addDouble(columnInfo.locationLongitudeColKey, realmObjectSource.realmGet$locationLongitude());

        RealmList<HistoryPaymentModel> realmObjectSourcepayments = realmObjectSource.realmGet$payments();
        if (realmObjectSourcepayments != null) {
            RealmList<HistoryPaymentModel> paymentsList = new RealmList<HistoryPaymentModel>();
            // Items are resolved in source order, so the stored list ends up in the same order as
            // newObject's list.
            for (int j = 0; j < realmObjectSourcepayments.size(); j++) {
                HistoryPaymentModel paymentsItem = realmObjectSourcepayments.get(j);
                HistoryPaymentModel cachepayments = (HistoryPaymentModel) cache.get(paymentsItem);
                if (cachepayments != null) {
                    paymentsList.add(cachepayments);
                } else {
                    // update is passed as true regardless of the caller's flag, so a nested
                    // payment whose key exists is updated in place.
                    paymentsList.add(com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.HistoryPaymentModelColumnInfo) realm.getSchema().getColumnInfo(HistoryPaymentModel.class), paymentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.paymentsColKey, paymentsList);
        } else {
            // A null source list clears the stored list, because it is written as an empty
            // RealmList.
            builder.addObjectList(columnInfo.paymentsColKey, new RealmList<HistoryPaymentModel>());
        }
        builder.addDouble(columnInfo.serviceAmountColKey, realmObjectSource.realmGet$serviceAmount());
        builder.addDouble(columnInfo.extensionAmountColKey, realmObjectSource.realmGet$extensionAmount());
        builder.addString(columnInfo.serviceIconUrlColKey, realmObjectSource.realmGet$serviceIconUrl());

        RealmList<HistoryAddOnModel> realmObjectSourceserviceAddOns = realmObjectSource.realmGet$serviceAddOns();
        if (realmObjectSourceserviceAddOns != null) {
            RealmList<HistoryAddOnModel> serviceAddOnsList = new RealmList<HistoryAddOnModel>();
            for (int j = 0; j < realmObjectSourceserviceAddOns.size(); j++) {
                HistoryAddOnModel serviceAddOnsItem = realmObjectSourceserviceAddOns.get(j);
                HistoryAddOnModel cacheserviceAddOns = (HistoryAddOnModel) cache.get(serviceAddOnsItem);
                if (cacheserviceAddOns != null) {
                    serviceAddOnsList.add(cacheserviceAddOns);
                } else {
                    serviceAddOnsList.add(com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.HistoryAddOnModelColumnInfo) realm.getSchema().getColumnInfo(HistoryAddOnModel.class), serviceAddOnsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.serviceAddOnsColKey, serviceAddOnsList);
        } else {
            // Same null-to-empty rule for serviceAddOns.
            builder.addObjectList(columnInfo.serviceAddOnsColKey, new RealmList<HistoryAddOnModel>());
        }
        builder.addInteger(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
        builder.addInteger(columnInfo.sessionIndexColKey, realmObjectSource.realmGet$sessionIndex());
        builder.addString(columnInfo.sessionTypeColKey, realmObjectSource.realmGet$sessionType());
        builder.addString(columnInfo.profileNameColKey, realmObjectSource.realmGet$profileName());
        builder.addString(columnInfo.promoCodeColKey, realmObjectSource.realmGet$promoCode());
        builder.addString(columnInfo.pricingRawColKey, realmObjectSource.realmGet$pricingRaw());
        builder.addString(columnInfo.packagesRawColKey, realmObjectSource.realmGet$packagesRaw());

        RealmList<AdditionalData> realmObjectSourceadditionalData = realmObjectSource.realmGet$additionalData();
        if (realmObjectSourceadditionalData != null) {
            RealmList<AdditionalData> additionalDataList = new RealmList<AdditionalData>();
            for (int j = 0; j < realmObjectSourceadditionalData.size(); j++) {
                AdditionalData additionalDataItem = realmObjectSourceadditionalData.get(j);
                AdditionalData cacheadditionalData = (AdditionalData) cache.get(additionalDataItem);
                if (cacheadditionalData != null) {
                    additionalDataList.add(cacheadditionalData);
                } else {
                    additionalDataList.add(com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.AdditionalDataColumnInfo) realm.getSchema().getColumnInfo(AdditionalData.class), additionalDataItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.additionalDataColKey, additionalDataList);
        } else {
            // Same null-to-empty rule for additionalData.
            builder.addObjectList(columnInfo.additionalDataColKey, new RealmList<AdditionalData>());
        }

        // Every value gathered above is applied to the existing row in a single step. realmObject
        // is returned as it was passed in, now showing the new values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" for a deleted object or closed Realm instead of letting the
        // getters below throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists each field in schema order as {name:value}. Nullable fields print null, and lists
        // print only their size, for example RealmList<HistoryPaymentModel>[2].
        StringBuilder stringBuilder = new StringBuilder("HistoryModel = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appointmentId:");
        stringBuilder.append(realmGet$appointmentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{providerId:");
        stringBuilder.append(realmGet$providerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{providerFirstName:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // each call checks validity again.
        stringBuilder.append(realmGet$providerFirstName() != null ? realmGet$providerFirstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{providerLastName:");
        stringBuilder.append(realmGet$providerLastName() != null ? realmGet$providerLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookingFeeAmount:");
        stringBuilder.append(realmGet$bookingFeeAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tip:");
        stringBuilder.append(realmGet$tip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalAmount:");
        stringBuilder.append(realmGet$totalAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalChargedAmount:");
        stringBuilder.append(realmGet$totalChargedAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate() != null ? realmGet$endDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extension:");
        stringBuilder.append(realmGet$extension());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating:");
        stringBuilder.append(realmGet$rating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{massageType:");
        stringBuilder.append(realmGet$massageType() != null ? realmGet$massageType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{massageLabel:");
        stringBuilder.append(realmGet$massageLabel() != null ? realmGet$massageLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationAddress:");
        stringBuilder.append(realmGet$locationAddress() != null ? realmGet$locationAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationLabel:");
        stringBuilder.append(realmGet$locationLabel() != null ? realmGet$locationLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationLatitude:");
        stringBuilder.append(realmGet$locationLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationLongitude:");
        stringBuilder.append(realmGet$locationLongitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payments:");
        // Only the size of the list is printed, so its elements are never read.
        stringBuilder.append("RealmList<HistoryPaymentModel>[").append(realmGet$payments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceAmount:");
        stringBuilder.append(realmGet$serviceAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extensionAmount:");
        stringBuilder.append(realmGet$extensionAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceIconUrl:");
        stringBuilder.append(realmGet$serviceIconUrl() != null ? realmGet$serviceIconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceAddOns:");
        stringBuilder.append("RealmList<HistoryAddOnModel>[").append(realmGet$serviceAddOns().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionIndex:");
        stringBuilder.append(realmGet$sessionIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionType:");
        stringBuilder.append(realmGet$sessionType() != null ? realmGet$sessionType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileName:");
        stringBuilder.append(realmGet$profileName() != null ? realmGet$profileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoCode:");
        stringBuilder.append(realmGet$promoCode() != null ? realmGet$promoCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pricingRaw:");
        stringBuilder.append(realmGet$pricingRaw() != null ? realmGet$pricingRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packagesRaw:");
        stringBuilder.append(realmGet$packagesRaw() != null ? realmGet$packagesRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{additionalData:");
        stringBuilder.append("RealmList<AdditionalData>[").append(realmGet$additionalData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // A 17/31 combination in which a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the key's high half into the low one. Key 5 gives 5. Key 4294967297 (2^32 + 1)
        // gives 1 XOR 2^32 + 1, which is 2^32, and casting that to int gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, not instanceof, so a plain unmanaged HistoryModel is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_lorlador_lorlador_history_db_HistoryModelRealmProxy aHistoryModel = (com_lorlador_lorlador_history_db_HistoryModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHistoryModel.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // A frozen proxy and a live proxy over the same row are unequal.
        if (proxyState.getRealm$realm().isFrozen() != aHistoryModel.proxyState.getRealm$realm().isFrozen()) {
            return false;
        }

        // Proxies read at different Realm versions are unequal, even over the same row.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aHistoryModel.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHistoryModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the object key identifies the row within the table.
        if (proxyState.getRow$realm().getObjectKey() != aHistoryModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the table's internal class name as a constant, the same string that
     * getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "HistoryModel";
    }
}
