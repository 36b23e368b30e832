package app.quotes.feed;

import ui.viewmodel.BitmapViewModel;

/**
 * What the wallpaper action of a quote card works with: the feed adapter and the activity's bitmap
 * view model that hands the captured card to the wallpaper dialog.
 */
public final class QuotesAdapterState {
    public final QuoteFeedAdapter2 adapter;
    public final BitmapViewModel bitmapViewModel;

    public QuotesAdapterState(QuoteFeedAdapter2 adapter, BitmapViewModel bitmapViewModel) {
        this.adapter = adapter;
        this.bitmapViewModel = bitmapViewModel;
    }
}
