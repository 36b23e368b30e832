package app.core;

import android.util.Log;

import app.model.FactRecord;

import io.realm.internal.OsResults;

import j.s.c.j_2;
import j.u.c;

import app.model2.d0;
import app.model2.s_2;

public final class RankUpdateTransaction implements s_2.a {
    public final d0 realm;

    public RankUpdateTransaction(d0 realmInstance) {
        this.realm = realmInstance;
    }

    /**
     * Runs inside a realm transaction and gives every FactRecord in the results a new rating from
     * c.b.a().
     */
    @Override
    public final void a(s_2 realm) {
        j_2.c(this.realm);
        OsResults.a it2 = this.realm.new a();
        while (it2.hasNext()) {
            // The cast assumes every element of the results is a FactRecord; any other type throws
            // ClassCastException.
            final FactRecord userData = (FactRecord) it2.next();
            Log.d("Realm", "In Usr Data Rank ");
            userData.setRating(c.b.a());
        }
    }

}
