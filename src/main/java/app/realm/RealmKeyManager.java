/*
 * Supplies the Base64 text of the Realm encryption key, kept in the realm_helper_prefs store. The
 * prefs and a RealmSetup are each created lazily from the same context on first read. RealmSetup
 * in turn lazily creates a RealmKeyManager, and since neither is built until first read,
 * constructing one does not recurse into the other.
 */
package app.realm;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import kotlin.LazyKt;
import app.prefs.BooleanPrefs;
import io.realm.Realm;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.security.SecureRandom;
import java.util.Objects;

public final class RealmKeyManager {
    public final Context context;
    public final Lazy keyHolder = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            return new RealmSetup(RealmKeyManager.this.context);
        }
    });
    public final Lazy prefs = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            return new BooleanPrefs(RealmKeyManager.this.context, "realm_helper_prefs");
        }
    });

    public RealmKeyManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final BooleanPrefs getPrefs() {
        return (BooleanPrefs) this.prefs.getValue();
    }

    /**
     * A fresh 64-byte random key is generated on every call but serves only as the default. Any
     * stored "realm_key" is returned instead; BooleanPrefs stores the default on the first read.
     */
    public final String getOrCreateKey() {
        BooleanPrefs prefs = getPrefs();
        RealmSetup realmSetup = (RealmSetup) this.keyHolder.getValue();
        // The RealmSetup is only fetched and null-checked here; reading it is what first creates
        // it.
        Objects.requireNonNull(realmSetup);
        // The array length comes from Realm.ENCRYPTION_KEY_LENGTH, so the key size always matches
        // what Realm expects for an encryption key.
        byte[] keyBytes = new byte[Realm.ENCRYPTION_KEY_LENGTH];
        new SecureRandom().nextBytes(keyBytes);
        // The key is kept as text, so whoever turns it back into bytes must decode it with the
        // same Base64 flags.
        String key = Base64.encodeToString(keyBytes, Base64.NO_PADDING);
        Log.d("Realm", "Generated key in the prefs");
        return prefs.getString("realm_key", key);
    }
}
