/*
 * Builds a new RemoteConfigManager on each call, so it can serve as a lazy initializer.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import app.firebase.RemoteConfigManager

internal object RemoteConfigFactory : () -> RemoteConfigManager {
    override fun invoke(): RemoteConfigManager {
        return RemoteConfigManager()
    }
}
