package app.quotes.feed;

import ui.viewmodel.BitmapViewModel;

/**
 * What the wallpaper action of a quote card works with: the feed adapter and the activity's bitmap
 * view model that hands the captured card to the wallpaper dialog.
 */
public final class QuotesAdapterState {
    public final QuoteCardAdapter adapter;
    public final BitmapViewModel bitmapViewModel;

    /**
     * A new instance is built for each wallpaper tap.
     */
    public QuotesAdapterState(QuoteCardAdapter adapter, BitmapViewModel bitmapViewModel) {
        this.adapter = adapter;
        this.bitmapViewModel = bitmapViewModel;
    }
}
