package io.realm.internal;

/** Stand-in for Realm's NativeContext: shared by one open file's rows. */
public class NativeContext {
}
