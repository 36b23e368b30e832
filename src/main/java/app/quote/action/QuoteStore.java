package app.quote.action;

import app.model.QuoteRecord;

import io.realm.RealmQuery;

import kotlin.jvm.internal.Intrinsics;

public final class QuoteStore {
    public final q.a.s_2 realm;

    public QuoteStore(q.a.s_2 theRealm) {
        this.realm = theRealm;
    }

    /**
     * Finds a quote by its string id. It throws NullPointerException when no record matches, never
     * returning null.
     */
    public final QuoteRecord findQuoteById(String id) {
        q.a.s_2 quoteRealm = this.realm;
        quoteRealm.x();
        RealmQuery query = new RealmQuery(quoteRealm, QuoteRecord.class);
        query.g("id", id);
        Object result = query.i();
        Intrinsics.checkNotNull(result);
        return (QuoteRecord) result;
    }
}
