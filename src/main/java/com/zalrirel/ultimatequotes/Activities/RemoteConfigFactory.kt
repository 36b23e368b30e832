package com.zalrirel.ultimatequotes.Activities

import app.firebase.RemoteConfigManager

/**
 * Used as the initializer of lazy, so every caller gets the same shared RemoteConfigManager
 * instance.
 */
object RemoteConfigFactory: () -> RemoteConfigManager {

    override fun invoke(): RemoteConfigManager {

        return RemoteConfigManager.instance

    }

}
