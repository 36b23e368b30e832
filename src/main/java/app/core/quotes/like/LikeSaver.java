/*
 * Records a bookmark choice for one quote. save() logs a bookmark analytics event with the quote
 * id. Then, when the quote's fact record is missing or its bookmark flag differs from the
 * requested state, it sets that flag and stamps the current date inside one Realm write
 * transaction. All inputs are fixed at construction, so each instance saves one choice.
 */
package app.core.quotes.like;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.firebase.AnalyticsLogger;
import app.model.FactRecord;
import app.model.QuoteRecord;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import io.realm.Realm;

public final class LikeSaver {
    @Nullable
    public final QuoteRecord quote;
    @Nullable
    public final Realm realm;
    public final boolean liked;
    @NonNull
    public final AnalyticsLogger analytics;

    public LikeSaver(@Nullable QuoteRecord quote, boolean liked, @Nullable Realm realm, @NonNull AnalyticsLogger mFirebaseAnalytics) {
        // Only the logger is checked. A null quote makes save() do nothing, and a null realm lets
        // it log the event but write nothing.
        Intrinsics.checkNotNullParameter(mFirebaseAnalytics, "mFirebaseAnalytics");
        this.quote = quote;
        this.liked = liked;
        this.realm = realm;
        this.analytics = mFirebaseAnalytics;
    }

    public final void save() {
        FactRecord fact;
        if (quote != null) {
            Bundle bundle = new Bundle();
            bundle.putString("bookmarked_quote_id", quote.getId());
            bundle.putString("bookmarked_content_type", "Lock Screen Quote");
            // The event is logged before the state check, so it fires even when the bookmark
            // already matches.
            analytics.logEvent("Bookmarked", bundle);
            fact = quote.getFact();
            // Skips the write when nothing would change, for example liked true with the fact
            // already bookmarked. A null fact still opens a transaction that writes nothing.
            if (fact == null || fact.isBookmarked() != liked) {
                if (realm != null) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public final void execute(Realm it) {
                            FactRecord favoriteFact = quote.getFact();
                            if (favoriteFact != null) {
                                favoriteFact.setBookmarked(liked);
                            }
                            FactRecord datedFact = quote.getFact();
                            if (datedFact != null) {
                                datedFact.setDate(new Date());
                            }
                        }
                    });
                }
            }
        }
    }
}
