package app.realm

import android.content.Context
import io.realm.exceptions.RealmException
import io.realm.internal.OsRealmConfig
import io.realm.internal.Util
import app.model2.s_2
import app.model2.w
import java.io.File

class EncryptedRealmStore(
    private val context: Context,
    private val realmName: String?,
    private val schemaVersion: Long
) {

    val manager: RealmKeyManager by lazy { RealmKeyManager(context) }

    private val defaultFile by lazy { File("${context.filesDir}/default.realm") }

    private val keyProvider by lazy { RealmSetup(context) }

    private val encryptionKey: ByteArray by lazy { keyProvider.decodeText().toByteArray() }

    // Built once and shared through RealmConfigCache; opens the bundled "populated.realm" asset.
    private val populatedConfig: w by lazy {
        // The key is read before the cache check, so the key is decoded even when a cached
        // configuration is reused.
        val populatedKey = encryptionKey
        val cached = RealmConfigCache.populatedConfig
        // A config already in RealmConfigCache is returned unchanged, so this store's
        // schemaVersion and key are ignored in that case.
        if (cached != null) {
            cached
        } else {
            val builder = w.a(q.a.a.n)
            builder.d(schemaVersion)
            builder.b()
            builder.c(populatedKey)
            if (Util.b("populated.realm")) {
                throw IllegalArgumentException("A non-empty asset file path must be provided")
            }
            // An asset-backed configuration cannot be in-memory; this throws RealmException
            // instead of building one.
            if (builder.g == OsRealmConfig.c.MEM_ONLY) {
                throw RealmException("Realm can not use in-memory configuration if asset file is present.")
            }
            builder.c_3 = "populated.realm"
            builder.b_5 = "populated.realm"
            builder.n = true
            builder.m = true
            val config = builder.a()
            // Store the config so later instances reuse it.
            RealmConfigCache.populatedConfig = config
            config
        }
    }

    /**
     * Opened only on first access, after populatedConfig is resolved.
     */
    val realm: s_2 by lazy { s_2.V(populatedConfig) }
}
