/*
 * Reports success or failure of validation, where the failure's VolleyError may be null.
 */
package app.billing.listener;

import com.android.volley.VolleyError;

public interface ResponseListener {
    void onSuccess();

    void onVolleyError(VolleyError volleyError);
}
