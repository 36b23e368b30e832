/*
 * Fills the Firebase Remote Config of a lazily created RemoteConfigManager with in-app defaults
 * from a bundled XML resource. loadDefaults walks the XML with a pull parser, gathers each entry's
 * key and value text into a map, passes the map to setDefaultsAsync and returns the manager. Parse
 * errors are logged, and whatever was collected before them is still applied.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import app.firebase.RemoteConfigManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalrirel.ultimatequotes.R;

import kotlin.Lazy;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class RemoteConfigLoader {
    public final Lazy configHolder;

    public RemoteConfigLoader() {
        configHolder = kotlin.LazyKt.lazy(ConfigFactory.INSTANCE);
    }

    /**
     * Every path returns the same lazily created manager, even when parsing
     * fails.
     */
    public final RemoteConfigManager loadDefaults() {
        FirebaseRemoteConfig firebaseConfig = ((RemoteConfigManager) configHolder.getValue()).getConfig();
        // The application context comes from the default FirebaseApp, which must be initialised
        // before this call.
        Context context = FirebaseApp.getInstance().getApplicationContext();
        HashMap<String, Object> defaults = new HashMap<>();
        // Collect the key/value entries of the bundled defaults XML
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                // Parser state carried across events: the tag whose text is being read, plus the
                // key and value of the entry in progress.
                String currentTag = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry is committed only at its closing tag and only if both key and
                        // value were seen; a key that appears in two entries keeps the later
                        // value.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Reset so a key from one entry never pairs with the next entry's
                            // value.
                            key = null;
                            value = null;
                        }
                        // Cleared at every end tag so that whitespace text between elements is not
                        // taken as a key or value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        // Text inside any other tag only logs a warning; a repeated key tag within
                        // one entry keeps the last text.
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // Runs even after an error or when the resources are missing, in which case the map may be
        // partial or empty.
        firebaseConfig.setDefaultsAsync(defaults);
        return (RemoteConfigManager) configHolder.getValue();
    }
}
