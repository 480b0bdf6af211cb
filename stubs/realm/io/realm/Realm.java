// Stands in for Realm (io.realm.Realm): an in-memory replacement of Realm's object store, whose
// native library is built for Android only and cannot load on a desktop JVM. It keeps the model
// instances themselves, one store per configuration name, with only the members the app calls.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A store of model objects: one table (list of managed instances) per model class. Writes
 * (copyToRealm, createObject, delete, deleteFromRealm) need an open write transaction.
 */
public class Realm {
    private static final Map<String, Realm> sStores = new HashMap<>();

    private final RealmConfiguration mConfiguration;
    private final Map<Class<?>, List<RealmObject>> mTables = new LinkedHashMap<>();
    private boolean mInTransaction;

    private Realm(RealmConfiguration configuration) {
        mConfiguration = configuration;
    }

    /**
     * Nothing to load: the stores live in memory.
     */
    public static void init(Context context) {
    }

    /**
     * The store named by the configuration; the first call for a name creates it empty.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Realm realm = sStores.get(configuration.getName());
        if (realm == null) {
            realm = new Realm(configuration);
            sStores.put(configuration.getName(), realm);
        }
        return realm;
    }

    /**
     * Empties the configuration's store; objects it held become invalid.
     */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        Realm realm = sStores.get(configuration.getName());
        if (realm != null) {
            for (List<RealmObject> table : realm.mTables.values()) {
                for (RealmObject object : table) {
                    object.realm$deleted = true;
                }
            }
            realm.mTables.clear();
            realm.mInTransaction = false;
        }
        return true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        if (mInTransaction) {
            throw new IllegalStateException("A write transaction is already open");
        }
        mInTransaction = true;
    }

    /**
     * Ends the write transaction. Objects that managed objects were given as links or list
     * elements while unmanaged are stored now, as Realm stores them when they are set.
     */
    public void commitTransaction() {
        if (!mInTransaction) {
            throw new IllegalStateException("No write transaction is open");
        }
        Map<RealmObject, RealmObject> copied = new IdentityHashMap<>();
        for (List<RealmObject> table : new ArrayList<>(mTables.values())) {
            for (RealmObject object : new ArrayList<>(table)) {
                ModelClass model = ModelClass.of(object.getClass());
                for (Field f : model.links) {
                    Object value = model.get(f, object);
                    if (value instanceof RealmObject && ((RealmObject) value).realm$store != this) {
                        model.set(f, object, copy((RealmObject) value, true, copied));
                    } else if (value instanceof RealmList) {
                        adoptElements((RealmList<?>) value, copied);
                    }
                }
            }
        }
        mInTransaction = false;
    }

    public boolean isInTransaction() {
        return mInTransaction;
    }

    /**
     * Stores a copy of an unmanaged object, with copies of its linked objects and list elements,
     * and returns the copy. A primary key that is already stored is an error.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        return copy(object, false, new IdentityHashMap<>());
    }

    /**
     * Like copyToRealm, but an object whose primary key is already stored overwrites that row,
     * which is returned. A managed object comes back as it is.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (ModelClass.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key");
        }
        return copy(object, true, new IdentityHashMap<>());
    }

    /**
     * Creates and stores a new object whose primary key field holds primaryKeyValue.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        ModelClass model = ModelClass.of(clazz);
        if (model.primaryKey == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        }
        if (findByKey(clazz, model.primaryKey, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key already stored in " + clazz.getSimpleName() + ": " + primaryKeyValue);
        }
        E object = model.newInstance();
        model.set(model.primaryKey, object, primaryKeyValue);
        object.realm$store = this;
        table(clazz).add(object);
        return object;
    }

    /**
     * Deletes every object of the class.
     */
    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        List<RealmObject> table = table(clazz);
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(table);
        table.clear();
        unlink(gone);
    }

    // ---- used by RealmObject, RealmQuery and RealmResults ----

    List<RealmObject> table(Class<?> clazz) {
        if (!mConfiguration.holds(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not in the schema of " + mConfiguration.getName());
        }
        List<RealmObject> table = mTables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            mTables.put(clazz, table);
        }
        return table;
    }

    void checkInTransaction() {
        if (!mInTransaction) {
            throw new IllegalStateException("Changing " + mConfiguration.getName() + " needs a write transaction");
        }
    }

    void remove(RealmObject object) {
        checkInTransaction();
        List<RealmObject> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.add(object);
        unlink(gone);
    }

    // ---- internals ----

    /**
     * Marks deleted objects invalid and drops them from the links and lists of stored objects.
     */
    private void unlink(Set<RealmObject> gone) {
        if (gone.isEmpty()) {
            return;
        }
        for (RealmObject object : gone) {
            object.realm$deleted = true;
        }
        for (List<RealmObject> table : mTables.values()) {
            for (RealmObject object : table) {
                ModelClass model = ModelClass.of(object.getClass());
                for (Field f : model.links) {
                    Object value = model.get(f, object);
                    if (value instanceof RealmObject && gone.contains(value)) {
                        model.set(f, object, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::contains);
                    }
                }
            }
        }
    }

    private RealmObject findByKey(Class<?> clazz, Field key, Object value) {
        ModelClass model = ModelClass.of(clazz);
        for (RealmObject object : table(clazz)) {
            if (ModelClass.same(model.get(key, object), value)) {
                return object;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copy(E object, boolean update, Map<RealmObject, RealmObject> copied) {
        if (object.realm$store == this) {
            if (object.realm$deleted) {
                throw new IllegalArgumentException("Cannot copy a deleted object");
            }
            return object;
        }
        RealmObject done = copied.get(object);
        if (done != null) {
            return (E) done;
        }
        Class<?> clazz = object.getClass();
        ModelClass model = ModelClass.of(clazz);
        E target = null;
        if (model.primaryKey != null) {
            Object key = model.get(model.primaryKey, object);
            target = (E) findByKey(clazz, model.primaryKey, key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key already stored in " + clazz.getSimpleName() + ": " + key);
            }
        }
        boolean created = target == null;
        if (created) {
            target = model.newInstance();
        }
        copied.put(object, target);
        for (Field f : model.fields) {
            Object value = model.get(f, object);
            if (value instanceof RealmObject) {
                value = copy((RealmObject) value, update, copied);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmObject ? copy((RealmObject) element, update, copied) : element);
                }
                value = list;
            }
            model.set(f, target, value);
        }
        if (created) {
            target.realm$store = this;
            table(clazz).add(target);
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private void adoptElements(RealmList<?> list, Map<RealmObject, RealmObject> copied) {
        RealmList<Object> elements = (RealmList<Object>) list;
        for (int i = 0; i < elements.size(); i++) {
            Object element = elements.get(i);
            if (element instanceof RealmObject && ((RealmObject) element).realm$store != this) {
                elements.set(i, copy((RealmObject) element, true, copied));
            }
        }
    }
}
