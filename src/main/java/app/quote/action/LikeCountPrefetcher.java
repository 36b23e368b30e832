/*
 * Fetches like data ahead of a scrolling list in pages of five. When the first visible position
 * passes the current page boundary, loadNextPage sends one like request for each QuoteDM in the
 * next window, passing its list index for the callback, and then advances the page. The request
 * object is created once from the activity and reused.
 */
package app.quote.action;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.network.LikeCallback;
import app.quotes.network.QuoteLikeRequest;

import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import java.util.List;

import io.realm.Realm;

public class LikeCountPrefetcher {
    public List<Object> items;
    public LinearLayoutManager layoutManager;
    public Realm realm;
    public QuoteLikeRequest likeRequest;
    /**
     * Starts at 1, so the first window fires only after the first visible item reaches position 5.
     */
    public int page = 1;
    public Activity activity;
    public LikeCallback likeCallback;


    public LikeCountPrefetcher(List<Object> items,
                               LinearLayoutManager layoutManager,
                               RecyclerView.Adapter adapter,
                               Realm realm,
                               Activity activity,
                               LikeCallback likeCallback) {
        this.items = items;
        this.layoutManager = layoutManager;
        this.realm = realm;
        this.activity = activity;
        this.likeCallback = likeCallback;

    }

    // Once the list has scrolled past the current page, requests the quotes of the next window of items
    public void loadNextPage() {
        // Nothing happens once findFirstVisibleItemPosition() reaches the list size.
        if (layoutManager.findFirstVisibleItemPosition() >= items.size()) {
            return;
        }

        if (layoutManager.findFirstVisibleItemPosition() >= page * 5) {

            // Caps the window at the last index; for example, page 2 with 18 items gives end =
            // min(25, 17) = 17.
            int end = 5 * page + 15 > items.size() - 1 ? items.size() - 1 : 5 * page + 15;

            // Starts five past the boundary, so page 2 requests indexes 15 to 17; if the start
            // exceeds end, nothing is sent, but the page still advances.
            for (int i = (5 * page) + 5; i <= end; i++) {

                if (items.get(i) instanceof QuoteDM) {


                    if (likeRequest == null) {
                        likeRequest = new QuoteLikeRequest(activity);
                    }


                    likeRequest.sendLike(((QuoteDM) items.get(i)).quoteId, i, likeCallback);

                }
            }

            page++;
        }
    }


}
