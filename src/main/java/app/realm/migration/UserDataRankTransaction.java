/*
 * Transaction that gives each FactRecord in the captured results a random rating from Kotlin's
 * default Random, whose nextFloat lies in [0, 1).
 */
package app.realm.migration;

import android.util.Log;

import app.model.FactRecord;

import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserDataRankTransaction implements Realm.Transaction {
    public final RealmResults results;

    public UserDataRankTransaction(@Nullable RealmResults results) {
        this.results = results;
    }

    @Override
    public final void execute(@NotNull Realm it) {
        // A null result set throws a NullPointerException here, before any record is changed.
        Intrinsics.checkNotNull(this.results);
        Iterator iterator = this.results.iterator();
        while (iterator.hasNext()) {
            FactRecord result = (FactRecord) iterator.next();
            Log.d("Realm", "In Usr Data Rank ");

            // Each record gets its own random value, drawn once per record.
            result.setRating(Random.Default.nextFloat());
        }
    }
}
