/*
 * Realm transaction that, when run, gives each FactRecord in the results passed at construction a
 * fresh random rating in [0, 1), so results must be non-null and hold only FactRecord objects.
 */
package app.core;

import android.util.Log;

import app.model.FactRecord;

import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import java.util.Iterator;

public final class RankUpdateTransaction implements Realm.Transaction {
    public final RealmResults results;

    public RankUpdateTransaction(RealmResults results) {
        this.results = results;
    }

    /**
     * Runs inside a realm transaction and gives every FactRecord in the results a new rating from
     * Random.Default.nextFloat().
     */
    @Override
    public final void execute(Realm realm) {
        // Throws NullPointerException when results is null, before any record is touched.
        Intrinsics.checkNotNull(this.results);
        Iterator it2 = this.results.iterator();
        while (it2.hasNext()) {
            final FactRecord userData = (FactRecord) it2.next();
            Log.d("Realm", "In Usr Data Rank ");
            userData.setRating(Random.Default.nextFloat());
        }
    }

}
