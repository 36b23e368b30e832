/*
 * Robolectric tests of the database sync that follows an app update, and of the flexible in-app
 * update on MainActivity. RealmState.initialized and AppUpdateManagerFactory.updateAvailable are
 * static and so shared by every test in the JVM, which is why @After resets them. The sync tests
 * register UpdateService's binder with the shadow application before the activity starts, so the
 * screen's bind connects to it; runStartedService then replays the start the screen requested.
 * findText walks the view tree depth-first to locate dialogs and snackbars by their text.
 */
package com.zalrirel.ultimatequotes.UpdateTasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DialogueFragments.UpdateDialogueFragment;
import com.zalrirel.ultimatequotes.DialogueFragments.WhatsNewDialogFragment;
import com.zalrirel.ultimatequotes.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.realm.RealmState;
import app.update.InAppUpdateManager;
import app.update.InstallStateListener;

/** The database sync after an app update, and the in-app update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        RealmState.initialized = false;
        AppUpdateManagerFactory.updateAvailable = false;
    }

    static void idle() {
        // Moves the paused main looper's clock forward 300 ms, running only the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The update service, created for the bind the progress screen makes. */
    ServiceController<UpdateService> bindableService() {
        // Only created: the screen's startService call is recorded by the shadow and replayed in
        // runStartedService.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class).create();
        // Any bind to this component receives the service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class),
                service.get().onBind(new Intent()));
        return service;
    }

    /** Runs the service the screen started in the foreground and checks its notification. */
    void runStartedService(ServiceController<UpdateService> service) {
        // Takes the start intent the screen requested; it is null if the screen requested none,
        // which makes the next line throw.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        // Replayed with flags 0 and start id 1.
        service.get().onStartCommand(started, 0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // The title is compared exactly as the service spells it.
        assertEquals("Ultimate Quotes Database Syncronize Service", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Close", notification.actions[0].title);
        idle();
        // Finishing the sync clears the flag, and the service then stops itself.
        assertFalse(RealmState.initialized);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    static int destination(MainActivity activity) {
        return activity.getNavController().getCurrentDestination().getId();
    }

    static TextView findText(View root, String text) {
        // contentEquals compares character content, so styled text matches too; the first match in
        // pre-order is returned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        // The ViewGroup check runs on each pass, so for a plain view the loop body never runs.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void afterAnUpdateTheProgressScreenSyncsThenHomeAndWhatsNew() {
        ServiceController<UpdateService> service = bindableService();
        // With the flag set, MainActivity opens on the progress screen instead of home.
        RealmState.initialized = true; // as PrefsMigrator leaves it after an update from before 161
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.progressFragment, destination(activity));

        runStartedService(service);
        // home, and the what's new dialog over it (remote config turns it on by default)
        assertEquals(R.id.whatsNewDialogFragment, destination(activity));
        WhatsNewDialogFragment whatsNew = (WhatsNewDialogFragment) activity.getSupportFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WhatsNewDialogFragment).findFirst().get();
        View dialog = whatsNew.getDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "New quotes and authors have been added. Enjoy!"));
        findText(dialog, "Check it out").performClick();
        idle();
        assertEquals(R.id.navigation_home, destination(activity));
        // Read with a default of true, so only an explicit false written by the click passes.
        assertFalse(app.getSharedPreferences("Zalrirel_Update", Context.MODE_PRIVATE).getBoolean("update_message_mush_shown", true));

        // the next start needs no sync: home at once
        app.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE).edit().putBoolean("is_swipe_dialog_show", true).commit();
        assertEquals(R.id.navigation_home, destination(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void theSyncDialogLetsGoOfTheServiceWhenDestroyed() {
        ServiceController<UpdateService> service = bindableService();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog binds to the service and registers itself as its listener.
        new UpdateDialogueFragment().show(screen.get().getSupportFragmentManager(), "sync");
        idle();
        assertNotNull(service.get().getListener());
        // Destroying the activity clears the listener and unbinds exactly one connection.
        screen.pause().stop().destroy();
        assertNull(service.get().getListener());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void noUpdateIsAvailableAndADownloadedUpdateOffersARestart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The callback throws, so the test fails if the manager ever calls it.
        InAppUpdateManager manager = new InAppUpdateManager(activity, 0, () -> { throw new AssertionError(); }, true);
        manager.checkForFlexibleUpdate();
        manager.registerInstallListener();
        // updateAvailable is false after reset, so no restart prompt appears and the handled key
        // is never written.
        idle();
        View content = activity.findViewById(android.R.id.content);
        assertNull(findText(content, "RESTART"));
        assertFalse(app.getSharedPreferences("Zalrirel_Update", Context.MODE_PRIVATE).contains("is_update_require_handled"));

        // A state update with status 11 shows the restart snackbar, and its button writes false to
        // the handled key.
        new InstallStateListener(manager).onStateUpdate(new InstallState() {
            @Override
            public int installStatus() {
                return 11; // downloaded
            }
        });
        idle();
        assertNotNull(findText(content, "An update has just been downloaded."));
        findText(content, "RESTART").performClick();
        assertFalse(app.getSharedPreferences("Zalrirel_Update", Context.MODE_PRIVATE).getBoolean("is_update_require_handled", true));
    }

    @Test
    public void aFlexibleUpdateOffersARestartOnceDownloaded() {
        // Set before the activity is built, so checkForFlexibleUpdate finds an update, and after
        // the idle the downloaded message is showing.
        AppUpdateManagerFactory.updateAvailable = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new InAppUpdateManager(activity, 0, () -> { throw new AssertionError(); }, false).checkForFlexibleUpdate();
        idle();
        assertNotNull(findText(activity.findViewById(android.R.id.content), "An update has just been downloaded."));
    }
}
