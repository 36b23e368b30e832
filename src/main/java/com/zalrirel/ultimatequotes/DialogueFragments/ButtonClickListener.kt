/*
 * Passes a click to the target, which is cast to WhatsNewDialogFragment only when the click
 * happens.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.view.View

// action 0 is the main button, 1 the close button
class ButtonClickListener(
    private val action: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Codes 0 and 1 do the same thing, and any other code throws.
        when (action) {
            0 -> (target as WhatsNewDialogFragment).dismissAndSuppress()
            1 -> (target as WhatsNewDialogFragment).dismissAndSuppress()
            else -> throw NullPointerException()
        }
    }
}
