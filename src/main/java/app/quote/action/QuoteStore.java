/*
 * Looks up a single QuoteRecord by its id in the given Realm.
 */
package app.quote.action;

import app.model.QuoteRecord;

import io.realm.Realm;
import io.realm.RealmQuery;

import kotlin.jvm.internal.Intrinsics;

public final class QuoteStore {
    public final Realm realm;

    public QuoteStore(Realm theRealm) {
        this.realm = theRealm;
    }

    public final QuoteRecord findQuoteById(String id) {
        Realm quoteRealm = this.realm;
        RealmQuery query = quoteRealm.where(QuoteRecord.class);
        query.equalTo("id", id);
        Object result = query.findFirst();
        // When nothing matches, findFirst returns null and this check throws, so callers get
        // either a record or an exception, never null.
        Intrinsics.checkNotNull(result);
        return (QuoteRecord) result;
    }
}
