// Stands in for Realm (io.realm.RealmQuery): in-memory replacement, see io.realm.Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Conditions on the stored fields of one model class. Conditions join by AND; or() starts a
 * new group, so AND binds tighter than OR. beginGroup() and endGroup() bracket conditions into
 * one condition, as parentheses do. The query runs anew at each findAll, findFirst or count.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm mRealm;
    private final Class<E> mClass;
    private final ModelClass mModel;
    /** Groups joined by OR; the conditions in a group are joined by AND. */
    private final List<List<Condition>> mGroups = new ArrayList<>();
    /** Where conditions go: the groups of the innermost open beginGroup(), else mGroups. */
    private final ArrayDeque<List<List<Condition>>> mOpen = new ArrayDeque<>();

    private static final class Condition {
        final Field field;
        final Object value;
        final boolean equal;
        /** Set for a beginGroup() ... endGroup() bracket, which holds when its groups match. */
        final List<List<Condition>> groups;

        Condition(Field field, Object value, boolean equal) {
            this.field = field;
            this.value = value;
            this.equal = equal;
            this.groups = null;
        }

        Condition(List<List<Condition>> groups) {
            this.field = null;
            this.value = null;
            this.equal = true;
            this.groups = groups;
        }
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
        mModel = ModelClass.of(clazz);
        realm.table(clazz);
        mGroups.add(new ArrayList<>());
        mOpen.push(mGroups);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, value, false);
    }

    public RealmQuery<E> or() {
        List<List<Condition>> groups = mOpen.peek();
        if (groups.get(groups.size() - 1).isEmpty()) {
            throw new IllegalStateException("or() needs a condition before it");
        }
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        List<List<Condition>> groups = new ArrayList<>();
        groups.add(new ArrayList<>());
        mOpen.peek().get(mOpen.peek().size() - 1).add(new Condition(groups));
        mOpen.push(groups);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (mOpen.size() == 1) {
            throw new IllegalStateException("endGroup() needs a beginGroup() before it");
        }
        mOpen.pop();
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : mRealm.table(mClass)) {
            if (matches(object)) {
                rows.add(mClass.cast(object));
            }
        }
        return new RealmResults<>(mRealm, mClass, rows);
    }

    /**
     * The first stored object that matches, or null.
     */
    public E findFirst() {
        for (RealmObject object : mRealm.table(mClass)) {
            if (matches(object)) {
                return mClass.cast(object);
            }
        }
        return null;
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> add(String fieldName, Object value, boolean equal) {
        mOpen.peek().get(mOpen.peek().size() - 1).add(new Condition(mModel.field(fieldName), value, equal));
        return this;
    }

    private boolean matches(RealmObject object) {
        return matches(mGroups, object);
    }

    private boolean matches(List<List<Condition>> groups, RealmObject object) {
        for (List<Condition> group : groups) {
            boolean all = true;
            for (Condition c : group) {
                if (c.groups != null ? !matches(c.groups, object)
                        : ModelClass.same(mModel.get(c.field, object), c.value) != c.equal) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
