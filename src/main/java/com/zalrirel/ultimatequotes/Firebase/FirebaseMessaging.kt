/*
 * Receives refreshed messaging tokens and only logs them under the base service's tag.
 */
package com.zalrirel.ultimatequotes.Firebase

import android.util.Log
import app.firebase.BaseMessagingService

class FirebaseMessaging : BaseMessagingService() {
        override fun onNewToken(token: String) {
            Log.d(tag, "Refreshed token: $token")
        }
    }
