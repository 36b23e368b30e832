package com.zalrirel.ultimatequotes.Activities

import app.firebase.RemoteConfigManager

/**
 * Used as the factory for Lazies.create, so every caller gets the same shared RemoteConfigManager
 * instance.
 */
object RemoteConfigFactory: () -> RemoteConfigManager {

    override fun invoke(): RemoteConfigManager {

        return RemoteConfigManager.instance

    }

}
