package app.realm

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration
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

    // Built once and shared through BaseRealmHelper; opens the bundled "populated.realm" asset.
    private val populatedConfig: RealmConfiguration by lazy {
        // The key is read before the cache check, so the key is decoded even when a cached
        // configuration is reused.
        val populatedKey = encryptionKey
        val cached = BaseRealmHelper.cachedPopulatedConfig
        // A config already in BaseRealmHelper is returned unchanged, so this store's
        // schemaVersion and key are ignored in that case.
        if (cached != null) {
            cached
        } else {
            val builder = RealmConfiguration.Builder()
            builder.schemaVersion(schemaVersion)
            builder.compactOnLaunch()
            builder.encryptionKey(populatedKey)
            builder.assetFile("populated.realm")
            builder.name("populated.realm")
            builder.allowWritesOnUiThread(true)
            builder.allowQueriesOnUiThread(true)
            val config = builder.build()
            // Store the config so later instances reuse it.
            BaseRealmHelper.cachedPopulatedConfig = config
            config
        }
    }

    /**
     * Opened only on first access, after populatedConfig is resolved.
     */
    val realm: Realm by lazy { Realm.getInstance(populatedConfig) }
}
