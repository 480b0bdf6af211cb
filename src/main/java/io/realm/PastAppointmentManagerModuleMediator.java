/*
 * Routes the persistence operations of a Realm module to the proxy class of each of its five
 * history model types. Most methods first find the model class, either from a Class argument or
 * from the object's runtime class. For an object that is already a RealmObjectProxy they take the
 * superclass instead. They then walk an if/else chain over the same five classes, forward to that
 * proxy's static counterpart, and throw the missing-proxy exception for any other class. The
 * class's own state is only the fixed set of model classes; schema info, column info and names are
 * produced per call.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills in the abstract operations of RealmProxyMediator for this module. checkClass,
 * checkClassName and the exception helpers it calls come from the base class and are not defined
 * in this file. Adding or removing a model type means changing every chain below in the same way,
 * or the methods will disagree about which classes exist.
 */
@RealmModule
class PastAppointmentManagerModuleMediator extends RealmProxyMediator {

    /**
     * The five model classes this module serves, built once at class load and shared by all
     * instances of the mediator.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 5 matches the five classes added below, so the set is sized for
        // them up front.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(com.lorlador.lorlador.history.db.HistoryPaymentModel.class);
        modelClasses.add(com.lorlador.lorlador.history.db.HistoryModel.class);
        modelClasses.add(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class);
        modelClasses.add(com.lorlador.lorlador.history.db.HistoryAddOnModel.class);
        modelClasses.add(com.lorlador.lorlador.history.api.data.AdditionalData.class);
        // The unmodifiable wrapper lets getModelClasses hand out this single instance without any
        // caller being able to add or remove classes from the module.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, so callers may modify the result without affecting later
     * calls. The keys are the same five classes as MODEL_CLASSES, and each value comes from that
     * class's proxy.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(5);
        infoMap.put(com.lorlador.lorlador.history.db.HistoryPaymentModel.class, com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lorlador.lorlador.history.db.HistoryModel.class, com_lorlador_lorlador_history_db_HistoryModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class, com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lorlador.lorlador.history.db.HistoryAddOnModel.class, com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lorlador.lorlador.history.api.data.AdditionalData.class, com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the proxy-specific ColumnInfo for one model class, built from the given schema info.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check runs before any branch, so its validation applies ahead of the
        // dispatch below.
        checkClass(clazz);

        // equals demands an exact class match. A subclass of a model class is therefore not
        // matched by any branch and ends in the missing-proxy exception, unlike hasPrimaryKeyImpl,
        // which uses isAssignableFrom.
        if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the bare name its proxy is registered under. The package is dropped,
     * so AdditionalData.class yields "AdditionalData" even though it lives in a different package
     * from the other four.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // These strings must match the ones tested in getClazzImpl exactly; changing one without
        // the other breaks the round trip from class to name and back.
        if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return "HistoryPaymentModel";
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return "HistoryModel";
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return "HistoryAddOnOptionModel";
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return "HistoryAddOnModel";
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return "AdditionalData";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inverse of getSimpleClassNameImpl. For example, "HistoryModel" returns HistoryModel.class,
     * and that class maps back to "HistoryModel". Because lookup is by simple name alone, no two
     * model classes in this module may share one.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        // String.equals is case-sensitive, so "historymodel" matches no branch and reaches the
        // missing-proxy exception.
        if (className.equals("HistoryPaymentModel")) {
            return com.lorlador.lorlador.history.db.HistoryPaymentModel.class;
        } else if (className.equals("HistoryModel")) {
            return com.lorlador.lorlador.history.db.HistoryModel.class;
        } else if (className.equals("HistoryAddOnOptionModel")) {
            return com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class;
        } else if (className.equals("HistoryAddOnModel")) {
            return com.lorlador.lorlador.history.db.HistoryAddOnModel.class;
        } else if (className.equals("AdditionalData")) {
            return com.lorlador.lorlador.history.api.data.AdditionalData.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports a primary key only for HistoryModel or any class assignable to it.
     * HistoryPaymentModel.class gives false. An unrelated class also gives false rather than
     * throwing, unlike the other per-class methods.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return com.lorlador.lorlador.history.db.HistoryModel.class.isAssignableFrom(clazz);
    }

    /**
     * Creates an empty proxy object for the given model class, bound to a realm, row and column
     * info through the shared object context.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from a BaseRealm static rather than from the arguments, so the realm,
        // row and column info reach the proxy without being passed to its constructor.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before construction. Because of this,
            // the try/finally also covers a failed class check or a missing proxy: the context is
            // cleared on every exit path.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
                return clazz.cast(new com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
                return clazz.cast(new com_lorlador_lorlador_history_db_HistoryModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
                return clazz.cast(new com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
                return clazz.cast(new com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
                return clazz.cast(new com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps one call's realm, row and excluded fields from remaining
            // in the context for the next object created.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set rather than a copy; the same instance is returned on
     * every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an unmanaged object into the realm, or updates the existing one, through the proxy of
     * its model type. Both a proxy instance and a plain model instance resolve to the same model
     * class, so they take the same branch.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        // noinspection unchecked
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Column info is read from the realm's schema on each call and cast to the proxy's own
        // ColumnInfo subtype. For example, a HistoryPaymentModel receives
        // HistoryPaymentModelColumnInfo. The cache and flags are passed through unchanged.
        if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.HistoryPaymentModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.history.db.HistoryPaymentModel.class), (com.lorlador.lorlador.history.db.HistoryPaymentModel) obj, update, cache, flags));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryModelRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_history_db_HistoryModelRealmProxy.HistoryModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.history.db.HistoryModel.class), (com.lorlador.lorlador.history.db.HistoryModel) obj, update, cache, flags));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.HistoryAddOnOptionModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class), (com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) obj, update, cache, flags));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.HistoryAddOnModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.history.db.HistoryAddOnModel.class), (com.lorlador.lorlador.history.db.HistoryAddOnModel) obj, update, cache, flags));
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return clazz.cast(com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.AdditionalDataColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.history.api.data.AdditionalData.class), (com.lorlador.lorlador.history.api.data.AdditionalData) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object and returns the long produced by the proxy's insert. The caller's cache
     * is handed to the proxy, so related objects met during the insert share that map.
     */
    @SuppressWarnings("unchecked")
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // No checkClass call is made here. A class outside the five falls through every branch and
        // reaches the exception in the final else.
        if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryPaymentModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryAddOnModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insert(realm, (com.lorlador.lorlador.history.api.data.AdditionalData) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert. The type of the first element decides which proxy receives the whole
     * collection; that element goes through the single-object insert and the rest through the
     * proxy's iterator-based insert.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is passed to both the single-object insert and the
        // iterator insert. Entries recorded while inserting the first element are therefore
        // visible while the remaining ones are inserted.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: nothing is inserted, no exception is thrown, and
        // the allocated cache is simply discarded.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
                com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryPaymentModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
                com_lorlador_lorlador_history_db_HistoryModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
                com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
                com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insert(realm, (com.lorlador.lorlador.history.db.HistoryAddOnModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
                com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insert(realm, (com.lorlador.lorlador.history.api.data.AdditionalData) object, cache);
            } else {
                // An unknown first element throws before any remaining element is touched, but
                // only after no insert has been made for it.
                throw getMissingProxyClassException(clazz);
            }
            // With a one-element collection the iterator is already exhausted here, so only the
            // single-object insert runs. The same iterator, already advanced past the first
            // element, is handed on, so that element is not inserted twice.
            if (iterator.hasNext()) {
                // the remaining elements are routed by the class of the first one
                if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
                    com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
                    com_lorlador_lorlador_history_db_HistoryModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
                    com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
                    com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
                    com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but each branch calls the proxy's insertOrUpdate.
     * The result is the long that proxy returns.
     */
    @SuppressWarnings("unchecked")
    @Override
    public long insertOrUpdate(Realm realm, RealmModel realmObject, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<RealmModel> clazz = (Class<RealmModel>) ((realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryPaymentModel) realmObject, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryModel) realmObject, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) realmObject, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryAddOnModel) realmObject, cache);
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.api.data.AdditionalData) realmObject, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insertOrUpdate. It mirrors the bulk insert step for step: the first element picks the
     * proxy, one shared cache sized to the collection is used throughout, and an empty collection
     * does nothing.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
                com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryPaymentModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
                com_lorlador_lorlador_history_db_HistoryModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
                com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
                com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.db.HistoryAddOnModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
                com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.history.api.data.AdditionalData) object, cache);
            } else {
                // Thrown for an unrecognised first element, before the iterator is handed to any
                // proxy.
                throw getMissingProxyClassException(clazz);
            }
            // A single-element collection ends here. Otherwise the partly consumed iterator and
            // the same cache go to the proxy chosen by the first element.
            if (iterator.hasNext()) {
                // the remaining elements are routed by the class of the first one
                if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
                    com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
                    com_lorlador_lorlador_history_db_HistoryModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
                    com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
                    com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
                    com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of the requested class from a JSONObject. The update flag is
     * passed straight to the proxy, and any JSONException from parsing propagates to the caller
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // The result is cast back to the requested class, so the caller receives E without an
        // unchecked cast at the call site.
        if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return clazz.cast(com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates one object of the requested class by reading from a streaming JsonReader. An
     * IOException raised by the reader inside the proxy propagates out of this method.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return clazz.cast(com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return clazz.cast(com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object. The class is always taken from the superclass,
     * with no RealmObjectProxy check, so the argument is expected to be a proxy instance. For an
     * object whose superclass is not one of the five model classes, the chain ends in the
     * missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        // noinspection unchecked
        Class<E> superclazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Each branch starts the copy at depth 0 and passes maxDepth and the caller's cache
        // unchanged, so the limit applies from the object given here.
        if (superclazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return superclazz.cast(com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.history.db.HistoryPaymentModel) realmObject, 0, maxDepth, cache));
        } else if (superclazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return superclazz.cast(com_lorlador_lorlador_history_db_HistoryModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.history.db.HistoryModel) realmObject, 0, maxDepth, cache));
        } else if (superclazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return superclazz.cast(com_lorlador_lorlador_history_db_HistoryAddOnOptionModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.history.db.HistoryAddOnOptionModel) realmObject, 0, maxDepth, cache));
        } else if (superclazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return superclazz.cast(com_lorlador_lorlador_history_db_HistoryAddOnModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.history.db.HistoryAddOnModel) realmObject, 0, maxDepth, cache));
        } else if (superclazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return superclazz.cast(com_lorlador_lorlador_history_api_data_AdditionalDataRealmProxy.createDetachedCopy((com.lorlador.lorlador.history.api.data.AdditionalData) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(superclazz);
        }
    }

    /**
     * Every model class in this module answers false. A class outside the five throws instead of
     * returning false, so callers learn of an unknown type here too.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            return false;
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            return false;
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            return false;
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            return false;
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every branch throws. This matches isEmbedded, which reports none of the five classes as
     * embedded. The message names the fully qualified class, while an unknown class gets the
     * missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed object is generated by RealmProxy, so its superclass is the model class
        // noinspection unchecked,ConstantConditions
        Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        if (clazz.equals(com.lorlador.lorlador.history.db.HistoryPaymentModel.class)) {
            throw getNotEmbeddedClassException("com.lorlador.lorlador.history.db.HistoryPaymentModel");
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryModel.class)) {
            throw getNotEmbeddedClassException("com.lorlador.lorlador.history.db.HistoryModel");
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnOptionModel.class)) {
            throw getNotEmbeddedClassException("com.lorlador.lorlador.history.db.HistoryAddOnOptionModel");
        } else if (clazz.equals(com.lorlador.lorlador.history.db.HistoryAddOnModel.class)) {
            throw getNotEmbeddedClassException("com.lorlador.lorlador.history.db.HistoryAddOnModel");
        } else if (clazz.equals(com.lorlador.lorlador.history.api.data.AdditionalData.class)) {
            throw getNotEmbeddedClassException("com.lorlador.lorlador.history.api.data.AdditionalData");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns the constant true to the base mediator; there is no per-class decision in
     * this method.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
