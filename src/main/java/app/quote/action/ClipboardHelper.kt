/*
 * Builds a plain-text clipboard entry from a quote, its author's name and a recommendation line
 * (formatted with the app motto and a link resource), puts it on the system clipboard and shows a
 * short toast.
 */
package app.quote.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.zalrirel.ultimatequotes.DataModels.QuoteDM
import com.zalrirel.ultimatequotes.R

class ClipboardHelper(theContext: Context) {

    val context = theContext
    val clipboardManager = context.getSystemService(
        Context.CLIPBOARD_SERVICE
    ) as ClipboardManager

    fun copyQuote(quoteDM: QuoteDM) {
        // trimIndent strips the blank first and last lines and the shared indentation, so only the
        // author name is added after the quote text.
        val clip = ClipData.newPlainText(
            "text",
            quoteDM.quote.toString() +
                ("\n" +
                "                        ${quoteDM.author?.name}\n" +
                "                        ").trimIndent() +
                "\n\n" +
                context.getString(
                    R.string.recommendation,
                    context.getString(R.string.app_motto),
                    context.getString(R.string.quotes_dynamic_link)
                ) + "\n\n"
        )

        clipboardManager.setPrimaryClip(clip)

        Toast.makeText(context, "Quote Copied", Toast.LENGTH_SHORT).show()
    }

}
