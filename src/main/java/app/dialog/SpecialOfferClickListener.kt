/*
 * Handles the close control (index 0) and the action button (index 1) of a SpecialOfferDialog. The
 * action button opens the subclass's target activity with the cameFromBargainDialog extra only for
 * bargain offers, then dismisses in both cases.
 */
package app.dialog

import android.content.Intent
import android.view.View

class SpecialOfferClickListener(
    private val index: Int,
    private val owner: SpecialOfferDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                owner.dismiss()
            }

            1 -> {
                if (owner.isBargainOffer) {
                    val target = Intent(owner.context, owner.getTargetActivity()).apply {
                        putExtra("cameFromBargainDialog", true)
                    }
                    // requireContext throws if the dialog is no longer attached when the click
                    // arrives.
                    owner.requireContext().startActivity(target)
                }
                owner.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
