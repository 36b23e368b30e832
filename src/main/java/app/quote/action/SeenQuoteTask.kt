/*
 * A Realm transaction that marks the quote at a feed position as read, both on the stored record
 * with the same id, if one exists, and on the in-memory list item.
 */
package app.quote.action

import app.model.QuoteRecord
import com.zalrirel.ultimatequotes.DataModels.QuoteDM
import io.realm.Realm

class SeenQuoteTask(
    val feedScrollTracker: FeedScrollTracker,
    val position: Int
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val query = realm.where(QuoteRecord::class.java)
            .equalTo("id", (feedScrollTracker.quoteList[position] as QuoteDM).id).findFirst()

        query?.getUserData()?.read = true
        (feedScrollTracker.quoteList[position] as QuoteDM).fact.read = true

    }
}
