/*
 * Binds IntegerItemModel, a one-column object holding an int itemId, to a database row. The proxy
 * finds its row and column key through realm$injectObjectContext, which reads a thread-local
 * context that newProxyInstance fills just before it constructs the proxy and clears just after.
 * The static helpers create or copy rows from JSON, from a stream or from unmanaged objects. They
 * keep an identity cache so that each source object maps to exactly one row or copy. The itemId
 * getter and setter check that the realm is still valid and then read or write the row directly.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lorlador.lorlador.medical.db.IntegerItemModel;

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

public class com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxy extends IntegerItemModel
        implements RealmObjectProxy, com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface {

    /**
     * Holds the column key for itemId, looked up by name in the schema, so accessors don't search
     * the schema on each call.
     */
    static final class IntegerItemModelColumnInfo extends ColumnInfo {
        long itemIdColKey;

        IntegerItemModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for a single column, matching the one property of this class.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IntegerItemModel");
            this.itemIdColKey = addColumnDetails("itemId", "itemId", objectSchemaInfo);
        }

        /**
         * Copy constructor; the copy call below carries over the column key, so the new instance
         * points at the same column.
         */
        IntegerItemModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IntegerItemModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IntegerItemModelColumnInfo src = (IntegerItemModelColumnInfo) rawSrc;
            final IntegerItemModelColumnInfo dst = (IntegerItemModelColumnInfo) rawDst;
            dst.itemIdColKey = src.itemIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("unused")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "IntegerItemModel", false, 1, 0);
        // not a primary key, not indexed, required
        builder.addPersistedProperty(NO_ALIAS, "itemId", RealmFieldType.INTEGER, false,
                false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor depends on them.
     */
    private IntegerItemModelColumnInfo columnInfo;
    private ProxyState<IntegerItemModel> proxyState;

    /**
     * proxyState must already be set when this body runs, otherwise this line throws
     * NullPointerException; newProxyInstance arranges that by filling the context before
     * construction.
     */
    com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early once bound, so later calls keep the first realm and row. On the first call it
     * copies the realm, row, column info, default-value flag and excluded fields out of the
     * thread-local context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IntegerItemModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$itemId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int; a stored value outside the int range
        // keeps only its low 32 bits.
        return (int) proxyState.getRow$realm().getLong(columnInfo.itemIdColKey);
    }

    public void realmSet$itemId(int value) {
        // While the proxy is under construction, writes come from the model's own field setup.
        // They are stored, flagged as defaults, only when acceptDefaultValue is true.
        // newProxyInstance passes false, so such writes can't overwrite the row's stored value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.itemIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, the realm is checked first so a write to a closed realm fails
        // before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.itemIdColKey, (long) value);
    }

    public static String getSimpleClassName() {
        return "IntegerItemModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IntegerItemModel";
    }

    @SuppressWarnings("cast")
    public static IntegerItemModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The managed object is created in the realm before any JSON is read, so itemId starts at
        // the column's default.
        IntegerItemModel obj = realm.createObjectInternal(IntegerItemModel.class, true,
                excludeFields);
        final com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface objProxy = (com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface) obj;
        // An absent key leaves the default in place, but an explicit null is refused because the
        // column is required. A non-numeric value makes getInt throw JSONException.
        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
            } else {
                objProxy.realmSet$itemId((int) json.getInt("itemId"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static IntegerItemModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Builds an unmanaged object first and copies it into the realm only after the whole JSON
        // object has been read, so a stream that throws midway adds no row.
        IntegerItemModel obj = new IntegerItemModel();
        final com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface objProxy = (com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Unknown keys are skipped. For example, {"itemId":5,"x":1} yields itemId 5, and x is
            // ignored.
            if (name.equals("itemId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the reader stands past the bad
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
                } else {
                    objProxy.realmSet$itemId((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // acceptDefaultValue is false here, so defaults set during construction don't touch the
        // existing row.
        context.set(realm, row, realm.getSchema().getColumnInfo(IntegerItemModel.class), false, Collections.emptyList());
        com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxy obj = new com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxy();
        // Cleared right after construction so the next proxy built on this thread can't pick up
        // this row.
        context.clear();
        return obj;
    }

    public static IntegerItemModel copyOrUpdate(Realm realm, IntegerItemModelColumnInfo columnInfo,
            IntegerItemModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A live proxy from a thread other than this realm's is rejected. One already in a realm
        // at the same path is returned unchanged. Frozen or unmanaged objects, and those from a
        // different file, fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied in this operation returns its earlier copy, so the same
        // object appearing twice gives one row.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (IntegerItemModel) realmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static IntegerItemModel copy(Realm realm, IntegerItemModelColumnInfo columnInfo,
            IntegerItemModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (IntegerItemModel) realmObject;
        }

        final com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface realmObjectSource = (com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface) newObject;

        Table table = realm.getTable(IntegerItemModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.itemIdColKey, realmObjectSource.realmGet$itemId());

        // The new row is wrapped in a proxy and cached against the source object, so repeated
        // references reuse this copy.
        com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the row's object key. An object already managed by this realm is not written again;
     * its existing key is returned.
     */
    public static long insert(Realm realm, IntegerItemModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IntegerItemModel.class);
        long tableNativePtr = table.getNativePtr();
        IntegerItemModelColumnInfo columnInfo = (IntegerItemModelColumnInfo) realm.getSchema().getColumnInfo(IntegerItemModel.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the value is written, so other lookups in the same operation
        // find this row.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdColKey, objKey, ((com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface) object).realmGet$itemId(), false);
        return objKey;
    }

    /**
     * Objects already in the cache are skipped, so duplicates in the iterator are inserted once.
     * Any element that isn't an IntegerItemModel fails the cast with ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IntegerItemModel.class);
        long tableNativePtr = table.getNativePtr();
        IntegerItemModelColumnInfo columnInfo = (IntegerItemModelColumnInfo) realm.getSchema().getColumnInfo(IntegerItemModel.class);
        long objKey = -1;
        IntegerItemModel object;
        while (objects.hasNext()) {
            object = (IntegerItemModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdColKey, objKey, ((com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface) object).realmGet$itemId(), false);
            }
        }
    }

    /**
     * The schema has no primary key, so there is no existing row to match. Like insert, each call
     * for an unmanaged object adds a new row.
     */
    public static long insertOrUpdate(Realm realm, IntegerItemModel object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IntegerItemModel.class);
        long tableNativePtr = table.getNativePtr();
        IntegerItemModelColumnInfo columnInfo = (IntegerItemModelColumnInfo) realm.getSchema().getColumnInfo(IntegerItemModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdColKey, objKey, ((com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface) object).realmGet$itemId(), false);
        return objKey;
    }

    /**
     * Same loop as the batch insert; without a primary key every uncached, unmanaged object
     * becomes a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IntegerItemModel.class);
        long tableNativePtr = table.getNativePtr();
        IntegerItemModelColumnInfo columnInfo = (IntegerItemModelColumnInfo) realm.getSchema().getColumnInfo(IntegerItemModel.class);
        long objKey = -1;
        IntegerItemModel object;
        while (objects.hasNext()) {
            object = (IntegerItemModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdColKey, objKey, ((com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface) object).realmGet$itemId(), false);
            }
        }
    }

    public static IntegerItemModel createDetachedCopy(IntegerItemModel realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit or on null, the result is null. For example, with maxDepth 0, a
        // call at depth 0 copies, while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IntegerItemModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new IntegerItemModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at a shallower or equal depth is reused. If an object is reached at
            // depth 1 after first being copied at depth 3, minDepth drops to 1 and the fields are
            // copied again into the same instance.
            if (currentDepth >= cachedObject.minDepth) {
                return (IntegerItemModel) cachedObject.object;
            }
            unmanagedObject = (IntegerItemModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface unmanagedCopy = (com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface) unmanagedObject;
        com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface realmSource = (com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$itemId(realmSource.realmGet$itemId());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted row or closed realm gives "Invalid object" instead of throwing from the
        // getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For itemId 7 this builds "IntegerItemModel = proxy[{itemId:7}]".
        StringBuilder stringBuilder = new StringBuilder("IntegerItemModel = proxy[");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId());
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
        // The hash comes from the row's identity (realm path, table name and object key), not from
        // itemId. Two proxies for the same row hash alike, and the key's two 32-bit halves are
        // folded by XOR.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Equal only when both proxies point at the same row: same path, same frozen state, same realm
     * version, same table and same object key. Two rows that hold the same itemId are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxy aIntegerItemModel = (com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aIntegerItemModel.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different realm versions, such as objects frozen at different times, are
        // unequal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aIntegerItemModel.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aIntegerItemModel.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
