// Stand-in for the MoPub SDK: wraps a RecyclerView adapter and places native ads between its rows.
// After loadAds, a blank ad (the first registered renderer's layout) stands at row 2 and after every
// four content rows from there; before it, the wrapped adapter's rows are shown unchanged.
package com.mopub.nativeads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int AD_VIEW_TYPE = -56;
    // Ads stand at positions 2, 7, 12 and so on. MoPub by default takes ad places from its ad
    // server instead.
    private static final int FIRST_AD = 2;
    private static final int AD_INTERVAL = 5;

    private final Activity activity;
    private final RecyclerView.Adapter originalAdapter;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();
    private boolean adsLoaded;

    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter originalAdapter) {
        this.activity = activity;
        this.originalAdapter = originalAdapter;
        originalAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    /** Ads are placed only once a renderer is registered. */
    public void loadAds(String adUnitId) {
        // The ad unit is ignored here, while MoPub requests its ads with it.
        adsLoaded = !renderers.isEmpty();
        notifyDataSetChanged();
    }

    public boolean isAd(int position) {
        return adsLoaded && position >= FIRST_AD && (position - FIRST_AD) % AD_INTERVAL == 0;
    }

    /** The wrapped adapter's row shown at this list position, or -1 where an ad stands. */
    public int getOriginalPosition(int position) {
        return isAd(position) ? -1 : position - adsBefore(position);
    }

    /** The list position of the wrapped adapter's row. */
    public int getAdjustedPosition(int originalPosition) {
        return !adsLoaded || originalPosition < FIRST_AD ? originalPosition
                : originalPosition + (originalPosition - FIRST_AD) / (AD_INTERVAL - 1) + 1;
    }

    private int adsBefore(int position) {
        return !adsLoaded || position <= FIRST_AD ? 0 : (position - FIRST_AD - 1) / AD_INTERVAL + 1;
    }

    @Override
    public int getItemCount() {
        int rows = originalAdapter.getItemCount();
        return !adsLoaded || rows < FIRST_AD ? rows : rows + (rows - FIRST_AD) / (AD_INTERVAL - 1) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_VIEW_TYPE : originalAdapter.getItemViewType(position - adsBefore(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != AD_VIEW_TYPE) return originalAdapter.onCreateViewHolder(parent, viewType);
        return new RecyclerView.ViewHolder(renderers.get(0).createAdView(activity, parent)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isAd(position)) renderers.get(0).renderAdView(holder.itemView);
        else originalAdapter.onBindViewHolder(holder, position - adsBefore(position));
    }
}
