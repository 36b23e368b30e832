/*
 * Realm transaction that marks the topic record with id "20" as highlighted and logs
 * claim_reward_restored with reward topic_unlock.
 */
package app.lockscreen.callbacks;

import android.os.Bundle;
import app.model.TextRecord;
import io.realm.Realm;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import io.realm.RealmQuery;

public final class RestoreRewardTransaction implements Realm.Transaction {
    public final MainActivity activity;

    public RestoreRewardTransaction(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void execute(Realm it) {
        RealmQuery query = it.where(TextRecord.class);
        // the topic unlocked by the reward
        query.equalTo("id", "20");
        TextRecord topic = (TextRecord)query.findFirst();
        // With no matching record nothing is written, but the event below is still logged.
        if (topic != null) {
            // Changes to this managed object are saved when the enclosing transaction commits.
            topic.setHighlighted(true);
        }

        Bundle bundle = new Bundle();
        bundle.putString("reward", "topic_unlock");
        activity.getAnalytics().logEvent("claim_reward_restored", bundle);
    }
}
