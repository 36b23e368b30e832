// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.util;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the fields of an ad's extInfo JSON. */
public final class AdUtils {

    private AdUtils() {
    }

    public static String parseRequestId(String extInfo) {
        return json(extInfo).optString("req_id");
    }

    public static int parseCodeId(String extInfo) {
        return json(extInfo).optInt("rit");
    }

    private static JSONObject json(String extInfo) {
        try {
            return new JSONObject(extInfo == null ? "{}" : extInfo);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
