package io.realm.exceptions;

/** Stand-in for Realm Java's RealmFileException: a Realm file cannot be opened, read or written. */
public class RealmFileException extends RealmError {
    public RealmFileException(String message) {
        super(message);
    }

    public RealmFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
