/*
 * Dispatches Realm's per-model operations to the proxy class of one of three models:
 * NotificationSettingModel, UserModel and PromoModel. Each method first settles on a model class.
 * That class is either passed in, or taken from the object, climbing one level to the superclass
 * when the object is a RealmObjectProxy. The class is then matched against the three models in a
 * fixed if/else chain, and the work is handed to that model's static proxy method. A class outside
 * the three ends in getMissingProxyClassException, except in hasPrimaryKeyImpl, which answers
 * false. The only shared state is the fixed MODEL_CLASSES set and the BaseRealm.objectContext that
 * newInstance fills and clears around constructing a proxy.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@io.realm.annotations.RealmModule
class AccountManagerModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * The set of the three model classes this mediator serves, returned as-is by getModelClasses.
     * Adding a model means adding it here and also adding a branch to every dispatch chain below,
     * because none of those chains consult this set.
     */
    private static final java.util.Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 3 matches the three classes added next. The set is wrapped as
        // unmodifiable before publishing, so callers of getModelClasses cannot add or remove
        // models.
        java.util.Set<Class<? extends RealmModel>> modelClasses = new java.util.HashSet<Class<? extends RealmModel>>(3);
        modelClasses.add(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
        modelClasses.add(com.lorlador.lorlador.account.db.UserModel.class);
        modelClasses.add(com.lorlador.lorlador.account.db.PromoModel.class);
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public java.util.Map<Class<? extends RealmModel>, io.realm.internal.OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call rather than cached. Each value comes from the matching
        // proxy's getExpectedObjectSchemaInfo, keyed by the plain model class, not the proxy
        // class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(3);
        map.put(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class, io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.lorlador.lorlador.account.db.UserModel.class, io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.lorlador.lorlador.account.db.PromoModel.class, io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the comparison chain. A class that gets past it but equals none
        // of the three still falls through to getMissingProxyClassException at the end.
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            // The schemaInfo passed in is forwarded untouched; building the column info is
            // entirely up to the matching proxy.
            return io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // These hard-coded names must stay identical to the strings getClazzImpl compares against,
        // so the two methods invert each other. For example, UserModel.class maps to "UserModel",
        // which maps back to UserModel.class.
        if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return "NotificationSettingModel";
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return "UserModel";
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return "PromoModel";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        // String.equals makes the match exact and case-sensitive. "usermodel" or a fully qualified
        // name would reach getMissingProxyClassException.
        if (className.equals("NotificationSettingModel")) {
            return com.lorlador.lorlador.notifications.db.NotificationSettingModel.class;
        } else if (className.equals("UserModel")) {
            return com.lorlador.lorlador.account.db.UserModel.class;
        } else if (className.equals("PromoModel")) {
            return com.lorlador.lorlador.account.db.PromoModel.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom also accepts subclasses of the three models, such as their proxy
        // classes. The result is true for any of them and false for any other class, without
        // throwing. So every model served here is reported as having a primary key.
        return com.lorlador.lorlador.notifications.db.NotificationSettingModel.class.isAssignableFrom(clazz) || com.lorlador.lorlador.account.db.UserModel.class.isAssignableFrom(clazz) || com.lorlador.lorlador.account.db.PromoModel.class.isAssignableFrom(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before checkClass and before any proxy is constructed. The finally
        // block clears it even when checkClass or the missing-proxy exception throws, so the
        // realm, row and column info from this call do not stay in it for a later call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
                // clazz.cast converts the proxy to E. This succeeds because the branch was chosen
                // by clazz equality, and each proxy is a RealmObjectProxy subtype of its model.
                return clazz.cast(new io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
                return clazz.cast(new io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy());
            } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
                return clazz.cast(new io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public java.util.Set<Class<? extends RealmModel>> getModelClasses() {
        // The same unmodifiable instance is returned on every call.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Because proxies resolve to their superclass, a managed UserModel proxy and a plain
        // UserModel both land in the UserModel branch.
        if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            // Column info is looked up from the realm's schema on each call and downcast to the
            // model-specific ColumnInfo subtype the proxy's copyOrUpdate takes. The update flag,
            // cache and flags are passed through unchanged.
            io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.NotificationSettingModelColumnInfo columnInfo = (io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.NotificationSettingModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class);
            return clazz.cast(io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.copyOrUpdate(realm, columnInfo, (com.lorlador.lorlador.notifications.db.NotificationSettingModel) obj, update, cache, flags));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.UserModelColumnInfo columnInfo = (io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.account.db.UserModel.class);
            return clazz.cast(io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.copyOrUpdate(realm, columnInfo, (com.lorlador.lorlador.account.db.UserModel) obj, update, cache, flags));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.PromoModelColumnInfo columnInfo = (io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.PromoModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.account.db.PromoModel.class);
            return clazz.cast(io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.copyOrUpdate(realm, columnInfo, (com.lorlador.lorlador.account.db.PromoModel) obj, update, cache, flags));
        } else {
            // Reached for any object whose resolved class is none of the three models.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The long returned is whatever the matching proxy's insert returns. The caller-supplied
        // cache is shared with it, so it can carry state across several insert calls.
        if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.insert(realm, (com.lorlador.lorlador.notifications.db.NotificationSettingModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.insert(realm, (com.lorlador.lorlador.account.db.UserModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.insert(realm, (com.lorlador.lorlador.account.db.PromoModel) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The cache is sized to the collection and shared by every element of this call. An empty
        // collection skips the whole body, so nothing is inserted and nothing throws.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Routing is decided by the first element alone. Its resolved class picks both the
        // single-object insert and the proxy that receives the rest of the iterator.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
                // The first element is inserted on its own through the single-object overload,
                // using the cache created above.
                io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.insert(realm, (com.lorlador.lorlador.notifications.db.NotificationSettingModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
                io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.insert(realm, (com.lorlador.lorlador.account.db.UserModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
                io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.insert(realm, (com.lorlador.lorlador.account.db.PromoModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here. Otherwise the iterator, already advanced past
            // the first element, goes to the same model's iterator overload. For [u1, u2, u3] of
            // UserModel, u1 goes through the single-object insert, and the UserModel proxy then
            // receives the iterator positioned at u2.
            if (iterator.hasNext()) {
                if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
                    io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
                    io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
                    io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Cannot be reached after the first chain succeeded, since clazz is unchanged.
                    // The first chain would already have thrown for an unknown class.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Same routing as insert(Realm, RealmModel, Map), but calls each proxy's insertOrUpdate.
        // The returned long comes straight from that proxy.
        if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.notifications.db.NotificationSettingModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.account.db.UserModel) object, cache);
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.account.db.PromoModel) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Same pattern as the collection insert: one cache for the whole call, and nothing happens
        // for an empty collection.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is written alone via insertOrUpdate, and its class fixes which
            // proxy gets the rest.
            if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
                io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.notifications.db.NotificationSettingModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
                io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.account.db.UserModel) object, cache);
            } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
                io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.account.db.PromoModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The remaining elements, starting right after the first, go to the chosen proxy's
            // iterator overload together with the same cache.
            if (iterator.hasNext()) {
                if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
                    io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
                    io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
                    io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A JSONException thrown by the proxy while reading json propagates to the caller
        // unchanged. The update flag is forwarded as-is to the matching proxy.
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return clazz.cast(io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return clazz.cast(io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return clazz.cast(io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The reader is handed to the proxy, which reads from it. Any IOException it raises
        // propagates out of this method.
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return clazz.cast(io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return clazz.cast(io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return clazz.cast(io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is
        // generated by RealmProxy, whose superclass is the model type
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            // The copy starts at depth 0, and maxDepth is forwarded as the limit. The cache map is
            // shared with the proxy so it is visible across the whole copy.
            return (E) clazz.cast(io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.notifications.db.NotificationSettingModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return (E) clazz.cast(io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.account.db.UserModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return (E) clazz.cast(io.realm.com_lorlador_lorlador_account_db_PromoModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.account.db.PromoModel) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        
        // None of the three models is embedded, so each branch answers false. A class outside the
        // three throws instead of returning false.
        if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            return false;
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            return false;
        } else if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E realmObject, E newValue, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because newValue is
        // generated by RealmProxy, whose superclass is the model type
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) newValue.getClass().getSuperclass();

        // Each known model throws getNotEmbeddedClassException with its fully qualified name,
        // matching isEmbedded returning false for all three. So this method never returns
        // normally.
        if (clazz.equals(com.lorlador.lorlador.notifications.db.NotificationSettingModel.class)) {
            throw getNotEmbeddedClassException("com.lorlador.lorlador.notifications.db.NotificationSettingModel");
        } else if (clazz.equals(com.lorlador.lorlador.account.db.UserModel.class)) {
            throw getNotEmbeddedClassException("com.lorlador.lorlador.account.db.UserModel");
        } else {
            // The object cannot be embedded or the proxy for the class hasn't been generated.
            if (clazz.equals(com.lorlador.lorlador.account.db.PromoModel.class)) {
                throw getNotEmbeddedClassException("com.lorlador.lorlador.account.db.PromoModel");
            } else {
                // Only a class outside the three models gets the missing-proxy exception instead.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    @Override
    public boolean transformerApplied() {
        // Returns a constant true without consulting any state.
        return true;
    }
}
