/*
 * Binds a list of authors to search cards. Each card loads a circular author image from a URL
 * built from a remote-config base link and the author's id, shows the author's name, and gets an
 * AuthorClickListener that holds this adapter and the row position. Remote config, the analytics
 * logger and billing preferences are built lazily, once per adapter. The click listener reads this
 * adapter's lazy fields, author list and fragment directly, so those public fields are shared
 * state between the two classes.
 */
package app.quotes.feed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingPreferences;
import app.firebase.AnalyticsLogger;
import app.firebase.RemoteConfigManager;
import app.feed.SearchAuthorsFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import com.bumptech.glide.Glide;
import app.viewholders.SearchViewHolder;
import com.zalrirel.ultimatequotes.DataModels.AuthorDM;
import com.zalrirel.ultimatequotes.R;

import java.util.List;

public final class AuthorAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<AuthorDM> authors;
    public final Lazy lazyRemoteConfig;
    public final SearchAuthorsFragment fragment;
    public final Lazy lazyAnalytics;
    public final Lazy lazyBillingPreferences;

    public AuthorAdapter(Activity activity, List<AuthorDM> authorDMList, SearchAuthorsFragment fragment) {
        this.activity = activity;
        this.authors = authorDMList;
        this.fragment = fragment;
        // The shared supplier instance is only the initializer; the RemoteConfigManager itself is
        // created on this adapter's first getValue call.
        this.lazyRemoteConfig = LazyKt.lazy(AuthorHelperSupplier.instance);
        this.lazyAnalytics = LazyKt.lazy(new Function0() {
            public AnalyticsLogger invoke() {
                return new AnalyticsLogger(AuthorAdapter.this.activity);
            }
        });
        this.lazyBillingPreferences = LazyKt.lazy(new Function0() {
            public BillingPreferences invoke() {
                return new BillingPreferences(AuthorAdapter.this.activity);
            }
        });
        // Calling getValue here makes the lazy BillingPreferences get built during construction
        // instead of on first use; isSubscribed is consulted only when isPremium is false.
        Lazy holder = this.lazyBillingPreferences;
        if (!((BillingPreferences) holder.getValue()).isPremium()) {
            ((BillingPreferences) holder.getValue()).isSubscribed();
        }
    }

    @Override
    public int getItemCount() {
        return this.authors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchViewHolder holder = (SearchViewHolder) viewHolder;
        // The URL is the author_img_url format string filled with the remote-config base link and
        // the author id as a Long. The request is resized to 256x256 and circle-cropped, with a
        // placeholder while loading and a circle shape on failure.
        Glide.with(this.activity)
                .load(this.activity.getResources().getString(R.string.author_img_url, ((RemoteConfigManager) this.lazyRemoteConfig.getValue()).getString("quote_feed_author_images_link"), Long.valueOf(this.authors.get(position).id)))
                .override(256, 256)
                .circleCrop()
                .placeholder(R.drawable.place_holder_user)
                .error(R.drawable.circle_shape)
                .into(holder.insideCardImage);
        TextView textView = holder.searchCardText;
        textView.setText(this.authors.get(position).name);
        // The listener stores the position given at bind time and looks the author up in authors
        // by that index when clicked.
        holder.searchCard.setOnClickListener(new AuthorClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.author_fragment_card, parent, false);
        return new SearchViewHolder(view);
    }
}
