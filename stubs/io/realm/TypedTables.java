package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

/**
 * Part of the Realm stand-in: binds the app's model classes to the tables of a file by reflection on
 * their Java fields (the name in the file is the @RealmClass / @RealmField name, else the Java name).
 * Each row of a bound table has one live object; links are resolved by the primary key they hold,
 * so every object linking to the same row sees the same object.
 */
final class TypedTables {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    /** Which open file each live object belongs to. */
    private static final Map<Object, OsSharedRealm> MANAGED = Collections.synchronizedMap(new WeakHashMap<>());

    private TypedTables() {
    }

    static String className(Class<?> cls) {
        RealmClass realmClass = cls.getAnnotation(RealmClass.class);
        return realmClass != null && !realmClass.name().isEmpty() ? realmClass.name() : cls.getSimpleName();
    }

    static List<Field> fields(Class<?> cls) {
        List<Field> fields = FIELDS.get(cls);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = cls; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                    if (RealmFieldType.forJavaType(field.getType()) == null) continue;
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            FIELDS.put(cls, fields);
        }
        return fields;
    }

    static String columnName(Field field) {
        RealmField realmField = field.getAnnotation(RealmField.class);
        if (realmField == null) return field.getName();
        return !realmField.value().isEmpty() ? realmField.value() : realmField.name().isEmpty() ? field.getName() : realmField.name();
    }

    /** The field with this Java name, or null. */
    static Field field(Class<?> cls, String javaName) {
        for (Field field : fields(cls)) {
            if (field.getName().equals(javaName)) return field;
        }
        return null;
    }

    static Field primaryKey(Class<?> cls) {
        for (Field field : fields(cls)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static boolean isLink(Field field) {
        return RealmModel.class.isAssignableFrom(field.getType());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            Class<?> type = field.getType();
            if (value == null && type.isPrimitive()) {
                value = type == boolean.class ? (Object) false : (Object) 0;
            }
            if (value instanceof Number) {
                Number number = (Number) value;
                if (type == int.class || type == Integer.class) value = number.intValue();
                else if (type == long.class || type == Long.class) value = number.longValue();
                else if (type == short.class || type == Short.class) value = number.shortValue();
                else if (type == byte.class || type == Byte.class) value = number.byteValue();
                else if (type == float.class || type == Float.class) value = number.floatValue();
                else if (type == double.class || type == Double.class) value = number.doubleValue();
            }
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        }
    }

    static boolean isManaged(Object object) {
        return MANAGED.containsKey(object);
    }

    /** True for an object of no file, and for one whose file is open and still holds its row. */
    static boolean isValid(Object object) {
        OsSharedRealm store = MANAGED.get(object);
        if (store == null) return true;
        synchronized (store) {
            if (OsSharedRealm.getOpenCount(store.getFile()) == 0) return false;
            Table table = store.getTable(Table.getTableNameForClass(className(object.getClass())));
            return table.objectKeys.containsKey(object);
        }
    }

    /** The table of a model class, with a live object for each of its rows. */
    static Table bind(OsSharedRealm store, Class<?> cls) {
        synchronized (store) {
            String className = className(cls);
            String tableName = Table.getTableNameForClass(className);
            boolean created = !store.hasTable(tableName);
            Table table = created ? store.createTable(tableName) : store.getTable(tableName);
            if (table.modelClass == cls) return table;
            if (table.modelClass != null) {
                throw new RealmException("Two model classes are named " + className + ": " + table.modelClass + ", " + cls);
            }
            for (Field field : fields(cls)) {
                String name = columnName(field);
                RealmFieldType type = RealmFieldType.forJavaType(field.getType());
                long column = table.getColumnKey(name);
                if (column == Table.NO_MATCH) {
                    if (!created) {
                        throw new RealmMigrationNeededException(store.getPath(), "Migration is required due to the following errors:\n- Property '"
                                + className + "." + name + "' has been added.");
                    }
                    if (type == RealmFieldType.OBJECT) {
                        table.addColumnLink(type, name, className(field.getType()));
                    } else {
                        table.addColumn(type, name, !field.getType().isPrimitive());
                    }
                } else if (table.getColumnType(column) != type) {
                    throw new RealmMigrationNeededException(store.getPath(), "Migration is required due to the following errors:\n- Property '"
                            + className + "." + name + "' has been changed from '" + table.getColumnType(column) + "' to '" + type + "'.");
                }
            }
            Field primaryKey = primaryKey(cls);
            if (created && primaryKey != null) table.setPrimaryKeyField(columnName(primaryKey));
            table.modelClass = cls;
            for (long key : table.getObjectKeys()) {
                Object object = newInstance(cls);
                table.objects.put(key, object);
                table.objectKeys.put(object, key);
                MANAGED.put(object, store);
            }
            for (long key : table.getObjectKeys()) {
                readRow(store, table, key, table.objects.get(key));
            }
            return table;
        }
    }

    private static Object newInstance(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + cls.getName(), e);
        }
    }

    /** Sets an object's fields from its row. */
    private static void readRow(OsSharedRealm store, Table table, long key, Object object) {
        for (Field field : fields(table.modelClass)) {
            Object value = table.getValue(table.getColumnKey(columnName(field)), key);
            if (isLink(field) && value != null) {
                Table target = bind(store, field.getType());
                long targetKey = target.getPrimaryKeyField() == null ? (Long) value : target.findByPrimaryKey(value);
                value = target.objects.get(targetKey);
            }
            set(field, object, value);
        }
    }

    /** Writes an object's fields to its row; linked objects not yet in the file are copied in. */
    private static void writeRow(OsSharedRealm store, Table table, long key, Object object, Map<Object, Object> copied) {
        for (Field field : fields(table.modelClass)) {
            Object value = get(field, object);
            if (isLink(field) && value != null) {
                Table target = bind(store, field.getType());
                Object linked = target.objectKeys.containsKey(value) ? value : copy(store, value, true, copied);
                if (linked != value) set(field, object, linked);
                long linkedKey = target.objectKeys.get(linked);
                long pkColumn = target.getColumnKey(target.getPrimaryKeyField());
                value = pkColumn == Table.NO_MATCH ? (Object) linkedKey : target.getValue(pkColumn, linkedKey);
            }
            table.setValue(table.getColumnKey(columnName(field)), key, value);
        }
    }

    /** Writes every live object of the file to its row. */
    static void flush(OsSharedRealm store) {
        synchronized (store) {
            Map<Object, Object> copied = new IdentityHashMap<>();
            for (Table table : store.getTables()) {
                if (table.modelClass == null) continue;
                for (Map.Entry<Long, Object> entry : new ArrayList<>(table.objects.entrySet())) {
                    writeRow(store, table, entry.getKey(), entry.getValue(), copied);
                }
            }
        }
    }

    /** Sets every live object's fields from its row again (after a cancelled transaction). */
    static void reload(OsSharedRealm store) {
        synchronized (store) {
            for (Table table : store.getTables()) {
                if (table.modelClass == null) continue;
                for (Map.Entry<Long, Object> entry : new ArrayList<>(table.objects.entrySet())) {
                    readRow(store, table, entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * The file's object for the given one: the same object if it is already in the file; else a
     * new object with its values, or (when updating) the object with the same primary key, which
     * takes its values. Linked objects are copied the same way.
     */
    @SuppressWarnings("unchecked")
    static <E> E copy(OsSharedRealm store, E object, boolean update, Map<Object, Object> copied) {
        synchronized (store) {
            Object done = copied.get(object);
            if (done != null) return (E) done;
            Class<?> cls = object.getClass();
            Table table = bind(store, cls);
            if (table.objectKeys.containsKey(object)) return object;
            Field primaryKey = primaryKey(cls);
            long key = Table.NO_MATCH;
            if (primaryKey != null) {
                Object value = get(primaryKey, object);
                key = table.findByPrimaryKey(value);
                if (key != Table.NO_MATCH && !update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + value + " .");
                }
            }
            Object target;
            if (key != Table.NO_MATCH) {
                target = table.objects.get(key);
            } else {
                key = table.createRow();
                target = newInstance(cls);
                table.objects.put(key, target);
                table.objectKeys.put(target, key);
                MANAGED.put(target, store);
            }
            copied.put(object, target);
            for (Field field : fields(cls)) {
                Object value = get(field, object);
                if (isLink(field) && value != null) value = copy(store, value, update, copied);
                set(field, target, value);
            }
            writeRow(store, table, key, target, copied);
            return (E) target;
        }
    }
}
