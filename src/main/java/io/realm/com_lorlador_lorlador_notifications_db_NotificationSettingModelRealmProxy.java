/*
 * Backs the NotificationSettingModel entity with a Realm table row. Each instance is a proxy whose
 * getters and setters read and write columns through a ProxyState, and static helpers build the
 * schema, import JSON, copy, insert and detach objects. A proxy is only built after a thread-local
 * RealmObjectContext holds a realm, a row and column info; realm$injectObjectContext reads that
 * context, so callers set it, construct, then clear it. The string column notificationType is the
 * primary key, and lookups on it decide whether an import creates a row, reuses one or fails as a
 * duplicate. NotificationSettingModelColumnInfo holds the five column keys that every accessor and
 * writer shares.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lorlador.lorlador.notifications.db.NotificationSettingModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy extends com.lorlador.lorlador.notifications.db.NotificationSettingModel
    implements RealmObjectProxy, com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface {

    /**
     * Caches the native column keys of the five persisted fields. They are looked up once from the
     * schema, so accessors can address columns by key instead of by name. The two copy methods
     * keep a copied instance in step with its source.
     */
    static final class NotificationSettingModelColumnInfo extends ColumnInfo {
        long notificationTypeColKey;
        long notificationNameColKey;
        long notificationMixpanelColKey;
        long descriptionColKey;
        long pushEnabledColKey;

        NotificationSettingModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for five columns, then resolves each field's key in the
            // NotificationSettingModel object schema. Each field passes the same string as its
            // Java name and its internal name.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NotificationSettingModel");
            this.notificationTypeColKey = addColumnDetails("notificationType", "notificationType", objectSchemaInfo);
            this.notificationNameColKey = addColumnDetails("notificationName", "notificationName", objectSchemaInfo);
            this.notificationMixpanelColKey = addColumnDetails("notificationMixpanel", "notificationMixpanel", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.pushEnabledColKey = addColumnDetails("pushEnabled", "pushEnabled", objectSchemaInfo);
        }

        NotificationSettingModelColumnInfo(ColumnInfo src, boolean mutable) {
            // The base class takes the mutability flag, and copy(src, this) then fills in the five
            // keys. Without that call the keys would stay at their default of zero.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh copy with the requested mutability through the copy constructor
            // above.
            return new NotificationSettingModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both sides are cast to this type, so a ColumnInfo for another model throws
            // ClassCastException. The keys are copied one by one, so a field added to this class
            // must also be copied here.
            final NotificationSettingModelColumnInfo src = (NotificationSettingModelColumnInfo) rawSrc;
            final NotificationSettingModelColumnInfo dst = (NotificationSettingModelColumnInfo) rawDst;
            dst.notificationTypeColKey = src.notificationTypeColKey;
            dst.notificationNameColKey = src.notificationNameColKey;
            dst.notificationMixpanelColKey = src.notificationMixpanelColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.pushEnabledColKey = src.pushEnabledColKey;
        }
    }

    /**
     * Passed as the alias argument to every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy can only be used after that call.
     */
    private NotificationSettingModelColumnInfo columnInfo;
    private ProxyState<com.lorlador.lorlador.notifications.db.NotificationSettingModel> proxyState;

    com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy() {
        // proxyState must already be non-null here. Only realm$injectObjectContext fills it, from
        // the thread-local context that each construction site in this class sets before calling
        // new. Marking construction finished moves the setters from the default-value path to
        // normal row writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState is set, so a second call cannot swap in a different row or
        // realm.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context the caller filled in. That context must carry column info
        // for this model, because the cast on the next line assumes
        // NotificationSettingModelColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NotificationSettingModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.lorlador.lorlador.notifications.db.NotificationSettingModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row.
        // Every context set in this class passes false, so those calls are dropped and a wrapped
        // row keeps its stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationType() {
        // checkIfValid runs before the row is touched, so use of a closed or unusable Realm is
        // reported instead of being read through.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationTypeColKey);
    }

    @Override
    public void realmSet$notificationType(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            // Reached only after construction. The key is fixed when the row is created, so during
            // construction the call is silently ignored. Afterwards it always throws, but the
            // validity check runs first, so a closed Realm reports that error instead of the key
            // message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'notificationType' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationNameColKey);
    }

    @Override
    public void realmSet$notificationName(String value) {
        // Writes made during construction are dropped unless acceptDefaultValue is true. When they
        // are accepted, they go straight to the Table with the default flag set to true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null is stored as a real null, because the schema declares notificationName as
            // optional.
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationNameColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.notificationNameColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        // After construction, each write checks the realm and then sets the column on the row. A
        // null clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationMixpanel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationMixpanelColKey);
    }

    @Override
    public void realmSet$notificationMixpanel(String value) {
        // Follows the same construction rule as notificationName: the write is dropped unless
        // defaults are accepted, and an accepted write is marked as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationMixpanelColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.notificationMixpanelColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        // Normal path: a validity check, then the null or the string is written straight to the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationMixpanelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationMixpanelColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        // During construction the description is written only when the context accepts default
        // values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        // Outside construction, a null clears the column and any other value replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$pushEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        // The schema marks pushEnabled as required, so the row always holds a boolean here and
        // needs no null handling.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.pushEnabledColKey);
    }

    @Override
    public void realmSet$pushEnabled(boolean value) {
        // A primitive cannot be null, so each branch does a single boolean write instead of the
        // null or string split the string setters use.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.pushEnabledColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.pushEnabledColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 matches the number of persisted properties added below. The model name must match
        // the one used by the column info and getSimpleClassName.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "NotificationSettingModel", false, 5, 0);
        // Arguments: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "notificationType", RealmFieldType.STRING, true, false, true);
        // The three optional strings are neither key, indexed nor required, so they accept null.
        builder.addPersistedProperty(NO_ALIAS, "notificationName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "notificationMixpanel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "description", RealmFieldType.STRING, false, false, false);
        // pushEnabled is required, which is why both JSON importers reject a null value for it.
        builder.addPersistedProperty(NO_ALIAS, "pushEnabled", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema, which must contain the
     * NotificationSettingModel object schema.
     */
    public static NotificationSettingModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NotificationSettingModelColumnInfo(schemaInfo);
    }

    /**
     * Uses the same table name as the schema builder, the column info and ClassNameHelper, so all
     * four must change together.
     */
    public static String getSimpleClassName() {
        return "NotificationSettingModel";
    }

    @SuppressWarnings("cast")
    public static com.lorlador.lorlador.notifications.db.NotificationSettingModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded from default handling on newly created objects.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.lorlador.lorlador.notifications.db.NotificationSettingModel obj = null;
        // When update is set, a stored row whose key matches the JSON key is wrapped instead of a
        // new one being created. A null or missing key leaves rowIndex at NO_MATCH, so creation
        // follows.
        if (update) {
            Table table = realm.getTable(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
            NotificationSettingModelColumnInfo columnInfo = (NotificationSettingModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
            long pkColumnKey = columnInfo.notificationTypeColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("notificationType")) {
                // findFirstString returns the key of the first row holding that string, or
                // NO_MATCH.
                rowIndex = table.findFirstString(pkColumnKey, json.getString("notificationType"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy constructor reads this context. The finally block clears it so the
                    // thread-local never keeps this row after construction, even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The JSON must name the key: a JSON null
        // key creates the object with a null key, and an absent key throws.
        if (obj == null) {
            if (json.has("notificationType")) {
                if (json.isNull("notificationType")) {
                    obj = (io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy) realm.createObjectInternal(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy) realm.createObjectInternal(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class, json.getString("notificationType"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'notificationType'.");
            }
        }
        // From here on, a field is written only when the JSON names it. An absent field leaves the
        // column as it was, so an existing row keeps its description if the JSON omits it.
        com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface objProxy = (com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) obj;
        if (json.has("notificationName")) {
            if (json.isNull("notificationName")) {
                // A JSON null clears notificationName; a string replaces it.
                objProxy.realmSet$notificationName(null);
            } else {
                objProxy.realmSet$notificationName((String) json.getString("notificationName"));
            }
        }
        if (json.has("notificationMixpanel")) {
            if (json.isNull("notificationMixpanel")) {
                objProxy.realmSet$notificationMixpanel(null);
            } else {
                objProxy.realmSet$notificationMixpanel((String) json.getString("notificationMixpanel"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("pushEnabled")) {
            if (json.isNull("pushEnabled")) {
                // pushEnabled is required, so a JSON null is rejected rather than stored. This
                // throw comes after the object was created and the string fields above were
                // written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushEnabled' to null.");
            } else {
                objProxy.realmSet$pushEnabled((boolean) json.getBoolean("pushEnabled"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.lorlador.lorlador.notifications.db.NotificationSettingModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Parses into an unmanaged instance first. Nothing touches the realm until the final copy,
        // so a parse error leaves the realm unchanged.
        final com.lorlador.lorlador.notifications.db.NotificationSettingModel obj = new com.lorlador.lorlador.notifications.db.NotificationSettingModel();
        com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface objProxy = (com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Fields are handled in any order. Unknown names have their value skipped, so the reader
        // stays aligned with the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("notificationType")) {
                // A null token has to be consumed with skipValue before null is stored; otherwise
                // the next nextName call would land on the null value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notificationType(null);
                }
                // The flag is set even for a null key, so the check after the loop fails only when
                // the name never appears.
                jsonHasPrimaryKey = true;
            } else if (name.equals("notificationName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notificationName(null);
                }
            } else if (name.equals("notificationMixpanel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationMixpanel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notificationMixpanel(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("pushEnabled")) {
                // A null value is consumed and then rejected, because the column is required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pushEnabled' to null.");
                } else {
                    objProxy.realmSet$pushEnabled((boolean) reader.nextBoolean());
                }
            } else {
                reader.skipValue();
            }
        }
        // The key check runs only after the whole object is consumed, so a missing key is reported
        // even when every other field parsed.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'notificationType'.");
        }
        // copyToRealmOrUpdate uses the key to update a matching stored row or to create a new one.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context before construction and
     * clearing it afterwards. Defaults are not accepted, so the row's stored values stay as they
     * are.
     */
    static com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // The proxy picks up realm, row and column info from the thread-local context while it is constructed
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class), false, Collections.<String> emptyList());
        io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy obj = new io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Chooses between four results: return the input unchanged, reuse a copy made earlier in the
     * same operation, update the row that shares the key, or create a new row. The cache maps each
     * source object to its managed proxy, so an object reached twice is handled once.
     */
    public static com.lorlador.lorlador.notifications.db.NotificationSettingModel copyOrUpdate(Realm realm, NotificationSettingModelColumnInfo columnInfo, com.lorlador.lorlador.notifications.db.NotificationSettingModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this block and fall through to the copy or
        // update path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // An unfrozen managed object from another thread is rejected, whatever its path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object whose realm has the same file path is already stored there, so it is
                // returned unchanged. Managed objects from another file are copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here for the update branch below, which fills the context around proxy
        // construction and clears it afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.lorlador.lorlador.notifications.db.NotificationSettingModel) cachedRealmObject;
        }

        com.lorlador.lorlador.notifications.db.NotificationSettingModel realmObject = null;
        // canUpdate becomes false when no row has the key, which sends the call to copy() even
        // though update was requested.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
            // pkColumnKey here receives the key of the row whose notificationType matches, or
            // NO_MATCH.
            long pkColumnKey = table.findFirstString(columnInfo.notificationTypeColKey, ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) object).realmGet$notificationType());
            if (pkColumnKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(pkColumnKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy();
                    // Cached before update() runs, so a later lookup of the same source in this
                    // operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, update true with an already stored key weekly wraps that row and overwrites
        // its fields through update(). Update false, or a key not yet stored, goes to copy() and a
        // new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.lorlador.lorlador.notifications.db.NotificationSettingModel copy(Realm realm, NotificationSettingModelColumnInfo columnInfo, com.lorlador.lorlador.notifications.db.NotificationSettingModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the copy already made for this source in the current operation before building
        // anything.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.lorlador.lorlador.notifications.db.NotificationSettingModel) cachedRealmObject;
        }

        com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface realmObjectSource = (com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) newObject;

        Table table = realm.getTable(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        // The builder gathers all five values before createNewObject writes the row in one call.
        // The flags passed in shape how it writes.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.notificationTypeColKey, realmObjectSource.realmGet$notificationType());
        builder.addString(columnInfo.notificationNameColKey, realmObjectSource.realmGet$notificationName());
        builder.addString(columnInfo.notificationMixpanelColKey, realmObjectSource.realmGet$notificationMixpanel());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addBoolean(columnInfo.pushEnabledColKey, realmObjectSource.realmGet$pushEnabled());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped in a proxy and cached under the source object, so a repeat lookup
        // returns this copy.
        com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through static native table calls without building a proxy, and returns
     * the row's object key. A key that is already stored throws a duplicate-key error, unlike
     * insertOrUpdate.
     */
    public static long insert(Realm realm, com.lorlador.lorlador.notifications.db.NotificationSettingModel object, Map<RealmModel,Long> cache) {
        // A live managed object already in this realm file needs no write, so its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        // The raw native pointer is what the static Table.native calls below take.
        long tableNativePtr = table.getNativePtr();
        NotificationSettingModelColumnInfo columnInfo = (NotificationSettingModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        long pkColumnKey = columnInfo.notificationTypeColKey;
        String primaryKeyValue = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) object).realmGet$notificationType();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the lookup, so a row with a null key is created.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key set and returns the new object
            // key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Throws for a key that is already stored, so nothing below runs for a duplicate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source object against its row key for the caller.
        cache.put(object, rowIndex);
        String realmGet$notificationName = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$notificationName();
        // A null string is not written, and the newly created row keeps its initial value for that
        // column.
        if (realmGet$notificationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationNameColKey, rowIndex, realmGet$notificationName, false);
        }
        String realmGet$notificationMixpanel = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$notificationMixpanel();
        if (realmGet$notificationMixpanel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationMixpanelColKey, rowIndex, realmGet$notificationMixpanel, false);
        }
        String realmGet$description = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        // The boolean is always written because a primitive has no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pushEnabledColKey, rowIndex, ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$pushEnabled(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once before the
     * loop. Objects already in the cache are skipped, so an object listed twice is written only
     * once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        long tableNativePtr = table.getNativePtr();
        NotificationSettingModelColumnInfo columnInfo = (NotificationSettingModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        long pkColumnKey = columnInfo.notificationTypeColKey;
        com.lorlador.lorlador.notifications.db.NotificationSettingModel object = null;
        while (objects.hasNext()) {
            object = (com.lorlador.lorlador.notifications.db.NotificationSettingModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    // A managed object from this realm file is recorded with its existing key and
                    // not written.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) object).realmGet$notificationType();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Two different objects with the same key in one batch make the second one
                    // throw here, after the first has been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$notificationName = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$notificationName();
                if (realmGet$notificationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notificationNameColKey, rowIndex, realmGet$notificationName, false);
                }
                String realmGet$notificationMixpanel = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$notificationMixpanel();
                if (realmGet$notificationMixpanel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notificationMixpanelColKey, rowIndex, realmGet$notificationMixpanel, false);
                }
                String realmGet$description = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pushEnabledColKey, rowIndex, ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$pushEnabled(), false);
            }
        }
    }

    /**
     * Works like insert, except that a stored row with the same key is reused and overwritten
     * instead of raising a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, com.lorlador.lorlador.notifications.db.NotificationSettingModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        long tableNativePtr = table.getNativePtr();
        NotificationSettingModelColumnInfo columnInfo = (NotificationSettingModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        long pkColumnKey = columnInfo.notificationTypeColKey;
        String primaryKeyValue = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) object).realmGet$notificationType();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A row is created only when no key matched; otherwise rowIndex already points at the row
        // to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$notificationName = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$notificationName();
        if (realmGet$notificationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationNameColKey, rowIndex, realmGet$notificationName, false);
        } else {
            // A null is written explicitly so a stale value is cleared. If the stored
            // notificationName is old and the source holds null, the column ends up null.
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationNameColKey, rowIndex, false);
        }
        String realmGet$notificationMixpanel = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$notificationMixpanel();
        if (realmGet$notificationMixpanel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationMixpanelColKey, rowIndex, realmGet$notificationMixpanel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationMixpanelColKey, rowIndex, false);
        }
        String realmGet$description = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        // The boolean overwrites the stored value whether or not the row already existed.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pushEnabledColKey, rowIndex, ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$pushEnabled(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache rule as the batch insert: an object
     * already in the cache is not written again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        long tableNativePtr = table.getNativePtr();
        NotificationSettingModelColumnInfo columnInfo = (NotificationSettingModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        long pkColumnKey = columnInfo.notificationTypeColKey;
        com.lorlador.lorlador.notifications.db.NotificationSettingModel object = null;
        while (objects.hasNext()) {
            object = (com.lorlador.lorlador.notifications.db.NotificationSettingModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) object).realmGet$notificationType();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // When two objects in the batch share a key, both land on one row and the later
                // object's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$notificationName = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$notificationName();
                if (realmGet$notificationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notificationNameColKey, rowIndex, realmGet$notificationName, false);
                } else {
                    // As in the single-object version, a null clears the column instead of leaving
                    // an older value.
                    Table.nativeSetNull(tableNativePtr, columnInfo.notificationNameColKey, rowIndex, false);
                }
                String realmGet$notificationMixpanel = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$notificationMixpanel();
                if (realmGet$notificationMixpanel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notificationMixpanelColKey, rowIndex, realmGet$notificationMixpanel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notificationMixpanelColKey, rowIndex, false);
                }
                String realmGet$description = ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pushEnabledColKey, rowIndex, ((com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface)object).realmGet$pushEnabled(), false);
            }
        }
    }

    /**
     * Produces an unmanaged copy holding plain field values. A currentDepth above maxDepth, or a
     * null object, yields null. The cache maps each managed object to its copy and to the
     * shallowest depth at which it was met.
     */
    public static com.lorlador.lorlador.notifications.db.NotificationSettingModel createDetachedCopy(com.lorlador.lorlador.notifications.db.NotificationSettingModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.lorlador.lorlador.notifications.db.NotificationSettingModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.lorlador.lorlador.notifications.db.NotificationSettingModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy cached at minDepth 2 is reused when met again at depth 3.
                // Met at depth 1, it is refilled and minDepth drops to 1.
                return (com.lorlador.lorlador.notifications.db.NotificationSettingModel)cachedObject.object;
            }
            unmanagedObject = (com.lorlador.lorlador.notifications.db.NotificationSettingModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface unmanagedCopy = (com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) unmanagedObject;
        com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface realmSource = (com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) realmObject;
        Realm castedRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedObject is a plain NotificationSettingModel, so this call reaches the model's
        // setter rather than the proxy's key guard above.
        unmanagedCopy.realmSet$notificationType(realmSource.realmGet$notificationType());
        unmanagedCopy.realmSet$notificationName(realmSource.realmGet$notificationName());
        unmanagedCopy.realmSet$notificationMixpanel(realmSource.realmGet$notificationMixpanel());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$pushEnabled(realmSource.realmGet$pushEnabled());
        return unmanagedObject;
    }

    /**
     * Overwrites a stored managed row with every source value, key included, and returns the same
     * managed object that was passed in.
     */
    static com.lorlador.lorlador.notifications.db.NotificationSettingModel update(Realm realm, NotificationSettingModelColumnInfo columnInfo, com.lorlador.lorlador.notifications.db.NotificationSettingModel realmObject, com.lorlador.lorlador.notifications.db.NotificationSettingModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface realmObjectTarget = (com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) realmObject;
        com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface realmObjectSource = (com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.notificationTypeColKey, realmObjectSource.realmGet$notificationType());
        builder.addString(columnInfo.notificationNameColKey, realmObjectSource.realmGet$notificationName());
        builder.addString(columnInfo.notificationMixpanelColKey, realmObjectSource.realmGet$notificationMixpanel());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addBoolean(columnInfo.pushEnabledColKey, realmObjectSource.realmGet$pushEnabled());
        // Writes the collected values onto the stored object whose key matches the one added
        // above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For a row with key weekly and no other strings set, this gives NotificationSettingModel
        // =
        // proxy[{notificationType:weekly},{notificationName:null},{notificationMixpanel:null},{description:null},{pushEnabled:false}].
        StringBuilder stringBuilder = new StringBuilder("NotificationSettingModel = proxy[");
        stringBuilder.append("{notificationType:");
        stringBuilder.append(realmGet$notificationType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationName:");
        stringBuilder.append(realmGet$notificationName() != null ? realmGet$notificationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationMixpanel:");
        stringBuilder.append(realmGet$notificationMixpanel() != null ? realmGet$notificationMixpanel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushEnabled:");
        stringBuilder.append(realmGet$pushEnabled());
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
        // Hashes identity, not content: the realm path, the table name and the object key. Two
        // proxies for one row therefore hash alike, even after a field changes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For key 4294967297, key >>> 32 is 1, the XOR gives
        // 4294967296, and the int cast keeps the low 32 bits, which are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only for the same row seen through the same realm state: same
        // class, realm path, frozen flag, realm version, table name and object key. Field values
        // are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy aNotificationSettingModel = (com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy)o;

        BaseRealm otherRealm = aNotificationSettingModel.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // This null-safe comparison treats two null paths as equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // A frozen view and a live view of one row are unequal, and so are two views at different
        // versions.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!(thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID()))) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNotificationSettingModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aNotificationSettingModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal class name as a constant equal to the string returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "NotificationSettingModel";
    }

}
