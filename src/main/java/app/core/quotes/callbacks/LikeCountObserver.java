/*
 * Receives a like total, item position and liked state, or a nullable error.
 */
package app.core.quotes.callbacks;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

public interface LikeCountObserver {
    void onLikeCount(int totalLikes, int position, boolean isLiked);

    void onError(@Nullable VolleyError error);
}
