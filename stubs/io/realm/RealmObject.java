package io.realm;

/** Stand-in for Realm Java's RealmObject: base class of the app's model classes. */
public abstract class RealmObject implements RealmModel {
    /** True for an object not kept in a file, and for one whose file is open and still holds it. */
    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && TypedTables.isValid(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object != null && TypedTables.isManaged(object);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public boolean isManaged() {
        return isManaged(this);
    }
}
