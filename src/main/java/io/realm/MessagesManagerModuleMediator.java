/*
 * Dispatches database operations for two model types, MessageModel and ConversationModel, to the
 * static methods of their proxy classes, testing MessageModel first and ConversationModel second
 * with Class.equals. Methods that receive an object map a proxy instance back to its superclass
 * before testing, while methods that receive a Class test it directly. The names from
 * getSimpleClassNameImpl and the names accepted by getClazzImpl form a two-entry mapping that must
 * stay in step with MODEL_CLASSES and the schema map. No mutable state is kept; the one field is
 * an unmodifiable set built in the static initializer.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

@RealmModule
class MessagesManagerModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * The two model classes handled here, held unmodifiable so the set returned by getModelClasses
     * cannot be altered by callers; being a HashSet, it has no defined order.
     */
    private static final java.util.Set<Class<? extends io.realm.RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 2 matches the two classes added below; a class added here without branches in
        // the dispatch methods would reach getMissingProxyClassException in each of them.
        java.util.Set<Class<? extends io.realm.RealmModel>> modelClasses = new java.util.HashSet<Class<? extends io.realm.RealmModel>>(2);
        modelClasses.add(com.lorlador.lorlador.messages.db.MessageModel.class);
        modelClasses.add(com.lorlador.lorlador.messages.db.ConversationModel.class);
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call with one schema entry for each of the two models, taken from
     * their proxies.
     */
    @Override
    public java.util.Map<Class<? extends RealmModel>, io.realm.internal.OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        java.util.Map<Class<? extends RealmModel>, io.realm.internal.OsObjectSchemaInfo> infoMap = new java.util.HashMap<Class<? extends RealmModel>, io.realm.internal.OsObjectSchemaInfo>(2);
        infoMap.put(com.lorlador.lorlador.messages.db.MessageModel.class, com_lorlador_lorlador_messages_db_MessageModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lorlador.lorlador.messages.db.ConversationModel.class, com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * MessageModel is tested first, then ConversationModel; each branch returns at once, so at
     * most one proxy's createColumnInfo runs.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, io.realm.internal.OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return com_lorlador_lorlador_messages_db_MessageModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.createColumnInfo(schemaInfo);
        }

        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the plain names "MessageModel" and "ConversationModel"; getClazzImpl must accept
     * exactly these strings for the lookup to reverse.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return "MessageModel";
        }
        if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return "ConversationModel";
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Case-sensitive reverse mapping: "ConversationModel" gives ConversationModel.class, while
     * "conversationModel" or any other string throws.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("MessageModel")) {
            return com.lorlador.lorlador.messages.db.MessageModel.class;
        }
        if (className.equals("ConversationModel")) {
            return com.lorlador.lorlador.messages.db.ConversationModel.class;
        }
        throw getMissingProxyClassException(className);
    }

    /**
     * True when clazz is MessageModel, ConversationModel or a subclass of either, such as their
     * proxies, and false for anything else. The model class is the receiver of isAssignableFrom,
     * and swapping the order would reverse the test.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return com.lorlador.lorlador.messages.db.MessageModel.class.isAssignableFrom(clazz) || com.lorlador.lorlador.messages.db.ConversationModel.class.isAssignableFrom(clazz);
    }

    /**
     * Creates an empty proxy for a row: the realm, row, column info, default-value flag and
     * excluded fields go into the object context before the proxy is constructed, and the finally
     * block clears the context on both the success and the exception paths.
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
            // checkClass sits inside the try, so a rejected class still passes through the finally
            // block that clears the context.
            checkClass(clazz);

            if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
                return clazz.cast(new com_lorlador_lorlador_messages_db_MessageModelRealmProxy());
            }
            // Reached only when clazz is not MessageModel; the cast to E succeeds because this
            // proxy is a ConversationModel.
            if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                return clazz.cast(new com_lorlador_lorlador_messages_db_ConversationModelRealmProxy());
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
     * Copies an object into the realm or updates the stored one through the matching proxy's
     * copyOrUpdate, using the column info from the realm's schema downcast to that proxy's
     * column-info type; update, cache and flags pass through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, java.util.Map<RealmModel,RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return clazz.cast(com_lorlador_lorlador_messages_db_MessageModelRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_messages_db_MessageModelRealmProxy.MessageModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.messages.db.MessageModel.class), (com.lorlador.lorlador.messages.db.MessageModel) obj, update, cache, flags));
        }
        // This is a plain if after a returning if, so it runs only when MessageModel did not
        // match, and the else below fires only when neither class matched.
        if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return clazz.cast(com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.copyOrUpdate(realm, (com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.ConversationModelColumnInfo) realm.getSchema().getColumnInfo(com.lorlador.lorlador.messages.db.ConversationModel.class), (com.lorlador.lorlador.messages.db.ConversationModel) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through the matching proxy and returns the long that proxy produces; the
     * caller's cache is passed on unchanged.
     */
    @Override
    public long insert(Realm realm, RealmModel object, java.util.Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Example: a ConversationModel proxy resolves above to ConversationModel, fails this test,
        // and is inserted by the nested branch below.
        if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return com_lorlador_lorlador_messages_db_MessageModelRealmProxy.insert(realm, (com.lorlador.lorlador.messages.db.MessageModel) object, cache);
        } else {
            if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                return com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.insert(realm, (com.lorlador.lorlador.messages.db.ConversationModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * An empty collection does nothing; otherwise the first element is inserted on its own and
     * fixes the class, and the rest go to that class's proxy through the same iterator.
     */
    @Override
    public void insert(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        java.util.Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache, sized to the collection, serves both the single-object insert and the
        // iterator insert, so the whole batch shares one map.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        Class<?> clazz = null;
        if (iterator.hasNext()) {
            //  Each iterator.next() call need to be inside if (iterator.hasNext()) since next() should not be called when there are no more elements.
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
                com_lorlador_lorlador_messages_db_MessageModelRealmProxy.insert(realm, (com.lorlador.lorlador.messages.db.MessageModel) object, cache);
            } else {
                if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                    com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.insert(realm, (com.lorlador.lorlador.messages.db.ConversationModel) object, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
            // The iterator has already passed the first element, so handing it on does not insert
            // that element twice; a one-element collection skips this branch.
            if (iterator.hasNext()) {
                // The branch is chosen by the first element's class alone; for example, a list of
                // three ConversationModel objects sends the first to the single insert and the
                // other two through ConversationModel's iterator insert.
                if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
                    com_lorlador_lorlador_messages_db_MessageModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                        com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.insert(realm, iterator, cache);
                    } else {
                        throw getMissingProxyClassException(clazz);
                    }
                }
            }
        }
    }

    /**
     * Same class resolution and nested dispatch as the single-object insert, but calls each
     * proxy's insertOrUpdate.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, java.util.Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return com_lorlador_lorlador_messages_db_MessageModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.messages.db.MessageModel) obj, cache);
        } else {
            if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                return com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.messages.db.ConversationModel) obj, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Mirrors the bulk insert with insertOrUpdate: nothing happens for an empty collection, and
     * the first element's class picks the proxy for both the single write and the remaining
     * iterator.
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
            if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
                com_lorlador_lorlador_messages_db_MessageModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.messages.db.MessageModel) object, cache);
            } else {
                if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                    com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.insertOrUpdate(realm, (com.lorlador.lorlador.messages.db.ConversationModel) object, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
            // Runs only with elements left after the first; clazz still holds the first element's
            // class, and the later elements are not checked here.
            if (iterator.hasNext()) {
                if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
                    com_lorlador_lorlador_messages_db_MessageModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                        com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                    } else {
                        throw getMissingProxyClassException(clazz);
                    }
                }
            }
        }
    }

    /**
     * Builds or updates a model from a JSONObject through the matching proxy, passing the update
     * flag on; a JSONException from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, org.json.JSONObject json, boolean update)
        throws org.json.JSONException {
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return clazz.cast(com_lorlador_lorlador_messages_db_MessageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return clazz.cast(com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one model of the requested class from a JsonReader through its proxy; an IOException
     * from reading propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws java.io.IOException {
        checkClass(clazz);

        if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return clazz.cast(com_lorlador_lorlador_messages_db_MessageModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return clazz.cast(com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes an unmanaged copy through the matching proxy, starting at depth 0 and going down to
     * maxDepth. The class is taken unconditionally as the superclass, so realmObject must be a
     * proxy instance; a plain model instance would resolve to its parent class and end in the
     * missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, java.util.Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return clazz.cast(com_lorlador_lorlador_messages_db_MessageModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.messages.db.MessageModel) realmObject, 0, maxDepth, cache));
        } else {
            if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
                return clazz.cast(com_lorlador_lorlador_messages_db_ConversationModelRealmProxy.createDetachedCopy((com.lorlador.lorlador.messages.db.ConversationModel) realmObject, 0, maxDepth, cache));
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Both models answer false; no checkClass call is made here, and any other class throws.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            return false;
        }
        if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            return false;
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Never returns normally: each of the two models yields the not-embedded exception with its
     * full class name, and any other class yields the missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, java.util.Map<RealmModel, RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
        // Read as the superclass of managedObject, so only a proxy instance can match either model
        // branch.
        Class<?> clazz = managedObject.getClass().getSuperclass();
        if (clazz.equals(com.lorlador.lorlador.messages.db.MessageModel.class)) {
            throw getNotEmbeddedClassException("com.lorlador.lorlador.messages.db.MessageModel");
        }
        // Reached only when the MessageModel test failed, because that branch throws; the else
        // then covers every class that matched neither model.
        if (clazz.equals(com.lorlador.lorlador.messages.db.ConversationModel.class)) {
            throw getNotEmbeddedClassException("com.lorlador.lorlador.messages.db.ConversationModel");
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
