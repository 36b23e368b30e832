package io.realm;

/** Stand-in for Realm Java's Case: whether string conditions tell upper and lower case apart. */
public enum Case {
    SENSITIVE(true),
    INSENSITIVE(false);

    private final boolean value;

    Case(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
