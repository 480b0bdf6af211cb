// Stands in for Realm (io.realm.RealmResults): in-memory replacement, see io.realm.Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stored objects a query matched, in store order, as a read-only list taken when the query
 * ran. The elements are the stored instances themselves.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<E> mRows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        mRealm = realm;
        mClass = clazz;
        mRows = rows;
    }

    @Override
    public E get(int index) {
        return mRows.get(index);
    }

    @Override
    public int size() {
        return mRows.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sorted(order(fieldName, sortOrder));
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sorted(order(fieldName1, sortOrder1).thenComparing(order(fieldName2, sortOrder2)));
    }

    /**
     * The first object; there must be one.
     */
    public E first() {
        if (mRows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results");
        }
        return mRows.get(0);
    }

    /**
     * Deletes every object of these results from the store. Needs a write transaction.
     */
    public boolean deleteAllFromRealm() {
        mRealm.checkInTransaction();
        for (E row : mRows) {
            if (row.isValid()) {
                row.deleteFromRealm();
            }
        }
        return !mRows.isEmpty();
    }

    private Comparator<E> order(String fieldName, Sort sortOrder) {
        ModelClass model = ModelClass.of(mClass);
        Field field = model.field(fieldName);
        Comparator<E> c = (a, b) -> ModelClass.compare(model.get(field, a), model.get(field, b));
        return sortOrder == Sort.DESCENDING ? c.reversed() : c;
    }

    private RealmResults<E> sorted(Comparator<E> comparator) {
        List<E> rows = new ArrayList<>(mRows);
        rows.sort(comparator);
        return new RealmResults<>(mRealm, mClass, rows);
    }
}
