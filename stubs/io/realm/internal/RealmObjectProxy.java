package io.realm.internal;

import io.realm.ProxyState;

/** Stand-in for Realm's RealmObjectProxy: a model object backed by a row of an open file. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();

    ProxyState<?> realm$getProxyState();
}
