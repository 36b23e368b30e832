/*
 * Shows blocked authors as cards, using the same layout, image request and name handling as the
 * author search list. The adapter is tied to a Context and a BlockedAuthorsFragment. Each card
 * gets a BlockedAuthorClickListener, which reads this adapter's author list, lazy analytics and
 * fragment, and a shared listener that consumes long presses. Remote config and analytics are
 * created lazily on first use; no billing state is involved here.
 */
package app.quotes.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.firebase.AnalyticsLogger;
import app.firebase.RemoteConfigManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import com.bumptech.glide.Glide;
import app.viewholders.SearchViewHolder;
import com.zalrirel.ultimatequotes.DataModels.AuthorDM;
import com.zalrirel.ultimatequotes.MainActivityFragments.BlockedAuthorsFragment;
import com.zalrirel.ultimatequotes.R;

import java.util.List;

public final class BlockedAuthorAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<AuthorDM> authors;
    public final Lazy lazyRemoteConfig;
    public final BlockedAuthorsFragment fragment;
    public final Lazy lazyAnalytics;

    public BlockedAuthorAdapter(Context context, List<AuthorDM> authorDMList, BlockedAuthorsFragment fragment) {
        this.context = context;
        this.authors = authorDMList;
        this.fragment = fragment;
        // The remote config is created once per adapter, on the first bind that needs the image
        // base link.
        this.lazyRemoteConfig = LazyKt.lazy(BlockedAuthorHelperSupplier.instance);
        this.lazyAnalytics = LazyKt.lazy(new Function0() {
            public AnalyticsLogger invoke() {
                return new AnalyticsLogger(BlockedAuthorAdapter.this.context);
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.authors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchViewHolder holder = (SearchViewHolder) viewHolder;
        // The image URL comes from the author_img_url format with the remote-config base link and
        // the author id. It is resized to 256x256 and circle-cropped, with a placeholder while
        // loading and a circle shape on error.
        Glide.with(this.context)
                .load(this.context.getResources().getString(R.string.author_img_url, ((RemoteConfigManager) this.lazyRemoteConfig.getValue()).getString("quote_feed_author_images_link"), Long.valueOf(this.authors.get(position).id)))
                .override(256, 256)
                .circleCrop()
                .placeholder(R.drawable.place_holder_user)
                .error(R.drawable.circle_shape)
                .into(holder.insideCardImage);
        TextView textView = holder.searchCardText;
        textView.setText(this.authors.get(position).name);
        // The listener keeps the bind-time position and resolves the author from authors when
        // tapped.
        holder.searchCard.setOnClickListener(new BlockedAuthorClickListener(this, position));
        // Returning true from the shared listener marks long presses as handled, so they go no
        // further than this card.
        holder.searchCard.setOnLongClickListener(ConsumeLongClickListener.instance);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.author_fragment_card, parent, false);
        return new SearchViewHolder(view);
    }
}
