// Stands in for Realm (io.realm.RealmList): in-memory replacement, see io.realm.Realm.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list field of a model: a plain list of its elements. Copying the owner into a store copies
 * the elements too.
 */
public class RealmList<E> extends AbstractList<E> {
    private final List<E> mElements = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return mElements.get(index);
    }

    @Override
    public int size() {
        return mElements.size();
    }

    @Override
    public E set(int index, E element) {
        return mElements.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        mElements.add(index, element);
    }

    @Override
    public E remove(int index) {
        return mElements.remove(index);
    }
}
