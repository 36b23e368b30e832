/*
 * Transaction that carries user state into the realm it runs in. For each target TextRecord it
 * copies the preferred flag from any source TextRecord with an equal id, and highlights the record
 * with id "20" when the reward prefs say the share was both made and rewarded. It then copies each
 * seen quote's user data into the realm, overwriting rows with matching primary keys. The result
 * sets are captured at construction and read in execute, so the helper runs this transaction
 * before it closes the realms they come from.
 */
package app.realm.migration;

import android.util.Log;

import app.model.FactRecord;
import app.model.QuoteRecord;
import app.model.TextRecord;
import app.reward.RewardPrefs;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RealmDataMigrator implements Realm.Transaction {
    /**
     * Null skips all of the preferred and highlight work; a null sourceResults only skips the
     * preferred copy.
     */
    public final RealmResults targetResults;
    public final RealmResults sourceResults;
    public final RewardPrefs prefs;
    public final RealmResults seenQuotes;

    public RealmDataMigrator(@Nullable RealmResults targetRes, @Nullable RealmResults sourceResults, @NotNull RewardPrefs prefs, @Nullable RealmResults seenQuotes) {
        this.targetResults = targetRes;
        this.sourceResults = sourceResults;
        this.prefs = prefs;
        this.seenQuotes = seenQuotes;
    }

    @Override
    public final void execute(@NotNull Realm it) {

        if (targetResults != null) {
            Iterator newTextRecords = targetResults.iterator();
            while (newTextRecords.hasNext()) {

                TextRecord newTextRecord = (TextRecord) newTextRecords.next();
                if (sourceResults != null) {
                    // The whole source set is scanned for every target record, so 3 targets and 3
                    // sources make 9 id comparisons; if several sources share an id, the last one
                    // scanned sets the flag.
                    Iterator oldTextRecords = sourceResults.iterator();
                    while (oldTextRecords.hasNext()) {
                        TextRecord oldTextRecord = (TextRecord) oldTextRecords.next();
                        if (Intrinsics.areEqual(newTextRecord.getId(), oldTextRecord.getId())) {
                            newTextRecord.setPreferred(oldTextRecord.isPreferred());
                        }
                    }
                }
                // Both reward flags must be true; the record is then looked up again by id through
                // the transaction's realm and the flag is set on that result.
                if (Intrinsics.areEqual(newTextRecord.getId(), "20") && prefs.isShareRewarded() && prefs.isShareMade()) {
                    RealmQuery query = it.where(TextRecord.class);
                    query.equalTo("id", "20");
                    TextRecord textRec = (TextRecord) query.findFirst();
                    if (textRec != null) {
                        textRec.setHighlighted(true);
                    }
                }
            }
        }

        // Without an old realm there are no seen quotes to carry; the state copies above stay.
        if (seenQuotes == null) {
            return;
        }
        Iterator seenIterator = seenQuotes.iterator();
        while (seenIterator.hasNext()) {
            FactRecord factRecord = ((QuoteRecord) seenIterator.next()).getUserData();
            // An empty flag array keeps the default copy behaviour.
            ImportFlag[] flags = new ImportFlag[0];

            // Throwing here ends execute midway, so no later seen quote is copied.
            if (factRecord == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            // An existing row with the same primary key is overwritten instead of duplicated.
            it.copyToRealmOrUpdate(factRecord, flags);

        }
        // Reached only when seenQuotes is non-null, because the early return above skips it.
        Log.d("Realm Helper", "Old realm deleted");
    }
}
