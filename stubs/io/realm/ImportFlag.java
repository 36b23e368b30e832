package io.realm;

/** Stand-in for Realm Java's ImportFlag: options for copying objects into a Realm. */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
