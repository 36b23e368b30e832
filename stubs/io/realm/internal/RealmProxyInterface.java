package io.realm.internal;

import io.realm.ProxyState;

/**
 * Stand-in for the interface Realm's generated model proxies implement: their realm and row. It is
 * Realm's RealmObjectProxy under the proxies' method names, so a model's constructor, which binds a
 * RealmObjectProxy, binds these proxies too.
 */
public interface RealmProxyInterface extends RealmObjectProxy {
    /** Takes the realm, row and columns from BaseRealm.objectContext. */
    void injectObjectContext();

    ProxyState<?> getProxyState();

    @Override
    default void realm$injectObjectContext() {
        injectObjectContext();
    }

    @Override
    default ProxyState<?> realm$getProxyState() {
        return getProxyState();
    }
}
