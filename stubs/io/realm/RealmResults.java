package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Realm Java's RealmResults: the objects a query matched, as a List. Like Realm's
 * results it is live: after a write transaction is committed it runs its query again; iterating
 * works on the objects matched when the iteration began.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> items;
    private Object version;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> items() {
        Realm realm = query.getRealm();
        realm.checkIfValid();
        Object current = realm.sharedRealm.getVersionID();
        if (items == null || !current.equals(version)) {
            items = query.evaluate();
            version = current;
        }
        return items;
    }

    @Override
    public E get(int location) {
        return items().get(location);
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(items()).iterator();
    }

    public E first() {
        return items().get(0);
    }

    public E last() {
        List<E> list = items();
        return list.get(list.size() - 1);
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isValid() {
        return !query.getRealm().isClosed();
    }

    public boolean isManaged() {
        return true;
    }
}
