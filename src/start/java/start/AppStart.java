/*
 * Runs the app under Robolectric from its launcher intent and follows each activity it starts. It
 * stops when none is started or the next intent names no class, then gives the main looper and
 * background threads about a second to settle. Finally it prints the last activity's class and
 * visible texts in tree order and draws its decor view into a 1080×1920 PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The app's start: launches it under Robolectric the way a phone does (the launcher intent), with
 * the stubs/ server running, follows the activities it starts, then prints the screen reached and
 * the texts on it and saves a screenshot (-Dstart.png, default target/start.png).
 * -Dstart.onboarded=true starts as an install whose onboarding is completed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case.
        // commit() writes the flag synchronously, before the first activity is built.
        if (Boolean.getBoolean("start.onboarded")) {
            context.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE).edit()
                    .putBoolean("isPreferenceCompleted", true).commit();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, resume and visible, and idle()
            // then runs the tasks it posted. That way an activity started from a posted task is
            // seen too.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
            // An implicit intent, such as a chooser, names no class to build, so the loop stops on
            // the activity that sent it. Example: a launcher activity starts a second one that
            // starts none, so the loop ends on the second after two rounds.
            if (intent != null && intent.getComponent() == null) break;
        }
        // real time too, for the images that Glide loads on its own threads
        for (int i = 0; i < 20; i++) {
            // Twenty rounds give 20 × 50 = 1000 ms of real sleep for background work and 20 × 100
            // = 2000 ms of main-looper time for what that work posts back.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen reached: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) System.out.println("  text: " + text);

        int width = 1080, height = 1920;
        // EXACTLY specs and a layout at 0,0 fix the tree to the screenshot's size, whatever size
        // Robolectric's display has.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its folder must already exist or
        // FileOutputStream throws.
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, so texts inside GONE or
        // INVISIBLE parents are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit texts are TextViews too, so their labels and contents are collected as
        // well.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
