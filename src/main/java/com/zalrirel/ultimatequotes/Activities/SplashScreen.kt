/*
 * Routes the app at launch. When preferences are incomplete and no newuser store exists, it opens
 * the first-time setup. Otherwise it opens MainActivity and carries over any launch extras. Either
 * way it finishes at once and stays off the back stack.
 */
package com.zalrirel.ultimatequotes.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.prefs.FactsPreferences
import app.prefs.PrefReader

class SplashScreen : AppCompatActivity() {

    private val isNewUser = lazy { PrefReader.hasSharedPrefs(applicationContext,"newuser") }
    private val firstTimeCheck = lazy { FactsPreferences(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("First Open","First Open Check Completed " + firstTimeCheck.value.isPreferenceCompleted + " or " + isNewUser.value)
        // Both conditions must hold, so a completed preference flag or an existing newuser store
        // each send the user straight to the main screen.
        if (!firstTimeCheck.value.isPreferenceCompleted && !isNewUser.value) {
            Log.d("First Open","POpening here")
            startActivity(Intent(this, OpeningFirstTime::class.java))
            Log.d("First Open","Preference Completion Check Completed")
        } else {
            val mainActivity = Intent(this, MainActivity::class.java)
            if (intent != null) {
                // Forward any launch extras to the main screen
                val extras = intent.extras
                if (extras != null) {
                    mainActivity.putExtras(extras)
                }
            }
            startActivity(mainActivity)
        }
        finish()
    }

}
