/*
 * Handles a tap on a topic card in two steps. It sets the adapter's pendingChange flag, then
 * checks the card to the opposite of the topic's selection. The flag must be set first, so that
 * TopicCheckListener treats the resulting check change as a user change.
 */
package app.quotes.feed;

import android.view.View;

import com.zalrirel.ultimatequotes.DataModels.TopicDM;

public class TopicClickListener implements View.OnClickListener {

    public final TopicSelectionAdapter adapter;
    public final TopicSelectionAdapter.TopicHolder holder;
    public final TopicDM topic;

    public TopicClickListener(TopicSelectionAdapter adapter, TopicSelectionAdapter.TopicHolder holder, TopicDM topic) {
        this.adapter = adapter;
        this.holder = holder;
        this.topic = topic;
    }

    @Override
    public void onClick(View view) {
        adapter.pendingChange = true;
        holder.card.setChecked(!topic.selected);
    }
}
