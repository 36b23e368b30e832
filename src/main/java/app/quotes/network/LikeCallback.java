/*
 * Reports sendLike's result: the parsed count with the caller's value, or an error.
 */
package app.quotes.network;

import com.android.volley.VolleyError;

public interface LikeCallback {
    void onSuccess(int likeCount, int isLike);

    void onError(VolleyError error);
}
