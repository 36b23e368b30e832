package io.realm.exceptions;

/** Stand-in for Realm Java's RealmError: an unrecoverable error of the database. */
public class RealmError extends Error {
    public RealmError(String detailMessage) {
        super(detailMessage);
    }

    public RealmError(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
