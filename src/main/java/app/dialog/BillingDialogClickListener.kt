/*
 * Click handler shared by both BillingDialog buttons, which picks its behaviour from the index
 * given at construction. The constructor accepts any index, but an index other than 0 or 1 throws
 * NullPointerException on the first click.
 */
package app.dialog

import android.util.Log
import android.view.View

class BillingDialogClickListener(
    private val index: Int,
    private val owner: BillingDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                owner.dismiss()
            }

            1 -> {
                Log.d("Billing", "Action Button Clicked")
                owner.onActionClicked()
                owner.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
