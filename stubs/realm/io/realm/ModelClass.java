// Stands in for Realm: part of the in-memory replacement (see io.realm.Realm); not a Realm class.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored fields of one model class, read by reflection: every non-static, non-transient
 * field without @Ignore, the @PrimaryKey field, and the links (RealmObject and RealmList fields).
 */
final class ModelClass {
    private static final Map<Class<?>, ModelClass> sCache = new HashMap<>();

    final Class<?> type;
    final List<Field> fields = new ArrayList<>();
    final List<Field> links = new ArrayList<>();
    final Map<String, Field> byName = new HashMap<>();
    Field primaryKey;

    static synchronized ModelClass of(Class<?> type) {
        ModelClass model = sCache.get(type);
        if (model == null) {
            model = new ModelClass(type);
            sCache.put(type, model);
        }
        return model;
    }

    private ModelClass(Class<?> type) {
        this.type = type;
        // Walks superclasses up to RealmObject, so inherited fields are stored too. Realm itself
        // accepts no model class that extends another model class.
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Ignore.class)
                        || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
                byName.putIfAbsent(f.getName(), f);
                if (RealmObject.class.isAssignableFrom(f.getType()) || RealmList.class.isAssignableFrom(f.getType())) {
                    links.add(f);
                }
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    primaryKey = f;
                }
            }
        }
    }

    Field field(String name) {
        Field f = byName.get(name);
        if (f == null) {
            throw new IllegalArgumentException("No stored field '" + name + "' in " + type.getSimpleName());
        }
        return f;
    }

    Object get(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    void set(Field f, Object object, Object value) {
        try {
            if (value instanceof Number && f.getType() != value.getClass()) {
                value = convert((Number) value, f.getType());
            }
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object convert(Number n, Class<?> to) {
        if (to == long.class || to == Long.class) return n.longValue();
        if (to == int.class || to == Integer.class) return n.intValue();
        if (to == short.class || to == Short.class) return n.shortValue();
        if (to == double.class || to == Double.class) return n.doubleValue();
        if (to == float.class || to == Float.class) return n.floatValue();
        return n;
    }

    @SuppressWarnings("unchecked")
    <E> E newInstance() {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return (E) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    /**
     * True when a stored value equals a query value; numbers compare by value across box types.
     */
    static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            if (stored instanceof Double || stored instanceof Float || value instanceof Double || value instanceof Float) {
                return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
            }
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return stored == null ? value == null : stored.equals(value);
    }

    /**
     * Orders stored values for sort: nulls first, then the values' natural order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
