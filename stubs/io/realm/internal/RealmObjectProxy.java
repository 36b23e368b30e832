package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/** Stand-in for Realm's RealmObjectProxy: a model object backed by a row of an open file. */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();
}
