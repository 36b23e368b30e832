package io.realm;

/** Stand-in for Realm Java's RealmModel: marks a class whose objects are kept in a Realm. */
public interface RealmModel {
}
