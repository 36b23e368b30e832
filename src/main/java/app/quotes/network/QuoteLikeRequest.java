/*
 * Sends a GET request whose URL embeds URL-encoded JSON carrying the quote id. The request goes on
 * AppManager's shared request queue. A purely numeric response body reaches
 * LikeCallback.onSuccess. A network failure or any other body reaches onError. parseCount is
 * package-visible so that QuoteLikeUpdateRequest reuses the same parsing.
 */
package app.quotes.network;

import android.content.Context;

import app.core.AppManager;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonObject;
import com.zalrirel.ultimatequotes.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QuoteLikeRequest {

    public Context context;

    public QuoteLikeRequest(Context context) {
        this.context = context;
    }

    public void sendLike(String quoteId, int value, LikeCallback callback) {
        JsonObject likeJsonObj = new JsonObject();
        likeJsonObj.addProperty("quotes_id", quoteId);
        // islike is sent as 0 whatever value is; value is only passed back through onSuccess.
        likeJsonObj.addProperty("islike", 0);

        String encodedJson;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch only satisfies the
            // checked exception.
            encodedJson = URLEncoder.encode(likeJsonObj.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        // The encoded JSON fills the format argument of the quote_update_like_url string resource.
        String quote_update_like_url = context.getResources().getString(R.string.quote_update_like_url, encodedJson);

        StringRequest request = new StringRequest(Request.Method.GET, quote_update_like_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The response body must be a bare integer; anything else reaches the callback as
                // a parse error.
                Integer likeCount = parseCount(response, callback::onError);
                if (likeCount != null) {
                    callback.onSuccess(likeCount, value);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });


        AppManager.getInstance(context).getRequestQueue().add(request);
    }

    /** The count a like answer holds, or null once a non-numeric answer went to onError. */
    static Integer parseCount(String response, Response.ErrorListener onError) {
        // For example, "12" returns 12, while "12\n" or a null body throws NumberFormatException.
        // That exception is wrapped in a ParseError for onError, and null is returned so the
        // caller skips success.
        try {
            return Integer.parseInt(response);
        } catch (NumberFormatException e) {
            onError.onErrorResponse(new ParseError(e));
            return null;
        }
    }
}
