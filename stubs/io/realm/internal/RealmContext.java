package io.realm.internal;

/** Stand-in for Realm's NativeContext (RealmContext, as the model proxies name it): shared by one open file's rows. */
public class RealmContext {
}
