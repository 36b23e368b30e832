package io.realm.internal;

import io.realm.ProxyState;

/** Stand-in for the interface Realm's generated model proxies implement: their realm and row. */
public interface RealmProxyInterface {
    /** Takes the realm, row and columns from BaseRealm.objectContext. */
    void injectObjectContext();

    ProxyState<?> getProxyState();
}
