/*
 * Dispatches each database operation on the one registered model type, BookingProfileModel, to the
 * static methods of its proxy class, choosing the branch by comparing the resolved Class with
 * equals. Objects passed in may be proxy instances or plain model instances, so methods that
 * receive an object first map a proxy back to its superclass before comparing. The class set, the
 * name mapping and the schema map describe the same single class, and any class or name that
 * matches no branch ends in the exception from getMissingProxyClassException. No mutable state is
 * kept; the only field is an unmodifiable set built once in the static initializer.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

@RealmModule
class BookingProfilesManagerModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * The model classes this mediator handles, here only BookingProfileModel; it is wrapped as
     * unmodifiable in the static block, so the set that getModelClasses hands out cannot be
     * changed by callers.
     */
    private static final java.util.Set<Class<? extends io.realm.RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 1 matches the single class added below; a class added here without matching
        // branches in the methods below would reach getMissingProxyClassException in each of them.
        java.util.Set<Class<? extends io.realm.RealmModel>> modelClasses = new java.util.HashSet<Class<? extends io.realm.RealmModel>>(1);
        modelClasses.add(com.lorlador.lorlador.profiles.db.BookingProfileModel.class);
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call holding the expected schema for BookingProfileModel, taken
     * from its proxy, so each caller gets its own map rather than a shared one.
     */
    @Override
    public java.util.Map<Class<? extends RealmModel>, io.realm.internal.OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        java.util.Map<Class<? extends RealmModel>, io.realm.internal.OsObjectSchemaInfo> infoMap = new java.util.HashMap<Class<? extends RealmModel>, io.realm.internal.OsObjectSchemaInfo>(1);
        infoMap.put(com.lorlador.lorlador.profiles.db.BookingProfileModel.class, com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * After checkClass, delegates to the proxy's createColumnInfo for BookingProfileModel; any
     * other class that gets past checkClass ends in the thrown missing-proxy exception.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, io.realm.internal.OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.createColumnInfo(schemaInfo);
        }

        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps the class to the literal "BookingProfileModel"; getClazzImpl performs the reverse
     * lookup, so both literals must stay identical.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return "BookingProfileModel";
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Matching uses String.equals, so it is case-sensitive: only the exact string
     * "BookingProfileModel" returns the class, and any other name throws.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("BookingProfileModel")) {
            return com.lorlador.lorlador.profiles.db.BookingProfileModel.class;
        }
        throw getMissingProxyClassException(className);
    }

    /**
     * Uses isAssignableFrom rather than equals, so BookingProfileModel and any subclass of it,
     * such as its proxy, answer true; every other class answers false instead of throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return com.lorlador.lorlador.profiles.db.BookingProfileModel.class.isAssignableFrom(clazz);
    }

    /**
     * Creates an empty proxy for a row: the realm, row, column info, default-value flag and
     * excluded fields are placed in the object context before the proxy is constructed, and the
     * finally block clears the context whether construction succeeds or throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                io.realm.internal.Row row,
                                                io.realm.internal.ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is filled, so a failure here still passes through
            // the finally block that clears it.
            checkClass(clazz);

            if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
                // clazz.cast succeeds because the proxy is a BookingProfileModel; it is returned
                // typed as E.
                return clazz.cast(new com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy());
            }
            throw getMissingProxyClassException(clazz);
        } finally {
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy.
     */
    @Override
    public java.util.Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm or updates the stored one by delegating to the proxy's
     * copyOrUpdate; the update flag, identity cache and import flags are passed through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, java.util.Map<RealmModel,RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed proxy resolves above to its superclass BookingProfileModel, and a
        // plain new BookingProfileModel() resolves to its own class, so both take this branch.
        if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            // The column info is looked up on the realm's schema at each call and downcast to the
            // proxy's BookingProfileModelColumnInfo type.
            return clazz.cast(com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.BookingProfileModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.profiles.db.BookingProfileModel.class), (com.lorlador.lorlador.profiles.db.BookingProfileModel) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object and returns the long produced by the proxy's insert; the caller's cache
     * map is handed to the proxy unchanged, so one map can be reused across calls.
     */
    @Override
    public long insert(Realm realm, RealmModel object, java.util.Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.insert(realm, (com.lorlador.lorlador.profiles.db.BookingProfileModel) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * An empty collection does nothing; otherwise the first element alone fixes the class, is
     * inserted on its own, and the remaining elements go to the proxy through the same iterator.
     */
    @Override
    public void insert(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        java.util.Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache, sized to the collection, is shared by the single-object insert and the
        // iterator insert so the whole batch uses the same map.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        Class<?> clazz = null;
        if (iterator.hasNext()) {
            //  Each iterator.next() call need to be inside if (iterator.hasNext()) since next() should not be called when there are no more elements.
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
                com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.insert(realm, (com.lorlador.lorlador.profiles.db.BookingProfileModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so passing it on does not
            // insert that element twice; a one-element collection skips this branch.
            if (iterator.hasNext()) {
                // clazz still holds the first element's class; the later elements are not checked
                // here.
                if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
                    com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same class resolution and dispatch as the single-object insert, but calls the proxy's
     * insertOrUpdate.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, java.util.Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.profiles.db.BookingProfileModel) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same flow as the bulk insert: nothing happens for an empty collection, the first element is
     * written alone and decides the class, and the rest go to the proxy's iterator-based
     * insertOrUpdate with the shared cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        java.util.Iterator<? extends RealmModel> iterator = objects.iterator();
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        Class<?> clazz = null;
        if (iterator.hasNext()) {
            //  Each iterator.next() call need to be inside if (iterator.hasNext()) since next() should not be called when there are no more elements.
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
                com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.profiles.db.BookingProfileModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
                    com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates a BookingProfileModel from a JSONObject through the proxy; the update flag
     * is passed on, and a JSONException from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, org.json.JSONObject json, boolean update)
        throws org.json.JSONException {
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return clazz.cast(com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one BookingProfileModel from a JsonReader through the proxy; an IOException from
     * reading propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws java.io.IOException {
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return clazz.cast(com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes an unmanaged copy through the proxy, starting at depth 0 and going down to maxDepth.
     * The class is taken unconditionally as the superclass, so realmObject must be a proxy
     * instance; a plain BookingProfileModel would resolve to its parent class and end in the
     * missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, java.util.Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return clazz.cast(com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.profiles.db.BookingProfileModel) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * BookingProfileModel answers false; no checkClass call is made here, and any other class
     * throws.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            return false;
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Never returns normally: BookingProfileModel yields the not-embedded exception carrying its
     * full class name, and any other class yields the missing-proxy exception. The class is read
     * as the superclass of managedObject, which therefore has to be a proxy instance to match.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, java.util.Map<RealmModel, RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
        Class<?> clazz = managedObject.getClass().getSuperclass();
        if (clazz.equals(com.lorlador.lorlador.profiles.db.BookingProfileModel.class)) {
            throw getNotEmbeddedClassException("com.lorlador.lorlador.profiles.db.BookingProfileModel");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Constant true; nothing in this mediator changes it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
