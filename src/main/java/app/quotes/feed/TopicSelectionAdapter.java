/*
 * Shows selectable topic cards, each with a name, a checked state taken from the topic, and an
 * icon looked up by drawable name. A tap goes to TopicClickListener, which sets pendingChange and
 * toggles the card. The card's TopicCheckListener then saves the change to Realm and flips the
 * topic's in-memory flag. pendingChange is one flag shared by all rows, set by the click listener
 * and cleared by the check listener after it handles one change.
 */
package app.quotes.feed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.DataModels.TopicDM;
import com.zalrirel.ultimatequotes.R;

import java.util.List;

public class TopicSelectionAdapter extends RecyclerView.Adapter{


    public List<TopicDM> topics;
    public Activity activity;
    /**
     * Shared by every row between a click and the check change it triggers; not per topic.
     */
    public boolean pendingChange = false;
    public Realm realm;

    public TopicSelectionAdapter(Activity activity, List<TopicDM> topics, Realm realm) {

        this.activity = activity;
        this.topics = topics;
        this.realm = realm;
    }


    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopicHolder topicHolder = (TopicHolder) holder;
        TopicDM topic = topics.get(position);

        topicHolder.title.setText(topic.name);
        // This runs before this bind's listeners are attached, so only a listener left from an
        // earlier bind can see it. That listener acts only if the card is pressed or pendingChange
        // is set.
        topicHolder.card.setChecked(topic.selected);

        Log.d("Glide", new StringBuilder().append("Icon name ").append(topic.iconName).toString());

        // getIdentifier returns 0 when the app package has no drawable with this name.
        int resourceId = activity.getResources().getIdentifier(topic.iconName, "drawable", activity.getPackageName());

        Glide.with(activity).load(resourceId).into(topicHolder.icon);

        topicHolder.card.setOnClickListener(new TopicClickListener(this, topicHolder, topic));
        // The click listener must be set alongside the check listener, since it is what sets
        // pendingChange before toggling the card.
        topicHolder.card.setOnCheckedChangeListener(new TopicCheckListener(this, topic));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicHolder(LayoutInflater.from(activity).inflate(R.layout.topic_selection_card, parent, false));
    }

    /**
     * Inner class holding the card, title and icon views that onBindViewHolder fills.
     */
    public class TopicHolder extends RecyclerView.ViewHolder {

        public MaterialCardView card;
        public TextView title;
        public ImageView icon;


        public TopicHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.topic_selection_card);
            CheckBox checkBox = itemView.findViewById(R.id.topicSelectionCheckBox);
            title = itemView.findViewById(R.id.topic_selection_textView);
            icon = itemView.findViewById(R.id.topicSelectionImage);
        }
    }
}
