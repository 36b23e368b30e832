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
import app.feed.SearchFragment2;
import app.quotes.util.Lazies;
import app.viewholders.SearchViewHolder;
import com.zalrirel.ultimatequotes.DataModels.AuthorDM;
import com.zalrirel.ultimatequotes.R;

import java.util.List;

/**
 * Lists authors with their images and opens either an author dialog or the biography when a card
 * is clicked.
 */
public final class AuthorAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<AuthorDM> authors;
    public final j.e lazyHelper;
    public final SearchFragment2 fragment;
    public final j.e lazyAnalytics;
    public final j.e lazyAdsHelper;

    public AuthorAdapter(Activity activity, List<AuthorDM> authorDMList, SearchFragment2 fragment) {
        this.activity = activity;
        this.authors = authorDMList;
        this.fragment = fragment;
        // The remote config, the logger and the billing preferences are created lazily, on first
        // getValue.
        this.lazyHelper = Lazies.lazy(AuthorHelperSupplier.instance);
        this.lazyAnalytics = Lazies.lazy(new j.s.b.a() {
            public AnalyticsLogger invoke() {
                return new AnalyticsLogger(AuthorAdapter.this.activity);
            }
        });
        this.lazyAdsHelper = Lazies.lazy(new j.s.b.a() {
            public BillingPreferences invoke() {
                return new BillingPreferences(AuthorAdapter.this.activity);
            }
        });
        // This forces the billing preferences to be created now; the isSubscribed result is not
        // kept.
        j.k holder = (j.k) this.lazyAdsHelper;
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
        // The image address is built from the author_img_url pattern, the remote config base link
        // and the author id. Images load at 256 by 256, with a placeholder until they arrive.
        b.e.a.b_2.e(this.activity)
                .n(this.activity.getResources().getString(R.string.author_img_url, ((RemoteConfigManager) this.lazyHelper.getValue()).getString("quote_feed_author_images_link"), Long.valueOf(this.authors.get(position).id)))
                .i(256, 256)
                .b()
                .j(R.drawable.place_holder_user)
                .f(R.drawable.circle_shape)
                .D(holder.insideCardImage);
        TextView textView = holder.searchCardText;
        textView.setText(this.authors.get(position).name);
        // The listener holds the bound position, so a card reused for another row must be bound
        // again.
        holder.searchCard.setOnClickListener(new AuthorClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.author_fragment_card, parent, false);
        return new SearchViewHolder(view);
    }
}
