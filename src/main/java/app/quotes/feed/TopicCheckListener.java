/*
 * Saves a topic card's check change when it came from a touch or was flagged through pendingChange
 * by TopicClickListener. It writes the negated in-memory selection to the Realm TextRecord's
 * preferred field and logs "Topic_Unselected" when the topic is being deselected. It then flips
 * the in-memory flag and clears pendingChange. Check changes with neither condition, such as those
 * from binding, are ignored.
 */
package app.quotes.feed;

import android.os.Bundle;
import android.util.Log;

import app.firebase.AnalyticsLogger;
import app.model.TextRecord;
import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.DataModels.TopicDM;

public class TopicCheckListener implements MaterialCardView.OnCheckedChangeListener {

    public final TopicSelectionAdapter adapter;
    public final TopicDM topic;

    public TopicCheckListener(TopicSelectionAdapter adapter, TopicDM topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onCheckedChanged(MaterialCardView materialCardView, boolean b) {
        // Either condition counts, so a change triggered by TopicClickListener's setChecked is
        // handled even when the card is not pressed.
        if (materialCardView.isPressed() || adapter.pendingChange) {

            TopicSelectionAdapter adapter = this.adapter;
            TopicDM topic = this.topic;

            TextRecord record = adapter.realm.where(TextRecord.class).equalTo("id", topic.id).findFirst();

            adapter.realm.beginTransaction();

            // When no record matches, the transaction still opens and commits with no write, and
            // the in-memory flag below still flips.
            if (record != null){
                Log.i("MESAJLARIM", new StringBuilder("Realm changed with ").append(!topic.selected).toString());
                record.setPreferred(!topic.selected);
            }
            adapter.realm.commitTransaction();

            // selected still holds the old value here, so true means the topic is being
            // unselected.
            if (topic.selected) {
                AnalyticsLogger analyticsLogger = new AnalyticsLogger(adapter.activity);
                Bundle bundle = new Bundle();
                bundle.putString("unselected_topic", topic.name);
                analyticsLogger.logEvent("Topic_Unselected", bundle);
            }
            Log.i("MESAJLARIM", new StringBuilder("List changed with ").append(!topic.selected).toString());
            // The flag is negated rather than set to b, so it stays in step with the value just
            // written to Realm.
            this.topic.selected = !this.topic.selected;
            // Cleared after each handled change, so one click authorizes only one check change.
            adapter.pendingChange = false;

        }
    }
}
