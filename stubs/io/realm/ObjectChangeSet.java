package io.realm;

/** Stand-in for Realm Java's ObjectChangeSet: which fields of an object a change touched. */
public interface ObjectChangeSet {
    boolean isDeleted();

    String[] getChangedFields();

    boolean isFieldChanged(String fieldName);
}
