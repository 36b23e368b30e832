package io.realm;

import io.realm.internal.OsSharedRealm;

/** Stand-in for Realm Java's DynamicRealm: a file seen through its schema, as a migration sees it. */
public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm, false);
    }
}
