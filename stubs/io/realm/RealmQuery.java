package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import io.realm.internal.Table;

/**
 * Stand-in for Realm Java's RealmQuery: conditions on the Java fields of a model class (dotted paths
 * follow links). Conditions are joined by AND, which binds tighter than OR; beginGroup/endGroup
 * nest; sort orders the results. The query runs over the file's live objects.
 */
public class RealmQuery<E> {
    private interface Condition {
        boolean test(Object object);
    }

    /** Conditions joined by AND form a chain; chains joined by OR form a group. */
    private static final class Group implements Condition {
        final List<List<Condition>> chains = new ArrayList<>();
        boolean negateNext;

        Group() {
            chains.add(new ArrayList<>());
        }

        void add(Condition condition) {
            if (negateNext) {
                Condition inner = condition;
                condition = object -> !inner.test(object);
                negateNext = false;
            }
            chains.get(chains.size() - 1).add(condition);
        }

        @Override
        public boolean test(Object object) {
            for (List<Condition> chain : chains) {
                boolean all = true;
                for (Condition condition : chain) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) return true;
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortDirections = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    Realm getRealm() {
        return realm;
    }

    // ---- field paths

    private Field[] path(String fieldName, RealmFieldType... expected) {
        String[] names = fieldName.split("\\.");
        Field[] fields = new Field[names.length];
        Class<?> type = clazz;
        for (int i = 0; i < names.length; i++) {
            Field field = TypedTables.field(type, names[i]);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' not found in class '" + TypedTables.className(type) + "'.");
            }
            if (i < names.length - 1 && !TypedTables.isLink(field)) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' in class '" + TypedTables.className(type) + "' is not a link.");
            }
            fields[i] = field;
            type = field.getType();
        }
        RealmFieldType actual = RealmFieldType.forJavaType(type);
        if (expected.length > 0) {
            boolean matches = false;
            for (RealmFieldType t : expected) matches |= t == actual;
            if (!matches) {
                throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' is of type " + actual + ", not " + expected[0] + ".");
            }
        }
        return fields;
    }

    /** The value at the end of the path; NO_VALUE when a link on the way is null. */
    private static final Object NO_VALUE = new Object();

    private static Object value(Field[] path, Object object) {
        Object value = object;
        for (int i = 0; i < path.length; i++) {
            if (value == null) return i == 0 ? null : NO_VALUE;
            value = TypedTables.get(path[i], value);
        }
        return value;
    }

    private RealmQuery<E> add(Condition condition) {
        realm.checkIfValid();
        groups.peek().add(condition);
        return this;
    }

    private RealmQuery<E> equal(String fieldName, Object wanted, Case casing, RealmFieldType... types) {
        Field[] path = path(fieldName, types);
        if (wanted == null) return isNull(fieldName);
        return add(object -> {
            Object value = value(path, object);
            if (value == null || value == NO_VALUE) return false;
            if (value instanceof Number && wanted instanceof Number) {
                return value instanceof Float || value instanceof Double || wanted instanceof Float || wanted instanceof Double
                        ? ((Number) value).doubleValue() == ((Number) wanted).doubleValue()
                        : ((Number) value).longValue() == ((Number) wanted).longValue();
            }
            if (casing == Case.INSENSITIVE) return ((String) value).equalsIgnoreCase((String) wanted);
            return value.equals(wanted);
        });
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return equal(fieldName, value, casing, RealmFieldType.STRING);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, Case.SENSITIVE, RealmFieldType.BOOLEAN);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, Case.SENSITIVE, RealmFieldType.INTEGER);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, Case.SENSITIVE, RealmFieldType.INTEGER);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equal(fieldName, value, Case.SENSITIVE, RealmFieldType.FLOAT);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value, Case.SENSITIVE, RealmFieldType.DOUBLE);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equal(fieldName, value, Case.SENSITIVE, RealmFieldType.DATE);
    }

    public RealmQuery<E> isNull(String fieldName) {
        Field[] path = path(fieldName);
        if (path[path.length - 1].getType().isPrimitive()) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' is not nullable.");
        }
        return add(object -> value(path, object) == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        Field[] path = path(fieldName);
        return add(object -> {
            Object value = value(path, object);
            return value != null && value != NO_VALUE;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String wanted, Case casing) {
        Field[] path = path(fieldName, RealmFieldType.STRING);
        if (wanted == null) throw new IllegalArgumentException("Non-null 'value' required.");
        return add(object -> {
            Object value = value(path, object);
            if (!(value instanceof String)) return false;
            return casing == Case.INSENSITIVE
                    ? ((String) value).toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT))
                    : ((String) value).contains(wanted);
        });
    }

    public RealmQuery<E> beginGroup() {
        realm.checkIfValid();
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        realm.checkIfValid();
        if (groups.size() == 1) throw new UnsupportedOperationException("Subtable queries must be closed by endGroup() after beginGroup().");
        Group group = groups.pop();
        return add(group);
    }

    public RealmQuery<E> and() {
        realm.checkIfValid();
        return this;
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        Group group = groups.peek();
        if (group.chains.get(group.chains.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        group.chains.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        realm.checkIfValid();
        groups.peek().negateNext = true;
        return this;
    }

    // ---- sorting

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        realm.checkIfValid();
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = 0; i < fieldNames.length; i++) {
            path(fieldNames[i]);
            sortFields.add(fieldNames[i]);
            sortDirections.add(sortOrders[i]);
        }
        return this;
    }

    // ---- results

    /** Runs the query over the file's current objects. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> evaluate() {
        realm.checkIfValid();
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing endGroup() for beginGroup().");
        Group root = groups.peek();
        if (root.chains.size() > 1 && root.chains.get(root.chains.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing right-hand side of OR");
        }
        List<E> matches = new ArrayList<>();
        synchronized (realm.sharedRealm) {
            Table table = TypedTables.bind(realm.sharedRealm, clazz);
            for (Object object : table.objects.values()) {
                if (root.test(object)) matches.add((E) object);
            }
        }
        if (!sortFields.isEmpty()) {
            Comparator<Object> order = null;
            for (int i = 0; i < sortFields.size(); i++) {
                Field[] path = path(sortFields.get(i));
                Comparator<Object> field = (a, b) -> {
                    Object x = value(path, a);
                    Object y = value(path, b);
                    x = x == NO_VALUE ? null : x;
                    y = y == NO_VALUE ? null : y;
                    if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
                    return ((Comparable) x).compareTo(y);
                };
                if (sortDirections.get(i) == Sort.DESCENDING) field = field.reversed();
                order = order == null ? field : order.thenComparing(field);
            }
            Collections.sort(matches, order);
        }
        return matches;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> matches = evaluate();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public long count() {
        return evaluate().size();
    }
}
