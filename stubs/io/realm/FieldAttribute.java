package io.realm;

/** Stand-in for Realm Java's FieldAttribute: what a field added through the schema API is. */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
