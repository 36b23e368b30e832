package io.realm.exceptions;

/** Stand-in for Realm Java's RealmPrimaryKeyConstraintException: a primary key value is taken. */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
