/*
 * Upgrade dialog whose only custom content is a fixed exclusive-content prompt.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import app.navargs.UpgradeBaseDialog

class NoAuthorDialog : UpgradeBaseDialog() {

    override fun setupContent() {
        binding!!.dialogueText.text = "Get access to the exclusive content"
    }
}
