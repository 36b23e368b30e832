/*
 * Robolectric tests of the app's Firebase wrappers: the messaging token logs, a dynamic link
 * handed to a caller's listener, and a user property set on Analytics. The `logged` helper drains
 * the main looper before it searches the captured log, so callbacks posted there have already run.
 */
package app.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalrirel.ultimatequotes.Activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Analytics, dynamic links and messaging as the app's process uses them. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {

    /**
     * Idles the main looper first, because task listeners post their log calls there, then reports
     * whether any captured entry for the tag equals the message exactly.
     */
    static boolean logged(String tag, String message) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void theProcessLogsItsMessagingTokenAndARefreshedOne() {
        // getResult is read without waiting, so this relies on the token task being already
        // complete here; on an unfinished task the Tasks API throws IllegalStateException.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertTrue(logged("FCM", "Token id granted : " + token)); // asked for at process start
        // A task that has already failed goes straight to the listener, which reaches the failure
        // log with no real network error.
        new TokenCompleteListener(new TokenSink()).onComplete(Tasks.forException(new Exception("offline")));
        assertTrue(logged("FCM", "getInstanceId failed"));

        // The fully qualified name picks the app's own messaging service over the imported
        // Firebase class of the same simple name, and onNewToken is called directly.
        Robolectric.buildService(com.zalrirel.ultimatequotes.Firebase.FirebaseMessaging.class).create().get().onNewToken("t2");
        assertTrue(logged("FCM", "Refreshed token: t2"));
    }

    @Test
    public void aDynamicLinkReachesTheCallersListener() {
        Activity activity = Robolectric.buildActivity(SplashScreen.class).get();
        List<Object> heard = new ArrayList<>();
        DynamicLinkListener listener = new DynamicLinkListener() {
            @Override
            public void onError(Exception exception) {
                heard.add(exception);
            }

            @Override
            public void onLink(Uri link) {
                heard.add(link);
            }
        };
        Intent opened = new Intent(Intent.ACTION_VIEW, Uri.parse("https://uq.page.link/?link=http://localhost:8089/quote/7"));
        new DynamicLinkHandler(opened, activity, listener).getDynamicLink();
        // The link result is delivered through the main looper, so the listener has heard nothing
        // until this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // The listener gets the deep link carried in the `link` query parameter, not the short
        // link that was opened, and it gets exactly one callback with no error.
        assertEquals(List.of(Uri.parse("http://localhost:8089/quote/7")), heard);
        // opened normally, not from a link: one callback with no link
        heard.clear();
        new DynamicLinkHandler(new Intent(Intent.ACTION_MAIN), activity, listener).getDynamicLink();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(null), heard);
    }

    @Test
    public void userPropertiesReachAnalytics() {
        // The value must be readable from the same Analytics instance's userProperties map right
        // after the call.
        new AnalyticsLogger(RuntimeEnvironment.getApplication()).setUserProperty("premium", "no");
        assertEquals("no", FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).userProperties.get("premium"));
    }
}
