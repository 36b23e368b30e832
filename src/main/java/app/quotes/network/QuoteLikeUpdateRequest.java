/*
 * Sends the same like-update GET as QuoteLikeRequest, built from the same URL resource. Here the
 * JSON's islike field carries the caller's likeCount. The server's integer reply goes to
 * LikeCountObserver.onLikeCount together with the value and isFromSwipe given to sendLikeUpdate.
 * Network failures and non-numeric replies both end in observer.onError.
 */
package app.quotes.network;

import android.content.Context;

import app.core.AppManager;
import app.core.quotes.callbacks.LikeCountObserver;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonObject;
import com.zalrirel.ultimatequotes.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QuoteLikeUpdateRequest {

    public Context context;

    public QuoteLikeUpdateRequest(Context context) {
        this.context = context;
    }

    public void sendLikeUpdate(String quoteId, int value, final boolean isFromSwipe, int likeCount, LikeCountObserver counterObserver) {
        AppManager.getInstance(context).getRequestQueue();
        JsonObject likeJsonObj = new JsonObject();
        likeJsonObj.addProperty("quotes_id", quoteId);
        // Unlike QuoteLikeRequest, islike here is the likeCount argument, while value is only
        // echoed back to the observer.
        likeJsonObj.addProperty("islike", likeCount);

        String encodedJson;
        try {
            encodedJson = URLEncoder.encode(likeJsonObj.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        String quote_update_like_url = context.getResources().getString(R.string.quote_update_like_url, encodedJson);

        StringRequest request = new StringRequest(Request.Method.GET, quote_update_like_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The response body must be a plain integer; anything else reaches the observer as
                // a parse error.
                Integer count = QuoteLikeRequest.parseCount(response, counterObserver::onError);
                if (count != null) {
                    // isFromSwipe is captured as a final parameter, so the observer can tell which
                    // caller triggered this update.
                    counterObserver.onLikeCount(count, value, isFromSwipe);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                counterObserver.onError(error);
            }
        });


        // The request runs asynchronously, so sendLikeUpdate returns before the observer hears
        // back.
        AppManager.getInstance(context).getRequestQueue().add(request);
    }
}
